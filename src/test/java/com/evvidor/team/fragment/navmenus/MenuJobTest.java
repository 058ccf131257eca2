/*
 * Drives the daily menu tab of MainActivity, tab 1001, covering day browsing, the closed-day
 * dialog, dietary filters, adding and removing a dish, and the dish detail screen. Views are
 * located by their text through findAll and texts. The small lookup helpers return the first match
 * of one custom view type, or throw an AssertionError when none matches. Dish names and weekdays
 * come from the server's seeded menu. One test edits the server's closed weekdays by reflection
 * and undoes its change in a finally block.
 */
package com.evvidor.team.fragment.navmenus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.evvidor.server.StubServer;
import com.evvidor.team.R;
import com.evvidor.team.activity.main.MainActivity;
import com.evvidor.team.activity.menu.MenuDetailActivity;
import com.evvidor.team.activity.menu.customviews.MenuItemView2;
import com.evvidor.team.activity.menu.customviews.RoundedLabelView;
import com.evvidor.team.datamodel.CartData;
import com.evvidor.team.fragment.customviews.DayView;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily menu tab (id 1001), the first tab MainActivity shows for a same-day zip. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest extends SignedInTest {

    @Test
    public void browsesTheMenuOfTheChosenDay() throws Exception {
        MainActivity main = startMain(1001);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Chicken Mole"));
        assertTrue(texts(root).contains("Entrees"));

        // Beef Tacos are cooked on Tuesdays, Thursdays and Saturdays, Mushroom Risotto on Wednesdays.
        LocalDate shown = appModel.getMenuAvailability().get().firstAvailableDay;
        // The chosen weekday always differs from the day shown. A shown Tuesday gives the next
        // day, a Wednesday; a shown Friday gives the Tuesday four days later.
        int weekday = shown.getDayOfWeek() == DateTimeConstants.TUESDAY ? DateTimeConstants.WEDNESDAY : DateTimeConstants.TUESDAY;
        LocalDate chosen = shown;
        while (chosen.getDayOfWeek() != weekday) {
            chosen = chosen.plusDays(1);
        }
        // dayView matches only the day-of-month number, so the chosen date must be the one visible
        // day showing that number.
        dayView(root, chosen).performClick();

        boolean tacos = weekday == DateTimeConstants.TUESDAY;
        idleUntil(() -> texts(root).contains(tacos ? "Beef Tacos" : "Mushroom Risotto"));
        assertFalse(texts(root).contains(tacos ? "Mushroom Risotto" : "Beef Tacos"));
    }

    @Test
    public void aClosedTodayOpensOnTheNextDayWithTheClosedDialogUnderTheBanner() throws Exception {
        Set<DayOfWeek> closed = closedWeekdays();
        DayOfWeek today = java.time.LocalDate.now().getDayOfWeek();
        // add returns false when today was already closed. In that case the finally block does not
        // remove it, so the server's set stays as it was.
        boolean closedNow = closed.add(today);
        try {
            MainActivity main = startMain(1001);
            View root = main.getWindow().getDecorView();

            idleUntil(() -> dialogTexts().contains("We're closed today"));
            assertTrue(dialogTexts().contains("Order now for the next open day."));
            // The menu must open on a day other than today. The closed dialog must still leave the
            // banner pager shown.
            assertFalse(appModel.getMenuAvailability().get().firstAvailableDay.isEqual(LocalDate.now()));
            idleUntil(() -> root.findViewById(R.id.menu_banner_pager) != null && root.findViewById(R.id.menu_banner_pager).isShown());
        } finally {
            if (closedNow) {
                closed.remove(today);
            }
        }
    }

    /** The closed weekdays of the backend stand-in's menu, as its seed's closed_weekdays sets them. */
    @SuppressWarnings("unchecked")
    private static Set<DayOfWeek> closedWeekdays() throws ReflectiveOperationException {
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field days = store.getType().getDeclaredField("closedWeekdays");
        days.setAccessible(true);
        // The returned set is the server's own field object, not a copy, so a caller's add or
        // remove changes what the server serves.
        return (Set<DayOfWeek>) days.get(store.get(server));
    }

    @Test
    public void dietaryFiltersShowOnlyMatchingDishes() throws Exception {
        MainActivity main = startMain(1001);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Miso Salmon"));

        tag(root, "Vegetarian").performClick();

        // Miso Salmon disappearing shows the filter has applied. Every remaining card must then be
        // a vegetarian dish, and the choice must be saved under menu_filter_set.
        idleUntil(() -> !texts(root).contains("Miso Salmon"));
        List<String> vegetarian = Arrays.asList("Mushroom Risotto", "Roasted Carrots", "Garden Salad", "Chocolate Cake");
        List<MenuItemView2> cards = findAll(root, MenuItemView2.class);
        assertFalse(cards.isEmpty());
        for (MenuItemView2 card : cards) {
            assertTrue(vegetarian.contains(card.binding.titleText.getText().toString()));
        }
        assertEquals(Collections.singleton("Vegetarian"), preferences.getStringSet("menu_filter_set", null));
    }

    @Test
    public void addsAndRemovesADish() throws Exception {
        MainActivity main = startMain(1001);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Chicken Mole"));

        card(root, "Chicken Mole").binding.addButton.performClick();
        // The test waits for both the local count and the card's label. It then checks that the
        // server cart's first item has quantity 1.
        idleUntil(() -> CartData.getInstance().itemCount == 1);
        idleUntil(() -> texts(root).contains("1 IN YOUR CART"));
        assertEquals(1, await(appModel.fetchCart()).values().get(0).component3().getItems().get(0).getQty());

        card(root, "Chicken Mole").binding.removeButton.performClick();
        idleUntil(() -> CartData.getInstance().itemCount == 0);
        assertFalse(texts(root).contains("1 IN YOUR CART"));
    }

    @Test
    public void opensTheDishDetailAndAddsItFromThere() throws Exception {
        MainActivity main = startMain(1001);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Miso Salmon"));

        card(root, "Miso Salmon").binding.containerLayout.performClick();
        // runUntil waits until the click has started an activity. peek leaves the intent in place
        // for getNextStartedActivity to take.
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), next.getComponent().getClassName());

        MenuDetailActivity detail = start(MenuDetailActivity.class, next);
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(texts(detailRoot).contains("Roasted salmon glazed with sweet miso."));
        // The header's "Add to cart" lies in its row, above the dish's photo.
        Rect header = new Rect();
        Rect photo = new Rect();
        detail.findViewById(R.id.header_add_to_cart).getGlobalVisibleRect(header);
        detail.findViewById(R.id.scrolling_container).getGlobalVisibleRect(photo);
        // Comparing the global visible rects requires the header's add button to end at or above
        // the top of the scrolling container.
        assertTrue(header.bottom <= photo.top);
        detail.findViewById(R.id.header_add_to_cart).performClick();
        // Adding from the header finishes the detail screen, and the dish reaches the shared
        // CartData count.
        idleUntil(detail::isFinishing);
        assertEquals(1, CartData.getInstance().itemCount);
    }

    private static DayView dayView(View root, LocalDate date) {
        for (DayView day : findAll(root, DayView.class)) {
            if (texts(day).contains(String.valueOf(date.getDayOfMonth()))) {
                return day;
            }
        }
        throw new AssertionError("no day " + date);
    }

    private static View tag(View root, String name) {
        for (RoundedLabelView tag : findAll(root, RoundedLabelView.class)) {
            if (texts(tag).contains(name)) {
                return tag;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    private static MenuItemView2 card(View root, String name) {
        for (MenuItemView2 card : findAll(root, MenuItemView2.class)) {
            if (texts(card).contains(name)) {
                return card;
            }
        }
        throw new AssertionError("no card " + name);
    }
}
