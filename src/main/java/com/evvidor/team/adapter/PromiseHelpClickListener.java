/*
 * Sends the promise view's support link to the contact support screen, which is started from the
 * context of the view holder given at construction.
 */
package com.evvidor.team.adapter;

import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.views.EvvidorPromiseView;

/**
 * Opens contact support from the promise shown under the menu.
 */
public final class PromiseHelpClickListener implements EvvidorPromiseView.PromiseActionListener {
    private final BindingViewHolder holder;

    public PromiseHelpClickListener(BindingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSupportClicked() {
        holder.context.startActivity(ContactSupportActivity.createIntent(holder.context));
    }
}
