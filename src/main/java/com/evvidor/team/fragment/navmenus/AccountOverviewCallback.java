/*
 * Turns one Tuple4 result into two calls on the AccountFragment given at construction: first
 * showAccountOverview with two of its parts, then showRewardProgress with another, always in that
 * order.
 */
package com.evvidor.team.fragment.navmenus;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.AccountOverviewPojo;
import com.evvidor.team.pojo.NewServiceAddressObjPojo;
import com.evvidor.team.pojo.RewardProgressPojo;
import com.evvidor.team.pojo.UserEntitlementPojo;
import com.evvidor.team.utility.Tuple4;

/**
 * Takes the zipped account data (overview, address book, entitlement, monthly reward progress)
 * and hands the overview, the address book and the reward progress to the fragment.
 */
final class AccountOverviewCallback implements ResultCallback<Tuple4<AccountOverviewPojo, NewServiceAddressObjPojo, UserEntitlementPojo, RewardProgressPojo>> {
    private final AccountFragment fragment;

    AccountOverviewCallback(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Tuple4<AccountOverviewPojo, NewServiceAddressObjPojo, UserEntitlementPojo, RewardProgressPojo> result) {
        // The tuple parts are passed as they arrive, with no null checks, so the fragment decides
        // how to show a missing value.
        fragment.showAccountOverview(result.a, result.getB());
        fragment.showRewardProgress(result.d);
    }
}
