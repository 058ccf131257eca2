/*
 * Handles the result of a Branch session start, or of query values passed in directly, by merging
 * the referral fields into stored cookie preferences. Engagements in "ex" are appended to the
 * stored list, the first impression "fi" keeps the smaller value, and the t, a and d fields are
 * saved together as one attribution record. The preferences and context come from the
 * TadCookieWriter given to the constructor, so its createSession must have set them before
 * onInitFinished runs.
 */
package com.evvidor.team.integrations.branch;

import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkCallback implements Branch.BranchReferralInitListener {
    final TadCookieWriter writer;
    final JSONObject params;
    final TadCookieWriter.Callback callback;

    public DeepLinkCallback(TadCookieWriter writer, JSONObject params, TadCookieWriter.Callback callback) {
        this.writer = writer;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onInitFinished(JSONObject referringParams, BranchError error) {
        if (error == null) {
            String engagements = "";
            try {
                // A missing "ex" throws here, leaving engagements empty, so nothing is written and
                // the stored list stays as it is.
                engagements = referringParams.getString("ex");

                String enKey = "engagements";
                String prev_engagements = writer.preferences.getString(enKey, null);
                if (prev_engagements != null && prev_engagements.length() > 0) {
                    // Duplicates are kept: stored "a,b" plus new "b" gives "a,b,b".
                    engagements = prev_engagements + "," + engagements;
                }
            } catch (JSONException e) {
            }

            // -1 marks "no value", both here and as the stored default.
            int firstImpression = -1;
            try {
                // The earliest first impression wins: stored 5 and new 9 keep 5. A missing or
                // non-numeric "fi" leaves the stored value as it is.
                firstImpression = Integer.parseInt(referringParams.getString("fi"));

                int prevFirstImpression = writer.preferences.getInt("first_impression", -1);
                if (prevFirstImpression != -1 && firstImpression != -1) {
                    firstImpression = Math.min(prevFirstImpression, firstImpression);
                } else if (prevFirstImpression != -1) {
                    firstImpression = prevFirstImpression;
                }
            } catch (JSONException | NumberFormatException e) {
            }

            String t = "";
            String a = "";
            String d = "";
            // The three fields are all or nothing: if "a" is missing, t is already set but a and d
            // stay empty, so the check below skips the save.
            try {
                t = referringParams.getString("t");
                a = referringParams.getString("a");
                d = referringParams.getString("d");
            } catch (JSONException e) {
            }

            // Write cookies
            TadCookieWriter cookieWriter = this.writer;
            if (engagements != null && !engagements.equalsIgnoreCase("")) {
                SharedPreferences.Editor editor = cookieWriter.preferences.edit();
                editor.putString("engagements", engagements);
                editor.apply();
            }
            if (firstImpression != -1) {
                SharedPreferences.Editor editor = cookieWriter.preferences.edit();
                editor.putInt("first_impression", firstImpression);
                editor.apply();
            }
            if (t != null && a != null && d != null && t.length() > 0 && a.length() > 0 && d.length() > 0) {
                TadCookieWriter.saveTadAttribution(cookieWriter.context, t, a, d);
            }

            // The callback runs only on success; on a Branch error it is never called.
            if (callback != null) {
                callback.onDone();
            }
        } else {
            String messageStart = "[Deeplink] Branch error : ";
            Crashlytics.log(Log.INFO, "Plate", messageStart + error.getMessage());
        }
    }
}
