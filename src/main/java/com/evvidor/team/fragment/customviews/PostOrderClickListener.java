/*
 * Forwards the order button's click to the listener registered on PostOrderView; with no listener
 * set, the click is ignored.
 */
package com.evvidor.team.fragment.customviews;

import android.view.View;

final class PostOrderClickListener implements View.OnClickListener {
    private final PostOrderView postOrderView;

    @Override
    public final void onClick(View view) {
        if (postOrderView.clickListener != null) {
            postOrderView.clickListener.onButtonClick();
        }
    }

    PostOrderClickListener(PostOrderView postOrderView) {
        this.postOrderView = postOrderView;
    }
}
