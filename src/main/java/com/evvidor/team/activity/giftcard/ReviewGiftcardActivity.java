/*
 * Runs the third wizard step, where the buyer checks the gift card, chooses a payment method and
 * places the order. The card comes from saved state or the intent, and its payment method seeds
 * GiftcardPaymentViewModel. When the card has no method, the default one is fetched and applied by
 * PaymentMethodsCallback. Both payment actions open PaymentActivity with request 3200, and its
 * result replaces the method. The main action sends the order, and PlaceOrderCallback opens the
 * confirmation screen under request 6400.
 */
package com.evvidor.team.activity.giftcard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.checkout.PaymentActivity;
import com.evvidor.team.databinding.ReviewGiftcardBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.viewmodel.giftcard.GiftcardPaymentViewModel;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.wizzard.WizardStepData;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ReviewGiftcardActivity extends MunchActivity implements GiftcardPaymentViewModel.PaymentActions {

    ReviewGiftcardBinding binding;
    private GiftcardPojo giftcard;
    /**
     * Package-visible so PaymentMethodsCallback can set it, and pressAction copies whatever it
     * holds into the card before ordering.
     */
    PaymentPojo paymentMethod;
    GiftcardPaymentViewModel viewModel;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        // Saved state wins over the intent, so a recreated activity keeps the card stored in
        // onSaveInstanceState, and both sources use the same key.
        if (state != null) {
            giftcard = (GiftcardPojo) state.getSerializable("reviewgiftcardactivity:giftcard_intent_parcel");
        } else if (getIntent() != null) {
            giftcard = (GiftcardPojo) getIntent().getSerializableExtra("reviewgiftcardactivity:giftcard_intent_parcel");
        }

        // The card must be present here or this line throws. Only the card is saved across
        // recreation, so a recreated screen also takes its payment from this call.
        paymentMethod = giftcard.getPayment_method();

        Analytics.with(this).screen("[Android]", "Giftcard Review Screen");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_giftcard);
        viewModel = new GiftcardPaymentViewModel(giftcard.getGift_card(), paymentMethod);
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        binding.wizardSteps.setOnClickListener(new ReviewScrollClickListener(this));

        List<WizardStepData> wizardSteps = new ArrayList<>();
        wizardSteps.add(new WizardStepData("1", "Amount", false, true));
        wizardSteps.add(new WizardStepData("2", "Personalize", false, true));
        wizardSteps.add(new WizardStepData("3", "Buy", true, false));
        binding.wizardSteps.setData(wizardSteps);

        View headerView = binding.headerStub.getViewStub().inflate();

        KerningTextView headerTitle = (KerningTextView)headerView.findViewById(R.id.toolbar_with_back_title);
        ImageButton backButton = (ImageButton)headerView.findViewById(R.id.toolbar_back_btn);

        headerTitle.setText(getResources().getString(R.string.review_giftcard_title));
        applyTextStyle(headerTitle);

        backButton.setOnClickListener(v -> finish());

        // The payment list is fetched only when the card has no method, and a failure is only
        // logged, which leaves the payment unset.
        if (paymentMethod == null) {
            addDisposable(MunchApplication
                    .getInstance()
                    .webRepository
                    .evvidorService
                    .getPaymentMethods()
                    .retryWhen(ErrorHandler.createRetryHandler())
                    .subscribeOn(AppSchedulers.getPoolScheduler())
                    .observeOn(AppSchedulers.getMainScheduler())
                    .subscribeWith(new ApiSubscriber<>(this,
                            new PaymentMethodsCallback(this),
                            throwable -> Timber.e(new EvvidorException("unable to load payment methods", throwable)),
                            true)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3200:
                // 52 is the result code expected from the payment screen. Its default_payment
                // extra carries the chosen method as JSON, parsed with Gson.
                if (resultCode == 52) {
                    if(data == null) {
                        return;
                    }
                    String pm = data.getStringExtra("default_payment");
                    paymentMethod  = new Gson().fromJson(pm, PaymentPojo.class);
                    viewModel.setPayment(paymentMethod);
                }
                break;
            case 6400:
                // RESULT_OK from the confirmation screen closes this screen too and passes
                // RESULT_OK on to the customize screen.
                if(resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("reviewgiftcardactivity:giftcard_intent_parcel", giftcard);
    }


    @Override
    public void pressPrimaryAction() {
        Intent intent = PaymentActivity.getStartIntent(this);
        startActivityForResult(intent, 3200);
    }

    @Override
    public void pressSecondaryAction() {
        Intent intent = PaymentActivity.getStartIntent(this);
        startActivityForResult(intent, 3200);
    }

    @Override
    public void pressAction() {
        // The selected method goes into the card before it is sent, and it may be null if none was
        // loaded or picked.
        giftcard.setPayment_method(paymentMethod);
        addDisposable(MunchApplication
                .getInstance()
                .webRepository
                .evvidorService
                .placeGiftcardOrder(giftcard)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(this,
                        new PlaceOrderCallback(this),
                        new PlaceOrderErrorCallback(this),
                        true)));
    }
}
