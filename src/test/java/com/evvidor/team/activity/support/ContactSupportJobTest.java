/*
 * Drives the support flow from a placed order's confirmation into ContactSupportActivity. It picks
 * a topic and then a question from two single-choice dialogs, opens the message form and sends a
 * message. Every dialog choice goes through choose, which clicks an item, confirms it and drains
 * the main looper, so the next screen state is in place before the test reads the views.
 */
package com.evvidor.team.activity.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvidor.team.activity.checkout.Confirmation;
import com.evvidor.team.fragment.navmenus.SignedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The support e-mail form, opened by "Contact us" on the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportJobTest extends SignedInTest {

    @Test
    public void sendsAMessageOnAChosenQuestion() throws Exception {
        // A confirmation needs a real order, and placeOrder needs a dish, an address and a card
        // first; its result becomes the order_id extra.
        addDish();
        addAddress();
        addCard("4242424242424242");
        Confirmation confirmation = start(Confirmation.class, new Intent(app, Confirmation.class).putExtra("order_id", placeOrder()));
        withText(confirmation.getWindow().getDecorView(), "Contact us").performClick();
        // Under Robolectric the click only records the intent; start then launches the activity
        // with that same intent.
        Intent next = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(ContactSupportActivity.class.getName(), next.getComponent().getClassName());

        ContactSupportActivity support = start(ContactSupportActivity.class, next);
        View root = support.getWindow().getDecorView();
        ((View) withText(root, "Choose a topic").getParent()).performClick();
        choose(2); // Ordering
        ((View) withText(root, "Choose a question").getParent()).performClick();
        choose(2);
        assertTrue(texts(root).contains("How do I use a promo code?"));
        withText(root, "Contact us").performClick();
        // The message form shows only after this click, so runUntil waits for Send before the
        // first EditText is filled.
        runUntil(() -> texts(root).contains("Send"));
        findAll(root, EditText.class).get(0).setText("The code GIFT1 did not work.");
        withText(root, "Send").performClick();

        idleUntil(() -> texts(root).contains("Thanks! Your message has been sent."));
    }

    /** Picks an item of the single-choice dialog shown last and confirms it. */
    private static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dismissal and the screen update run before the caller
        // inspects views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
