/*
 * Shows the support form under a toolbar with a back button. onCreate inflates the toolbar into
 * the layout's stub, sets its title and wires back to finish. It adds EmailFragment to the content
 * container on first creation only.
 */
package com.evvidor.team.activity.support;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ContactSupportBinding;
import com.evvidor.team.fragment.navmenus.EmailFragment;
import com.evvidor.team.views.KerningTextView;

/**
 * Hosts the support e-mail form (EmailFragment) under a toolbar with a back button; opened from
 * the cart, the order confirmation and order tracking.
 */
public class ContactSupportActivity extends MunchActivity {
    private ContactSupportBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactSupportActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.contact_support);

        ViewStub headerStub = binding.contactSupportStub.getViewStub();
        // The layout must be set before inflate. A ViewStub can be inflated only once, so this
        // runs once per onCreate.
        headerStub.setLayoutResource(R.layout.toolbar_with_back);
        View header = headerStub.inflate();
        KerningTextView titleText = (KerningTextView) header.findViewById(R.id.toolbar_with_back_title);
        titleText.setText(getString(R.string.contact_support_title));
        applyTextStyle(titleText);
        header.findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contact_support_content, EmailFragment.newInstance())
                    .commit();
        }
    }
}
