/*
 * Smoothly scrolls the review screen's scroll view toward the submit button, with a target offset
 * of the scroll view's top plus the button's top.
 */
package com.evvidor.team.activity.giftcard;

final class ReviewScrollRunnable implements Runnable {

    private final ReviewGiftcardActivity activity;

    ReviewScrollRunnable(ReviewGiftcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.smoothScrollTo(0, activity.binding.scrollView.getTop() + activity.binding.submitButton.getTop());
    }
}
