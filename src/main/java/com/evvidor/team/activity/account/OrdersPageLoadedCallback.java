/*
 * Renders one loaded page of past orders into the orders activity. It stores the page totals on
 * the activity and advances its page counter. It then hides the show-more button after the last
 * page and appends a divider plus one card per fulfillment. Each card opens order tracking on
 * click.
 */
package com.evvidor.team.activity.account;

import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.R;
import com.evvidor.team.fragment.customviews.LabeledInfoView;
import com.evvidor.team.interfaces.ResultCallback;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.pojo.OrderPojo;
import com.evvidor.team.utility.DimensionUtils;

final class OrdersPageLoadedCallback implements ResultCallback {

    private final OrdersActivity activity;

    OrdersPageLoadedCallback(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        OrderPojo orderPojo = (OrderPojo) result;
        // The totals are taken from every response, so a count that changes on the server is
        // picked up with the next page.
        activity.lastPage = orderPojo.getPage_data().getTotal_pages();
        activity.pastOrderCount = orderPojo.getPage_data().getTotal_entries();
        // The counter is incremented before the checks below, so they compare against the next
        // page to load, not the one just received.
        activity.pageNumber++;

        // pageNumber is now the next page to load, so the button hides once it passes lastPage.
        // For example, with 3 total pages it hides after the third load.
        if (activity.pageNumber > activity.lastPage) {
            activity.binding.order_show_more.setVisibility(View.GONE);
        }

        // pageNumber equals 1 here only if it was 0 before this result, and the list is then
        // emptied before the new rows are added.
        if (activity.pageNumber == 1) {
            activity.binding.order_past_list.removeAllViews();
        }

        int index = 0;
        for (final Fulfillment fulfillment : orderPojo.getFulfillments()) {

            // index starts at 0 on every call, so each page begins with a 1 dp grey divider line.
            // An empty fulfillments list adds no divider and no cards.
            if (index == 0) {
                View view = new View(activity.context);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DimensionUtils.dpToPx(activity.context, 1.0)));
                view.setBackgroundColor(
                        activity.getResources().getColor(R.color.munch_grey));
                activity.binding.order_past_list.addView(view);
            }

            LabeledInfoView card = new LabeledInfoView(activity.context);
            // Only is_pickup() equal to 1 counts as pickup. Any other value is shown as delivery
            // with the driver name, for example "Delivery by " followed by that name.
            if (fulfillment.is_pickup() == 1) {
                card.setContent(fulfillment.getDelivery_date_pretty(),
                        fulfillment.getStd_line_1(), "Pickup",
                        fulfillment.getDelivery_range());
            } else {
                card.setContent(fulfillment.getDelivery_date_pretty(),
                        fulfillment.getStd_line_1(),
                        "Delivery by " + fulfillment.getDriver_name(),
                        fulfillment.getDelivery_range());
            }
            card.setOnClickListener(new FulfillmentCardClickListener(activity, fulfillment));
            activity.binding.order_past_list.addView(card);
            index++;
        }
        activity.binding.order_past_list.invalidate();
    }
}
