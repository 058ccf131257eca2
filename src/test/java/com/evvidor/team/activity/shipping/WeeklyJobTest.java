/*
 * Tests the weekly tab of MainActivity under Robolectric against the order backend from
 * OrderBackendTest. Each test seeds its state straight through service or appModel: a cooking-kit
 * plan, an address, a card or a ready-to-eat order. It then opens the tab through openWeekly,
 * clicks views found by text and waits with idleUntil. Screens the tab starts (swap, summary,
 * wizard, details) are launched from the captured intent, and their results are handed back
 * through receiveResult. Assertions compare what is shown with what the backend reports
 * afterwards, through firstDelivery, names and getUpcomingMealPlans.
 */
package com.evvidor.team.activity.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.menu.MenuDetailActivity;
import com.evvidor.team.activity.order.OrderBackendTest;
import com.evvidor.team.activity.shipping.rte.RTEActivity;
import com.evvidor.team.activity.shipping.rte.RTESwapItems;
import com.evvidor.team.adapter.shipping.ShippingDeliveryViewHolder;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.interfaces.SelectionsListener;
import com.evvidor.team.pojo.AddAddressDataPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.evvidor.team.pojo.MealPlanPojo;
import com.evvidor.team.pojo.MealPlanPojoRte;
import com.evvidor.team.pojo.OnboardingContextPojo;
import com.evvidor.team.pojo.OnboardingContextPojoRte;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.pojo.RteAddressPojo;
import com.evvidor.team.pojo.SelectionsPojo;
import com.evvidor.team.pojo.ShippingOrderObj;
import com.evvidor.team.pojo.ShippingOrderObjRte;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The weekly tab: cooking-kit onboarding, summary and deliveries (skip, details, swap); the ready-to-eat wizard and plan. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyJobTest extends OrderBackendTest {

    @Test
    public void theCookingKitButtonListsTheBoxesAndOneIsSkippedAndUnskipped() throws Exception {
        subscribeToCookingKits();
        View root = openWeekly(R.id.rtc_button).getWindow().getDecorView();
        // Waits for the deliveries to load before skipping the first one.
        idleUntil(() -> texts(root).contains("SKIP THIS DELIVERY"));

        find(root, TextView.class, "SKIP THIS DELIVERY").performClick();
        idleUntil(() -> texts(root).contains("DON'T SKIP"));
        // The status is read back from the server, so this checks the stored skip and not just the
        // button.
        assertEquals("skipping", firstDelivery().getStatus());

        find(root, TextView.class, "DON'T SKIP").performClick();
        idleUntil(() -> !texts(root).contains("DON'T SKIP"));
        assertEquals("reservable", firstDelivery().getStatus());
    }

    @Test
    public void aKitOpensItsDetails() throws Exception {
        subscribeToCookingKits();
        MainActivity main = openWeekly(R.id.rtc_button);
        View root = main.getWindow().getDecorView();
        // Waits until kit views are laid out, since the list loads asynchronously.
        idleUntil(() -> !findAll(root, ShippingItemView.class).isEmpty());

        findAll(root, ShippingItemView.class).get(0).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the first kit's name from the first delivery's first order.
        assertEquals(firstDelivery().getOrder_details().get(0).getSelections().get(0).getName(),
                details.getStringExtra("menudetailactivity:name"));
        // Weekly dishes are not sold one by one: neither add button shows.
        View detail = launch(MenuDetailActivity.class, details).getWindow().getDecorView();
        assertFalse(detail.findViewById(R.id.header_add_to_cart).isShown());
        assertFalse(detail.findViewById(R.id.detail_add).isShown());
        // The dish name shows in the toolbar, between Back and the row's end, with room for its text.
        TextView title = detail.findViewById(R.id.toolbar_detail_title);
        assertEquals(details.getStringExtra("menudetailactivity:name"), title.getText().toString());
        // The title view is at least as wide as its measured text, so the name fits without
        // cutting.
        assertTrue(title.getWidth() >= title.getPaint().measureText(title.getText().toString()));
    }

    @Test
    public void aDeliveryOfTwoKitOrdersShowsTheDishesOfBoth() throws Exception {
        subscribeToCookingKits();
        MainActivity main = openWeekly(R.id.rtc_button);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> !findAll(root, ShippingItemView.class).isEmpty());
        RecyclerView list = findAll(root, RecyclerView.class).get(0);
        // Takes the first delivery row's holder and counts its dish views before rebinding.
        ShippingDeliveryViewHolder row = (ShippingDeliveryViewHolder) list.findViewHolderForAdapterPosition(0);
        int dishes = findAll(row.itemView, ShippingItemView.class).size();

        UpcomingDeliveriesPojo delivery = firstDelivery();
        // A second copy of the first order is added to the local object only; the row is rebound
        // with it directly, and the server never sees it.
        delivery.getOrder_details().add(delivery.getOrder_details().get(0));
        row.bind(main, delivery, delivery.getStatus(), (SelectionsListener) list.getAdapter());
        // Each order adds its own dish views, so two identical orders double the count.
        assertEquals(2 * dishes, findAll(row.itemView, ShippingItemView.class).size());
    }

    @Test
    public void yourMealsOpensTheSwapScreenWhichOffersTheOtherKitsAndSavesTheBoxChosen() throws Exception {
        subscribeToCookingKits();
        MainActivity main = openWeekly(R.id.rtc_button);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Your meals"));
        find(root, TextView.class, "Your meals").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        SwapItemActivity swap = launch(SwapItemActivity.class, intent);
        View screen = swap.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("Steak Frites Kit"));
        // Two Adds on the first kit offered fill the box with that kit twice.
        find(screen, TextView.class, "Add").performClick();
        find(screen, TextView.class, "Add").performClick();
        find(screen, TextView.class, "DONE").performClick();
        idleUntil(swap::isFinishing);
        // Robolectric does not return results between activities launched separately, so the swap
        // screen's result is handed back to the main screen by hand.
        shadowOf(main).receiveResult(intent, shadowOf(swap).getResultCode(), shadowOf(swap).getResultIntent());

        List<String> kits = names(firstDelivery());
        // Both selections now name the same kit, as stored on the server.
        assertEquals(Collections.nCopies(2, kits.get(0)), kits);
        RecyclerView list = findAll(root, RecyclerView.class).get(0);
        // The row is redrawn from the saved box and shows that kit twice.
        idleUntil(() -> Collections.frequency(texts(list.getChildAt(0)), kits.get(0)) == 2);
    }

    @Test
    public void theCookingKitOnboardingOpensTheSummaryWhichPlacesThePlanWithAPromoCode() throws Exception {
        // The summary needs a cooking-kit address and a card on file before Get started opens it.
        rtcAddress();
        addCard();
        MainActivity main = openWeekly(R.id.rtc_button);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Get started"));
        find(root, TextView.class, "Get started").performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();

        WeeklyOrderSummaryActivity summary = launch(WeeklyOrderSummaryActivity.class, intent);
        View screen = summary.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("2 Cooking Kit Box", "1 Market St, San Francisco, CA 94105")));
        String[][] codes = {{"NOPE", "This promo code is not valid"}, {"FIRSTBOX", "FIRSTBOX: 25% off your first box"}};
        // Each code goes through the promo dialog; the first should be refused and the second
        // accepted, with the message awaited in the newest dialog.
        for (String[] code : codes) {
            find(screen, TextView.class, "Promo Code").performClick();
            Dialog promo = ShadowDialog.getLatestDialog();
            ((EditText) promo.findViewById(R.id.promo_edittext)).setText(code[0]);
            promo.findViewById(R.id.promo_ok).performClick();
            // The dialog's texts are searched as one joined string, so a message inside a longer
            // text still matches.
            runUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(code[1]));
        }
        find(screen, TextView.class, "Place order").performClick();
        idleUntil(summary::isFinishing);
        // The summary returns only a result code, so null data is passed back.
        shadowOf(main).receiveResult(intent, shadowOf(summary).getResultCode(), null);

        idleUntil(() -> texts(root).contains("SKIP THIS DELIVERY"));
        List<UpcomingDeliveriesPojo> deliveries = first(service.getUpcomingMealPlans("rtc_shipping")).getUpcoming_deliveries();
        // Placing the plan creates four upcoming deliveries.
        assertEquals(4, deliveries.size());
        // FIRSTBOX takes 25% off the first box (Lemon Chicken and Veggie Curry kits, $20.98), and only off it.
        assertEquals("$15.74", deliveries.get(0).getBox_price());
        assertEquals("$24.98", deliveries.get(1).getBox_price());
    }

    @Test
    public void theReadyToEatButtonOpensTheWizardOnTheZipStepWhichChecksOtherZips() throws Exception {
        // With no ready-to-eat plan, the button starts the RTEActivity wizard.
        MainActivity main = openWeekly(R.id.rte_button);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wizard = shadowOf(main).getNextStartedActivity();
        assertEquals(RTEActivity.class.getName(), wizard.getComponent().getClassName());

        View root = launch(RTEActivity.class, wizard).getWindow().getDecorView();
        // The zip step starts filled with the user's city and zip.
        idleUntil(() -> texts(root).contains("San Francisco, CA"));
        assertTrue(texts(root).contains("94105"));

        // The check button opens a dialog for another zip, and its own check button submits it.
        root.findViewById(R.id.check_zip_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.zip_value) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.zip_value)).setText("10001");
        check.findViewById(R.id.check_zip_button).performClick();
        // The answer comes in a new showing dialog, which is told apart from the input dialog by
        // reference.
        idleUntil(() -> ShadowDialog.getLatestDialog() != check && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sorry! We don't deliver weekly dishes to 10001"));
    }

    @Test
    public void theReadyToEatWizardPlacesAWeeklyPlanOfTheDishesChosen() throws Exception {
        addCard();
        MainActivity main = openWeekly(R.id.rte_button);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        RTEActivity wizard = launch(RTEActivity.class, shadowOf(main).getNextStartedActivity());
        View root = wizard.getWindow().getDecorView();
        // The day toggles appear once the wizard loads; Tuesday is the delivery day picked.
        idleUntil(() -> find(root, ToggleButton.class, "TUE") != null);
        find(root, ToggleButton.class, "TUE").performClick();
        find(root, TextView.class, "Next").performClick();

        idleUntil(() -> texts(root).contains("Turkey Chili"));
        // Two Adds on the first dish offered choose two meals.
        find(root, TextView.class, "Add").performClick();
        find(root, TextView.class, "Add").performClick();
        find(root, TextView.class, "CONTINUE").performClick();

        // The payment step shows the card added earlier by its last digits; the address fields are
        // then filled through their layouts.
        idleUntil(() -> texts(root).contains("4242"));
        ((TextInputLayout) root.findViewById(R.id.street_layout)).getEditText().setText("1 Market St");
        ((TextInputLayout) root.findViewById(R.id.name_layout)).getEditText().setText("Ann");
        ((TextInputLayout) root.findViewById(R.id.last_name_layout)).getEditText().setText("Lee");
        ((TextInputLayout) root.findViewById(R.id.phone_layout)).getEditText().setText("4155550100");
        find(root, TextView.class, "Next").performClick();
        idleUntil(() -> texts(root).contains("Place order"));
        find(root, TextView.class, "Place order").performClick();
        // The confirmation repeats the meal count and the delivery day before the last Next.
        idleUntil(() -> texts(root).contains("You have selected 2 meals a week with delivery on Tue's"));
        find(root, TextView.class, "Next").performClick();

        assertEquals(121, shadowOf(wizard).getResultCode());
        // The server's plan has four deliveries, the first on a Tuesday with the two dishes
        // chosen.
        List<UpcomingDeliveriesPojo> plan = first(service.getUpcomingMealPlans("rte_shipping")).getUpcoming_deliveries();
        assertEquals(4, plan.size());
        assertEquals("Tuesday", plan.get(0).getOrder_date().getPretty().getDay());
        assertEquals(2, names(plan.get(0)).size());
    }

    @Test
    public void aReadyToEatPlanOpensItsDeliveriesWhoseMealsAreSwapped() throws Exception {
        // The plan is placed straight through the service with two of one dish, skipping the
        // wizard.
        first(service.sendRTEOrder(new ShippingOrderObjRte(new OnboardingContextPojoRte("94105",
                new MealPlanPojoRte("2 meals", 2, new ArrayList<>(), Collections.singletonMap(301L, 2)),
                new RteAddressPojo("Ann", "Lee", "1 Market St", null, "4155550100", "San Francisco", "CA", "94105")))));
        // Refreshes the entitlement the tab reads, as subscribeToCookingKits also does, before the
        // tab opens.
        first(appModel.entitlement());
        MainActivity main = openWeekly(R.id.rte_button);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("DELIVERS EVERY TUESDAY'S"));
        assertTrue(texts(root).contains("1 Market St"));
        // The list holds one item more than the four deliveries.
        assertEquals(1 + 4, findAll(root, RecyclerView.class).get(0).getAdapter().getItemCount());

        find(root, TextView.class, "Your meals").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RTESwapItems swap = launch(RTESwapItems.class, intent);
        View screen = swap.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("Turkey Chili"));
        find(screen, TextView.class, "Add").performClick();
        find(screen, TextView.class, "Add").performClick();
        find(screen, TextView.class, "DONE").performClick();
        idleUntil(swap::isFinishing);
        shadowOf(main).receiveResult(intent, shadowOf(swap).getResultCode(), null);

        // The swapped box shows the dish twice, and the server's first delivery agrees.
        idleUntil(() -> Collections.frequency(texts(root), "Turkey Chili") == 2);
        assertEquals(Arrays.asList("Turkey Chili", "Turkey Chili"),
                names(first(service.getUpcomingMealPlans("rte_shipping")).getUpcoming_deliveries().get(0)));
    }

    /** A weekly cooking-kit plan of two kits, placed as the weekly order summary places it. */
    private void subscribeToCookingKits() throws Exception {
        // The plan is built on the address id returned by rtcAddress.
        first(service.shippingOrderSubscription(new ShippingOrderObj(new OnboardingContextPojo("94105",
                new MealPlanPojo("2 kits", 3, rtcAddress(), new ArrayList<>())))));
        // The entitlement is refreshed after subscribing, before any tab opens.
        first(appModel.entitlement());
    }

    /** A cooking-kit shipping address in the user's address book, as the address screens save it; returns its id. */
    private int rtcAddress() {
        // Returns the id of the first address the returned book lists under the rtc_shipping
        // service.
        return first(appModel.addAddress(new AddAddressPojo(true, new AddAddressDataPojo("Ann", "Lee", null, "4155550100",
                "San Francisco", "CA", "94105", null, "rtc_shipping", "1 Market St", null))))
                .getAddress_book().getServices().get("rtc_shipping").getAddresses().get(0).getId();
    }

    /** A card in the user's payment methods, as the payment screen adds it. */
    private void addCard() {
        first(service.addPaymentMethod(new PaymentObj(new PaymentObjData("4242424242424242", "12", "2040", "94105", "123"))));
    }

    private static List<String> names(UpcomingDeliveriesPojo delivery) {
        // Lists the names of the first order's selections in order, keeping repeats, so a kit
        // chosen twice appears twice.
        return delivery.getOrder_details().get(0).getSelections().stream().map(SelectionsPojo::getName).collect(Collectors.toList());
    }

    /** The weekly tab of the main screen, after a tap on one of its two buttons. */
    private MainActivity openWeekly(int button) throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // Selects the weekly tab, then waits for the requested button to be laid out before
        // clicking it.
        main.selectTab(1002);
        idleUntil(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        return main;
    }

    private UpcomingDeliveriesPojo firstDelivery() {
        // Fetched again on each call, so it reflects changes made by the screens since the last
        // read.
        List<UpcomingDeliveriesPojo> deliveries = first(service.getUpcomingMealPlans("rtc_shipping")).getUpcoming_deliveries();
        return deliveries.get(0);
    }
}
