/*
 * Carries only a listener for a single review action; it starts null.
 */
package com.evvidor.team.viewmodel.review;

import android.databinding.BaseObservable;

public final class ReviewActionViewModel extends BaseObservable {

    public ReviewActionListener listener;

    public interface ReviewActionListener {
        void onAction();
    }
}
