/*
 * Sets up the preferences, context and Branch instance that DeepLinkCallback writes through. An
 * app link arrives through a Branch session, while a web link's query values go straight to the
 * same callback. Attribution data is stored separately as a URL-encoded JSON string.
 */
package com.evvidor.team.integrations.branch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.evvidor.team.pojo.TADPojo;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TadCookieWriter {
    public SharedPreferences preferences;
    public Context context;
    public Branch branch;

    public interface Callback {
        void onDone();
    }

    /**
     * Starts a Branch session for the activity's link; its referral data is merged into the
     * engagement cookies that every API request sends, then the callback runs.
     */
    public void createSession(Activity activity, Callback callback) {
        context = activity;
        preferences = activity.getSharedPreferences("api_engagement_cookie_set", Context.MODE_PRIVATE);
        branch = Branch.getInstance();
        // The intent's data URI is the link Branch resolves; the fields above are assigned first
        // because the callback reads them.
        branch.initSession(new DeepLinkCallback(this, null, callback), activity.getIntent().getData(), activity);
    }

    /** Merges the cookie values carried in a web link's query (ex, fi, t, a, d) the same way. */
    public void pushCookieforWeb(Uri uri) {
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException | UnsupportedOperationException e) {
            return;
        }
        // Runs synchronously with a null error so the success path is taken; no callback is
        // passed, so nothing is notified. The preferences and context it writes through are only
        // set by an earlier createSession.
        new DeepLinkCallback(this, params, null).onInitFinished(params, null);
    }

    public void closeSession() {
        // branch is set only by createSession.
        branch.closeSession();
    }

    public static void saveTadAttribution(Context context, String firstPurchase, String firstPurchaseMethod, String firstPurchaseOrigin) {
        TADPojo pojo = new TADPojo(firstPurchase, firstPurchaseMethod, firstPurchaseOrigin);
        String TAD_COOKIE_KEY = "tad_attributions";
        String TAD_COOKIE_KEY_SET = "tad_attribution_cookie_set";

        SharedPreferences prefs = context.getSharedPreferences(TAD_COOKIE_KEY_SET,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            String tadAttributions = new Gson().toJson(pojo, TADPojo.class);
            // The JSON is URL-encoded as UTF-8 and replaces any earlier value under the key; if
            // encoding fails, nothing is stored.
            tadAttributions = URLEncoder.encode(tadAttributions, "UTF-8");
            if(tadAttributions != null) {
                editor.putString(TAD_COOKIE_KEY, tadAttributions);
                editor.apply();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
