/*
 * Confirm handler that reports the row's service type and address id through onServiceTypeChanged.
 * Nothing happens when no listener is set.
 */
package com.evvidor.team.activity.account.customviews;

import android.view.View;

final class ServiceTypeClickListener implements View.OnClickListener {
    private final AddressRowView rowView;

    ServiceTypeClickListener(AddressRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public final void onClick(View v) {
        if (rowView.listener != null) {
            rowView.listener.onServiceTypeChanged(rowView.model.serviceType,
                    rowView.model.address.getId());
        }
    }
}
