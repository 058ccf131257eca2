/*
 * Switches the orders screen between its Upcoming and Past tabs by toggling views on
 * OrdersActivity's binding. It uses the activity's counters to choose between showing section
 * content and showing the shared empty-state text.
 */
package com.evvidor.team.activity.account;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.evvidor.team.utility.TabSelectionAdapter;

final class OrdersTabSelectedListener extends TabSelectionAdapter {
    final OrdersActivity activity;

    OrdersTabSelectedListener(OrdersActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is Upcoming: with no today's or upcoming orders it shows the empty message;
        // otherwise the sections are recomputed.
        switch (tab.getPosition()) {
            case 0:
                if (this.activity.todaysOrderCount == 0 && this.activity.upcomingOrderCount == 0) {
                    this.activity.showNoUpcomingOrders();
                    return;
                } else {
                    this.activity.updateOrderSections();
                    return;
                }
            case 1:
                // With no past orders every section is hidden, and the shared no-upcoming text is
                // reused to say that no past orders were found.
                if (this.activity.pastOrderCount == 0) {
                    this.activity.binding.order_upcoming_list_title.setVisibility(View.GONE);
                    this.activity.binding.order_upcoming_list.setVisibility(View.GONE);
                    this.activity.binding.order_today_list_title.setVisibility(View.GONE);
                    this.activity.binding.order_today_list.setVisibility(View.GONE);

                    if (this.activity.binding.mboundView3 != null) {
                        this.activity.binding.mboundView3.setVisibility(View.GONE);
                    }

                    this.activity.binding.order_no_upcoming.setVisibility(View.VISIBLE);
                    this.activity.binding.order_no_upcoming.setText("No past orders found.");
                    this.activity.binding.order_show_more.setVisibility(View.GONE);
                    return;
                }
                this.activity.binding.order_upcoming_list_title.setVisibility(View.GONE);
                this.activity.binding.order_upcoming_list.setVisibility(View.GONE);
                // The today's-list title is reused as the Past Orders heading while the today's
                // list itself stays hidden.
                this.activity.binding.order_today_list_title.setVisibility(View.VISIBLE);
                this.activity.binding.order_today_list_title.setText("Past Orders");
                this.activity.binding.order_today_list.setVisibility(View.GONE);
                if (this.activity.binding.mboundView3 != null) {
                    this.activity.binding.mboundView3.setVisibility(View.GONE);
                }
                this.activity.binding.order_past_list.setVisibility(View.VISIBLE);
                // Show more stays visible while pageNumber, the next page to load, has not passed
                // lastPage.
                if (this.activity.pageNumber <= this.activity.lastPage) {
                    this.activity.binding.order_show_more.setVisibility(View.VISIBLE);
                }
                // The empty-state text is hidden so it does not stay visible from the Upcoming
                // tab.
                this.activity.binding.order_no_upcoming.setVisibility(View.GONE);
                return;
            // Other positions change nothing.
            default:
                return;
        }
    }
}
