/*
 * Checks the push path from start to finish. A token refresh starts the app's token service, and
 * the upload's outcome is read from a Timber tree planted for the duration. A delivered message
 * then starts the messaging service, which posts a notification. Sending the notification's intent
 * leads back through the splash screen to the loading screen. The app starts services as intents,
 * and runStartedService builds and runs the service each intent names.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** Job 42: a new device token is uploaded; a push reaches the manifest's messaging service, and its notification opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends IntroTest {

    @Test
    public void aNewTokenIsUploadedAndAPushIsShownAndOpensTheApp() throws Exception {
        signIn(email("pushed"), "94105");
        // The list is copy-on-write, so log lines added on another thread can be read safely while
        // runUntil polls.
        List<String> logged = new CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // When a throwable is passed, its message is recorded instead of the log text.
                logged.add(t == null ? message : t.getMessage());
            }
        };
        // The tree is planted only around the upload and uprooted in finally, so later tests do
        // not collect these lines.
        Timber.plant(log);
        try {
            // Both refreshToken and deliver only start a service; the test then runs that service
            // itself.
            assertTrue(FirebaseInstanceIdService.refreshToken(app));
            runStartedService();
            runUntil(() -> logged.contains("Updating device token success"));
        } finally {
            Timber.uproot(log);
        }

        assertTrue(FirebaseMessagingService.deliver(app, new RemoteMessage(Collections.emptyMap(), "Your order is on its way")));
        runStartedService();
        // The notification is looked up by the id the test expects the app to post under, and its
        // text must be the pushed body.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10000);
        assertEquals("Your order is on its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent starts the splash screen, which is then run and must go on to
        // the loading screen.
        shown.contentIntent.send();
        follow(SplashScreen.class);
        next(SplashAnimScreen.class);
    }

    /** Runs the service the app was asked to start, as the system does. */
    @SuppressWarnings("unchecked")
    private void runStartedService() throws ClassNotFoundException {
        Intent intent = shadowOf(app).getNextStartedService();
        // Only create and a single startCommand run, with no flags and start id 1; the service is
        // never destroyed.
        Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent).create().startCommand(0, 1);
    }
}
