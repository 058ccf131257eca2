/*
 * Loads the RTC shipping options when the view is created and shows them in a two-column grid
 * whose first two positions span the full width. The loaded options are kept in a field, because
 * the dismiss action later builds the order summary from them together with a fresh address book
 * and payment methods fetch. The banner can ask for the options again, which rebuilds the whole
 * adapter. Every subscription is handed to untilDestroy.
 */
package com.evvidor.team.fragment.navmenus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvidor.team.R;
import com.evvidor.team.activity.shipping.WeeklyOrderSummaryActivity;
import com.evvidor.team.activity.shipping.rte.WeeklyDishesFragment;
import com.evvidor.team.adapter.shipping.OnboardingBannerHolder;
import com.evvidor.team.adapter.shipping.OnboardingDishAdapter;
import com.evvidor.team.adapter.shipping.ShippingAdapter2;
import com.evvidor.team.databinding.ShippingOnboardingBinding;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.NewAddressPojo;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.pojo.ShippingOptionsPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.viewmodel.shipping.DismissViewModel;

import io.reactivex.Flowable;

import java.util.Collections;

/**
 * Weekly cooking kit onboarding: the banner pager, a header and the upcoming kits two per row,
 * from the RTC shipping options. The action button shows once the options are loaded and opens
 * the weekly order summary.
 */
public final class ShippingOnboardingFragment extends BaseFragment
        implements OnboardingBannerHolder.OnboardingBannerListener, DismissViewModel.DismissListener {

    private ShippingOnboardingBinding binding;
    private DismissViewModel viewModel;
    /**
     * Null until showOptions runs. It is set there before the dismiss view model is made visible,
     * and onDismissed reads it.
     */
    private ShippingOptionsPojo options;

    public static ShippingOnboardingFragment newInstance() {
        return new ShippingOnboardingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shipping_onboarding, null, false);
        viewModel = new DismissViewModel();
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        // The request starts here each time the view is created, so a recreated view fetches the
        // options again.
        loadOptions();
        return binding.getRoot();
    }

    private void loadOptions() {
        // Fetched on the pool scheduler and delivered on the main scheduler, because showOptions
        // changes views. An error that the retry handler lets through shows the generic API
        // message with the server's text added.
        untilDestroy(getAppModel().webRepository.evvidorService
                .getRtcShippingOptions()
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<ShippingOptionsPojo>(getBaseView(), this::showOptions,
                        ex -> getBaseView().showMessage(ex.appendServerMessage(getString(R.string.api_error_msg))),
                        true)));
    }

    private void showOptions(ShippingOptionsPojo options) {
        this.options = options;
        OnboardingDishAdapter dishAdapter = new OnboardingDishAdapter(options.getUpcoming_kits(), getContext());
        final ShippingAdapter2 adapter = new ShippingAdapter2(getContext(), getChildFragmentManager(), dishAdapter, options);
        // Banner events reach this fragment's onDataChanged.
        adapter.bannerListener = this;
        // Both rows go in front of the first kit: the banner pager at 0, the header at 1.
        ShippingAdapter2.BannerItem banner = new ShippingAdapter2.BannerItem();
        ShippingAdapter2.BannerItem header = new ShippingAdapter2.BannerItem();
        adapter.setBannerItems(new ShippingAdapter2.BannerItem[]{banner, header});

        // Each row has two spans. A kit takes one span, so two kits sit side by side, while banner
        // positions take both spans and fill a row alone. With two banner items, positions 0 and 1
        // are full width and positions 2 and 3 share the next row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isBannerPosition(position) ? 2 : 1;
            }
        });
        binding.onboardingRecycler.setLayoutManager(layoutManager);
        binding.onboardingRecycler.setAdapter(adapter);

        // visible is a plain field, so notifyChange is what makes the binding redraw.
        viewModel.visible = true;
        viewModel.notifyChange();
    }

    /**
     * The banner's action asks for fresh options.
     */
    @Override
    public void onDataChanged() {
        // Runs the same request as the first load. The new result replaces the adapter and layout
        // manager instead of updating them.
        loadOptions();
    }

    /**
     * Starts the summary with the options, their smallest box, and the user's default weekly
     * cooking-kit address and default card; without those the summary shows its data error.
     * MainActivity shows the upcoming deliveries once the plan is placed (result 122).
     */
    @Override
    public void onDismissed() {
        // Zip waits for both the address book and the payment methods list, then builds the intent
        // from both in one step. The sizes list must not be empty, because Collections.min throws
        // NoSuchElementException on an empty collection. When several addresses or cards are
        // flagged default, findFirst takes the first one.
        untilDestroy(Flowable.zip(getAppModel().fetchAddressBook(),
                getAppModel().webRepository.evvidorService.getPaymentMethods().subscribeOn(AppSchedulers.getPoolScheduler()),
                (book, cards) -> WeeklyOrderSummaryActivity.Companion.createIntent(getContext(),
                        Collections.min(options.getShipping_options().getSizes(), new WeeklyDishesFragment.SizeEntreesComparator()),
                        options,
                        book.getAddress_book().getServices().get("rtc_shipping").getAddresses().stream()
                                .filter(NewAddressPojo::getDefault).findFirst().orElse(null),
                        cards.stream().filter(PaymentPojo::is_default).findFirst().orElse(null)))
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<Intent>(getBaseView(), intent -> getActivity().startActivityForResult(intent, 122),
                        ex -> getBaseView().showMessage(ex.appendServerMessage(getString(R.string.api_error_msg))),
                        true)));
    }
}
