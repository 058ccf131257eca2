/*
 * Builds the app's shared objects when the process starts and initialises the third-party SDKs,
 * then exposes them through a static instance and getters. The web repository and preference store
 * must exist before the app model, which takes both. The static instance and context are set only
 * in onCreate, so getInstance and getAppContext return null before it runs. Segment's singleton is
 * installed before ForegroundTracker is registered, because the tracker calls Analytics.with on
 * every return to the foreground.
 */
package com.evvidor.team;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.blueshift.Blueshift;
import com.blueshift.model.Configuration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.network.WebRepository;
import com.evvidor.team.utility.PreferenceStore;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.adjust.AdjustIntegration;
import com.segment.analytics.android.integrations.google.analytics.GoogleAnalyticsIntegration;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class MunchApplication extends Application {

    private static MunchApplication instance;
    private static Context appContext;
    public WebRepository webRepository;
    public AppModel appModel;
    public PreferenceStore preferences;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        Glide.init(this, new GlideBuilder());
        instance = this;
        appContext = getApplicationContext();
        // From here on, every Timber call in the process, including those made by the objects
        // built below, goes through this tree.
        Timber.plant(new CrashlyticsTree());
        webRepository = new WebRepository(this, AppConfig.baseUrl);
        preferences = new PreferenceStore(appContext);
        appModel = new AppModel(webRepository, preferences, this);

        Branch.getAutoInstance(this);

        Fabric.with(this, new Crashlytics());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Configuration config = new Configuration();
        config.setAppIcon(R.mipmap.ic_launcher);
        config.setApiKey("YOUR_BLUESHIFT_API_KEY");
        config.setSmallIconResId(R.drawable.icon_notification);
        Blueshift.getInstance(this).initialize(config);

        // Segment client with Google Analytics and Adjust integrations. Making it the singleton is
        // what lets Analytics.with elsewhere return this configured client.
        Analytics analytics = new Analytics.Builder(this, AppConfig.apiKey)
                .use(GoogleAnalyticsIntegration.FACTORY)
                .use(AdjustIntegration.FACTORY)
                .build();
        Analytics.setSingletonInstance(analytics);

        ForegroundTracker.register(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * Runs before onCreate, so the secondary dex files are installed before any SDK or app class
     * they contain is loaded.
     */
    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static MunchApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public final PreferenceStore getPreferences() {
        return preferences;
    }

    public final AppModel getAppModel() {
        return appModel;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public final WebRepository getWebRepository() {
        return webRepository;
    }
}
