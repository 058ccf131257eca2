package com.evvidor.team.activity.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.menu.MenuDetailActivity;
import com.evvidor.team.activity.order.OrderBackendTest;
import com.evvidor.team.activity.shipping.rte.RTEActivity;
import com.evvidor.team.adapter.shipping.customviews.ShippingItemView;
import com.evvidor.team.pojo.AddAddressDataPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.evvidor.team.pojo.MealPlanPojo;
import com.evvidor.team.pojo.OnboardingContextPojo;
import com.evvidor.team.pojo.ShippingOrderObj;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The weekly tab: cooking-kit deliveries (skip, details, swap) and the ready-to-eat wizard. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyJobTest extends OrderBackendTest {

    @Test
    public void theCookingKitButtonListsTheBoxesAndOneIsSkippedAndUnskipped() throws Exception {
        subscribeToCookingKits();
        View root = openWeekly(R.id.rtc_button).getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("SKIP THIS DELIVERY"));

        find(root, TextView.class, "SKIP THIS DELIVERY").performClick();
        idleUntil(() -> texts(root).contains("DON'T SKIP"));
        assertEquals("skipping", firstDelivery().getStatus());

        find(root, TextView.class, "DON'T SKIP").performClick();
        idleUntil(() -> !texts(root).contains("DON'T SKIP"));
        assertEquals("reservable", firstDelivery().getStatus());
    }

    @Test
    public void aKitOpensItsDetailsAndYourMealsOpensTheSwapScreenForItsBox() throws Exception {
        subscribeToCookingKits();
        MainActivity main = openWeekly(R.id.rtc_button);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> !findAll(root, ShippingItemView.class).isEmpty());

        findAll(root, ShippingItemView.class).get(0).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(firstDelivery().getOrder_details().get(0).getSelections().get(0).getName(),
                details.getStringExtra("menudetailactivity:name"));

        find(root, TextView.class, "Your meals").performClick();
        Intent swap = shadowOf(main).getNextStartedActivity();
        assertEquals(SwapItemActivity.class.getName(), swap.getComponent().getClassName());
        assertEquals(2, swap.getIntExtra("swapitemactivity:intent_num_of_kits", 0));
        assertEquals(2, swap.getIntArrayExtra("swapitemactivity:intent_selection_id").length);
    }

    @Test
    public void theReadyToEatButtonOpensTheWizardOnTheZipStepWhichChecksOtherZips() throws Exception {
        MainActivity main = openWeekly(R.id.rte_button);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wizard = shadowOf(main).getNextStartedActivity();
        assertEquals(RTEActivity.class.getName(), wizard.getComponent().getClassName());

        View root = launch(RTEActivity.class, wizard).getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("San Francisco, CA"));
        assertTrue(texts(root).contains("94105"));

        root.findViewById(R.id.check_zip_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.zip_value) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.zip_value)).setText("10001");
        check.findViewById(R.id.check_zip_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != check && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sorry! We don't deliver weekly dishes to 10001"));
    }

    /** A weekly cooking-kit plan of two kits, placed as the weekly order summary places it. */
    private void subscribeToCookingKits() throws Exception {
        int address = first(appModel.addAddress(new AddAddressPojo(true, new AddAddressDataPojo("Ann", "Lee", null, "4155550100",
                "San Francisco", "CA", "94105", null, "rtc_shipping", "1 Market St", null))))
                .getAddress_book().getServices().get("rtc_shipping").getAddresses().get(0).getId();
        first(service.shippingOrderSubscription(new ShippingOrderObj(new OnboardingContextPojo("94105",
                new MealPlanPojo("2 kits", 3, address, new ArrayList<>())))));
        first(appModel.entitlement());
    }

    /** The weekly tab of the main screen, after a tap on one of its two buttons. */
    private MainActivity openWeekly(int button) throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.selectTab(1002);
        idleUntil(() -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        return main;
    }

    private UpcomingDeliveriesPojo firstDelivery() {
        List<UpcomingDeliveriesPojo> deliveries = first(service.getUpcomingMealPlans("rtc_shipping")).getUpcoming_deliveries();
        return deliveries.get(0);
    }
}
