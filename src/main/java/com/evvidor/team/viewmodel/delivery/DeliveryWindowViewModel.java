/*
 * Copies a delivery window's label, pricing info and disabled reason into bindable fields. Each
 * optional text gets a has-flag that is true only when its getter returned non-null; when the
 * getter returns null, the flag is false and the text field itself stays null.
 */
package com.evvidor.team.viewmodel.delivery;

import android.databinding.BaseObservable;

import com.evvidor.team.pojo.DeliveryWindows;

public final class DeliveryWindowViewModel extends BaseObservable {

    public String label;
    public boolean hasPricingInfo;
    public String pricingInfo;
    public boolean hasDisabledReason;
    public String disabledReason;

    public DeliveryWindowViewModel(DeliveryWindows window) {
        label = window.getLabel();
        hasPricingInfo = window.getPricing_info() != null;
        if (hasPricingInfo) {
            pricingInfo = window.getPricing_info();
        }
        hasDisabledReason = window.getDisabled_reason() != null;
        if (hasDisabledReason) {
            disabledReason = window.getDisabled_reason();
        }
    }
}
