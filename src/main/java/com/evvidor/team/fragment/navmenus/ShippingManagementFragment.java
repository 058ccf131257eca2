package com.evvidor.team.fragment.navmenus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.appsee.Appsee;
import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.menu.MenuDetailActivity;
import com.evvidor.team.activity.shipping.SwapItemActivity;
import com.evvidor.team.adapter.shipping.ShippingSelectionAdapter;
import com.evvidor.team.adapter.shipping.ShippingStepsAdapter;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.databinding.ShippingManagementBinding;
import com.evvidor.team.datamodel.MealServicesData;
import com.evvidor.team.interfaces.NavigationListener;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.OrderDetailsPojo;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;
import com.evvidor.team.pojo.UpcomingMealPlansPojo;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.viewmodel.shipping.EmptyShippingViewModel;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;

/**
 * Shipping management
 */
public final class ShippingManagementFragment extends BaseFragment implements ShippingSelectionAdapter.ShippingSelectionListener {

    /**
     * Result extra key under which the swap screen returns the updated delivery.
     */
    private static final String KEY_REPLACE_SELECTION = "swapitemactivity:result_data_for_shipping_management";
    private static final int REQUEST_CODE_SWAP = 100;
    private static final int RESULT_SWAP_SUCCESS = 101;
    private ShippingManagementBinding binding;
    MealServicesData mealServicesData;
    private ShippingSelectionAdapter itemAdapter;
    private ShippingStepsAdapter stepAdapter;
    private String selectedDateLabel;
    private List<UpcomingDeliveriesPojo> deliveries;

    public static ShippingManagementFragment newInstance() {
        ShippingManagementFragment fragment = new ShippingManagementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared meal services data carries a pending flag that is consumed once below.
        mealServicesData = getAppModel().mealServicesData;
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_shipping_management, null, false);
        EmptyShippingViewModel viewModel = new EmptyShippingViewModel();
        binding.viewModel = viewModel;

