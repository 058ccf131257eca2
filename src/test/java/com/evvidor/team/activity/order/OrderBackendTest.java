/*
 * Gives the order-flow tests a newly signed-up user, a backend started with a fast delivery clock
 * and a menu that is open every day, and helpers to place an order, read streams and find views.
 * JUnit runs startBackend once per class. It shadows the inherited method of the same name, so the
 * backend starts with these settings. signUp runs before each test and must finish before
 * placeOrderOn, which uses the service and model it sets. Screens opened through launch are
 * recorded and torn down after each test, and each placed order fills orderId.
 */
package com.evvidor.team.activity.order;


import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidor.team.BackendTest;
import com.evvidor.team.ForegroundTracker;
import com.evvidor.team.MunchApplication;
import com.evvidor.team.TestMunchApplication;
import com.evvidor.team.datamodel.AppModel;
import com.evvidor.team.fragment.navmenus.CartFragment;
import com.evvidor.team.network.EvvidorService;
import com.evvidor.team.pojo.AddAddressDataPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.evvidor.team.pojo.Cart;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentObjData;
import com.evvidor.team.pojo.v7.MenuItemPojo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A signed-up user of zip 94105 who orders through the app's own calls, against a backend whose
 * delivery clock runs fast: on the way 5 s and delivered 10 s after an order. The Lottie shadow
 * (see StillLottieAnimationView) also gives these tests a Robolectric sandbox of their own, so its
 * backend stand-in starts with this clock (a sandbox keeps one backend for all its classes).
 */
@Config(instrumentedPackages = "com.airbnb.lottie", shadows = StillLottieAnimationView.class)
public abstract class OrderBackendTest extends BackendTest {
    protected MunchApplication app;
    protected AppModel appModel;
    protected EvvidorService service;
    protected SharedPreferences preferences;
    /**
     * Controllers of the screens that launch opened in this test. JUnit makes a new instance for
     * each test, so the list starts empty and closeScreens never has to clear it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** The order placeOrderNow placed (its cart's id). */
    protected int orderId;

