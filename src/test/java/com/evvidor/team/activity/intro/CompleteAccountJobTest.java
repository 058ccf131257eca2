/*
 * Drives the account form reached from the e-mailed link and checks where it leads. A registered
 * user opens the link, the form is filled with a name and a new password, and the test follows the
 * screen the app starts next. Each test uses a fresh address so that per-address backend state
 * cannot leak between tests. The signed-in case skips the link and starts the form straight from
 * its intent with empty data.
 */
package com.evvidor.team.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvidor.team.AppConfig;
import com.evvidor.team.activity.account.CompleteAccountActivity;
import com.evvidor.team.datamodel.CompleteAccountData;
import com.evvidor.team.pojo.AccountOverviewPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the e-mailed confirmation/reset link, the account form it opens, and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class CompleteAccountJobTest extends IntroTest {

    /**
     * The token is fetched from the backend for this address, so register must already have run
     * for the same e-mail. The form must be the next activity the splash screen starts.
     */
    private CompleteAccountActivity openResetLink(String email) throws Exception {
        openLink("https://meals.example/users/confirmation?reset_password_token=" + server.confirmationToken(email));
        return follow(CompleteAccountActivity.class);
    }

    /**
     * Fields are found by their hints, so they must still be empty when this runs. The click comes
     * last so the submit sees all three values.
     */
    private static void fillIn(CompleteAccountActivity form) {
        type(form, "First name", "Rosa");
        type(form, "Last name", "Parks");
        type(form, "Password", "newpass1");
        click(form, "Continue");
    }

    @Test
    public void theResetLinkSetsThePasswordAndSignsIn() throws Exception {
        String email = email("reset");
        // A null password leaves the account unconfirmed, which is the state the link is for.
        // register also clears the cookie store, so no session exists before the link is opened.
        register(email, "94105", null);

        fillIn(openResetLink(email));

        next(SplashAnimScreen.class);
        // Only the stored auth header shows that the form signed the user in; the screen change
        // alone would not.
        assertNotNull(prefs.getString("user_auth", null));
        // The overview call is answered with the session the form just created, and
        // values().get(0) is its first result.
        AccountOverviewPojo account = await(app.getWebRepository().getEvvidorService().getAccountOverview()).values().get(0);
        assertEquals("Rosa", account.getFirst_name());
        // A successful login with the new password proves that the form changed it, not just the
        // name.
        assertTrue(await(app.getWebRepository().getEvvidorService().login(email, "newpass1")).values().get(0).getSuccess());
    }

    @Test
    public void aShippingOnlyUserIsShownTheShippingScreen() throws Exception {
        String email = email("shipped");
        // The backend treats 10001 as a shipping-only zip, so after the form the app shows the
        // shipping screen instead of the loading screen.
        register(email, "10001", null);

        fillIn(openResetLink(email));

        ShippingActivity shipping = follow(ShippingActivity.class);
        assertTrue(texts(shipping).contains(shipping.getString(com.evvidor.team.R.string.shipping_we_ship_desc)));

        click(shipping, "Continue");
        // Continue opens a web address rather than one of the app's screens. The test therefore
        // waits for any started activity and checks that its data URL carries the zip.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(AppConfig.baseUrl + "/plaid-box?zipcode=10001", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInTheFormCompletesTheAccount() throws Exception {
        signIn(email("complete"), "94105");
        CompleteAccountActivity form = start(CompleteAccountActivity.createIntent(app, new CompleteAccountData.Builder().build()));

        fillIn(form);

        runUntil(form::isFinishing);
        // The first name is checked in local preferences and the last name on the server, showing
        // that both sides were updated.
        assertEquals("Rosa", prefs.getString("user_first_name", null));
        AccountOverviewPojo account = await(app.getWebRepository().getEvvidorService().getAccountOverview()).values().get(0);
        assertEquals("Parks", account.getLast_name());
    }
}
