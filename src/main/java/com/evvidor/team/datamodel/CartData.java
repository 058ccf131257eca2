/*
 * Singleton observable holding the current cart, its summed item quantity and an expiry countdown.
 * setCart recomputes the count, replaces any running expiry timer with one lasting the cart's
 * minutes to expiry, and notifies observers. When that timer finishes, the cart is cleared.
 */
package com.evvidor.team.datamodel;

import android.os.CountDownTimer;

import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.CartItem;

import java.util.List;
import java.util.Observable;

public class CartData extends Observable {

    private static CartData instance;

    /**
     * -1 means no selection; it is reset whenever the cart's count is zero or the cart is cleared.
     */
    private static int selectedIndex = -1;

    public Cart cart;
    public int itemCount;

    private int minutesToExpiry;

    private CountDownTimer expiryTimer;

    public static CartData getInstance() {
        if (instance == null) {
            instance = new CartData();
        }
        return instance;
    }

    private CartData() {
    }

    public final void setCart(Cart cart) {
        itemCount = 0;
        this.cart = cart;

        // Update the count if a cart was passed
        if (this.cart != null) {
            for (CartItem item : cart.getItems()) {
                // Sums quantities, not lines: two items with qty 2 and 3 give an itemCount of 5.
                itemCount += item.getQty();
            }

            if (itemCount == 0) {
                selectedIndex = -1;
            }

            // Create countdown timer for expiry
            minutesToExpiry = this.cart.getMinutes_to_expiry();
            int countdownMinutes = minutesToExpiry;

            // Cancelling the old timer first keeps an earlier expiry from clearing the newly set
            // cart.
            if (expiryTimer != null) {
                expiryTimer.cancel();
                expiryTimer = null;
            }
            if (countdownMinutes != 0) {
                // Zero minutes starts no timer; otherwise, for example, 15 minutes becomes
                // 15*60*1000 = 900000 ms, ticking every second.
                expiryTimer = new CountDownTimer(countdownMinutes * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Nothing
                    }

                    @Override
                    public void onFinish() {
                        // clearCart already notifies, so observers are notified twice when the
                        // cart expires.
                        CartData.this.clearCart();
                        CartData.this.notifyChanged();
                    }
                };
                expiryTimer.start();
            }
        }

        notifyChanged();
    }


    public final void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    public final int getItemCount() {
        return itemCount;
    }

    public final List<CartItem> getCartItems() {
        if (cart != null) {
            return cart.getItems();
        }

        return null;
    }

    public final void clearCart() {
        cart = null;
        itemCount = 0;
        minutesToExpiry = 0;
        selectedIndex = -1;
        notifyChanged();
    }

}
