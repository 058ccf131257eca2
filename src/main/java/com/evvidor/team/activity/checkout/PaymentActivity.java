/*
 * Lists the saved payment cards, lets the user add one and reports the current default card back
 * to the caller. loadPaymentMethods fetches the list, showPaymentMethods rebuilds the card views
 * and remembers the default, and returnDefaultPayment serializes that default into the result and
 * finishes. A successful add (through PaymentListCallback) and the back button both end in
 * returnDefaultPayment, while making a card default or deleting it reloads the list.
 */
package com.evvidor.team.activity.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.appsee.Appsee;
import com.google.gson.Gson;
import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.checkout.customviews.PaymentCardLayout;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.network.NetworkStatus;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.views.KerningTextView;
import com.paymentkit.views.FieldHolder;
import com.segment.analytics.Analytics;

import java.util.List;
import timber.log.Timber;

public class PaymentActivity extends MunchActivity {
    /**
     * Read by AddPaymentClickListener when the add button is pressed.
     */
    FieldHolder cardFields;
    private LinearLayout paymentList;
    /**
     * Default card from the latest list shown; it stays null until a list with a default arrives,
     * and it is not cleared when a later list has none.
     */
    private PaymentPojo defaultPayment;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PaymentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_payment);

        Analytics.with(this).screen("[Android]", "Payment Methods Screen");

        // The header stub is inflated here once; the title and back button live inside the
        // inflated view.
        View view = ((ViewStub) findViewById(R.id.cart_pay_header)).inflate();

        KerningTextView titleText = (KerningTextView) view.findViewById(R.id.toolbar_with_back_title);
        ImageButton backButton = (ImageButton) view.findViewById(R.id.toolbar_back_btn);

        titleText.setText(getString(R.string.activity_payment));
        applyTextStyle(titleText);
        backButton.setOnClickListener(new PaymentBackListener(this));

        cardFields = (FieldHolder) findViewById(R.id.payment_field_holder);

        Button addButton = (Button) findViewById(R.id.payment_add_btn);

        paymentList = (LinearLayout) findViewById(R.id.payment_layout);

        // Marks the card entry fields as sensitive for Appsee.
        Appsee.markViewAsSensitive(cardFields);

        addButton.setOnClickListener(new AddPaymentClickListener(this));

        loadPaymentMethods();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not just at creation, so coming back while offline shows the
        // alert again.
        if (!NetworkStatus.isNetworkAvailable(this) && !isFinishing()) {
            DialogUtils.showAlert((Context) this, getResources().getString(R.string.network_no_connection),
                    (DialogUtils.ConfirmDialogListener) null);
            return;
        }
    }

    @Override
    protected void onDestroy() {

        // Closes any dialog DialogUtils is showing before the activity goes away.
        DialogUtils.dismissCurrent();
        super.onDestroy();
    }

    public final void showPaymentMethods(List<PaymentPojo> payments) {
        // The list is rebuilt from scratch, so repeated loads never duplicate cards.
        paymentList.removeAllViews();
        int pos = 0;
        for (PaymentPojo cardPojo : payments) {
            PaymentCardLayout paymentCardView = new PaymentCardLayout(this);
            paymentCardView.setCardInfo(cardPojo);
            // The default card is shown but made unclickable in every part, with its label and
            // selected marker made visible.
            if (cardPojo.is_default()) {
                defaultPayment = cardPojo;
                paymentCardView.binding.cardLayout.setClickable(false);
                paymentCardView.binding.defaultButton.setClickable(false);
                paymentCardView.binding.deleteButton.setClickable(false);
                paymentCardView.binding.numberLayout.setClickable(false);
                paymentCardView.binding.title2Text.setVisibility(View.VISIBLE);
                paymentCardView.binding.selectedImage.setVisibility(View.VISIBLE);
            }
            // Every card after the first gets a 21.33dp top margin converted to pixels; the first
            // keeps its default layout params.
            if (pos > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DimensionUtils.dpToPx(this, 21.33), 0, 0);
                paymentCardView.setLayoutParams(params);
            }
            // Making a card default or deleting it refetches the whole list rather than editing
            // views in place.
            paymentCardView.setOnMakeDefaultListener(new PaymentCardLayout.OnMakeDefaultListener() {
                @Override
                public final void onMadeDefault() {
                    loadPaymentMethods();
                }

                @Override
                public final void onDeleted() {
                    loadPaymentMethods();
                }

            });
            paymentList.addView(paymentCardView);
            pos++;
        }
    }

    /**
     * Sends the default card back as JSON in the default_payment extra with result code 52, then
     * finishes the activity.
     */
    final void returnDefaultPayment() {
        Gson gson = new Gson();
        String paymentString = gson.toJson(defaultPayment, PaymentPojo.class);
        Intent intent = new Intent();
        intent.putExtra("default_payment", paymentString);
        setResult(52, intent);
        finish();
    }

    /**
     * Fetches the saved cards with retries; results go to showPaymentMethods on the main
     * scheduler, and a failure is only logged through Timber, leaving the shown list unchanged.
     */
    public final void loadPaymentMethods() {
        addDisposable(MunchApplication.getInstance()
                .webRepository
                .evvidorService
                .getPaymentMethods()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(this, this::showPaymentMethods, error -> Timber.e(new EvvidorException(
                        "unable to load payment methods", error)), true)));
    }
}
