package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvidor.team.activity.checkout.PaymentActivity;
import com.evvidor.team.activity.intro.SplashScreen;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.support.ContactSupportActivity;
import com.evvidor.team.databinding.AccountBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account tab: reached from the main screen's bottom bar after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabJobTest extends AccountJobTest {

    @Test
    public void showsTheOverviewWithTheDefaultAddressAndTheEntitlementsInvitation() throws Exception {
        signUp("tab@example.com");
        addAddress("sameday", "1 Market St");

        AccountBinding tab = accountTab(openAccountTab()).binding;

        assertEquals("Ada Lovelace", tab.name.getText().toString());
        assertEquals("tab@example.com", tab.email.getText().toString());
        assertEquals("$0.00", tab.creditBalance.getText().toString());
        assertEquals("AL", tab.noPictureText.getText().toString());
        assertEquals("1 Market St", tab.samedayAddressValue.getText().toString());
        assertEquals("", tab.weeklyRtcAddressValue.getText().toString());
        assertTrue(tab.socialLayout.binding.appShareLabel.getText().toString().startsWith("Give $"));
        assertEquals("no membership to manage", View.GONE, tab.button7.getVisibility());
    }

    @Test
    public void paymentMethodsAndContactSupportOpenTheirScreens() throws Exception {
        signUp("buttons@example.com");
        MainActivity main = openAccountTab();

        assertEquals(PaymentActivity.class.getName(),
                tap(main, accountTab(main).binding.button2).getComponent().getClassName());
        assertEquals(ContactSupportActivity.class.getName(),
                tap(main, accountTab(main).binding.contactSupport).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndStartsOverAtTheSplashScreen() throws Exception {
        signUp("logout@example.com");
        MainActivity main = openAccountTab();

        Intent splash = tap(main, accountTab(main).binding.logoutButton);

        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        idleUntil(() -> preferences.getString("user_auth", null) == null);
        assertNull(preferences.getString("user_email", null));
    }
}
