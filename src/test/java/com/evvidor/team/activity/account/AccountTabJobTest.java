/*
 * Tests of the account tab. Each test signs up with its own email and opens the tab, then checks
 * either what the tab shows or what a tap starts. Started screens are caught as intents from the
 * main activity rather than run. The SMS invite is the exception: it is checked through the dialog
 * it shows.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvidor.team.R;
import com.evvidor.team.activity.checkout.PaymentActivity;
import com.evvidor.team.activity.intro.SplashScreen;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.databinding.AccountBinding;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account tab: reached from the main screen's bottom bar after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabJobTest extends AccountJobTest {

    @Test
    public void showsTheOverviewWithTheDefaultAddressAndTheEntitlementsInvitation() throws Exception {
        signUp("tab@example.com");
        addAddress("sameday", "1 Market St");

        // The fragment's binding is read directly, so the assertions reach its views without
        // looking up ids.
        AccountBinding tab = accountTab(openAccountTab()).binding;

        assertEquals("Ada Lovelace", tab.name.getText().toString());
        assertEquals("tab@example.com", tab.email.getText().toString());
        assertEquals("$0.00", tab.creditBalance.getText().toString());
        // The initials come from the first and last names given at sign-up and are shown in place
        // of a profile picture.
        assertEquals("AL", tab.noPictureText.getText().toString());
        assertEquals("1 Market St", tab.samedayAddressValue.getText().toString());
        // Only a sameday address was added, so the weekly RTC row has no address.
        assertEquals("", tab.weeklyRtcAddressValue.getText().toString());
        assertTrue(tab.socialLayout.binding.appShareLabel.getText().toString().startsWith("Give $"));
        assertEquals("no membership to manage", View.GONE, tab.button7.getVisibility());
    }

    @Test
    public void paymentMethodsAndContactSupportOpenTheirScreens() throws Exception {
        signUp("buttons@example.com");
        MainActivity main = openAccountTab();

        // Each tap waits for and removes its own started intent, so the second assertion cannot
        // see the first screen.
        assertEquals(PaymentActivity.class.getName(),
                tap(main, accountTab(main).binding.button2).getComponent().getClassName());
        assertEquals(ContactSupportActivity.class.getName(),
                tap(main, accountTab(main).binding.contactSupport).getComponent().getClassName());
    }

    @Test
    public void theInviteButtonsShareTheInvitationLink() throws Exception {
        signUp("invites@example.com");
        MainActivity main = openAccountTab();
        // This is the link that preferences hold after signUp, and every share path is checked for
        // it.
        String link = preferences.getString("social_url", null);

        // The email intent's data is URI-encoded, so it is decoded before searching for the link.
        assertTrue(Uri.decode(tap(main, main.findViewById(R.id.social_email)).getDataString()).contains(link));
        assertEquals(FacebookActivity.class.getName(),
                tap(main, main.findViewById(R.id.social_facebook)).getComponent().getClassName());
        main.findViewById(R.id.social_sms).performClick();
        // The SMS button starts no screen here; instead, the app's invite error message must
        // appear somewhere in the dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.invite_dialog_app_error_message)));
        main.findViewById(R.id.social_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndStartsOverAtTheSplashScreen() throws Exception {
        signUp("logout@example.com");
        MainActivity main = openAccountTab();

        Intent splash = tap(main, accountTab(main).binding.logoutButton);

        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the splash screen start with no main screen left beneath
        // it.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The session is cleared asynchronously, so the test polls until the token is gone and
        // then checks the stored email.
        idleUntil(() -> preferences.getString("user_auth", null) == null);
        assertNull(preferences.getString("user_email", null));
    }
}
