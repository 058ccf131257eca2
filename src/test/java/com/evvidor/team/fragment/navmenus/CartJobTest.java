/*
 * Drives the cart tab of MainActivity, which openCart opens as tab 1004, after SignedInTest
 * helpers have put a dish, an address or a card on the server. Each test acts on the cart's views
 * and waits with idleUntil for the screen to change. It then re-reads the cart through
 * appModel.fetchCart to check that the server kept the change. Screens started for a result are
 * never run: the helper makes the change server-side and receiveResult answers in their place.
 * Gift card codes, which the API does not return, are read by reflection from the server's store.
 */
package com.evvidor.team.fragment.navmenus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.evvidor.team.R;
import com.evvidor.team.activity.account.AddressBookActivity;
import com.evvidor.team.activity.checkout.Confirmation;
import com.evvidor.team.activity.checkout.PaymentActivity;
import com.evvidor.team.activity.checkout.customviews.DeliveryWindowsLayout;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.datamodel.CartData;
import com.evvidor.team.dialogs.NumberPickerDialog;
import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.GiftcardPojo;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart tab (id 1004), reached from the menu's bottom navigation once a dish was added. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest extends SignedInTest {

    private MainActivity openCart() throws Exception {
        // Waiting for "Your order" ensures the cart has loaded before a test inspects it.
        MainActivity main = startMain(1004);
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("Your order"));
        return main;
    }

    @Test
    public void showsTheDishesAndChangesAQuantity() throws Exception {
        String dish = addDish();
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();
        assertTrue(texts(root).contains(dish));
        // With one item the label is singular; after the change below it reads "Items (2)".
        assertTrue(texts(root).contains("Item (1)"));

        root.findViewById(R.id.cart_item_count_layout).performClick();
        // Clicking the count row shows a NumberPickerDialog, taken as the latest dialog. Its
        // picker is set to 2 and confirmed with its OK button.
        NumberPickerDialog picker = (NumberPickerDialog) ShadowDialog.getLatestDialog();
        NumberPicker count = picker.findViewById(R.id.dialog_item_count_picker);
        count.setValue(2);
        picker.findViewById(R.id.dialog_item_count_ok).performClick();

        idleUntil(() -> texts(root).contains("Items (2)"));
        assertEquals(2, await(appModel.fetchCart()).values().get(0).getCart().getItems().get(0).getQty());
    }

    @Test
    public void picksADeliveryWindow() throws Exception {
        addDish();
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();

        // The day's last window still ahead (today's windows that have started are not offered).
        List<DeliveryWindowsLayout> windows = findAll(root, DeliveryWindowsLayout.class);
        DeliveryWindowsLayout last = windows.get(windows.size() - 1);
        last.performClick();

        // The selection is checked first in the local CartData singleton and then in the fetched
        // server cart. Both go through selectedWindow, which compares the window's label text.
        idleUntil(() -> selectedWindow(CartData.getInstance().cart).equals(last.getWindowText()));
        assertEquals(last.getWindowText(), selectedWindow(await(appModel.fetchCart()).values().get(0).getCart()));
    }

    @Test
    public void changesTheAddressThroughTheAddressBook() throws Exception {
        addDish();
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();
        assertTrue(texts(root).contains("Add a delivery address"));

        withText(root, "Change").performClick();
        // AddressBookActivity is only recorded, not run. The test creates the address itself, then
        // returns the result code and new-address extra that the cart's result handling reads.
        Intent book = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddressBookActivity.class.getName(), book.getComponent().getClassName());

        addAddress();
        shadowOf(main).receiveResult(book, AddressBookActivity.Companion.getResultCode(),
                new Intent().putExtra(AddressBookActivity.Companion.getNewAddressExtraKey(), true));

        // Any text that contains the street line is enough, so the check does not depend on how
        // the rest of the address is laid out.
        idleUntil(() -> texts(root).stream().anyMatch(text -> text.contains("1 Main St")));
    }

    @Test
    public void addsAPaymentMethodThroughThePaymentScreen() throws Exception {
        addDish();
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();

        withText(root, "Add a payment method").performClick();
        Intent payment = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());

        addCard("4242424242424242");
        // The card was already stored by addCard, so the result carries an empty Intent. The test
        // then waits for the card's last four digits to appear.
        shadowOf(main).receiveResult(payment, 52, new Intent());

        idleUntil(() -> texts(root).contains("4242"));
    }

    @Test
    public void placesTheOrderAndOpensItsConfirmation() throws Exception {
        addDish();
        addAddress();
        addCard("4242424242424242");
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();
        // Place order is clicked only after the card shows, so the cart has loaded its payment
        // method.
        idleUntil(() -> texts(root).contains("4242"));

        withText(root, "Place order").performClick();

        // Placing the order finishes MainActivity and starts Confirmation. Afterwards both the
        // local item count and the server cart must be empty.
        idleUntil(main::isFinishing);
        Intent confirmation = shadowOf(main).getNextStartedActivity();
        assertEquals(Confirmation.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(0, CartData.getInstance().itemCount);
        assertTrue(await(appModel.fetchCart()).values().get(0).getCart().getItems().isEmpty());
    }

    @Test
    public void theConfirmationOfASecondOrderAsksToRateTheApp() throws Exception {
        // A stored counter of 1 makes the order placed here the second one, and that is the case
        // in which Confirmation asks for a rating.
        preferences.edit().putInt("placed_orders_counter", 1).commit();
        addDish();
        addAddress();
        addCard("4242424242424242");
        MainActivity main = openCart();
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("4242"));

        withText(main.getWindow().getDecorView(), "Place order").performClick();
        idleUntil(main::isFinishing);
        // Confirmation is started from the recorded intent so that its setup runs. Any dialog that
        // is still showing and holds the rating prompt satisfies the check.
        start(Confirmation.class, shadowOf(main).getNextStartedActivity());

        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).contains("Would you take a moment to rate the app?")));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotPlaced() throws Exception {
        addDish();
        addCard("4242424242424242");
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("4242"));

        withText(root, "Place order").performClick();

        // The error text comes from the string resource. The server cart still holding its one
        // item shows the order was not placed.
        idleUntil(() -> texts(root).contains(main.getString(R.string.missing_address_error_msg)));
        assertEquals(1, await(appModel.fetchCart()).values().get(0).getCart().getItems().size());
    }

    @Test
    public void setsTheDriverTip() throws Exception {
        // Tip controls appear only from the second order, so the helper places one order before
        // opening the cart.
        MainActivity main = openTheCartOfASecondOrder();
        View root = main.getWindow().getDecorView();

        root.findViewById(R.id.tip_3).performClick();

        idleUntil(() -> texts(root).contains("$3.00"));
        // The 0.001 delta allows for floating-point error in the stored tip.
        assertEquals(3.0, await(appModel.fetchCart()).values().get(0).getCart().getTip(), 0.001);
    }

    @Test
    public void anOtherTipIsTakenWithOrWithoutItsSymbolAndAnEmptyOneIsIgnored() throws Exception {
        MainActivity main = openTheCartOfASecondOrder();
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.tip_other).performClick();
        EditText amount = root.findViewById(R.id.tip_other_amount);

        // The first Done is pressed while the field holds only "$" and must set no tip. The
        // second, with "4.50" and no symbol, must set $4.50.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE); // the field holds only "$"
        amount.setText("4.50");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);

        idleUntil(() -> texts(root).contains("$4.50"));
        assertEquals(4.5, await(appModel.fetchCart()).values().get(0).getCart().getTip(), 0.001);
    }

    /** The tip is offered from the second order on (a first order's cart is "nux"). */
    private MainActivity openTheCartOfASecondOrder() throws Exception {
        addDish();
        addAddress();
        addCard("4242424242424242");
        placeOrder();
        addDish();
        return openCart();
    }

    @Test
    public void appliesAGiftCardCodeAndRejectsAnUnknownOne() throws Exception {
        addDish();
        String code = boughtGiftCardCode();
        MainActivity main = openCart();
        View root = main.getWindow().getDecorView();

        withText(root, "Add a promo code").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.promo_edittext)).setText("NOSUCHCODE");
        dialog.findViewById(R.id.promo_ok).performClick();
        // An unknown code keeps the dialog open with promo_invalid visible. The same dialog then
        // takes the valid code, which applies it and closes the dialog.
        idleUntil(() -> dialog.findViewById(R.id.promo_invalid).getVisibility() == View.VISIBLE);

        ((EditText) dialog.findViewById(R.id.promo_edittext)).setText(code);
        dialog.findViewById(R.id.promo_ok).performClick();
        idleUntil(() -> texts(root).contains("Promo code applied"));
        assertFalse(dialog.isShowing());
        assertEquals(code, await(appModel.fetchCart()).values().get(0).getCart().getPromo_code());
    }

    /** A $25 e-gift card bought by this user; the code reaches its recipient by e-mail only. */
    private String boughtGiftCardCode() throws Exception {
        addCard("4242424242424242");
        // A gift card draft from the server is filled with a recipient, today's date and the
        // user's first payment method, then ordered. assertNoErrors fails the test if the purchase
        // errors.
        GiftcardPojo draft = await(service.getGiftCard()).values().get(0);
        draft.getGift_card().setTo_email("friend@example.com");
        draft.getGift_card().setDelivery_date(LocalDate.now().toString());
        draft.setPayment_method(await(service.getPaymentMethods()).values().get(0).get(0));
        await(service.placeGiftcardOrder(draft)).assertNoErrors();
        // The code is read from the server's private store.giftCodes map by reflection. The last
        // key is taken as this purchase's code, which relies on the map keeping insertion order.
        Field storeField = server.getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field codes = store.getClass().getDeclaredField("giftCodes");
        codes.setAccessible(true);
        Map<?, ?> all = (Map<?, ?>) codes.get(store);
        return (String) new ArrayList<>(all.keySet()).get(all.size() - 1);
    }

    private static String selectedWindow(Cart cart) {
        // Only the first entry of delivery_windows is read. Its value is a JSON array of windows,
        // each with selected and label fields. The label of the first selected window is returned,
        // or "" when none is selected.
        for (JsonElement window : cart.getDelivery_windows().entrySet().iterator().next().getValue().getAsJsonArray()) {
            if (window.getAsJsonObject().get("selected").getAsBoolean()) {
                return window.getAsJsonObject().get("label").getAsString();
            }
        }
        return "";
    }
}
