/*
 * Stores the tapped row of the question list as the fragment's selected index and disables the
 * input view model.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.DialogInterface;

final class CategorySelectListener implements DialogInterface.OnClickListener {
    private final EmailFragment fragment;

    CategorySelectListener(final EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is a row in questions, and the same index is later used for answers and tags.
        fragment.selectedIndex = which;
        fragment.viewModel.setEnabled(false);
    }
}
