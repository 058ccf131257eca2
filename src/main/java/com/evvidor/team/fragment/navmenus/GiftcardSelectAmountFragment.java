/*
 * Drives the first step of buying a gift card: it fetches a card, lets the user pick or type an
 * amount through CurrencyInputViewModel, and sends the completed card to the customize screen. The
 * latest card lives in giftcardProcessor, which the load callback fills, the amount callback
 * updates and onSubmit reads. The click listeners and runnable in this package reach back through
 * binding, giftcardProcessor and scrollToPersonalize, so onCreateView must run before any of them
 * fire.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appsee.Appsee;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.giftcard.GiftcardCustomizeActivity;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.databinding.AmountSelectionBinding;
import com.evvidor.team.interfaces.NavigationListener;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DialogUtils;
import com.evvidor.team.viewmodel.giftcard.CurrencyInputViewModel;
import com.evvidor.team.views.wizzard.WizardStepData;
import com.segment.analytics.Analytics;

import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class GiftcardSelectAmountFragment extends BaseFragment implements CurrencyInputViewModel.CurrencyInputListener {

    /**
     * Request code passed when starting the customize screen for a result.
     */
    private static final int REQUEST_CODE = 6400;
    AmountSelectionBinding binding;
    /**
     * Holds only the latest card and starts as Optional.empty(), so every reader must handle the
     * case where nothing has loaded yet.
     */
    BehaviorProcessor<Optional<GiftcardPojo>> giftcardProcessor = BehaviorProcessor.createDefault(Optional.empty());

    public static GiftcardSelectAmountFragment newInstance(int sectionNumber) {
        GiftcardSelectAmountFragment fragment = new GiftcardSelectAmountFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_giftcard_select_amount, null, false);
        CurrencyInputViewModel viewModel = new CurrencyInputViewModel();
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        Analytics.with(getActivity()).screen("[Android]", "Giftcard Select Amount Screen");
        binding.footerText.setOnClickListener(new AmountToggleClickListener(this, viewModel));
        binding.customAmountInput.setOnClickListener(new ScrollToSectionClickListener(this));
        binding.wizardSteps.setOnClickListener(new ScrollToPersonalizeClickListener(this));
        // The first fetch goes through untilDestroy and, on success, fills giftcardProcessor
        // through GiftcardLoadCallback.
        this.untilDestroy(loadGiftcard()
                .subscribeWith(new ApiSubscriber<>(new GiftcardLoadCallback(this))));

        List<WizardStepData> stepsData = new ArrayList<>();
        stepsData.add(new WizardStepData("1", "Amount", true, false));
        stepsData.add(new WizardStepData("2", "Personalize", false, false));
        stepsData.add(new WizardStepData("3", "Buy", false, false));
        binding.wizardSteps.setData(stepsData);
        return binding.getRoot();
    }

    /**
     * Uses the cached card if the processor holds one, or else fetches it, then sets the amount
     * through AmountSubmitCallback, which pushes the card back into the processor. That push makes
     * flatMap emit the same card object again, and distinctUntilChanged drops it, so the callback
     * does not run a second time. Errors show the fixed message through LoadErrorCallback.
     */
    @Override public void onAmountSelected(String amount) {
        //set amount input
        this.untilDestroy(giftcardProcessor.flatMap(optional -> optional
                .map(io.reactivex.Flowable::just)
                .orElse(loadGiftcard()))
                .distinctUntilChanged()
                .subscribeWith(new ApiSubscriber<GiftcardPojo>(this.getBaseView(), new AmountSubmitCallback(this, amount), new LoadErrorCallback(this), true)));
    }

    final void showErrorMessage() {
        getBaseView().showMessage("Sorry, we are unable to perform this actionConfirm");
    }

    /**
     * Reads the current card without subscribing. A null, empty or negative amount raises an alert
     * dialog. An amount below 10, such as "5", shows a message. An amount of 10 or more, such as
     * "25", starts the customize screen with the card as an extra. With no card loaded, the same
     * error message is shown.
     */
    @Override public void onSubmit() {
        //continue to GiftcardCustomizeActivity
        giftcardProcessor.getValue().ifPresentOrElse(pojo -> {
            String amount = pojo.getGift_card().getAmount();
            if (amount == null || amount.isEmpty() || Double.parseDouble(amount) < 0) {
                DialogUtils.showAlert(getContext(), getString(R.string.giftcard_error_amount), null);
            } else if (Double.parseDouble(amount) < 10) {
                getBaseView().showMessage(getString(R.string.giftcard_error_amount));
            } else {
                Intent intent = new Intent(getActivity(), GiftcardCustomizeActivity.class);
                intent.putExtra("giftcard_data", pojo);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }, () -> getBaseView().showMessage(getString(R.string.giftcard_error_amount))
        );
    }

    /**
     * Assumes the host is MainActivity; any other host fails the cast.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity)context).applyPendingCartSelect();
    }

    @Override public void onStart() {
        super.onStart();
        ((NavigationListener)getActivity()).setTitle("GIFT CARDS");
        Appsee.startScreen("Giftcard Screen");
    }

    @Override public void onResume() {
        super.onResume();
        MunchApplication.getInstance().firebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    /**
     * The scroll is posted with a 500 ms delay, so view positions are read then rather than during
     * the click.
     */
    final void scrollToPersonalize() {
        binding.scrollView.postDelayed(new ScrollToSectionRunnable(this), 500);
    }

    /**
     * Fetches the card with retries from ErrorHandler, doing the work on the pool scheduler and
     * delivering on the main thread so callbacks can touch views.
     */
    private io.reactivex.Flowable<GiftcardPojo> loadGiftcard() {
        return getAppModel().webRepository.evvidorService
                .getGiftCard()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler());
    }
}
