/*
 * Shows the confirmation screen after a gift card order is placed, built from the order the server
 * returned. Every way out goes through finishWithResult: the toolbar close button, the view
 * model's button and the back key. The review screen that started it therefore always gets
 * RESULT_OK and closes in turn.
 */
package com.evvidor.team.activity.giftcard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;

import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.GiftcardOrderedBinding;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.viewmodel.giftcard.GiftcardImageViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

public class GiftcardOrderedActivity extends MunchActivity implements GiftcardImageViewModel.GiftcardImageListener {

    private GiftcardOrderedBinding binding;
    private GiftcardImageViewModel viewModel;
    private GiftcardPojo giftcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one PlaceOrderCallback uses when starting this screen.
        giftcard = (GiftcardPojo) getIntent().getSerializableExtra("giftcardorderedactivity:giftcard_intent_parcel");

        Analytics.with(this).screen("[Android]", "Giftcard Confirmation Screen");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_giftcard_ordered);
        viewModel = new GiftcardImageViewModel(giftcard, this, this);
        binding.setViewModel(viewModel);

        View headerView = binding.giftcardHeader.getViewStub().inflate();

        KerningTextView title = (KerningTextView)headerView.findViewById(R.id.toolbar_with_button_title);
        ImageButton button = (ImageButton)headerView.findViewById(R.id.toolbar_with_button_button);

        title.setText(getResources().getString(R.string.giftcard_order_title));
        applyTextStyle(title);

        button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_orange_close));
        button.setOnClickListener(view -> finishWithResult());
    }

    @Override
    public void onBackPressed() {
        // Back is overridden without calling super, so leaving this way also reports RESULT_OK
        // instead of the default cancelled result.
        finishWithResult();
    }

    void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onButtonClicked() {
        finishWithResult();
    }
}
