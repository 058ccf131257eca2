package com.evvidor.team.activity.intro;

import com.evvidor.team.AppConfig;
import com.evvidor.team.utility.DimensionUtils;

/**
 * Opens the web plaid-box page with the zipcode given in the callback argument appended as a query
 * parameter.
 */
final class PlaidBoxRedirectCallback implements com.a.a.a.a.a.a.a_2 {
    private final ShippingActivity activity;

    PlaidBoxRedirectCallback(ShippingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object arg1) {
        String zipcode = (String) arg1;
        // The zipcode is appended without encoding, so it must already be URL-safe.
        DimensionUtils.openUrl(activity, AppConfig.baseUrl + "/plaid-box?zipcode=" + zipcode);
    }
}
