/*
 * Handles the account overview that comes back after an account save. It copies the name, first
 * name and last name into the activity's shared preferences, then closes the activity with result
 * code 100 and an empty Intent.
 */
package com.evvidor.team.activity.account;

import android.content.Intent;
import android.content.SharedPreferences;

import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.AccountOverviewPojo;

final class AccountOverviewCallback implements ResultCallback {

    private final ChangeAccountInfo activity;

    AccountOverviewCallback(ChangeAccountInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        AccountOverviewPojo accountOverview = (AccountOverviewPojo) result;
        // A null overview skips the preference writes but still reaches the code that finishes the
        // activity.
        if (accountOverview != null) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("user_name", accountOverview.getName());
            editor.putString("user_first_name",
                    accountOverview.getFirst_name());
            editor.putString("user_last_name",
                    accountOverview.getLast_name());

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so finishing right after does not wait on disk I/O.
            editor.apply();
        }

        activity.setResult(100, new Intent());
        activity.finish();
    }
}
