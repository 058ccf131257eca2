/*
 * Reports the membership checkbox's checked state, already updated by the click, to the owner's
 * listener. The listener must be set before any click.
 */
package com.evvidor.team.activity.checkout.customviews;

import android.view.View;

final class MembershipClickListener implements View.OnClickListener {
    private final MembershipLayout owner;

    MembershipClickListener(MembershipLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.membershipListener.onMembershipChanged(owner.binding.membershipCheckBox.isChecked());
    }
}
