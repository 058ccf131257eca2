/*
 * Shows the shipping-only screen. A data object built from three string resources feeds a
 * ShippingViewModel, whose listener is defined inline in onCreate. Continue reads local storage
 * through ShippingCallable on the IO scheduler and hands the result to ShippingSubscriber on the
 * main scheduler, with ZipcodeReadErrorConsumer receiving failures. The link opens the zip-entry
 * screen in its settings mode. The toolbar is inflated from a stub, and its text view serves as
 * logout.
 */
package com.evvidor.team.activity.intro;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.ShippingDetailsBinding;
import com.evvidor.team.datamodel.shipping.ShippingActivityData;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.ShippingCallable;
import com.evvidor.team.viewmodel.ShippingViewModel;
import com.evvidor.team.views.KerningTextView;
import com.segment.analytics.Analytics;

/**
 * Activity created to display the shipping information
 */
public class ShippingActivity extends MunchActivity {

    /**
     * Method is used to create the intent
     * @pre : Context is passed
     * @post : Intent for ShippingActivity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ShippingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The builder takes the title, the description and the action label, in that order.
        ShippingActivityData.Builder builder = new ShippingActivityData
                .Builder(getString(R.string.shipping_only),
                getString(R.string.shipping_we_ship_desc),
                getString(R.string.learn_more));
        ShippingActivityData shippingActivityData = builder.build();

        ShippingDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_shipping_evvidor);
        ShippingViewModel shippingViewModel = new ShippingViewModel(this, shippingActivityData);
        shippingViewModel.listener = new ShippingViewModel.ShippingListener() {
            @Override
            public void onContinue() {
                // The storage read is registered through addDisposable, and its result is observed
                // on the main scheduler so the subscriber can touch views.
                addDisposable(io.reactivex.Flowable.fromCallable(new ShippingCallable(MunchApplication.getInstance().appModel.localStorage))
                        .subscribeOn(AppSchedulers.getIoScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribe(new ShippingSubscriber(ShippingActivity.this), ZipcodeReadErrorConsumer.INSTANCE));
            }

            @Override
            public void onLinkClick() {
                // createIntent marks the launch as coming from settings, so the zip screen shows
                // its option button as logout. This activity stays underneath.
                startActivity(EnterZipcodeActivity.createIntent(ShippingActivity.this));
            }
        };
        binding.setViewModel(shippingViewModel);

        Analytics.with(this).screen("[Android]", "Shipping Evvidor Screen");

        // The toolbar views exist only after the stub is inflated, so the lookups below depend on
        // this call.
        View toolbarView = ((ViewStub) findViewById(R.id.shipping_header)).inflate();
        KerningTextView title = (KerningTextView) toolbarView.findViewById(R.id.toolbar_with_text_title);
        KerningTextView logout = (KerningTextView) toolbarView.findViewById(R.id.toolbar_with_text_text);
        title.setText(getResources().getString(R.string.activity_shipping_evvidor));
        applyTextStyle(title);
        logout.setText(getResources().getString(R.string.logout));
        logout.setOnClickListener(new ShippingClickListener(this));
        logout.setTypeface(FontLoader.getLightTypeface(this));
    }

    /**
     * Re-issues the activity's request through the inherited bindRequest.
     */
    final void retry() {
        bindRequest();
    }
}
