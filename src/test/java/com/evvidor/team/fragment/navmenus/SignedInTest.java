/*
 * Gives each test a new signed-in account and helpers that change the app's state as its screens
 * would. signUp fills the app, appModel, service and preferences fields before every test and
 * checks each call with the inherited await and assertNoErrors. The other helpers then work from
 * those fields. Activities opened by start are recorded in started so that closeScreens can take
 * them down and reset Glide and FulfillmentData before the next test. The data helpers call
 * appModel or service directly rather than tapping views.
 */
package com.evvidor.team.fragment.navmenus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvidor.team.BackendTest;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.datamodel.FulfillmentData;
import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.pojo.AddAddressDataPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.pojo.v7.MenuItemPojo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user signed up with a same-day zip, as the splash screen leaves them: session stored and the
 * entitlement (services, banners) fetched, so MainActivity opens on the daily menu.
 */
public abstract class SignedInTest extends BackendTest {
    protected MunchApplication app;
    protected AppModel appModel;
    protected EvvidorService service;
    protected SharedPreferences preferences;
    /**
     * Holds the controllers made by start in this test. JUnit builds a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void signUp() throws Exception {
        app = (MunchApplication) RuntimeEnvironment.getApplication();
        appModel = app.getAppModel();
        service = app.getWebRepository().getEvvidorService();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String email = "user" + System.nanoTime() + "@example.com";
        await(appModel.commonLogin(service.signup(email, "94105", null, null, null, null, null, null, null)))
                .assertNoErrors();
        // Entitlement and cart are fetched only after idleUntil sees user_auth in the default
        // preferences, so both run with the session stored.
        idleUntil(() -> preferences.getString("user_auth", null) != null);
        await(appModel.entitlement()).assertNoErrors();
        await(appModel.fetchCart()).assertNoErrors();
    }

    /**
     * Screens of a test are closed as a user leaves them, so they stop observing the app's
     * singletons (cart, fulfillment); Glide's engine outlives the test's Application.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Screens the test already destroyed itself are skipped. The rest are paused, stopped
            // and destroyed in lifecycle order.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs only after every screen is destroyed, so no screen is left using the Glide instance
        // being torn down.
        Glide.tearDown();
        FulfillmentData.getInstance().reset();
    }

    /** The activity of the intent, created, started and resumed; closed after the test. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so the
        // activity is laid out and resumed on return.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** MainActivity as the splash screen starts it, on the tab with the given id. */
    protected MainActivity startMain(int tab) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // For tab 1001 selectTab is not called, so the activity stays on the tab it opened on. Any
        // other id is selected.
        if (tab != 1001) {
            main.selectTab(tab);
        }
        // Runs everything queued on the main looper, such as work posted by selectTab, so the
        // tab's content is in place before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }


    /** The shown text view with exactly this text. */
    protected static TextView withText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            // isShown also requires every parent to be visible. The match is exact, so "Add" does
            // not find "Add to cart".
            if (view.isShown() && view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    /** Puts the first dish of the first open day in the cart, as its Add button does; returns its name. */
    protected String addDish() throws Exception {
        await(appModel.fetchMenuAvailability()).assertNoErrors();
        // Takes the first item of the first section. An empty menu or section makes get(0) throw,
        // which fails the test here.
        MenuItemPojo dish = await(appModel.fetchMenu(
                appModel.getMenuAvailability().get().firstAvailableDay, false)).values().get(0).get()
                .getSections().get(0).getItems().get(0);
        await(appModel.addItemToCart(dish.getId(), dish.getName(), dish.getPrice().getTotal().toDouble())).assertNoErrors();
        return dish.getName();
    }

    /** A same-day address in the user's address book, as the address screens save it. */
    protected void addAddress() throws Exception {
        AddAddressDataPojo address = new AddAddressDataPojo(
                "Ann", "Lee", "", "4155550100", "San Francisco", "CA", "94105", "Ring twice", "sameday", "1 Main St", "");
        await(service.addAddress(new AddAddressPojo(true, address))).assertNoErrors();
    }

    /** A card in the user's payment methods, as the payment screen adds it. */
    protected void addCard(String number) throws Exception {
        await(service.addPaymentMethod(new PaymentObj(new PaymentObjData(number, "12", "40", "94105", "123"))))
                .assertNoErrors();
    }

    /** Places the cart's order as the cart's "Place order" does; returns the order id it answers. */
    protected int placeOrder() throws Exception {
        Cart cart = await(appModel.fetchCart()).values().get(0).getCart();
        // PlaceOrderObj is an inner class of CartFragment, so a CartFragment is made only to build
        // it.
        return await(service.placeAnOrder(new CartFragment().new PlaceOrderObj(cart))).values().get(0).getCart().getId();
    }

    /** Texts of the dialog shown last (alerts of DialogUtils, pickers). */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed. No dialog, or one no longer showing, gives
        // an empty list rather than null.
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }
}
