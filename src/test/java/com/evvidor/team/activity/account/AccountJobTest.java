/*
 * Shared steps for account tests. setUpApp takes the fresh Application, its default preferences
 * and the API service. signUp logs in through the app's model, addAddress writes straight through
 * the API, and openAccountTab starts MainActivity and switches to the account tab. The remaining
 * helpers tap a view and catch the screen it starts, answer the permission screen, find views, and
 * read or confirm the app's alert dialog. Call signUp before openAccountTab, because the tab waits
 * for an email to appear.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.team.BackendTest;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.fragment.navmenus.AccountFragment;
import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.pojo.AddAddressDataPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.garvonia.androidpermissions.PermissionRequestActivity;
import com.garvonia.androidpermissions.PermissionsReceiver;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user signed up as the intro screens leave one, on the main screen's account tab, where every
 * account job starts.
 */
public abstract class AccountJobTest extends BackendTest {
    protected MunchApplication app;
    protected SharedPreferences preferences;
    protected EvvidorService service;

    @Before
    public void setUpApp() {
        app = (MunchApplication) RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        service = app.getWebRepository().getEvvidorService();
        // As on a device, the app's process is named after its package (the permission library
        // looks for it to know the app is in the foreground).
        app.getApplicationInfo().processName = app.getPackageName();
        // One process per test: the permission library keeps its pending requests in statics.
        ReflectionHelpers.setStaticField(PermissionsReceiver.class, "instance", null);
    }

    /** Signs up and loads the entitlement, as SplashAnimScreen does before the main screen. */
    protected void signUp(String email) throws Exception {
        // await returns at the first value, so the session token is then awaited separately in
        // preferences before the entitlement is loaded.
        await(app.getAppModel().commonLogin(service.signup(email, "94105", null, "Ada", "Lovelace", null, null, null, null)))
                .assertNoErrors();
        idleUntil(() -> preferences.getString("user_auth", null) != null);
        await(app.getAppModel().entitlement()).assertNoErrors();
    }

    /** Adds an address to the user's book the way the address form sends it. */
    protected void addAddress(String service, String street) throws Exception {
        // The name, phone, city, state and zip are fixed; only the service key (sameday or
        // rtc_shipping) and the street line vary.
        AddAddressDataPojo address = new AddAddressDataPojo("Ada", "Lovelace", "", "4155550123",
                "San Francisco", "CA", "94105", "", service, street, "");
        // The address goes through the API rather than the form, so the server already holds it
        // before any screen loads the book.
        await(this.service.addAddress(new AddAddressPojo(true, address))).assertNoErrors();
    }

    /** Starts the main screen and taps the bottom bar's account tab until its overview is shown. */
    protected MainActivity openAccountTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1003);
        // The wait is for non-empty email text, which shows the tab has loaded the user rather
        // than just inflated its layout.
        idleUntil(() -> main.findViewById(R.id.account_email) != null
                && ((TextView) main.findViewById(R.id.account_email)).length() > 0);
        return main;
    }

    protected static AccountFragment accountTab(MainActivity main) {
        // The fragment in the content frame is the account tab only after openAccountTab has
        // selected it.
        return (AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_activity_content_frame);
    }

    /** Taps the view and returns the screen it starts, once it has started one. */
    protected static Intent tap(Activity activity, View view) throws InterruptedException {
        view.performClick();
        // peek leaves the intent queued while polling, and get then removes it, so the next tap
        // waits for its own screen rather than seeing this one.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The system's permission question, answered as a user tapping Allow does: the app's request
     * screen gets the grant back.
     */
    protected void allowPermissions() throws Exception {
        // The permission library starts its request screen from the Application, so the intent is
        // read from the app's shadow, not from an activity.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        String[] asked = ask.getStringArrayExtra(PermissionsReceiver.EXTRA_PERMISSIONS);
        // Permissions are granted first, so the app's permission state agrees with the result
        // array delivered next.
        shadowOf(app).grantPermissions(asked);
        // new int[asked.length] is all zeros, the value of PackageManager.PERMISSION_GRANTED,
        // giving one grant per asked permission.
        Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get()
                .onRequestPermissionsResult(1, asked, new int[asked.length]);
        // One looper pass runs whatever the result posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the tree, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The ViewGroup check sits in the loop condition, so a leaf ends the loop at once; a match
        // deep inside an early child wins over later siblings.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The title of the alert on screen, or null (none, or the loading spinner). */
    protected static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog, or one without a dialog_title view such as the loading spinner,
        // yields null.
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_title);
        return title == null ? null : title.getText().toString();
    }

    protected static void confirmAlert() {
        // This assumes the latest dialog is the two-button alert.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dual_ok).performClick();
    }
}
