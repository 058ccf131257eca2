/*
 * Runs the second wizard step of buying a gift card, where the buyer picks ecard or print delivery
 * and fills in the recipient fields. For ecards the buyer also sets a delivery date, and every
 * value is written straight into the GiftcardPojo received in the intent. Tab and field view
 * models call back into this activity, and the date dialog reports through DateSetListener. The
 * next button sends the card to the server, and OrderCallback then opens the review screen with
 * request code 6400. When that chain ends with RESULT_OK, this activity finishes with result 6400
 * for its own caller.
 */
package com.evvidor.team.activity.giftcard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.databinding.GiftcardCustomizeBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.viewmodel.giftcard.GiftcardDateViewModel;
import com.evvidor.team.viewmodel.giftcard.TabSelectionViewModel;
import com.evvidor.team.views.KerningTextView;
import com.evvidor.team.views.wizzard.WizardStepData;
import com.segment.analytics.Analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GiftcardCustomizeActivity extends MunchActivity implements TabSelectionViewModel.TabSelectionListener, GiftcardDateViewModel.GiftcardDateListener {

    /**
     * Created on first use and reused after that, so only the first opening seeds the dialog's
     * date.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Shared with the callbacks: OrderCallback replaces it with the server's copy and
     * DateSetListener writes the delivery date into it.
     */
    GiftcardPojo giftcard;
    GiftcardDateViewModel deliveryInfoViewModel;
    GiftcardCustomizeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra must hold a gift card, because the code below dereferences it without a null
        // check.
        giftcard = (GiftcardPojo) getIntent().getSerializableExtra("giftcard_data");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_giftcard_customize);

        TabSelectionViewModel viewModel = new TabSelectionViewModel();
        viewModel.callback = this;
        binding.setViewModel(viewModel);

        deliveryInfoViewModel = new GiftcardDateViewModel(giftcard);
        deliveryInfoViewModel.dateClickListener = this;
        binding.deliveryInfoView.setDeliveryInfoViewModel(deliveryInfoViewModel);

        // Start on tab 0 and set the matching delivery method, so the view model and the card
        // agree before any tab is touched.
        deliveryInfoViewModel.selectMode(0);
        giftcard.getGift_card().setDelivery_method("ecard");

        binding.wizardSteps.setOnClickListener(
            new ScrollOnClickListener(this));

        Analytics.with(this).screen("[Android]", "Giftcard Customize Screen");

        View headerView = ((ViewStub) findViewById(R.id.customize_header)).inflate();

        KerningTextView title = (KerningTextView)headerView.findViewById(R.id.toolbar_with_back_title);
        ImageButton backButton = (ImageButton)headerView.findViewById(R.id.toolbar_back_btn);
        backButton.setOnClickListener(v -> finish());

        title.setLetterSpacing(1.2f);
        title.setText(getString(R.string.activity_gift_customize));
        title.setTypeface(FontLoader.getMediumTypeface(this));

        List<WizardStepData> wizardSteps = new ArrayList<>();
        wizardSteps.add(new WizardStepData("1", "Amount", false, true));
        wizardSteps.add(new WizardStepData("2", "Personalize", true, false));
        wizardSteps.add(new WizardStepData("3", "Buy", false, false));
        binding.wizardSteps.setData(wizardSteps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6400 comes back from the review screen once the order is confirmed, and this screen
        // passes 6400 on to its caller and closes, unwinding the flow.
        if (requestCode == 6400 && resultCode == RESULT_OK) {
            setResult(6400);
            finish();
        }
    }

    @Override
    public void onTabSelected(int position) {
        deliveryInfoViewModel.selectMode(position);
        // Positions other than 0 and 1 change the view model's mode but leave the delivery method
        // as it was.
        switch (position) {
            case 0:
                giftcard.getGift_card().setDelivery_method("ecard");
                break;
            case 1:
                giftcard.getGift_card().setDelivery_method("print");
                break;
        }
    }

    @Override
    public void onMonthChanged(String to) {
        // These three callbacks copy edited text into the card: the month callback sets the
        // recipient name, the day callback the recipient email and the year callback the message.
        giftcard.getGift_card().setTo_name(to);
    }

    @Override
    public void onDayChanged(String to) {
        giftcard.getGift_card().setTo_email(to);
    }

    @Override
    public void onYearChanged(String msg) {
        giftcard.getGift_card().setMessage(msg);
    }

    @Override
    public void onDateClick() {
        String deliveryDate = giftcard.getGift_card().getDelivery_date();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // An empty stored date opens the picker at today. Otherwise the stored yyyy-MM-dd
            // value is parsed, so month 03 becomes Calendar.MONTH 2, the zero-based form the
            // picker expects.
            if(!TextUtils.isEmpty(deliveryDate)) {
                calendar.setTime(df.parse(deliveryDate));
                showDatePicker(calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.YEAR));
            } else {
                Time now = new Time(Time.getCurrentTimezone());
                now.setToNow();
                // Time.month is zero-based as well, matching the parsed branch.
                showDatePicker(now.month,now.monthDay,now.year);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showDatePicker(int month, int day, int year) {
        if(datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, new DateSetListener(this), year, month, day);
        }
        // The earliest pickable date is one second before now, which blocks past days but keeps
        // today. It is reapplied on every opening.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.setTitle(null);
        datePickerDialog.show();
    }

    @Override
    public void onButtonClicked() {
        // Ecard delivery needs a date before the card is sent, while print delivery skips this
        // check.
        if(giftcard.getGift_card().getDelivery_method().equals("ecard") && TextUtils.isEmpty(giftcard.getGift_card().getDelivery_date())) {
            DialogUtils.showAlert(this, getString(R.string.customize_date_error), null);
            return;
        }
        // Sends the card with retries on a pool thread and delivers the outcome on the main thread
        // to OrderCallback on success or ErrorCallback on failure.
        addDisposable(MunchApplication
                .getInstance()
                .webRepository
                .evvidorService
                .updateGiftcard(giftcard)
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(
                        this,
                        new OrderCallback(this),
                        new ErrorCallback(this),
                        true)));
    }
}
