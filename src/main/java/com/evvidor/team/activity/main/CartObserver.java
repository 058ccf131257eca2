/*
 * java.util.Observer adapter that casts the observed object to CartData and forwards its itemCount
 * to a CartCountListener. Callers can then supply a lambda, as MainActivity does with
 * updateCartIcon.
 */
package com.evvidor.team.activity.main;

import com.evvidor.team.datamodel.CartData;

import java.util.Observable;
import java.util.Observer;

public final class CartObserver implements Observer {
    private final CartCountListener listener;

    public CartObserver(CartCountListener listener) {
        this.listener = listener;
    }

    @Override
    public final void update(final Observable observable, final Object o) {
        listener.onCartCountChanged(((CartData) observable).itemCount);
    }

    public interface CartCountListener {
        void onCartCountChanged(int count);
    }
}
