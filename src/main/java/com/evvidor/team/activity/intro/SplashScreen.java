/*
 * Splash and intro screen. onCreate reads any launch link into pageType and reset or promo state,
 * builds the intro pager and its dots, and either prepares the intro video when no auth token is
 * saved or starts the startup trace and calls the view model's finish. onStart asks the server for
 * the current version on every start. The package-visible handleDeepLink opens a tracking session
 * on its first call and on later calls routes the user, signed-in users through a zip-services
 * lookup and everyone else through the anonymous path. Video position, the tracker and the player
 * are kept across lifecycle callbacks and released in onDestroy.
 */
package com.evvidor.team.activity.intro;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appsee.Appsee;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.evvidor.EvvidorException;
import com.evvidor.team.AppConfig;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.account.CompleteAccountActivity;
import com.evvidor.team.adapter.TitledFragmentPagerAdapter;
import com.evvidor.team.databinding.IntroBinding;
import com.evvidor.team.datamodel.CompleteAccountData;
import com.evvidor.team.datamodel.NoServiceAreaData;
import com.evvidor.team.integrations.AppseeEvents;
import com.evvidor.team.integrations.branch.TadCookieWriter;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.AppseeEventListener;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.ShippingServices;
import com.evvidor.team.utility.StartupTiming;
import com.evvidor.team.viewmodel.intro.SplashScreenViewModel;
import com.segment.analytics.Analytics;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import timber.log.Timber;

public class SplashScreen extends MunchActivity {

    private IntroBinding binding;

    /**
     * Playback position in milliseconds saved in onPause; zero means there is nothing to resume.
     */
    private int videoPosition;

    /**
     * Set after the first handleDeepLink call so the tracking session is opened once; later calls
     * route the user instead.
     */
    private boolean deepLinkHandled = false;

    /**
     * Latest holder reported by the intro surface callbacks.
     */
    SurfaceHolder surfaceHolder;

    /**
     * Created only when no auth token is saved, so it stays null for signed-in users; released and
     * nulled in onDestroy.
     */
    MediaPlayer videoPlayer;

    private SharedPreferences defaultPrefs;

    private SharedPreferences cookiePrefs;

    /**
     * Launch link, kept so handleDeepLink can push it to the tracker.
     */
    private Uri dataUri;

    /**
     * Link category chosen in onCreate and passed on to SplashAnimScreen; stays 0 when there is no
     * link or it isn't a valid URL.
     */
    private int pageType;

    /**
     * Zipcode used for the current zip-services lookup; the success lambda reads it after the
     * request returns.
     */
    private String zipcode;

    /**
     * Set when the link path mentions confirmation or password; routeAnonymousUser acts on it once
     * and clears it.
     */
    private boolean resetMode = false;

    /**
     * reset_password_token query value from that link, null when the link has none.
     */
    private String resetToken;

    /**
     * Created lazily by handleDeepLink, its session closed in onStop, dropped in onDestroy.
     */
    private TadCookieWriter deepLinkTracker;

    SplashScreenViewModel viewModel;

