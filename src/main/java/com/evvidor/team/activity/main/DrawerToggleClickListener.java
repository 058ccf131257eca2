/*
 * On each click, flips the activity's bottom-sheet boolean, redraws the layout switch icon and
 * collapses the sheet.
 */
package com.evvidor.team.activity.main;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class DrawerToggleClickListener implements View.OnClickListener {
    private final MainActivity activity;

    DrawerToggleClickListener(final com.evvidor.team.activity.main.MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Boolean value = activity.bottomSheetState.getValue();
        activity.bottomSheetState.onNext(!value);
        // Passing the old value equals passing the negation of the new state, the same rule
        // DrawerToggleConsumer follows.
        activity.updateLayoutIcon(value);
        // Each toggle also collapses the sheet.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
