/*
 * Tests the launcher and the start-up screen under Robolectric against the stub backend in server.
 * A signed-out launch waits on SplashScreen. A signed-in one is routed by the stored zip to
 * SplashAnimScreen or NoServiceArea, and links leave their promo code or engagement in shared
 * preferences. One test starts its own StubServer from an edited seed to force an update. Others
 * call SplashReviewCallback directly, or stop the shared server to bring up the retry dialog.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.evvidor.server.StubServer;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.review.ReviewActivity;
import com.evvidor.team.network.WebRepository;
import com.evvidor.team.persistence.models.PendingAction;
import com.evvidor.team.pojo.ReviewOrderedItemPojo;
import com.evvidor.team.pojo.ReviewPendingPojo;
import com.evvidor.team.utility.Tuple3;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the launcher screen, the version check, links, routing and the start-up data load. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends IntroTest {

    @Test
    public void aSignedOutStartOffersLogInAndSignUp() throws Exception {
        SplashScreen splash = launch();

        // The wait gives the version check time to finish before the buttons are read.
        runUntil(() -> texts(splash).contains("Log in"));
        assertTrue(texts(splash).contains("Sign up"));
        // Signed out, the launcher stays put and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSignedInStartIsRoutedByTheServicesOfTheUsersZip() throws Exception {
        signIn(email("routed"), "94105");
        launch();
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(next(SplashAnimScreen.class).getBooleanExtra("splashanimscreen:new_user", true));

        // commit writes the new zip before the next launch reads it; a zip with no service goes to
        // NoServiceArea, which names it.
        prefs.edit().putString("set_zipcode", "59001").commit();
        launch();
        assertTrue(texts(follow(NoServiceArea.class)).contains("59001"));
    }

    @Test
    public void aPromoLinkKeepsItsCodeForTheCart() throws Exception {
        signIn(email("promo"), "94105");
        // The link's _promo value is kept in prefs for the cart once routing goes on to
        // SplashAnimScreen.
        openLink("https://meals.example/menu?_promo=SPRING10");

        next(SplashAnimScreen.class);
        assertEquals("SPRING10", prefs.getString("promo_code", null));
    }

    @Test
    public void aLinksEngagementIsKeptWhenItsFirstImpressionIsNoNumber() throws Exception {
        signIn(email("engaged"), "94105");
        // fi is not a number, yet the ex engagement is still stored.
        openLink("https://meals.example/menu?ex=spring&fi=soon");

        next(SplashAnimScreen.class);
        assertEquals("spring", app.getSharedPreferences("api_engagement_cookie_set", Context.MODE_PRIVATE)
                .getString("engagements", null));
    }

    @Test
    public void aForcedNewerVersionBlocksTheStartUntilTheStoreOpens() throws Exception {
        // A backend whose seed asks for version 2.7.0 and forces the update.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only app_version in the default seed is replaced; everything else the backend serves
        // stays the same.
        seed.add("app_version", new JsonParser().parse("{\"current_version\": \"2.7.0\", \"force_update\": true}"));
        File forced = File.createTempFile("seed-forced-update", ".json");
        forced.deleteOnExit();
        Files.write(forced.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The stub reads its seed path from this property when it starts, and the property is
        // cleared straight after so later servers use the default seed.
        System.setProperty("evvidor.seed", forced.getPath());
        StubServer backend = new StubServer().start();
        System.clearProperty("evvidor.seed");
        // The app's repository is pointed at this backend instead of the shared one.
        app.webRepository = new WebRepository(app, backend.baseUrl());
        SplashScreen splash;
        try {
            splash = launch();
            runUntil(() -> texts(splash).contains("A new version of the app is available."));
        } finally {
            // The backend is stopped even when the wait fails; the dialog is already shown by
            // then.
            backend.stop();
        }
        // The forced update hides Log in, so the only way on is UPDATE, which opens the store and
        // finishes the launcher.
        assertFalse(texts(splash).contains("Log in"));
        click(splash, "UPDATE");

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.evvidor.team", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStartUpLoadOpensTheMainScreen() throws Exception {
        signIn(email("loaded"), "94105");
        launch();
        // The animated splash finishes the start-up load and then hands over to MainActivity,
        // where the menu and Settings appear.
        follow(SplashAnimScreen.class);

        MainActivity main = follow(MainActivity.class);
        runUntil(() -> texts(main).contains("Entrees"));
        assertTrue(texts(main).contains("Settings"));
    }

    @Test
    public void aPendingReviewOpensTheReviewScreenUnlessItsAnswerIsQueued() throws Exception {
        signIn(email("reviewer"), "94105");
        SplashAnimScreen splash = start(SplashAnimScreen.createIntent(app, false, 0));
        next(MainActivity.class);
        ReviewPendingPojo pending = new ReviewPendingPojo(true, true, null, 7, new ArrayList<>(), new ArrayList<>(),
                Collections.singletonList(new ReviewOrderedItemPojo()), new ArrayList<>());

        // An empty queue of pending actions sends a pending review to ReviewActivity.
        new SplashReviewCallback(splash).onResult(new Tuple3<>(pending, null, new ArrayList<PendingAction>()));
        assertEquals(ReviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A queued SKIP_REVIEW marks the review answered, so the same review goes to MainActivity
        // instead.
        new SplashReviewCallback(splash).onResult(new Tuple3<>(pending, null,
                Collections.singletonList(new PendingAction(1, "{}", "SKIP_REVIEW"))));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkErrorAsksToRetryOrQuit() throws Exception {
        signIn(email("offline"), "94105");
        // With the server stopped the load fails; finally restarts it, even if a wait fails, so
        // the retry can succeed.
        server.stop();
        SplashAnimScreen retrying;
        try {
            SplashAnimScreen quitting = start(SplashAnimScreen.createIntent(app, false, 0));
            runUntil(() -> texts(quitting).contains("Network issues"));
            // Cancel quits by finishing the screen.
            click(quitting, "Cancel");
            assertTrue(quitting.isFinishing());

            retrying = start(SplashAnimScreen.createIntent(app, false, 0));
            runUntil(() -> texts(retrying).contains("Network issues"));
        } finally {
            server.start();
        }
        // OK retries against the restarted server, and the load then reaches MainActivity.
        click(retrying, "OK");
        next(MainActivity.class);
    }
}
