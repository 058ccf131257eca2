/*
 * Checks the screens a user with an unserved or shipping-only zip sees. From the shipping screen
 * another zip can be entered, with the field prefilled from the device location. The no-service
 * screen re-checks a zip, and each screen's Log out returns to the launcher with the task cleared.
 * A shipping-only user is made by signing in with 10001 and starting the shipping screen straight
 * from its intent.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.evvidor.team.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6, 7 and 9: another zip from the shipping screen, its location prefill, the no-service screen, and logging out of them. */
@RunWith(RobolectricTestRunner.class)
public class ZipJobTest extends IntroTest {

    /** The shipping-only screen, as the confirmation link leaves a user of a shipping-only zip (job 8). */
    private ShippingActivity shippingScreen(String email) throws Exception {
        signIn(email, "10001");
        return start(ShippingActivity.createIntent(app));
    }

    private EnterZipcodeActivity tryAnotherZip(ShippingActivity shipping) throws Exception {
        // The button text is read from the app's resources, so a change of wording does not break
        // the lookup.
        click(shipping, shipping.getString(R.string.shipping_try_another_zip));
        return follow(EnterZipcodeActivity.class);
    }

    @Test
    public void anotherZipIsRoutedByItsServices() throws Exception {
        ShippingActivity shipping = shippingScreen(email("mover"));
        EnterZipcodeActivity zip = tryAnotherZip(shipping);

        type(zip, "Zip code", "10001");
        click(zip, "View menu");
        // A shipping-only zip keeps the user on this screen with a dialog. The dialog is dismissed
        // so the field can be found again.
        runUntil(() -> texts(zip).contains("We ship to you"));
        dialog().dismiss();

        find(zip, "10001").setText("59001");
        click(zip, "View menu");
        assertTrue(texts(follow(NoServiceArea.class)).contains("59001"));

        // The same shipping screen is still live, so the zip screen is opened from it a second
        // time.
        EnterZipcodeActivity served = tryAnotherZip(shipping);
        type(served, "Zip code", "94105");
        click(served, "View menu");
        next(SplashAnimScreen.class);
        // A served zip becomes the stored zip and opens the loading screen.
        assertEquals("94105", prefs.getString("set_zipcode", null));
    }

    @Test
    public void theZipFieldIsFilledFromTheDevicesLocation() throws Exception {
        // Both location permissions are granted so the screen may read the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location mission = new Location(LocationManager.GPS_PROVIDER);
        mission.setLatitude(37.7599);
        mission.setLongitude(-122.4148);
        // The location is set as the GPS provider's last fix, and the field is then expected to
        // show 94110.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, mission);

        EnterZipcodeActivity zip = tryAnotherZip(shippingScreen(email("located")));

        runUntil(() -> texts(zip).contains("94110"));
    }

    @Test
    public void theNoServiceScreenTakesAnotherZip() throws Exception {
        signIn(email("elsewhere"), "94105");
        prefs.edit().putString("set_zipcode", "59001").commit();
        launch();
        NoServiceArea noService = follow(NoServiceArea.class);

        find(noService, "59001").setText("12345");
        click(noService, "Check zip code");
        // An unserved zip keeps this screen, and its message changes to name the new zip.
        runUntil(() -> texts(noService).contains("12345 is not in our delivery area yet."));

        find(noService, "12345").setText("94110");
        click(noService, "Check zip code");
        next(SplashAnimScreen.class);
        assertEquals("94110", prefs.getString("set_zipcode", null));
    }

    @Test
    public void logOutFromTheZipNoServiceAndShippingScreens() throws Exception {
        ShippingActivity shipping = shippingScreen(email("leaving"));
        EnterZipcodeActivity zip = tryAnotherZip(shipping);
        Activity noService = start(new Intent(app, NoServiceArea.class));

        Activity[] screens = {zip, noService, shipping};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            // Every logout clears the session, so each screen after the first needs a user signed
            // in again. email adds a random part, so the repeated label still makes a new address.
            if (i > 0) {
                signIn(email("leaving"), "10001");
            }
            click(screen, "Log out");
            Intent splash = next(SplashScreen.class);
            // CLEAR_TASK removes the logged-out screens from the task, so they cannot be returned
            // to.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertNull(prefs.getString("user_auth", null));
        }
    }
}
