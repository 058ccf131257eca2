/*
 * Copies an account overview into the default shared preferences and then tags crash reports with
 * the user's name and email. Key names such as user_name, user_first_name and user_last_name are
 * also used by LoginSaveTask and NameSaveTask.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.pojo.AccountOverviewPojo;

public final class AccountPreferences {
    /**
     * Needs a non-null avatar because getAvatar() is dereferenced. The credit balance is stored as
     * its String.valueOf text, so readers must parse it back.
     */
    public static void saveOverview(AccountOverviewPojo accountOverviewPojo) {
        Context context = MunchApplication.getInstance();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("user_name", accountOverviewPojo.getName());
        edit.putString("user_first_name", accountOverviewPojo.getFirst_name());
        edit.putString("user_last_name", accountOverviewPojo.getLast_name());
        edit.putString("user_phone", accountOverviewPojo.getPhone());

        edit.putString("invite_title", accountOverviewPojo.getInvitation_title());
        edit.putString("invite_text", accountOverviewPojo.getInvitation_text());

        edit.putString("social_text", accountOverviewPojo.getSocial_text());
        // The invitation URL is stored under the social_url key.
        edit.putString("social_url", accountOverviewPojo.getInvitation_url());
        edit.putString("social_facebook", accountOverviewPojo.getFacebook_text());
        edit.putString("social_twitter", accountOverviewPojo.getTwitter_text());
        edit.putString("social_email", accountOverviewPojo.getEmail_text());

        edit.putString("user_avatar", accountOverviewPojo.getAvatar().getMedium__retina());
        edit.putString("user_credit_balance", String.valueOf(accountOverviewPojo.getCredit_balance()));

        // apply writes in the background, so the Crashlytics calls below do not wait for disk.
        edit.apply();
        Crashlytics.setUserName(accountOverviewPojo.getName());
        Crashlytics.setUserEmail(accountOverviewPojo.getEmail());
    }
}
