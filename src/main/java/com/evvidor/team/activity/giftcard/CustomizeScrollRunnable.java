/*
 * Smoothly scrolls the customize screen's scroll view toward the next button, with a target offset
 * of the scroll view's top plus the button's top.
 */
package com.evvidor.team.activity.giftcard;

final class CustomizeScrollRunnable implements Runnable {

    private final GiftcardCustomizeActivity activity;

    CustomizeScrollRunnable(GiftcardCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollRoot.smoothScrollTo(0,activity.binding.scrollRoot.getTop() + activity.binding.nextButton.getTop());
    }
}
