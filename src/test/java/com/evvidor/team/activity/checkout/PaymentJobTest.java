/*
 * Tests the payment methods screen against the service in three cases: adding a card typed into
 * the card fields, refusing a card the server rejects, and switching the default card and deleting
 * another. When it closes, the screen returns result code 52 with the default card as JSON in the
 * default_payment extra, which the tests decode or search. The helpers find card fields and card
 * rows by view type, so they depend on the order in which those views appear in the layout.
 */
package com.evvidor.team.activity.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.evvidor.team.R;
import com.evvidor.team.activity.checkout.customviews.PaymentCardLayout;
import com.evvidor.team.fragment.navmenus.SignedInTest;
import com.evvidor.team.pojo.PaymentPojo;
import com.google.gson.Gson;
import com.paymentkit.views.FieldHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment methods screen, opened from the cart's "Add a payment method" / "Manage" (request 54). */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends SignedInTest {

    @Test
    public void addsACardTypedIntoTheCardFields() throws Exception {
        PaymentActivity payment = start(PaymentActivity.class, PaymentActivity.getStartIntent(app));

        // Values go into the FieldHolder's EditTexts in layout order: number, month, year,
        // security code, then zip.
        type(payment, "4242 4242 4242 4242", "12", "40", "123", "94105");
        payment.findViewById(R.id.payment_add_btn).performClick();

        idleUntil(payment::isFinishing);
        // A successful add closes the screen with code 52 and returns the new card as JSON.
        assertEquals(52, shadowOf(payment).getResultCode());
        PaymentPojo returned = new Gson().fromJson(shadowOf(payment).getResultIntent().getStringExtra("default_payment"), PaymentPojo.class);
        assertEquals("4242", returned.getLast_4());
        assertEquals("4242", await(service.getPaymentMethods()).values().get(0).get(0).getLast_4());
    }

    @Test
    public void anInvalidCardIsRefusedWithTheServersReason() throws Exception {
        PaymentActivity payment = start(PaymentActivity.class, PaymentActivity.getStartIntent(app));

        type(payment, "4242 4242 4242 4241", "12", "40", "123", "94105");
        payment.findViewById(R.id.payment_add_btn).performClick();

        // The refusal appears in a dialog carrying the server's message; the screen stays open and
        // no card is stored.
        idleUntil(() -> dialogTexts().stream().anyMatch(text -> text.contains("The card number is not valid")));
        assertFalse(payment.isFinishing());
        assertTrue(await(service.getPaymentMethods()).values().get(0).isEmpty());
    }

    @Test
    public void makesACardTheDefaultAndDeletesAnother() throws Exception {
        addCard("4242424242424242");
        addCard("5555555555554444"); // the card added last is the default
        PaymentActivity payment = start(PaymentActivity.class, PaymentActivity.getStartIntent(app));
        idleUntil(() -> cards(payment).size() == 2);

        PaymentCardLayout visa = card(payment, "4242");
        // Because the card added last is the default, the first card starts without the selected
        // mark.
        assertEquals(View.GONE, visa.binding.selectedImage.getVisibility());
        // Tapping the title and then the default button asks the service to make this card the
        // default; the mark appears once the reply arrives.
        visa.binding.titleLayout.performClick();
        visa.binding.defaultButton.performClick();
        runUntil(() -> card(payment, "4242").binding.selectedImage.getVisibility() == View.VISIBLE);
        assertEquals("4242", defaultCard());

        // The card that was the default is deleted, leaving one card both on screen and on the
        // server.
        card(payment, "4444").binding.deleteButton.performClick();
        idleUntil(() -> cards(payment).size() == 1);
        assertEquals(1, await(service.getPaymentMethods()).values().get(0).size());

        // Going back also returns code 52 with the current default, which is now the remaining
        // card.
        payment.findViewById(R.id.toolbar_back_btn).performClick();
        assertEquals(52, shadowOf(payment).getResultCode());
        assertTrue(shadowOf(payment).getResultIntent().getStringExtra("default_payment").contains("4242"));
    }

    /**
     * Returns the last four digits of the card the service flags as default, or null when none is
     * flagged.
     */
    private String defaultCard() throws Exception {
        for (PaymentPojo card : await(service.getPaymentMethods()).values().get(0)) {
            if (card.is_default()) {
                return card.getLast_4();
            }
        }
        return null;
    }

    /**
     * Fields beyond the values given are left untouched; passing more values than there are fields
     * would fail on get.
     */
    private static void type(PaymentActivity payment, String... values) {
        FieldHolder holder = payment.findViewById(R.id.payment_field_holder);
        List<EditText> fields = findAll(holder, EditText.class);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    private static List<PaymentCardLayout> cards(PaymentActivity payment) {
        return findAll(payment.findViewById(R.id.payment_layout), PaymentCardLayout.class);
    }

    /**
     * Matches on the last-four text; a missing card fails the test with an AssertionError naming
     * it.
     */
    private static PaymentCardLayout card(PaymentActivity payment, String last4) {
        for (PaymentCardLayout card : cards(payment)) {
            if (card.binding.last4Text.getText().toString().equals(last4)) {
                return card;
            }
        }
        throw new AssertionError("no card " + last4);
    }
}
