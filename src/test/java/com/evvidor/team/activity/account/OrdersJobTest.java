/*
 * Places a same-day order through the service, then opens the orders list from the account tab. It
 * checks the upcoming order row, the tracking screen that row opens, and the empty past orders
 * tab. placeAnOrder follows the checkout steps in order: address, delivery address, menu item,
 * card, then the order itself. row picks which list to read because the first open day may be
 * today or a later day.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.order.OrderTrackActivity;
import com.evvidor.team.fragment.customviews.LabeledInfoView;
import com.evvidor.team.fragment.navmenus.CartFragment;
import com.evvidor.team.pojo.DeliveryAddressObj;
import com.evvidor.team.pojo.DeliveryAddressObjData;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.pojo.v7.MenuAvailabilityPojo;
import com.evvidor.team.pojo.v7.MenuPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The orders list: the account tab's Track order button opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest extends AccountJobTest {

    @Test
    public void listsTheUpcomingOrderOpensItsTrackingAndHasNoPastOrdersYet() throws Exception {
        signUp("orders@example.com");
        placeAnOrder();
        MainActivity main = openAccountTab();
        Intent intent = tap(main, accountTab(main).binding.trackOrder);
        assertEquals(OrdersActivity.class.getName(), intent.getComponent().getClassName());
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();

        // The list fills in after loading, so the test waits until a row exists and pageNumber has
        // reached 2 before reading it.
        idleUntil(() -> row(orders) != null && orders.pageNumber == 2);
        LabeledInfoView row = row(orders);
        assertEquals("1 Market St", text(row, com.evvidor.team.R.id.order_row_addr));
        // Tapping the row must start order tracking; the test checks the returned intent rather
        // than a running screen.
        Intent track = tap(orders, row);
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());

        // Selecting the second tab switches to past orders; a fresh account has none, so the empty
        // message is shown.
        orders.binding.ordersSwitcher.getTabAt(1).select();
        assertEquals(View.VISIBLE, orders.binding.order_no_upcoming.getVisibility());
        assertEquals("No past orders found.", orders.binding.order_no_upcoming.getText().toString());
    }

    private static LabeledInfoView row(OrdersActivity orders) {
        // An order for today lands in the today list and otherwise in the upcoming list;
        // todaysOrderCount decides which list holds the placed order.
        LinearLayout list = orders.todaysOrderCount > 0 ? orders.binding.order_today_list : orders.binding.order_upcoming_list;
        return find(list, LabeledInfoView.class);
    }

    private static String text(View row, int id) {
        // Reads the text of one field inside a row by its view id.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** A same-day order for the first open day, placed as the cart and checkout screens place it. */
    private void placeAnOrder() throws Exception {
        addAddress("sameday", "1 Market St");
        // The address just added is looked up in the address book under the sameday service, so
        // its id can be set as the delivery address.
        int address = await(service.getAddressBook()).values().get(0).getAddress_book().getServices().get("sameday")
                .getAddresses().get(0).getId();
        await(service.setDeliveryAddress(new DeliveryAddressObj(new DeliveryAddressObjData(address)))).assertNoErrors();
        MenuAvailabilityPojo availability = await(service.getMenuAvailability()).values().get(0);
        // The menu is requested for the first available day in yyyy-MM-dd form, and its first item
        // is added to the cart.
        MenuPojo menu = await(service.getMenuByDate(availability.getFirstAvailableDay().toString("yyyy-MM-dd"))).values().get(0);
        await(service.addItemToCart(menu.getSections().get(0).getItems().get(0).getId(), "1", false)).assertNoErrors();
        await(service.addPaymentMethod(new PaymentObj(new PaymentObjData("4242424242424242", "12", "2040", "94105", "123"))))
                .assertNoErrors();
        // PlaceOrderObj is created through a CartFragment instance because it is an inner class;
        // here it carries no cart.
        await(service.placeAnOrder(new CartFragment().new PlaceOrderObj(null))).assertNoErrors();
    }
}
