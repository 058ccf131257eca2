/*
 * Exercises the membership screen under Robolectric in two ways. One test goes the whole way:
 * sign-up, an address, a card, one cart item, the annual subscription option and a placed order,
 * then the account tab's button, with the screen started from the exact intent that tap produced.
 * The other tests build the screen through open from an AccountSubscription serialized into the
 * intent, which lets them control the history size, status and expiry format. Assertions read the
 * next-billing line, the history table's child count, paging through see-previous, the paused
 * state, and the mailto intents fired after the contact alerts are confirmed.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;

import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.fragment.navmenus.CartFragment;
import com.evvidor.team.pojo.AccountSubscription;
import com.evvidor.team.pojo.Invoice;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.pojo.v7.MenuItemPojo;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Managing the membership: the account tab's Manage membership button, shown to members, opens it
 * with the overview's subscription; its paging and status rules are checked with the intent that
 * button builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageMembershipJobTest extends AccountJobTest {

    @Test
    public void joiningWithAnOrderShowsTheMembershipAndItsFirstCharge() throws Exception {
        // Each step creates what the order placement draws on: an account, a delivery address, a
        // card, one cart item and the annual option, so the placed order carries the membership's
        // first charge.
        signUp("joins@example.com");
        addAddress("sameday", "1 Market St");
        await(service.addPaymentMethod(new PaymentObj(new PaymentObjData("4242424242424242", "12", "40", "94105", "123"))))
                .assertNoErrors();
        // The menu is read for the first available day, and that date's menu supplies the dish:
        // its first section's first item is added once.
        String day = await(service.getMenuAvailability()).values().get(0).getFirstAvailableDay().toString();
        MenuItemPojo dish = await(service.getMenuByDate(day)).values().get(0).getSections().get(0).getItems().get(0);
        await(service.addItemToCart(dish.getId(), "1", false)).assertNoErrors();
        await(service.switchSubscriptionOption("annual_subscription")).assertNoErrors();
        // PlaceOrderObj is an inner class of CartFragment, hence the outer instance; it wraps the
        // cart exactly as the server returns it.
        await(service.placeAnOrder(new CartFragment().new PlaceOrderObj(await(service.getCart()).values().get(0).getCart())))
                .assertNoErrors();

        MainActivity main = openAccountTab();
        // The button must be shown before the tap, because the intent it builds needs the loaded
        // overview.
        idleUntil(() -> accountTab(main).binding.button7.isShown());
        // tap returns the intent the button started, and the screen runs through setup from that
        // intent.
        ManageMembership screen = Robolectric.buildActivity(ManageMembership.class, tap(main, accountTab(main).binding.button7)).setup().get();

        // The expected date is today plus one year, formatted with a full month name, a two-digit
        // day and a four-digit year.
        assertEquals("Next Billing on " + LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) + ".",
                text(screen, R.id.membership_next_billing));
        TableLayout history = screen.findViewById(R.id.membership_history_container);
        // One joining charge makes four rows: the header and its line, then the charge and its
        // line.
        assertEquals("header, the joining charge, each with its line", 4, history.getChildCount());
        // Child 2 is the charge row, the one after the header and its line.
        assertTrue(texts(history.getChildAt(2)).contains("$99.00"));
    }

    @Test
    public void showsTheNextBillingAndTheInvoicesSixAtATime() throws Exception {
        // Eight invoices with status "valid", so the history shows and paging is needed.
        ManageMembership screen = open(new AccountSubscription("Active", "valid", "2024-01-01", "2030-03-05", true, 8,
                invoices(8), "annual", "99.00"));

        assertEquals("Next Billing on March 05, 2030.", text(screen, R.id.membership_next_billing));
        TableLayout history = screen.findViewById(R.id.membership_history_container);
        // 14 = 2 for the header + 6 invoices × 2 rows each; the remaining two invoices wait for
        // see-previous.
        assertEquals("header, 6 invoices, each with its line", 14, history.getChildCount());
        screen.findViewById(R.id.membership_see_previous).performClick();
        // The two remaining invoices add 2 × 2 = 4 rows, for 18 in all; once nothing is left the
        // link hides.
        assertEquals(18, history.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.membership_see_previous).getVisibility());
    }

    @Test
    public void anExpiryInAnotherFormIsShownAsSent() throws Exception {
        // The expiry lacks a day, so it cannot be read as a full date; the assertion below expects
        // the raw string in the sentence.
        ManageMembership screen = open(new AccountSubscription("Trial", "free-trial", "2024-01-01", "2030-03", true, 0,
                new ArrayList<>(), "annual", "99.00"));

        assertEquals("Next Billing on 2030-03.", text(screen, R.id.membership_next_billing));
    }

    @Test
    public void aPausedMembershipShowsNoHistory() throws Exception {
        // Three invoices exist, yet the paused status replaces the whole table with a message.
        ManageMembership screen = open(new AccountSubscription("Paused", "paused", "2024-01-01", "2030-03-05", true, 8,
                invoices(3), "annual", "99.00"));

        assertEquals("Your membership is paused.", text(screen, R.id.membership_no_history));
        assertEquals(View.GONE, screen.findViewById(R.id.membership_history_container).getVisibility());
    }

    @Test
    public void theEmailLinksOpenAMailToSupportAndToCancel() throws Exception {
        ManageMembership screen = open(new AccountSubscription("Active", "valid", "2024-01-01", "2030-03-05", true, 0,
                new ArrayList<>(), "annual", "99.00"));

        // Tapping a link only raises an alert; the mail intent starts after confirmAlert.
        screen.findViewById(R.id.membership_contact_email).performClick();
        assertEquals("Email our support team", alertText());
        confirmAlert();
        Intent support = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        // The support mail goes out with an empty subject and body.
        assertEquals("mailto:support@example.com?subject=&body=", support.getDataString());

        // The cancel link uses a different address and fills in the subject line.
        screen.findViewById(R.id.membership_contact_cancel).performClick();
        assertEquals("Email us to cancel your membership", alertText());
        confirmAlert();
        assertEquals("mailto:membership@example.com?subject=Please cancel my membership&body=",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * Serializes the subscription with Gson under the "billing_history" extra, the same key the
     * account tab's intent fills, and drives the activity through setup.
     */
    private static ManageMembership open(AccountSubscription subscription) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageMembership.class)
                .putExtra("billing_history", new Gson().toJson(subscription));
        return Robolectric.buildActivity(ManageMembership.class, intent).setup().get();
    }

    /**
     * Invoice i is dated the first of month i, so counts from 1 to 9 give one invoice per month,
     * in order.
     */
    private static List<Invoice> invoices(int count) {
        List<Invoice> invoices = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            invoices.add(new Invoice("2024-0" + i + "-01", "9.99", "2024-0" + i + "-01"));
        }
        return invoices;
    }
}
