package com.evvidor.team.activity.account;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.evvidor.team.utility.TabSelectionAdapter;

/**
 * Switches visible sections by tab, reusing the today title view as the past-orders heading.
 */
final class OrdersTabSelectedListener extends TabSelectionAdapter {
    final OrdersActivity activity;

    OrdersTabSelectedListener(OrdersActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                // Both counts are zero until the upcoming request returns, so an early switch
                // shows the empty message.
                if (this.activity.todaysOrderCount == 0 && this.activity.upcomingOrderCount == 0) {
                    this.activity.showNoUpcomingOrders();
                    return;
                } else {
                    this.activity.updateOrderSections();
                    return;
                }
            case 1:
                if (this.activity.pastOrderCount == 0) {
                    this.activity.binding.orderUpcomingListTitle.setVisibility(View.GONE);
                    this.activity.binding.orderUpcomingList.setVisibility(View.GONE);
                    this.activity.binding.orderTodayListTitle.setVisibility(View.GONE);
                    this.activity.binding.orderTodayList.setVisibility(View.GONE);

                    if (this.activity.binding.orderCardViewContainer != null) {
                        this.activity.binding.orderCardViewContainer.setVisibility(View.GONE);
                    }

                    this.activity.binding.orderNoUpcoming.setVisibility(View.VISIBLE);
                    this.activity.binding.orderNoUpcoming.setText("No past orders found.");
                    this.activity.binding.orderShowMore.setVisibility(View.GONE);
                    return;
                }
                this.activity.binding.orderUpcomingListTitle.setVisibility(View.GONE);
                this.activity.binding.orderUpcomingList.setVisibility(View.GONE);
                this.activity.binding.orderTodayListTitle.setVisibility(View.VISIBLE);
                this.activity.binding.orderTodayListTitle.setText("Past Orders");
                this.activity.binding.orderTodayList.setVisibility(View.GONE);
                if (this.activity.binding.orderCardViewContainer != null) {
                    this.activity.binding.orderCardViewContainer.setVisibility(View.GONE);
                }
                this.activity.binding.orderPastList.setVisibility(View.VISIBLE);
                // Show more stays visible while pageNumber has not passed lastPage + 1.
                if (this.activity.pageNumber <= this.activity.lastPage + 1) {
                    this.activity.binding.orderShowMore.setVisibility(View.VISIBLE);
                }
                this.activity.binding.orderNoUpcoming.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
