/*
 * Click handler that starts the payment screen from the account fragment for a result under
 * request code 2, so the reply reaches the fragment's onActivityResult.
 */
package com.evvidor.team.fragment.navmenus;

import android.view.View;

import com.evvidor.team.activity.checkout.PaymentActivity;

final class PaymentClickListener implements View.OnClickListener {
    private final AccountFragment fragment;

    PaymentClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        new PaymentActivity();
        fragment.startActivityForResult(PaymentActivity.getStartIntent(fragment.getActivity()), 2);
    }
}
