/*
 * Checks two-way data binding for the app-settings layout. A ChangeAppSettingsBinding is inflated
 * in a bare activity and given a ChangeAppSettingsViewModel. Its enabled observable is then
 * followed from the model to the check box and back.
 */
package com.evvidor.team.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.evvidor.team.R;
import com.evvidor.team.viewmodel.account.ChangeAppSettingsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A binding class inflated through DataBindingUtil from its layout, in a running activity. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void showsItsViewModelAndFollowsItBothWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChangeAppSettingsBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.activity_account_change_app_settings, null, false);
        ChangeAppSettingsViewModel viewModel = new ChangeAppSettingsViewModel();
        viewModel.enabled.set(true);

        binding.setViewModel(viewModel);
        // Bindings are applied lazily, so executePendingBindings flushes them and the check box
        // state can be read at once.
        binding.executePendingBindings();
        assertTrue(binding.toggleCheckBox.isChecked());
        assertNotNull("the included toolbar is bound too", binding.toolbar);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        viewModel.enabled.set(false);
        binding.executePendingBindings();
        assertFalse(binding.toggleCheckBox.isChecked());

        // No flush is needed in this direction: setChecked alone pushes the new value into
        // viewModel.enabled through the two-way binding.
        binding.toggleCheckBox.setChecked(true);
        assertTrue("the check box writes back", viewModel.enabled.get());
    }
}