        Analytics.with(getActivity()).screen("[Android]", "Shipping Management Screen");
        this.untilDestroy(
                getAppModel().webRepository.evvidorService
                        .getUpcomingMealPlans("rtc_shipping")
                        .retryWhen(ErrorHandler.createRetryHandler())
                        .subscribeOn(AppSchedulers.getPoolScheduler())
                        .observeOn(AppSchedulers.getMainScheduler())
                        .subscribeWith(new ApiSubscriber<UpcomingMealPlansPojo>(this.getBaseView(), result -> {
                            this.deliveries = result.getUpcoming_deliveries();
                            // Detail fetches for every selection are fired in parallel and are not
                            // tied to untilDestroy; each result is attached to its selection when
                            // it arrives.
                            for (UpcomingDeliveriesPojo deliveriesPojo : deliveries) {
                                for (OrderDetailsPojo details : deliveriesPojo.getOrder_details()) {
                                    for (SelectionsPojo selection : details.getSelections()) {
                                        this.fetchItemDetails(deliveriesPojo.getOrder_date().getDate(), selection)
                                                .subscribeWith(new ApiSubscriber( d -> {
                                                    selection.setMenuItemDetailPojo((MenuItemDetailPojo) d);
                                                }));
                                    }
                                }
                            }
                            // When pending, the first delivery's date is preselected and the flag
                            // is cleared so it happens only once. An empty deliveries list would
                            // throw here.
                            if (mealServicesData.pending) {
                                selectedDateLabel = deliveries.get(0).getOrder_date().getPretty().getMedium();
                                mealServicesData.pending = false;
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            RecyclerView recyclerView = binding.shippingRecycler;
                            recyclerView.setLayoutManager(layoutManager);

                            itemAdapter = new ShippingSelectionAdapter(deliveries);
                            itemAdapter.listener = this;
                            recyclerView.setAdapter(itemAdapter);

                            // With a date label, the step adapter wraps the item adapter and
                            // replaces it on the recycler view.
                            if (selectedDateLabel != null) {
                                stepAdapter = new ShippingStepsAdapter(itemAdapter, selectedDateLabel, getContext());
                                List<ShippingStepsAdapter.StepItem> stepItems = new ArrayList<>();
                                stepItems.add(new ShippingStepsAdapter.StepItem(0));
                                stepItems.add(new ShippingStepsAdapter.StepItem(1));
                                ShippingStepsAdapter.StepItem[] stepsArray =
                                        stepItems.toArray(new ShippingStepsAdapter.StepItem[1]);
                                stepAdapter.insertHeaders(stepsArray);
                                recyclerView.setAdapter(stepAdapter);
                            }
                        },
                                ex -> getBaseView().showMessage(ex.appendServerMessage(getString(R.string.api_error_msg))),
                                true)));

        return binding.getRoot();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity)context).applyPendingCartSelect();
    }

    @Override public void onStart() {
        super.onStart();
        ((NavigationListener) getActivity()).setTitle("UPCOMING DELIVERIES");
        Appsee.startScreen("Weekly Upcoming Deliveries Screen");
    }

    @Override public void onResume() {
        super.onResume();
        MunchApplication.getInstance().firebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
    }

    /**
     * Only a successful swap with data replaces the matching delivery by id and refreshes the
     * list.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SWAP) {
            if (resultCode == RESULT_SWAP_SUCCESS) {
                if(data != null) {
                    //If swap is successful, replace the swapped delivery and refresh the list (with its order-placed header)
                    replaceDelivery((UpcomingDeliveriesPojo)data.getSerializableExtra(KEY_REPLACE_SELECTION));
                }
            }
        }
    }

    /**
     * The item URL gets ".json" appended, and the response is mapped into a MenuItemDetailPojo on
     * the main thread.
     */
    private io.reactivex.Flowable<MenuItemDetailPojo> fetchItemDetails(String date, SelectionsPojo selection) {
        return getAppModel().webRepository.evvidorService
                .getShippingItemDetails(date, selection.getSelection().getUrl() + ".json")
                .retryWhen(ErrorHandler.createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .map(MenuItemDetailPojo.Companion::createFromShippingItem);
    }

    /**
     * Collects the selection ids in list order and opens the swap screen for a result.
     */
    @Override public void onSelectionsUpdated(List<SelectionsPojo> selections, int numOfKits) {
        int[] selectionIds = new int[selections.size()];
        int count = 0;
        for (SelectionsPojo pojo : selections) {
            selectionIds[count] = pojo.getSelection().getSelection_id();
            count++;
        }
        Intent intent = new Intent(getContext(), SwapItemActivity.class);
        intent.putExtra("swapitemactivity:intent_num_of_kits", numOfKits);
        intent.putExtra("swapitemactivity:intent_selection_id", selectionIds);
        startActivityForResult(intent, REQUEST_CODE_SWAP);
    }

    @Override public void onStatusSelected(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses already fetched details when present. The loading indicator flag is true only when a
     * network fetch is needed.
     */
    @Override public void onItemClicked(ShippingItemView itemView, UpcomingDeliveriesPojo upcomingDeliveriesPojo, SelectionsPojo selection) {
        io.reactivex.Flowable<MenuItemDetailPojo> detail;
        if (selection.getMenuItemDetailPojo() != null) {
            detail = io.reactivex.Flowable.just(selection.getMenuItemDetailPojo());
        } else {
            detail = this.fetchItemDetails(upcomingDeliveriesPojo.getOrder_date().getDate(), selection);
        }

        untilDestroy(detail
                .subscribeWith(new ApiSubscriber<MenuItemDetailPojo>(this.getBaseView(),
                        new ShippingItemDetailCallback(this, selection, itemView),
                        error -> {
                            Timber.e(new EvvidorException("unable to show details for shipping", error));
                            getBaseView().showMessage(error.appendServerMessage(getString(R.string.api_error_msg)));
                        },
                        selection.getMenuItemDetailPojo() == null)));
    }

    static void logError(Throwable throwable) {
        Timber.e(new EvvidorException("Sorry, we are unable to show details screen", throwable));
    }

    /**
     * The transition name combines item name and "-image", so the detail screen can match the
     * shared image.
     */
    final void startDetailTransition(ShippingItemView itemView, MenuItemDetailPojo menuItemDetailPojo, byte[] imageBytes) {
        ViewCompat.setTransitionName(itemView.getImage(), menuItemDetailPojo.getName() + "-image");
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                android.support.v4.util.Pair.create(itemView.getImage(), ViewCompat.getTransitionName(itemView.getImage())));

        Intent rtcIntent = MenuDetailActivity.createIntent(getActivity(), 1, 0, menuItemDetailPojo, menuItemDetailPojo.getName());
        rtcIntent.putExtra("small-image", imageBytes);
        startActivity(rtcIntent, activityOptions.toBundle());
    }

    /**
     * Finds the delivery with the same id and replaces it in place. If no id matches, pos ends at
     * the list size and remove throws IndexOutOfBoundsException.
     */
    final void replaceDelivery(UpcomingDeliveriesPojo delivery) {
        int pos = 0;
        Iterator<UpcomingDeliveriesPojo> deliveryIterator = deliveries.iterator();
        while (deliveryIterator.hasNext() && deliveryIterator.next().getId() != delivery.getId()) {
            pos ++;
        }
        deliveries.remove(pos);
        deliveries.add(pos, delivery);

        // stepAdapter is only created when a date label was set.
        if (selectedDateLabel != null) {
            stepAdapter.notifyDataSetChanged();
        }

        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Opting out or in both return an updated delivery that replaces the existing one in the list.
     */
    @Override public void onToggleChanged(boolean isOptingOut, int selectionId) {
        if (isOptingOut) {
            untilDestroy(
                    getAppModel().callSkipOrder("rtc_shipping", selectionId)
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribeWith(new ApiSubscriber<UpcomingDeliveriesPojo>(getBaseView(), this::replaceDelivery,
                                    ex -> getBaseView().showMessage(ex.appendServerMessage(getString(R.string.api_error_msg))),
                                    true)));
        } else {
            untilDestroy(
                    getAppModel().callUnskipOrder("rtc_shipping", selectionId)
                            .observeOn(AppSchedulers.getMainScheduler())
                            .subscribeWith(new ApiSubscriber<UpcomingDeliveriesPojo>(getBaseView(), this::replaceDelivery,
                                    ex -> getBaseView().showMessage(ex.appendServerMessage(getString(R.string.api_error_msg))),
                                    true)));
        }
    }
}
