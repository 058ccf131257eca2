/*
 * Receives a zipcode and passes DimensionUtils.openUrl the box page under AppConfig.baseUrl, with
 * that zipcode as its query parameter.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.AppConfig;
import com.evvidor.team.utility.DimensionUtils;

import java.util.function.Consumer;

final class PlaidBoxRedirectCallback implements Consumer<String> {
    private final ShippingActivity activity;

    PlaidBoxRedirectCallback(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(String zipcode) {
        DimensionUtils.openUrl(activity, AppConfig.baseUrl + "/plaid-box?zipcode=" + zipcode);
    }
}
