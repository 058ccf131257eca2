/*
 * Checks the app settings screen: once loaded it must show the stored layout_orientation
 * preference, and a tap on the checkbox must write the change to preferences at once, with no save
 * step. The checkbox shows the opposite of the stored flag: checked while it is false, and after
 * one tap the flag becomes true while the box is unchecked.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;

import com.evvidor.team.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App settings: the account tab's App settings button opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAppSettingsJobTest extends AccountJobTest {

    @Test
    public void showsTheStoredSettingAndStoresItAtOnceWhenTapped() throws Exception {
        signUp("app-settings@example.com");
        MainActivity main = openAccountTab();
        Intent intent = tap(main, accountTab(main).binding.button5);
        assertEquals(ChangeAppSettings.class.getName(), intent.getComponent().getClassName());
        ChangeAppSettings screen = Robolectric.buildActivity(ChangeAppSettings.class, intent).setup().get();
        // The first CheckBox in the decor view is the setting's toggle.
        CheckBox toggle = find(screen.getWindow().getDecorView(), CheckBox.class);
        idleUntil(toggle::isChecked);

        toggle.performClick();

        idleUntil(() -> preferences.getBoolean("layout_orientation", false));
        assertFalse(toggle.isChecked());
    }
}
