/*
 * Shows the user's orders under an Upcoming tab and a Past tab. On create it requests upcoming
 * orders and sorts them into today's and upcoming lists by the todays_delivery flag. It then sets
 * section visibility from the counts, and only after that requests the first page of past orders,
 * whose result goes to OrdersPageLoadedCallback. A tracked fulfillment, marked by a fulfillmentId
 * other than -1, is shown as an OrderCardFragment in mboundView3 instead of as a row. The
 * counters, page fields and binding are package-visible and read by OrdersTabSelectedListener to
 * toggle sections on tab changes.
 */
package com.evvidor.team.activity.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvidor.EvvidorException;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.R;
import com.evvidor.team.activity.MunchActivity;
import com.evvidor.team.activity.order.customviews.OrderCardFragment;
import com.evvidor.team.databinding.OrderListBinding;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.fragment.customviews.LabeledInfoView;
import com.evvidor.team.network.ApiSubscriber;
import com.evvidor.team.network.ErrorHandler;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.rx.AppSchedulers;
import com.evvidor.team.utility.DimensionUtils;
import com.segment.analytics.Analytics;

import java.util.List;
import timber.log.Timber;

public class OrdersActivity extends MunchActivity {

    /**
     * Row counts per section; a zero count triggers the empty messages and the divider added above
     * a section's first row. This class never changes pastOrderCount; the tab listener reads it.
     */
    int pastOrderCount = 0;
    int todaysOrderCount = 0;
    int upcomingOrderCount = 0;
    /**
     * Next past-orders page to request, starting at 1; the tab listener shows the show-more link
     * while it is at most lastPage.
     */
    int pageNumber;
    int lastPage;
    /**
     * Base context used to build the list rows and dividers.
     */
    Context context;

    OrderListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        context = getBaseContext();

        Analytics.with(this).screen("[Android]", "Orders Screen");

        binding.toolbar.titleText.setText("ORDERS");
        binding.toolbar.backButton.setOnClickListener(
                new OrdersCloseClickListener(this));

        binding.order_show_more.setOnClickListener(new OrdersRefreshClickListener(this));

        // The past list and show-more start hidden; the Past tab reveals them.
        binding.order_past_list.setVisibility(View.GONE);
        binding.order_show_more.setVisibility(View.GONE);

