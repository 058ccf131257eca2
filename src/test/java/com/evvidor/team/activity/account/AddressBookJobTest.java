/*
 * Tests of the address book. Each test signs up, seeds addresses through the API where needed,
 * opens the book from the account tab and waits for its row count. Form screens are built from the
 * intents the book starts, and the permission request is answered right after each form is set up.
 * Results go back to the book by hand with receiveResult, because the two activities are built
 * separately. Server state is read afterwards through getAddressBook, so each test checks both
 * what the screen shows and what was stored.
 */
package com.evvidor.team.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvidor.team.R;
import com.evvidor.team.activity.account.address.AddressActivity;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.pojo.NewAddressPojo;
import com.evvidor.team.pojo.NewAddressServicePojo;
import com.evvidor.team.views.KerningButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The address book: the account tab's address section opens it; its forms add and edit. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest extends AccountJobTest {

    @Test
    public void addsASameDayAddressThroughTheFormAndListsIt() throws Exception {
        signUp("book-add@example.com");
        addAddress("sameday", "1 Market St");
        // The argument is the number of rows to wait for: one, for the seeded address.
        AddressBookActivity book = openAddressBook(1);
        assertTrue(shownText(row(book, 0)).contains("1 Market St, San Francisco, CA, 94105"));

        // The add button is found as the first KerningButton in the book's view tree.
        Intent add = tap(book, find(book.getWindow().getDecorView(), KerningButton.class));
        assertEquals("sameday", add.getStringExtra("editaddressactivity:intent_type"));
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, add).setup().get();
        allowPermissions();
        // The first name comes prefilled from the signed-up user.
        assertEquals("Ada", input(form, R.id.address_user_first_name_layout).getText().toString());
        fill(form, "2 Mission St");
        // Below the ten fields, the button stays inside the window.
        assertTrue(form.findViewById(R.id.save_address).getGlobalVisibleRect(new Rect()));
        form.findViewById(R.id.save_address).performClick();

        // The form finishes only after the save reply arrives. Its result code and intent are then
        // forwarded to the book.
        idleUntil(form::isFinishing);
        assertEquals(31, shadowOf(form).getResultCode());
        shadowOf(book).receiveResult(add, 31, shadowOf(form).getResultIntent());
        // The new row appears only once the book has handled the forwarded result, taking it from
        // one row to two.
        idleUntil(() -> rows(book).getChildCount() == 2);
        assertTrue(shownText(row(book, 1)).contains("2 Mission St"));
        book.onBackPressed();
        // Leaving the book reports the addition through its result code and the
        // is_new_address_added extra.
        assertEquals(11, shadowOf(book).getResultCode());
        assertTrue(shadowOf(book).getResultIntent().getBooleanExtra("is_new_address_added", false));
    }

    @Test
    public void theFormSendsNothingUntilTheRequiredFieldsAreFilled() throws Exception {
        signUp("book-check@example.com");
        AddressBookActivity book = openAddressBook(0);
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class,
                tap(book, find(book.getWindow().getDecorView(), KerningButton.class))).setup().get();
        allowPermissions();

        // Street and zip are empty, so the errors appear on the click itself without any looper
        // pass.
        form.findViewById(R.id.save_address).performClick();

        assertEquals("Street name required", ((TextInputLayout) form.findViewById(R.id.search_address_layout)).getError());
        assertEquals("Zip required", ((TextInputLayout) form.findViewById(R.id.address_zip_layout)).getError());
        // The first name is prefilled, so its layout shows no error.
        assertEquals(null, ((TextInputLayout) form.findViewById(R.id.address_user_first_name_layout)).getError());
        assertFalse(form.isFinishing());
        // The server confirms it: the sameday list is still empty.
        assertTrue(sameDay().getAddresses().isEmpty());
    }

    @Test
    public void typingAStreetOffersItInTheZipCodesServedAndAPickFillsTheForm() throws Exception {
        signUp("book-search@example.com");
        AddressBookActivity book = openAddressBook(0);
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class,
                tap(book, find(book.getWindow().getDecorView(), KerningButton.class))).setup().get();
        allowPermissions();
        AutoCompleteTextView street = (AutoCompleteTextView) input(form, R.id.search_address_layout);

        street.setText("500 Valencia St");
        // Typing runs the suggestion filter through the real Filter on a worker thread, so the
        // test polls the adapter until it holds three suggestions.
        idleUntil(() -> street.getAdapter().getCount() == 3);
        assertEquals("500 Valencia St, San Francisco, CA 94110, USA", street.getAdapter().getItem(1).toString());
        // The form's item listener is called directly with throwaway views; only position 1
        // matters, and it picks the suggestion checked above.
        form.onItemClick(new ListView(form), new View(form), 1, 1);

        // The fields fill asynchronously after the pick, so the test polls the zip, and the street
        // field ends up holding only the street part of the suggestion.
        idleUntil(() -> input(form, R.id.address_zip_layout).getText().toString().equals("94110"));
        assertEquals("San Francisco", input(form, R.id.address_city_name_layout).getText().toString());
        assertEquals("CA", input(form, R.id.address_state_layout).getText().toString());
        assertEquals("500 Valencia St", street.getText().toString());
    }

    @Test
    public void anEmptyCookingKitBookLinksToTheWeeklyPlans() throws Exception {
        signUp("book-empty@example.com");
        AddressBookActivity book = openAddressBook(0);
        ((TabLayout) book.findViewById(R.id.book_switcher)).getTabAt(1).select();

        // With no cooking-kit addresses, the second tab shows the empty text instead of rows.
        assertTrue(book.findViewById(R.id.empty_rtc_text).isShown());
        Intent plans = tap(book, book.findViewById(R.id.empty_rtc_text));

        assertEquals(Intent.ACTION_VIEW, plans.getAction());
        // The zipcode parameter is empty because the book holds no address. The host is the
        // StubServer's base URL.
        assertEquals(server.baseUrl() + "/plaid-box?zipcode=", plans.getDataString());
    }

    @Test
    public void tappingAnAddressEditsIt() throws Exception {
        signUp("book-edit@example.com");
        addAddress("sameday", "1 Market St");
        AddressBookActivity book = openAddressBook(1);

        // The row's click target is the parent of its tag container, not the row view itself.
        Intent edit = tap(book, (View) row(book, 0).findViewById(R.id.addr_row_tag_container).getParent());
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, edit).setup().get();
        allowPermissions();
        assertEquals("1 Market St", input(form, R.id.search_address_layout).getText().toString());
        input(form, R.id.search_address_layout).setText("10 Market St");
        form.findViewById(R.id.save_address).performClick();

        idleUntil(form::isFinishing);
        // Row 0 shows the new street once the book has reloaded after the form finishes.
        idleUntil(() -> shownText(row(book, 0)).contains("10 Market St"));
        assertEquals("10 Market St", sameDay().getAddresses().get(0).getLine_1());
    }

    @Test
    public void deletesAnAddressOnceTheQuestionIsConfirmed() throws Exception {
        signUp("book-delete@example.com");
        addAddress("sameday", "1 Market St");
        addAddress("sameday", "2 Mission St");
        AddressBookActivity book = openAddressBook(2);
        View second = row(book, 1);

        // The first click only shows the question. Cancel hides it again, and nothing is deleted
        // until confirm is clicked.
        second.findViewById(R.id.delete_container).performClick();
        assertTrue(second.findViewById(R.id.delete_question_container).isShown());
        second.findViewById(R.id.cancel_button).performClick();
        assertFalse(second.findViewById(R.id.delete_question_container).isShown());
        second.findViewById(R.id.delete_container).performClick();
        second.findViewById(R.id.confirm_button).performClick();

        // After confirm, the row disappears once the server replies, and the server keeps only the
        // other address.
        idleUntil(() -> rows(book).getChildCount() == 1);
        assertEquals(1, sameDay().getAddresses().size());
        assertEquals("1 Market St", sameDay().getAddresses().get(0).getLine_1());
    }

    @Test
    public void theRadioMakesAnAddressTheDefaultForSameDayAndForCookingKits() throws Exception {
        signUp("book-default@example.com");
        addAddress("sameday", "1 Market St");
        addAddress("sameday", "2 Mission St");
        addAddress("rtc_shipping", "3 Howard St");
        addAddress("rtc_shipping", "4 Folsom St");
        AddressBookActivity book = openAddressBook(2);

        // Row 1 holds the address added second, and it starts out as the default.
        assertTrue("the last one added is the default", find(row(book, 1), RadioButton.class).isChecked());
        find(row(book, 0), RadioButton.class).performClick();
        // The radios update only after the server round trip, so the old default is polled until
        // it clears.
        idleUntil(() -> !find(row(book, 1), RadioButton.class).isChecked());
        assertTrue(find(row(book, 0), RadioButton.class).isChecked());
        assertEquals("1 Market St", defaultOf(sameDay()).getLine_1());

        TabLayout tabs = book.findViewById(R.id.book_switcher);
        tabs.getTabAt(1).select();
        // Switching tabs reloads the rows, so the test polls until row 0 shows the first
        // rtc_shipping address; clicking its radio then makes it that service's default.
        idleUntil(() -> shownText(row(book, 0)).contains("3 Howard St"));
        find(row(book, 0), RadioButton.class).performClick();
        idleUntil(() -> !find(row(book, 1), RadioButton.class).isChecked());
        assertEquals("3 Howard St", defaultOf(service("rtc_shipping")).getLine_1());
    }

    private AddressBookActivity openAddressBook(int rows) throws Exception {
        MainActivity main = openAccountTab();
        Intent intent = tap(main, accountTab(main).binding.addressBook);
        assertEquals(AddressBookActivity.class.getName(), intent.getComponent().getClassName());
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, intent).setup().get();
        // The test goes on only once the book shows exactly this many rows; pass 0 for an empty
        // book.
        idleUntil(() -> rows(book).getChildCount() == rows);
        return book;
    }

    private static ViewGroup rows(AddressBookActivity book) {
        return book.findViewById(R.id.addresses_container);
    }

    private static View row(AddressBookActivity book, int index) {
        return rows(book).getChildAt(index);
    }

    /**
     * Each field is named by its TextInputLayout id, and the method returns the edit text inside
     * it.
     */
    private static TextView input(AddressActivity form, int layout) {
        return ((TextInputLayout) form.findViewById(layout)).getEditText();
    }

    /**
     * Fills the required fields besides the prefilled names, with a fixed zip whatever street is
     * typed.
     */
    private static void fill(AddressActivity form, String street) {
        input(form, R.id.search_address_layout).setText(street);
        input(form, R.id.address_city_name_layout).setText("San Francisco");
        input(form, R.id.address_state_layout).setText("CA");
        input(form, R.id.address_zip_layout).setText("94105");
        input(form, R.id.address_phone_layout).setText("4155550123");
    }

    /** All texts shown in the view, joined. */
    private static String shownText(View view) {
        return String.join("\n", texts(view));
    }

    private NewAddressServicePojo sameDay() throws Exception {
        return service("sameday");
    }

    private NewAddressServicePojo service(String name) throws Exception {
        // The first value's services map is keyed by service name; a service with no entry yields
        // null.
        return await(service.getAddressBook()).values().get(0).getAddress_book().getServices().get(name);
    }

    private static NewAddressPojo defaultOf(NewAddressServicePojo service) {
        // get throws NoSuchElementException when no address of the service is marked as the
        // default.
        return service.getAddresses().stream().filter(NewAddressPojo::getDefault).findFirst().get();
    }
}
