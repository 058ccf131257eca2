// Stand-in for Branch: its sessions need Branch's servers; it answers each session as Branch does for a plain launch with no link.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {
    private static final Branch INSTANCE = new Branch();

    private boolean sessionStarted;

    private Branch() {
    }

    public static Branch getAutoInstance(Context context) {
        return INSTANCE;
    }

    public static Branch getInstance() {
        // Never null, whereas the real getInstance is null before getAutoInstance.
        return INSTANCE;
    }

    /**
     * Posts the result to the main looper: no link was clicked, and only the first session of the
     * process counts as the first. The link data is ignored and the error is always null.
     */
    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", false);
            // The real flag survives restarts; here it resets with every new process.
            params.put("+is_first_session", !sessionStarted);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionStarted = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
    }

    /** Does nothing: there is no server session to close. */
    public void closeSession() {
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
