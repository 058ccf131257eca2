/*
 * Click handler that smoothly scrolls the account screen to the social section.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

final class ScrollToSectionListener implements View.OnClickListener {
    private final AccountFragment owner;

    ScrollToSectionListener(final AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        // The social layout's top is relative to its parent, so the parent's top is added; for
        // example, 40 inside a parent at 600 scrolls to 640.
        final int yOffset =
            owner.binding.socialLayout.getTop()
            + ((View) owner.binding.socialLayout.getParent()).getTop();
        owner.binding.scrollView.smoothScrollTo(0, yOffset);
    }
}
