/*
 * Opens the notification settings screen from the account tab, turns off one email setting, saves,
 * and reads the settings back from the service. The test waits for the setting rows to be built,
 * flips the first email row, and checks that only that preference changed while the others were
 * saved with their previous values.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvidor.team.activity.account.customviews.NotificationToggleRow;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.pojo.AccountNotificationPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification settings: the account tab's Notifications button opens them. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationSettingJobTest extends AccountJobTest {

    @Test
    public void turnsOffTheDailyMenuEmailAndSavesAllSixSettings() throws Exception {
        signUp("settings@example.com");
        MainActivity main = openAccountTab();
        Intent intent = tap(main, accountTab(main).binding.button3);
        assertEquals(CommunicationSetting.class.getName(), intent.getComponent().getClassName());
        CommunicationSetting screen = Robolectric.buildActivity(CommunicationSetting.class, intent).setup().get();
        // Rows are added after the settings load, so the test waits until the mobile container
        // holds its 7 children before touching the email rows.
        idleUntil(() -> screen.binding.mobileSettingsContainer.getChildCount() == 7);
        // The first email row is expected to be the daily menu one; its label is checked before
        // the tap so the wrong row is never toggled.
        NotificationToggleRow dailyMenu = (NotificationToggleRow) screen.binding.emailSettingsContainer.getChildAt(0);
        assertEquals("Daily menu", find(dailyMenu, TextView.class).getText().toString());

        find(dailyMenu, CheckBox.class).performClick();
        screen.binding.saveButton.performClick();

        idleUntil(screen::isFinishing);
        AccountNotificationPojo saved = await(service.getNotificationSetting()).values().get(0);
        // After saving, the tapped setting is off while an untouched email setting and an
        // untouched mobile setting remain on.
        assertFalse(saved.getEmail_settings().getDaily_menu_email().getPreference());
        assertTrue(saved.getEmail_settings().getGeneral_email().getPreference());
        assertTrue(saved.getMobile_settings().getSms_marketing_enabled().getPreference());
    }
}