    /**
     * When true, onPause and onResume leave the video player alone.
     */
    boolean skipVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding and view model come first because the click listeners and the pager below use
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_splash);
        viewModel = ViewModelProviders.of(this).get(SplashScreenViewModel.class);
        binding.setViewModel(viewModel);

        binding.secondaryButton.setOnClickListener(new SplashSignupClickListener(this));
        binding.primaryButton.setOnClickListener(new SplashLoginClickListener(this));

        // Crash reporting and session recording are started before any link handling, with no kits
        // passed to Fabric here.
        Fabric.with(this, new Kit[0]);

        Appsee.addAppseeListener(new AppseeEventListener());
        Appsee.start(getResources().getString(R.string.appsee_api_key));

        // Two stores: default preferences hold auth, zipcode and promo values, while the cookie
        // store holds API cookies that later supply the session id and request headers.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        cookiePrefs = getSharedPreferences("preferences_for_api_cookie_set",
                Context.MODE_PRIVATE);

        dataUri = getIntent().getData();

        if (dataUri != null) {
            String stringUri = dataUri.toString();
            try {
                // Built only to validate the link: a string that isn't a URL throws
                // MalformedURLException and the whole link is ignored, leaving pageType 0.
                new URL(stringUri);

                Uri uri = dataUri;
                String uriParam = uri.toString();
                String uriPath = uri.getPath();

                pageType = 0;
                // Path checks run in order and the first match wins; for example a path containing
                // both password and users gives 6, and the promo query is checked only when no
                // path word matched.
                if (uriParam != null && uriParam.length() > 0) {
                    if (uriPath.contains("confirmation") ||
                            uriPath.contains("password")) {
                        pageType = 6;
                    } else if (uriPath.contains("users")) {
                        pageType = 7;
                    } else if (uriPath.contains("support")) {
                        pageType = 8;
                    } else if (uri.getQueryParameter("_promo") != null) {
                        pageType = 10;
                    } else {
                        pageType = 4;
                    }
                }

                // Only 4, 6 and 10 act here; 7 and 8 only set pageType for the later hand-off to
                // SplashAnimScreen.
                switch (pageType) {
                    case 4:
                        // Fetches the link in the background through fetchUrlBody, which adds
                        // stored cookies only for the app's own host.
                        new UriFetchTask().execute(uri.toString());
                        break;
                    case 6:
                        resetMode = true;
                        resetToken = uri.getQueryParameter("reset_password_token");
                        break;
                    case 10:
                        // Promo code from the query is kept in default preferences; apply writes
                        // it asynchronously.
                        String promo = uri.getQueryParameter("_promo");
                        SharedPreferences.Editor editor = defaultPrefs.edit();
                        editor.putString("promo_code", promo);
                        editor.apply();
                        break;
                    default:
                        break;
                }
            } catch (MalformedURLException e) {
            }
        }

        // Reports this screen view to the Segment Analytics library under a fixed category and
        // name.
        Analytics.with(this).screen("[Android]", "Intro Splash Screen");

        ViewPager viewPager = binding.viewPager;

        String[] titles = getResources().getStringArray(R.array.intro_pager_title);
        String[] subtitles = getResources().getStringArray(R.array.intro_pager_subtitle);

        viewPager.setAdapter(
                new TitledFragmentPagerAdapter(
                        getSupportFragmentManager(),
                        titles,
                        subtitles));

        // Keeps the dot row in step with the page the user swipes to.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int arg0) {
                updatePageIndicators(arg0);
            }

            @Override
            public final void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public final void onPageScrollStateChanged(int arg0) {}
        });
        // Drawn once for the first page, since ViewPager doesn't call onPageSelected for its
        // initial page.
        updatePageIndicators(0);

        // A saved auth token picks the branch: without one the intro video is prepared, with one
        // the intro is hidden and the view model's finish is called.
        String authToken = defaultPrefs.getString("user_auth", null);

        if (authToken == null) {
            videoPlayer = new MediaPlayer();

            // android.resource URI addressing the raw intro video inside this package.
            Uri intro = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video);

            try {
                videoPlayer.setDataSource(this, intro);
            } catch (IOException exception) {
                Timber.e(new EvvidorException("Video path not found", exception));
            }

            // prepareAsync returns at once; VideoPreparedListener receives the prepared player and
            // VideoErrorListener any playback error.
            videoPlayer.prepareAsync();
            videoPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            videoPlayer.setOnErrorListener(new VideoErrorListener(this));
            binding.introSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public final void surfaceCreated(SurfaceHolder holder) {
                    // The player can render only once the surface exists, so the display is
                    // attached here and not in onCreate.
                    surfaceHolder = holder;
                    videoPlayer.setDisplay(surfaceHolder);
                }

                @Override
                public final void surfaceChanged(
                        SurfaceHolder holder,
                        int format,
                        int width,
                        int height) {
                    surfaceHolder = holder;
                }

                @Override
                public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    // Detaches the display from the vanished surface; the null check covers a
                    // player already released in onDestroy.
                    if (videoPlayer != null) {
                        videoPlayer.setDisplay(null);
                    }
                }
            });
        } else {
            // The startup trace starts only on the signed-in path.
            StartupTiming startupTiming = StartupTiming.INSTANCE;
            StartupTiming.getStartupTrace().start();
            viewModel.setVisible(false);
            viewModel.finish();
        }

        // Without a network an alert offers a retry through SplashRetryListener; onCreate has
        // already done everything else by this point.
        if (!NetworkStatus.isNetworkAvailable(this)) {
            DialogUtils.showAlert(
                    this,
                    getResources().getString(R.string.network_no_connection),
                    new SplashRetryListener(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        MunchApplication munchApplication = MunchApplication.getInstance();

        // Every start asks the server for the current version with ErrorHandler's retries, runs
        // the call on the pool scheduler and delivers to VersionCheckCallback or, on error,
        // SplashStartupCallback on the main thread.
        addDisposable(munchApplication.webRepository.evvidorService.getCurrentVersion()
                .retryWhen(ErrorHandler.createRetryHandler())
               .subscribeOn(AppSchedulers.getPoolScheduler())
               .observeOn(AppSchedulers.getMainScheduler())
               .subscribeWith(new ApiSubscriber(
                       this,
                     new VersionCheckCallback(this),
                       new SplashStartupCallback(this))
               )
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // videoPosition becomes nonzero only after onPause stopped a playing video, which implies
        // a player exists, so seeking back happens only on a resume after such a pause.
        if (!skipVideo && videoPosition != 0 && !videoPlayer.isPlaying()) {
            videoPlayer.seekTo(videoPosition);
            videoPlayer.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so getIntent returns it; the link handling in onCreate does not
        // run again for it.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a playing video and records where it stopped, for onResume to seek back to.
        if (!skipVideo && videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
            videoPosition = videoPlayer.getCurrentPosition();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (deepLinkTracker != null) {
            // The tracker session is closed on every stop; because deepLinkHandled stays true,
            // handleDeepLink won't open another one.
            deepLinkTracker.closeSession();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog DialogUtils is showing so it doesn't outlive the activity.
        DialogUtils.dismissCurrent();
        deepLinkTracker = null;
        if (videoPlayer != null) {
            // Nulling after release makes surfaceDestroyed and onPause skip the player.
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Rebuilds the dots from scratch on each call, one per intro title, with the one at pageIndex
     * active; for example 4 titles and pageIndex 1 give four 12dp dots, the second active, each
     * with about 4dp side margins and 6dp top and bottom margins.
     */
    private void updatePageIndicators(int pageIndex) {
        LinearLayout pagerIndicatorContainer = binding.pagerIndicatorContainer;

        pagerIndicatorContainer.removeAllViews();

        final int activeDotWidth = DimensionUtils.dpToPx(this, 12.0);
        final int activeDotHeight = activeDotWidth;

        final int dotMargin = DimensionUtils.dpToPx(this, 8.0);

        String[] titles = getResources().getStringArray(R.array.intro_pager_title);

        // The array only supplies the dot count; its values are never read.
        final int[] DUMMY_PAGE_ARRAY = new int[titles.length];

        for (int i = 0; i < DUMMY_PAGE_ARRAY.length; i++) {
            Button dot = new Button(this);

            if (i == pageIndex) {
                dot.setBackgroundResource(R.drawable.dot_active);
            } else {
                dot.setBackgroundResource(R.drawable.dot_inactive);
            }

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
                    activeDotWidth,
                    activeDotHeight);

            dotParams.setMargins(
                    dotMargin / 2,
                    activeDotHeight / 2,
                    dotMargin / 2,
                    activeDotHeight / 2);

            pagerIndicatorContainer.addView(dot, dotParams);
        }
    }

     /**
      * First call creates the tracker if needed, opens its session with SplashDelayedStartListener
      * and pushes the launch link as a web cookie; any later call skips tracking and goes to
      * routeSignedInUser.
      */
     final void handleDeepLink() {
        if (!deepLinkHandled) {
            if (deepLinkTracker == null) {
                deepLinkTracker = new TadCookieWriter();
            }

            deepLinkTracker.createSession(this,
                    new SplashDelayedStartListener(this));

            if (dataUri != null) {
                deepLinkTracker.pushCookieforWeb(dataUri);
            }

            deepLinkHandled = true;
        } else {
            routeSignedInUser();
        }
    }

    /**
     * Routes a signed-in user by zip services; any case without a saved auth token, without an
     * identity token, or with an exception falls through to routeAnonymousUser.
     */
    final void routeSignedInUser() {
         String authToken = defaultPrefs.getString("user_auth", null);

         if (authToken != null) {
            try {
                String token = defaultPrefs.getString(
                        "user_identity_token",
                        null);

                // An auth token without an identity token is logged and treated as an anonymous
                // user.
                if (TextUtils.isEmpty(token)) {
                    Timber.e(
                            new EvvidorException(
                            "can't correctly identify user, token is: " + token));
                    routeAnonymousUser();
                    return;
                }

                // Both analytics tools are given the same identity token.
                Analytics.with(this).identify(token);
                AppseeEvents.INSTANCE.identifyUser(token);

                zipcode = defaultPrefs.getString("set_zipcode", null);
                // Falls back to the cookie zipcode when none has been saved; the zipcode that is
                // used is saved only after the server accepts it.
                if (zipcode == null) {
                    zipcode = DimensionUtils.getZipcode(this);
                }

                MunchApplication munchApplication = MunchApplication.getInstance();

                // Looks up services for the zipcode with retries on the pool scheduler; the
                // success lambda saves the zipcode, then routes on the normalized service value.
                addDisposable(munchApplication.webRepository.evvidorService.getZipServices(zipcode)
                        .retryWhen(ErrorHandler.createRetryHandler())
                       .subscribeOn(AppSchedulers.getPoolScheduler())
                       .observeOn(AppSchedulers.getMainScheduler())
                       .subscribeWith(new ApiSubscriber<ZipServicesPojo>(
                               this,
                               pojo -> {

                                       // Written before routing, so the next launch reads this
                                       // zipcode instead of the cookie value.
                                       SharedPreferences.Editor editor = defaultPrefs.edit();
                                       editor.putString("set_zipcode", zipcode);
                                       editor.apply();

                                       Intent intent;

                                       // none hides the spinner, opens the no-service screen and
                                       // finishes this one; rtc_shipping and sameday open
                                       // SplashAnimScreen with pageType; any other value does
                                       // nothing.
                                       switch (ShippingServices.INSTANCE.normalizeServices(
                                               pojo.getServices())) {
                                           case "none":
                                               hideSpinner();
                                               intent = NoServiceArea.createIntent(
                                                       this,
                                                       new NoServiceAreaData(zipcode)
                                               );

                                               startActivity(intent);
                                               finish();
                                               break;
                                           case "rtc_shipping":
                                           case "sameday":
                                               intent = SplashAnimScreen.createIntent(
                                                       this, false, pageType);
                                               startActivity(intent);
                                               // Fades into the next screen; this activity is not
                                               // finished on this path.
                                               overridePendingTransition(
                                                       R.anim.abc_fade_in,
                                                       R.anim.abc_fade_out);
                                               break;
                                           default:
                                               break;
                                       }

                               },
                            error -> {
                                    // On failure the view model logs out, the error is logged, and
                                    // the zip error text is shown with appendServerMessage
                                    // applied.
                                    hideSpinner();
                                    viewModel.logout();
                                    Timber.e(new EvvidorException(
                                            getString(R.string.zip_error_msg),
                                            error));
                                    showMessage(error.appendServerMessage(
                                            getString(R.string.zip_error_msg)));
                                }
            )));

                // Returning skips routeAnonymousUser, since the request's callbacks now decide
                // where the user goes.
                return;

            } catch (Exception exception) {
                // An exception while reading preferences or starting the request is logged, and
                // the user falls through to the anonymous path.
                Timber.e(
                        new EvvidorException("can't correctly identify user", exception));
            }
         }

        routeAnonymousUser();
     }

    /**
     * Identifies the user as anon- plus the cookie session id when one exists, logs out the view
     * model, and in reset mode opens CompleteAccountActivity.
     */
    private void routeAnonymousUser() {
        String sessionId = findSessionId();
        if (sessionId != null) {
            Analytics.with(this).identify("anon-" + sessionId);
            AppseeEvents.INSTANCE.identifyUser("anon-" + sessionId);
        }

        viewModel.logout();

        if (resetMode) {
            String firstName = defaultPrefs.getString("user_first_name", null);
            String lastName = defaultPrefs.getString("user_last_name", null);

            CompleteAccountData.Builder builder = new CompleteAccountData.Builder();
            builder.firstName = firstName;
            builder.lastName = lastName;
            builder.phone = resetToken;

            Intent intent = CompleteAccountActivity.createIntent(this, builder.build());
            startActivity(intent);

            // Cleared so a later call doesn't open the account screen a second time.
            resetMode = false;
        }
    }

    /**
     * Returns the value of the first cookie whose name contains session_id, or null when none
     * does; with several matches the map's iteration order decides which is used.
     */
    private String findSessionId() {
        Map<String, ?> sessionMap = cookiePrefs.getAll();

        if (sessionMap != null) {
            for (Map.Entry<String, ?> entry : sessionMap.entrySet()) {
                if (entry.getKey().contains("session_id")) {
                    return entry.getValue().toString();
                }
            }
        }

        return null;
    }

    /**
     * Blocking GET that has to run off the main thread, as UriFetchTask does; it returns the body
     * for status 200 and null for any other status, an IO error or an invalid URL.
     */
    private String fetchUrlBody(String... params) {
        String userAgent;
        String url = params[0];
        String body = null;

        HttpClient httpClient = new DefaultHttpClient();

        try {
            HttpGet httpGet = new HttpGet(url);

            String releaseVersion = Build.VERSION.RELEASE;
            String product = Build.PRODUCT;

            // Cookies go only to the host of AppConfig.baseUrl, each stored pair joined as
            // name=value followed by a semicolon, so cookies a=1 and b=2 give a=1;b=2; in some map
            // order.
            if (isAppHost(url)) {
                String cookieEntry = "";
                Map<String, ?> sessionMap = cookiePrefs.getAll();
                for (Map.Entry<String, ?> entry : sessionMap.entrySet()) {
                    cookieEntry += entry.getKey() + "=" + entry.getValue() + ";";
                }
                httpGet.addHeader("Cookie", cookieEntry);
            }
            httpGet.addHeader("Accept", "application/json");

            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(
                        getPackageName(),
                        0);
                String versionName = packageInfo.versionName;
                int versionCode = packageInfo.versionCode;

                // For example versionCode 42 and versionName 3.1 give X-CLIENT-VERSION 3.1 (42)
                // and a User-Agent that starts MunchAndroid/42, v3.1.
                userAgent = "MunchAndroid/" + versionCode + ", v" + versionName +
                        " (Android; " + releaseVersion + "; Product:" + product + ")";
                httpGet.addHeader("User-Agent", userAgent);
                httpGet.addHeader("X-CLIENT-TYPE", "Android");

                String api_client_version = versionName + " (" + versionCode + ")";
                httpGet.addHeader("X-CLIENT-VERSION", api_client_version);

            } catch (PackageManager.NameNotFoundException e) {
                // If the package info can't be read, the request still goes out without the
                // User-Agent and client headers.
                e.printStackTrace();
            }

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            if (statusCode == 200) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The body is decoded with the platform default charset by
                // ByteArrayOutputStream.toString.
                response.getEntity().writeTo(out);
                body = out.toString();
                out.close();

            } else {
                // Close the connection.
                response.getEntity().getContent().close();
                // Throwing routes non-200 replies into the shared catch, so they also yield null.
                throw new IOException(statusLine.getReasonPhrase());
            }
         } catch (IOException | IllegalArgumentException exception) {
            // Failures are only logged to Crashlytics at info level; the caller receives null.
            Crashlytics.log(
                    Log.INFO,
                    "Munch",
                    getString(R.string.splash_uri_parse_error));
        }

        return body;
    }

    /**
     * Compares hosts case-insensitively; a URL with no host never counts as the app host.
     */
    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(String.valueOf(AppConfig.baseUrl)).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    /**
     * Runs fetchUrlBody on the AsyncTask background thread for a launch link with pageType 4.
     */
    final class UriFetchTask extends AsyncTask<String, Void, String> {
        @Override
        protected final String doInBackground(String... uri) {
            return fetchUrlBody(uri);
        }

        @Override
        protected final void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Action to run once a dialog has been dismissed.
     */
    public interface DialogCallback {
        void run();
    }

    /**
     * Dismisses first, then runs the callback, so the callback runs with the dialog already
     * closed.
     */
    static void dismissDialog(Dialog dialog, DialogCallback callback) {
        dialog.dismiss();
        callback.run();
    }
}
