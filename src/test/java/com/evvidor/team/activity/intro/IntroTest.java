/*
 * Serves as the shared base for the intro screen tests. It drives activities the way the system
 * would: it reads the intents the app starts and builds the activity each one names. It finds
 * views by the text or hint a user sees instead of by id. Every activity it creates is recorded so
 * that closeScreens can tear them down after each test. The register and signIn helpers go through
 * the app's own service, so backend and preference state is built the way the app itself builds
 * it.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.team.BackendTest;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.network.EvvidorService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the start and sign-in screens as a user meets them: activities are created from the
 * intents the app starts, views are found by the texts the user sees, and the backend is the
 * stand-in.
 */
public abstract class IntroTest extends BackendTest {
    protected MunchApplication app;
    protected SharedPreferences prefs;
    /**
     * Controllers are kept in creation order, and closeScreens walks them backwards so later
     * screens are destroyed before the ones that started them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUpHost() {
        // Assertions on prefs see the app's writes directly because this is the same default
        // preference file the app reads.
        app = (MunchApplication) RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Robolectric's MediaPlayer only plays media it has been told about: the intro video.
        Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.intro_video);
        // Registers a 10,000 ms duration with no preparation delay, so the player prepares at once
        // instead of failing on unknown media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** Ends the test's screens, as the system does when the app goes away; they stop observing shared data. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            // Each controller goes through pause and stop before destroy, the same order the
            // system uses.
            started.get(i).pause().stop().destroy();
        }
        // Idling the main looper runs the messages that destruction posted, so none of them spill
        // into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app as the home screen's launcher starts it. */
    protected SplashScreen launch() {
        // start infers SplashScreen here, so the test fails with a cast error if the launcher
        // intent names any other activity.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The app as the system opens it for a tapped link (the manifest's VIEW filter picks the screen). */
    protected SplashScreen openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Flags of 0 ask which activity's filter takes this VIEW intent, and a null result means
        // no filter matches the link.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + link, target);
        // start reads the component name, and an implicit intent has none, so the resolved class
        // is set explicitly.
        return start(intent.setClassName(app, target.activityInfo.name));
    }

    /** Creates and runs the activity an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            // The class is loaded from the component name, so an intent without a component throws
            // here; only explicit intents can be started.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is on screen with its views attached.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception that every
            // caller would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts and checks which it is. */
    protected Intent next(Class<? extends Activity> expected) throws InterruptedException {
        // The one-element array lets the lambda store the intent it polls for, because captured
        // locals must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Each call to next therefore
        // consumes one started activity, and a later next sees the one after it.
        runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The class names are compared, so a wrong screen fails here with both names in the
        // message.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Waits for the next activity the app starts, checks which it is and runs it. */
    protected <T extends Activity> T follow(Class<T> expected) throws InterruptedException {
        return start(next(expected));
    }

    /** An e-mail address no other test uses (the backend stand-in lives as long as the sandbox). */
    protected static String email(String name) {
        // Builds the given name, a dash and the first eight characters of a random UUID. Repeated
        // names in one run still give distinct addresses.
        return name + "-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /**
     * A user as an e-mail sign-up leaves one, with the password set through the confirmation link
     * unless it is null; the device then holds no session.
     */
    protected void register(String email, String zip, String password) throws Exception {
        EvvidorService service = app.getWebRepository().getEvvidorService();
        // Only the e-mail and zip are sent; every other sign-up field is null.
        await(service.signup(email, zip, null, null, null, null, null, null, null)).assertNoErrors();
        if (password != null) {
            // The first and last names are fixed here, and only the password comes from the
            // caller.
            await(service.confirmLogin(server.confirmationToken(email), "Ann", "Lee", password)).assertNoErrors();
        }
        // Clears the cookie store, dropping any session the calls above left, so later screens
        // start signed out.
        app.getSharedPreferences("preferences_for_api_cookie_set", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** A user signed in on this device, as after an e-mail sign-up. */
    protected void signIn(String email, String zip) throws Exception {
        EvvidorService service = app.getWebRepository().getEvvidorService();
        // The sign-up call goes through commonLogin so the app stores the session as a real
        // sign-up would. The wait keeps the test from going on before the auth header is stored.
        await(app.getAppModel().commonLogin(service.signup(email, zip, null, null, null, null, null, null, null)))
                .assertNoErrors();
        runUntil(() -> prefs.getString("user_auth", null) != null);
    }

    /** The dialog on top, if one shows. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so it counts only while it is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The dialog on top if it shows on this screen. */
    private static Dialog dialogOf(Activity activity) {
        Dialog dialog = dialog();
        // A dialog's context may wrap the activity, so it is unwrapped before being compared with
        // the screen.
        return dialog != null && dialog.getContext() instanceof android.content.ContextWrapper
                && unwrap(dialog.getContext()) == activity ? dialog : null;
    }

    private static Context unwrap(Context context) {
        // Stops at the first Activity or at a context that is not a wrapper. A non-wrapper that is
        // not an activity can never equal the screen.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** What the user reads: the screen's texts, then those of a dialog on top. */
    protected static String texts(Activity activity) {
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The screen's texts come first, then the dialog's, all joined by newlines, so contains
        // checks match text on either.
        if (dialogOf(activity) != null) {
            texts.addAll(texts(dialogOf(activity).getWindow().getDecorView()));
        }
        return String.join("\n", texts);
    }

    /** The visible view showing this text (or hint), on the dialog on top if there is one. */
    protected static TextView find(Activity activity, String text) {
        // When a dialog shows on this screen, only the dialog is searched, so a button behind it
        // can never be found or clicked.
        View root = dialogOf(activity) != null ? dialogOf(activity).getWindow().getDecorView() : activity.getWindow().getDecorView();
        TextView found = find(root, text);
        assertNotNull("nothing shows \"" + text + "\"", found);
        return found;
    }

    private static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, so the search ends here and does not descend into
        // it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // A hint matches only while the field is empty. After type has filled a field, the
            // tests find it by its new text, as with find(...).setText.
            if (text.equals(textView.getText().toString())
                    || (textView.getText().length() == 0 && textView.getHint() != null && text.equals(textView.getHint().toString()))) {
                return textView;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order, so the first match in layout order
                // wins when a text appears twice.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        // performClick returns false when the view has no click listener, so clicking a plain
        // label fails the test.
        assertTrue(find(activity, text).performClick());
    }

    /** Types into the empty field that shows this hint. */
    protected static void type(Activity activity, String hint, String value) {
        // Sets the text directly on the found view; no key events are sent.
        find(activity, hint).setText(value);
    }
}