        // Past orders are fetched from page 1 into an emptied list.
        pageNumber = 1;
        binding.order_past_list.removeAllViews();
        addDisposable(MunchApplication.getInstance().webRepository.evvidorService.getUpcomingOrders()
                .retryWhen(ErrorHandler.<List<Fulfillment>>createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(this,
                                onSuccess -> {
                                    // The spinner is hidden only while the activity is not
                                    // finishing.
                                    if (!isFinishing()) {
                                        hideSpinner();
                                    }
                                    // An empty response shows the no-upcoming message, and past
                                    // orders are still loaded below.
                                    if (onSuccess.size() == 0) {
                                        showNoUpcomingOrders();
                                    } else {
                                        binding.order_today_list.removeAllViews();
                                        for (Fulfillment fulfillment : onSuccess) {
                                            // todays_delivery 1 puts the order in today's list and
                                            // 0 puts it in upcoming; any other value is skipped.
                                            if (fulfillment.getTodays_delivery() == 1) {
                                                // A fulfillmentId of -1 means no order is tracked.
                                                // The tracked order is counted but gets no row,
                                                // since its card is shown in mboundView3.
                                                int fulfillmentId = FulfillmentData.getInstance().fulfillmentId;
                                                if (fulfillmentId != -1) {
                                                    if (fulfillment.getFulfillment_id() == fulfillmentId) {
                                                        //this fulfillment is the one we are tracking
                                                        binding.mboundView3.setVisibility(View.VISIBLE);
                                                        todaysOrderCount++;
                                                        continue;
                                                    }
                                                } else {
                                                    // With no tracked order the card container is
                                                    // hidden; the null check covers a binding without
                                                    // this view.
                                                    if (binding.mboundView3 != null) {
                                                        binding.mboundView3.setVisibility(View.GONE);
                                                    }
                                                }
                                                // A 1dp grey divider goes above the first row only,
                                                // keyed on the count still being zero.
                                                if (todaysOrderCount == 0) {
                                                    View v = new View(context);
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            DimensionUtils.dpToPx(context, 1));
                                                    v.setLayoutParams(layoutParams);
                                                    v.setBackgroundColor(getResources().getColor(R.color.munch_grey));
                                                    binding.order_today_list.addView(v);
                                                }
                                                LabeledInfoView info = new LabeledInfoView(context);
                                                // is_pickup 1 labels the row Pickup; otherwise it
                                                // names the driver. Today's rows pass null for the
                                                // date field, while upcoming rows pass the pretty
                                                // delivery date.
                                                if (fulfillment.is_pickup() == 1) {
                                                    info.setContent(null, fulfillment.getStd_line_1(), "Pickup", fulfillment.getDelivery_range());
                                                } else {
                                                    info.setContent(null, fulfillment.getStd_line_1(), "Delivery by " + fulfillment.getDriver_name(), fulfillment.getDelivery_range());
                                                }
                                                // Each row's click listener keeps a reference to its
                                                // own fulfillment.
                                                info.setOnClickListener(new OpenOrderTrackByRangeClickListener(this,
                                                        fulfillment));
                                                binding.order_today_list.addView(info);
                                                todaysOrderCount++;
                                            } else if (fulfillment.getTodays_delivery() == 0) {
                                                if (upcomingOrderCount == 0) {
                                                    View v = new View(context);
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                                            DimensionUtils.dpToPx(context, 1));
                                                    v.setLayoutParams(layoutParams);
                                                    v.setBackgroundColor(getResources().getColor(R.color.munch_grey));
                                                    binding.order_upcoming_list.addView(v);
                                                }
                                                LabeledInfoView info = new LabeledInfoView(context);
                                                info.setContent(fulfillment.getDelivery_date_pretty(), fulfillment.getStd_line_1(),
                                                        "Delivery by " + fulfillment.getDriver_name(),
                                                        fulfillment.getDelivery_range());
                                                info.setOnClickListener(new OpenOrderTrackClickListener(this, fulfillment));
                                                binding.order_upcoming_list.addView(info);
                                                upcomingOrderCount++;
                                            }
                                        }
                                        // Invalidated after all rows are added; section visibility
                                        // is then recomputed from the final counts.
                                        binding.order_today_list.invalidate();
                                        binding.order_upcoming_list.invalidate();
                                        updateOrderSections();
                                    }
                                    // Past orders load only after upcoming orders succeed; an
                                    // error in the upcoming request skips them.
                                    loadPastOrders();
                                },
                                onError -> {
                                    // Errors are only handed on as a EvvidorException; nothing is
                                    // shown here.
                                    Timber.e(new EvvidorException("unable to load upcoming orders", onError));
                                }
                        )
                ));

        // Checked at creation so a tracked order's card is placed before the upcoming response
        // arrives.
        int fulfillmentId = FulfillmentData.getInstance().fulfillmentId;
        if (fulfillmentId != -1) {
            OrderCardFragment fragment = new OrderCardFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.order_card_view_container, fragment)
                    .commit();
            binding.mboundView3.setVisibility(View.VISIBLE);

        }

        // Position 0 is Upcoming and position 1 is Past, the order OrdersTabSelectedListener
        // expects.
        binding.ordersSwitcher.addTab(binding.ordersSwitcher.newTab().setText("Upcoming Orders"));
        binding.ordersSwitcher.addTab(binding.ordersSwitcher.newTab().setText("Past Orders"));
        binding.ordersSwitcher.addOnTabSelectedListener(
                new OrdersTabSelectedListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action finishes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests page pageNumber of past orders; OrdersPageLoadedCallback handles the list, and
     * errors are only logged.
     */
    final void loadPastOrders() {
        addDisposable(MunchApplication.getInstance().webRepository.evvidorService.getPastOrders(this.pageNumber)
                .retryWhen(ErrorHandler.<List<Fulfillment>>createRetryHandler())
                .subscribeOn(AppSchedulers.getPoolScheduler())
                .observeOn(AppSchedulers.getMainScheduler())
                .subscribeWith(new ApiSubscriber<>(this,
                                new OrdersPageLoadedCallback(this),
                                onError -> {
                                    Timber.e(new EvvidorException("unable to load past orders", onError));
                                }
                        )
                ));
    }

    /**
     * Resets the Upcoming tab: hides the past-orders views and the empty message, then shows the
     * today's and upcoming sections only when their counts are non-zero. When todaysOrderCount is
     * zero only the title is hidden, and the list keeps its visibility.
     */
    final void updateOrderSections() {
        binding.order_past_list.setVisibility(View.GONE);
        binding.order_show_more.setVisibility(View.GONE);
        binding.order_no_upcoming.setVisibility(View.GONE);
        if (todaysOrderCount == 0) {
            binding.order_today_list_title.setVisibility(View.GONE);
        } else {
            binding.order_today_list_title.setText("Today's Orders");
            binding.order_today_list.setVisibility(View.VISIBLE);
            if (binding.mboundView3 != null) {
                binding.mboundView3.setVisibility(View.VISIBLE);
            }
            binding.order_today_list_title.setVisibility(View.VISIBLE);
        }

        if (upcomingOrderCount == 0) {
            binding.order_upcoming_list_title.setVisibility(View.GONE);
            binding.order_upcoming_list.setVisibility(View.GONE);
        } else {
            binding.order_upcoming_list_title.setVisibility(View.VISIBLE);
            binding.order_upcoming_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty state for the Upcoming tab: hides the titles, today's list and past-orders views, and
     * shows the no-upcoming text. The upcoming list itself keeps its visibility.
     */
    final void showNoUpcomingOrders() {
        binding.order_upcoming_list_title.setVisibility(View.GONE);
        binding.order_today_list_title.setVisibility(View.GONE);
        binding.order_today_list.setVisibility(View.GONE);
        binding.order_past_list.setVisibility(View.GONE);
        binding.order_show_more.setVisibility(View.GONE);
        binding.order_no_upcoming.setVisibility(View.VISIBLE);
        binding.order_no_upcoming.setText("No upcoming orders found.");
    }
}
