/*
 * Smoothly scrolls the fragment's scroll view toward the submit button; scrollToPersonalize runs
 * it after a delay.
 */
package com.evvidor.team.fragment.navmenus;

final class ScrollToSectionRunnable implements Runnable {
    private final GiftcardSelectAmountFragment fragment;

    @Override public void run() {
        // The target y is the scroll view's top plus the button's own top offset; for example 0 +
        // 1200 scrolls to 1200.
        fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.scrollView.getTop() +
                fragment.binding.submitButton.getTop());
    }

    ScrollToSectionRunnable(GiftcardSelectAmountFragment fragment) {
        this.fragment = fragment;
    }
}