    /** Hides BackendTest.startBackend: the clock and an every-day-open menu are set before the backend starts. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Both properties, like the seed path below, must be set before
        // TestMunchApplication.backend() reads them. Delivery comes at 10 s, so the default 20 s
        // bound of runUntil leaves twice that time.
        System.setProperty("evvidor.server.onWaySeconds", "5");
        System.setProperty("evvidor.server.deliveredSeconds", "10");
        // Orders are for today, so no weekday is closed (the seed closes Sundays).
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the menu's closed_weekdays entry is removed; the rest of the seed is written back
        // as compact JSON.
        seed.getAsJsonObject("menu").remove("closed_weekdays");
        // A temporary copy leaves the seed file under stubs untouched, and the copy is deleted
        // when the JVM exits.
        File open = File.createTempFile("seed-open-every-day", ".json");
        open.deleteOnExit();
        Files.write(open.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("evvidor.seed", open.getPath());
        // The finally block clears the properties even when the backend fails to start, so a
        // failure here cannot carry the fast clock into later classes.
        try {
            server = TestMunchApplication.backend();
        } finally {
            // Read when a backend starts: backends of other sandboxes keep the usual clock and menu.
            System.clearProperty("evvidor.server.onWaySeconds");
            System.clearProperty("evvidor.server.deliveredSeconds");
            System.clearProperty("evvidor.seed");
        }
    }

    @Before
    public void signUp() throws Exception {
        // This test's Application, cast because the code under test runs as MunchApplication.
        app = (MunchApplication) RuntimeEnvironment.getApplication();
        // A process has one Application and the tracker registers with the first; Robolectric makes
        // one per test, so the tracker is registered with this test's Application.
        Field tracker = ForegroundTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // Setting the static instance to null lets register below take this Application instead of
        // keeping the previous test's.
        tracker.set(null, null);
        ForegroundTracker.register(app);
        appModel = app.getAppModel();
        service = app.getWebRepository().getEvvidorService();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // nanoTime makes every test's email new, so signing up never collides with a user that an
        // earlier test made on the same backend.
        String email = "eater" + System.nanoTime() + "@example.com";
        await(appModel.commonLogin(service.signup(email, "94105", null, null, null, null, null, null, null)))
                .assertNoErrors();
        // The auth token reaches preferences asynchronously after the commonLogin reply, and
        // entitlement below needs it, so the main looper runs until the token is stored.
        idleUntil(() -> preferences.getString("user_auth", null) != null);
        await(appModel.entitlement()).assertNoErrors();
    }

    /** The activity the intent names, created and resumed; it is destroyed after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is visible before the
        // test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Screens left open would go on receiving their replies during the next test. */
    @After
    public void closeScreens() {
        // Each controller that launch recorded is paused, stopped and destroyed, in launch order.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Orders the first dish of today's menu, delivered now to a same-day address, paid by card. */
    protected Fulfillment placeOrderNow() throws Exception {
        return placeOrderOn(LocalDate.now());
    }

    /** As placeOrderNow, for the day's first delivery window: Deliver Now today, a scheduled window on a later day. */
    protected Fulfillment placeOrderOn(LocalDate day) throws Exception {
        // The dish is the first item of the first section of the first menu reply; an empty menu
        // fails here with an index error.
        MenuItemPojo dish = await(service.getMenuByDate(day.toString())).values().get(0)
                .getSections().get(0).getItems().get(0);
        // The address, card and cart steps are each awaited with assertNoErrors, so a failed step
        // stops the test at its cause.
        await(appModel.addAddress(new AddAddressPojo(true, new AddAddressDataPojo("Ann", "Lee", null, "4155550100",
                "San Francisco", "CA", "94105", null, "sameday", "1 Market St", null)))).assertNoErrors();
        await(service.addPaymentMethod(new PaymentObj(new PaymentObjData("4242424242424242", "12", "2040", "94105", "123"))))
                .assertNoErrors();
        await(appModel.addItemToCart(dish.getId(), dish.getName(), 12.0)).assertNoErrors();
        // The cart is read back through fetchCart, so the order carries the cart as the backend
        // holds it.
        Cart cart = await(appModel.fetchCart()).values().get(0).getCart();
        // PlaceOrderObj is an inner class of CartFragment and needs an enclosing instance, hence
        // new CartFragment(). first takes the single reply, and its cart id becomes orderId, set
        // for placeOrderOn as well as placeOrderNow.
        orderId = first(service.placeAnOrder(new CartFragment().new PlaceOrderObj(cart))).getCart().getId();
        // The first entry of the first upcoming order; each test signs up a new user, so when one
        // order has been placed this is that order.
        return await(service.getUpcomingOrders()).values().get(0).get(0);
    }

    /** The first value of the stream, the main looper running meanwhile. */
    protected static <T> T first(Flowable<T> flowable) {
        try {
            // await runs the main looper until the stream delivers, and the subscription is
            // disposed once the values are taken.
            TestSubscriber<T> values = await(flowable);
            values.dispose();
            // If no value arrived, get(0) throws an index error.
            return values.values().get(0);
        } catch (InterruptedException e) {
            // Wrapping the checked InterruptedException lets first be called from conditions and
            // from helpers that declare no exceptions, such as WeeklyJobTest.rtcAddress.
            throw new IllegalStateException(e);
        }
    }

    /** As BackendTest's, for the delivery clock: 100 ms of looper time at a step, for at most 20 s. */
    protected static void runUntil(Condition condition) throws InterruptedException {
        // Example: 20 s in steps of 100 ms is at most 200 steps, enough to pass both the 5 s
        // on-the-way mark and the 10 s delivered mark set in startBackend.
        runUntil(condition, Duration.ofMillis(100), Duration.ofSeconds(20));
    }

    /** The first view of the type under the root whose text or hint is the given one. */
    protected static <T extends TextView> T find(View root, Class<T> type, String textOrHint) {
        // The root itself is checked first, then its children depth-first in child order, so the
        // first match in layout order wins; the result is null when nothing matches.
        if (type.isInstance(root)) {
            TextView view = (TextView) root;
            // contentEquals compares characters across CharSequence types, so styled text still
            // matches a plain String; the hint is compared only when one is set.
            if (textOrHint.contentEquals(view.getText()) || (view.getHint() != null && textOrHint.contentEquals(view.getHint()))) {
                return type.cast(view);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, textOrHint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
