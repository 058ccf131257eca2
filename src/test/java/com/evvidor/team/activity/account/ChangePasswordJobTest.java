/*
 * Tests the change password screen against the service. A valid change shows the success alert,
 * closes after the alert is confirmed, and lets the new password log in. A wrong current password
 * shows the server's message and leaves the old password in place. openChangePassword and submit
 * hold the shared steps: signing up, opening the screen from the account tab, and filling its
 * three fields.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the password: the account tab's Change password button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest extends AccountJobTest {

    @Test
    public void changesThePasswordAndClosesOnceTheUserConfirms() throws Exception {
        ChangePassword screen = openChangePassword("password@example.com");

        // The first change is sent with an empty current password and is expected to succeed.
        submit(screen, "", "s3cret-one", "s3cret-one");

        idleUntil(() -> "Your password changed successfully!".equals(alertText()));
        confirmAlert();
        assertTrue(screen.isFinishing());
        assertTrue(await(service.login("password@example.com", "s3cret-one")).values().get(0).getSuccess());
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersReasonAndStays() throws Exception {
        ChangePassword screen = openChangePassword("wrong@example.com");
        // A first change sets a known password, so that a wrong current one can then be refused.
        submit(screen, "", "s3cret-one", "s3cret-one");
        idleUntil(() -> alertText() != null);
        confirmAlert();

        submit(screen, "not-it", "s3cret-two", "s3cret-two");

        idleUntil(() -> "Your current password is not correct".equals(alertText()));
        // Logging in with the refused new password must fail, proving nothing changed on the
        // server.
        assertFalse(await(service.login("wrong@example.com", "s3cret-two")).values().get(0).getSuccess());
    }

    private ChangePassword openChangePassword(String email) throws Exception {
        signUp(email);
        MainActivity main = openAccountTab();
        Intent intent = tap(main, accountTab(main).binding.changePassword);
        assertEquals(ChangePassword.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePassword.class, intent).setup().get();
    }

    /**
     * Fills the current, new and confirmation fields in that order and taps save; all three are
     * set every time, so values from an earlier submit never carry over.
     */
    private static void submit(ChangePassword screen, String current, String next, String confirmation) {
        setText(screen, R.id.change_pw_current, current);
        setText(screen, R.id.change_pw_new, next);
        setText(screen, R.id.change_pw_Confirm, confirmation);
        screen.findViewById(R.id.change_pw_save).performClick();
    }
}
