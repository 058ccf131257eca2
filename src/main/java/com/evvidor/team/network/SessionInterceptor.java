/*
 * Sends the cookies from three preference files as one Cookie header, sets the client
 * identification headers, passes the request down the chain, and then parses the response's
 * Set-Cookie lines. Parsed cookies go back only into the first file. A cookie whose name contains
 * session_id is also copied to the default preferences as client_session. The preferences are the
 * only state kept between calls, so cookies from one response reach the next request.
 */
package com.evvidor.team.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.evvidor.EvvidorException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Interceptor that adds the stored cookies and client headers to every request
 * and saves the cookies returned by the server.
 */
public class SessionInterceptor implements Interceptor {
    private Context context;
    private SharedPreferences apiCookiePrefs;
    private SharedPreferences engagementCookiePrefs;
    private SharedPreferences attributionCookiePrefs;
    private SharedPreferences defaultPrefs;

    public SessionInterceptor(Context context) {
        this.context = context;
        // the Cookie header of a request is built from three separate preference files
        apiCookiePrefs = this.context.getSharedPreferences("preferences_for_api_cookie_set", Context.MODE_PRIVATE);
        engagementCookiePrefs = this.context.getSharedPreferences("api_engagement_cookie_set", Context.MODE_PRIVATE);
        attributionCookiePrefs = this.context.getSharedPreferences("tad_attribution_cookie_set", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Map<String, ?> cookieValues = this.apiCookiePrefs.getAll();
        // Each entry becomes name=value; with a trailing semicolon, so {a=1} and {b=2} give
        // a=1;b=2;, and empty stores give an empty header. Order within a store follows map
        // iteration, and a name held in two stores is sent twice.
        String webCookie = "";

        for (Map.Entry entry : cookieValues.entrySet()) {
            webCookie = webCookie + (String) entry.getKey() + "=" + entry.getValue() + ";";
        }

        for (Map.Entry entry : this.engagementCookiePrefs.getAll().entrySet()) {
            webCookie = webCookie + (String) entry.getKey() + "=" + entry.getValue() + ";";
        }

        for (Map.Entry entry : this.attributionCookiePrefs.getAll().entrySet()) {
            webCookie = webCookie + (String) entry.getKey() + "=" + entry.getValue() + ";";
        }

        // Cookies are stored only after the downstream chain returns; if proceed throws, nothing
        // is saved.
        Response response = chain.proceed(buildRequest(chain, webCookie));
        storeCookies(response);
        return response;
    }

    private Request buildRequest(Interceptor.Chain chain, String webCookie) {
        Request request = chain.request();
        String androidReleaseVersion = Build.VERSION.RELEASE;
        String androidDeviceName = Build.MODEL;

        String versionApp;
        int versionCode;
        try {
            PackageInfo pInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            versionApp = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback values let the headers still be built when the package lookup fails.
            versionApp = "N/A";
            versionCode = 0;
            Timber.e(new EvvidorException("Error on getting package info for device version and code name", e));
        }

        // With versionCode 12, versionName 1.4, release 9 and model Pixel 3, the agent is
        // MunchAndroid/12, v1.4 (Android; 9; Product:Pixel 3) and X-CLIENT-VERSION is 1.4 (12).
        StringBuilder value = new StringBuilder();
        value.append("MunchAndroid/").append(versionCode);
        value.append(", v").append(versionApp);
        value.append(" (Android; ").append(androidReleaseVersion);
        value.append("; Product:").append(androidDeviceName).append(")");
        // header() replaces any value already set for these names rather than adding a second one.
        return request.newBuilder().header("Cookie", webCookie).header("Accept", "application/json").header("User-Agent", value.toString()).header("X-CLIENT-TYPE", "Android").header("X-CLIENT-VERSION", versionApp + " (" + versionCode + ")").build();
    }

    private void storeCookies(Response response) {
        Map cookies = new HashMap();
        // toMultimap keeps every Set-Cookie line; a response without any gives null and leaves all
        // stores untouched.
        List<String> cookieStrings = (List) response.headers().toMultimap().get("Set-Cookie");
        if (cookieStrings != null) {
            for (String cookieString : cookieStrings) {
                // For session_id=abc; Path=/ the equals sign is at 10 and the semicolon at 14,
                // giving name session_id and value abc; attributes after the first semicolon are
                // dropped.
                int indexOfEqual = cookieString.indexOf("=");
                int indexOfSemi = cookieString.indexOf(";");
                if (indexOfSemi < 0) {
                    // cookie sent without attributes
                    indexOfSemi = cookieString.length();
                }
                String cookie = cookieString.substring(0, indexOfEqual);
                String cookieValue = cookieString.substring(indexOfEqual + 1, indexOfSemi);
                cookies.put(cookie, cookieValue);
                // Matches any name containing session_id; when several match, the last one written
                // wins.
                if (cookie.contains("session_id")) {
                    this.defaultPrefs.edit().putString("client_session", cookieValue).apply();
                }
            }

            SharedPreferences.Editor editor = this.apiCookiePrefs.edit();

            // A name repeated within one response keeps its last value; names not sent again stay
            // in the store.
            for (Object key : cookies.keySet()) {
                editor.putString((String) key, cookies.get(key).toString());
            }

            editor.apply();
        }

    }
}
