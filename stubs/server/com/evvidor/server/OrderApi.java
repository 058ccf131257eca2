// Stands in for the backend's order endpoints of EvvidorService (upcoming and past orders, order confirmation,
// delivery tracking by time since the order, pending reviews, favourites/reminders, weekly meal plans and their
// dish details), answered from the Store.
package com.evvidor.server;

import com.evvidor.server.StubServer.Req;
import com.evvidor.server.Store.Address;
import com.evvidor.server.Store.Delivery;
import com.evvidor.server.Store.Dish;
import com.evvidor.server.Store.Fulfillment;
import com.evvidor.server.Store.Order;
import com.evvidor.server.Store.Plan;
import com.evvidor.server.Store.Review;
import com.evvidor.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.evvidor.server.StubServer.fail;
import static com.evvidor.server.StubServer.obj;
import static com.evvidor.server.StubServer.str;
import static com.evvidor.server.StubServer.sub;

final class OrderApi {

    private static final List<String> IMPROVEMENTS = Arrays.asList("Portion size", "Temperature", "Taste", "Presentation", "Delivery time");
    private static final String[] DRIVERS = {"Sam", "Priya", "Luis"};
    private static final int PER_PAGE = 10;

    private final Store st;

    private OrderApi(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        OrderApi a = new OrderApi(s.store);
        s.route("GET", "/mobile/account/orders", true, a::pastOrders);                      // E27
        s.route("GET", "/mobile/account/upcoming_fulfillments", true, a::upcomingOrders);   // E31
        s.route("GET", "/mobile/fulfillments/{}", true, a::track);                          // E33
        s.route("GET", "/mobile/fulfillments", true, a::todaysFulfillments);                // E34
        s.route("GET", "/mobile/confirmation/fulfillment", true, a::confirmation);          // E35
        s.route("GET", "/mobile/reviews/pending", true, a::pendingReview);                  // E49
        s.route("PUT", "/mobile/reviews/{}/skip", true, a::skipReview);                     // E50
        s.route("POST", "/mobile/reviews", true, a::saveReview);                            // E51
        s.route("GET", "/api/meal_plans", true, a::mealPlans);                              // E52
        s.route("PUT", "/api/meal_plans/skip", true, r -> a.skipDelivery(r, "skipping"));   // E53
        s.route("PUT", "/api/meal_plans/unskip", true, r -> a.skipDelivery(r, "reservable"));// E54
        s.route("POST", "/api/rtc_shipping", true, a::weeklyPlan);                          // E57
        s.route("GET", "/menus/{}/{}", true, a::shippingItem);                              // E61
        s.route("GET", "/mobile/reviews/reminders", true, a::reminders);                    // E65
        s.route("POST", "/mobile/reviews/remove_reminder", true, a::removeReminder);        // E66
    }

    private List<Fulfillment> fulfillmentsOf(User u) {
        return st.fulfillments.values().stream().filter(f -> f.order.user == u).collect(Collectors.toList());
    }

    private Fulfillment fulfillment(User u, String id) {
        Fulfillment f = null;
        try {
            f = st.fulfillments.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (f == null || f.order.user != u) {
            throw fail("not_found", "This delivery was not found");
        }
        return f;
    }

    private static String code(Order o) {
        return "EV" + o.id;
    }

    private String driver(Fulfillment f) {
        return DRIVERS[f.id % DRIVERS.length];
    }

    private String driverPhoto(Fulfillment f) {
        return st.baseUrl + "/images/drivers/" + driver(f).toLowerCase(Locale.US) + ".jpg";
    }

    private static JsonObject smallPhotos(Store st, Dish d) {
        return obj("menu_square__retina", st.image(d, "square"), "menu_square_detail__retina", st.image(d, "square_detail"),
                "menu_square_detail_large__retina", st.image(d, "square_detail_large"));
    }

    /** Fulfillment (orders list, confirmation). */
    private JsonObject fulfillmentJson(Fulfillment f) {
        Order o = f.order;
        Address a = f.address;
        JsonObject placed = o.cart;
        JsonArray items = new JsonArray();
        for (int[] line : f.lines) {
            Dish d = st.dishOf(line[1]);
            items.add(obj("oid", line[0], "available_on", f.date, "quantity", line[2], "name", d.name, "subtitle", d.subtitle,
                    "price", Store.money(d.cents / 100.0), "special_instruction", "", "photos", smallPhotos(st, d)));
        }
        JsonObject order = obj("delivery_fee", placed.get("delivery_fee").getAsDouble(), "discount", placed.get("discounts").getAsDouble(),
                "total_cost", Store.money(placed.get("total").getAsDouble()), "subtotal", Store.money(placed.get("subtotal").getAsDouble()),
                "tax", placed.get("sales_tax").getAsDouble(), "code", code(o), "placed_at", Store.at(o.placedAt),
                "status", st.status(f), "total", Store.money(placed.get("total").getAsDouble()), "ordered_items", items);
        JsonArray orders = new JsonArray();
        orders.add(order);
        JsonObject loc = st.location(a.zip);
        long eta = st.deliveredAt(f);
        return obj("delivery_range", f.window, "delivery_date_pretty", Store.prettyDate(LocalDate.parse(f.date)),
                "orders_data", orders, "driver_name", driver(f), "driver_avatar", driverPhoto(f), "is_pickup", 0,
                "code", code(o), "delivery_information", a.instructions,
                "todays_delivery", f.date.equals(Store.iso(LocalDate.now(Store.ZONE))) ? 1 : 0,
                "std_line_1", a.line1, "std_line_2", Store.line2(a), "lat", str(loc, "lat"), "lng", str(loc, "lng"),
                "eta", String.valueOf(Math.max(0, (eta - System.currentTimeMillis()) / 60_000)), "fulfillment_id", f.id); // minutes
    }

    private Object pastOrders(Req r) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(AccountApi.blankIfNull(r.q("page"))));
        } catch (NumberFormatException ignored) {
        }
        List<Fulfillment> done = fulfillmentsOf(r.user()).stream().filter(f -> "delivered".equals(st.status(f)))
                .sorted(Comparator.comparingLong(st::deliveredAt).reversed()).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(done.size(), page * PER_PAGE); i++) {
            list.add(fulfillmentJson(done.get(i)));
        }
        return obj("page_data", obj("page", page, "per_page", PER_PAGE, "total_entries", done.size(),
                "total_pages", (done.size() + PER_PAGE - 1) / PER_PAGE), "fulfillments", list);
    }

    private Object upcomingOrders(Req r) {
        JsonArray list = new JsonArray();
        fulfillmentsOf(r.user()).stream().filter(f -> !"delivered".equals(st.status(f)))
                .sorted(Comparator.comparingLong(st::deliveredAt)).forEach(f -> list.add(fulfillmentJson(f)));
        return list;
    }

    private Object todaysFulfillments(Req r) {
        String today = Store.iso(LocalDate.now(Store.ZONE));
        List<Integer> ids = fulfillmentsOf(r.user()).stream().filter(f -> f.date.equals(today) && !"delivered".equals(st.status(f)))
                .sorted(Comparator.comparingInt((Fulfillment f) -> f.id).reversed()).map(f -> f.id).collect(Collectors.toList());
        return obj("fulfillment_ids", ids);
    }

    private Object confirmation(Req r) {
        Order o = null;
        try {
            o = st.orders.get(Integer.parseInt(AccountApi.blankIfNull(r.q("order_id"))));
        } catch (NumberFormatException ignored) {
        }
        if (o == null || o.user != r.user()) {
            throw fail("not_found", "This order was not found");
        }
        JsonArray list = new JsonArray();
        o.fulfillments.forEach(f -> list.add(fulfillmentJson(f)));
        return obj("fulfillments", list, "social", st.social(r.user()));
    }

    /** FulfillmentTrackPojo: status, times, ETA and driver position follow from the time since the delivery started. */
    private Object track(Req r) {
        Fulfillment f = fulfillment(r.user(), r.p(0));
        long now = System.currentTimeMillis();
        String status = st.status(f);
        long onWay = st.onWayAt(f);
        long delivered = st.deliveredAt(f);
        JsonObject dest = st.location(f.address.zip);
        double lat = Double.parseDouble(str(dest, "lat"));
        double lng = Double.parseDouble(str(dest, "lng"));
        double part = Math.max(0, Math.min(1, (now - onWay) / (double) Math.max(1, delivered - onWay)));
        int minutes = (int) Math.max(0, (delivered - now) / 60_000);
        Review review = st.review(f);
        boolean reviewOpen = review != null && review.state.equals("open");
        JsonObject o = obj("delivery_date", f.date, "includes_reviews", review != null && review.state.equals("done"), "review", reviewOpen ? reviewJson(review, true) : null,
                "ondemand", f.ondemand, "delivery_window", f.window, "meal_service", "sameday",
                "status", obj("code", status, "processed_at", Store.at(f.order.placedAt),
                        "on_way_at", now >= onWay ? Store.at(onWay) : null, "delivered_at", now >= delivered ? Store.at(delivered) : null),
                "destination", dest,
                "eta", obj("range", Math.max(0, minutes - 10) + "-" + (minutes + 10), "minutes", minutes, "updated_at", Store.at(now)), // minutes, as the pin and "in about … minutes" read them
                "driver", obj("name", driver(f), "photo", obj("large", driverPhoto(f), "large__retina", driverPhoto(f)),
                        "location", obj("lat", String.valueOf(lat + 0.02 * (1 - part)), "lng", String.valueOf(lng + 0.02 * (1 - part)),
                                "updated_at", Store.at(now))),
                "messages", obj("driver_assigned_subtitle", driver(f) + " is bringing your order",
                        "customer_support_subtitle", "Questions about your order? Write to us from Support."));
        if (r.q("items") != null) {
            JsonArray items = new JsonArray();
            for (int[] line : f.lines) {
                Dish d = st.dishOf(line[1]);
                items.add(obj("photos", smallPhotos(st, d), "name", d.name, "price", Store.money(d.cents / 100.0), "quantity", line[2]));
            }
            o.add("items", items);
        }
        return o;
    }

    // ---- reviews ----

    /** ReviewPendingPojo of a review. */
    private JsonObject reviewJson(Review r, boolean pending) {
        User u = r.fulfillment.order.user;
        JsonArray items = new JsonArray();
        for (int[] line : r.fulfillment.lines) {
            Dish d = st.dishOf(line[1]);
            JsonObject rv = r.byItem.get(line[0]);
            items.add(obj("id", line[0], "item_id", d.id, "name", d.name, "photos", st.photos(d),
                    "last_reviewed_on", rv == null ? null : str(rv, "date"), "review", rv,
                    "is_favorite", u.favorites.contains(d.id), "is_private", r.privacy.getOrDefault(line[0], false)));
        }
        return obj("success", true, "review_pending", pending, "id", r.id, "featured_items", new JsonArray(),
                "hidden_items", new JsonArray(), "ordered_items", items, "improvement_options", IMPROVEMENTS);
    }

    private Review review(User u, String id) {
        Review r = null;
        try {
            r = st.reviews.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (r == null || r.fulfillment.order.user != u) {
            throw fail("not_found", "This review was not found");
        }
        return r;
    }

    private Object pendingReview(Req r) {
        List<Fulfillment> list = fulfillmentsOf(r.user());
        list.sort(Comparator.comparingLong(st::deliveredAt));
        for (Fulfillment f : list) {
            Review review = st.review(f);
            if (review != null && review.state.equals("open")) {
                return reviewJson(review, true);
            }
        }
        return obj("success", true, "review_pending", false);
    }

    private Object skipReview(Req r) {
        Review review = review(r.user(), r.p(0));
        if (review.state.equals("open")) {
            review.state = "skipped";
        }
        return obj("success", true, "message", "");
    }

    private Object saveReview(Req r) {
        User u = r.user();
        Review review = review(u, String.valueOf(r.json.has("id") ? r.json.get("id").getAsInt() : 0));
        JsonArray entries = r.json.has("reviews") && r.json.get("reviews").isJsonArray() ? r.json.getAsJsonArray("reviews") : new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            int oid = entry.has("id") ? entry.get("id").getAsInt() : 0;
            int[] line = review.fulfillment.lines.stream().filter(l -> l[0] == oid).findFirst().orElse(null);
            if (line == null) {
                throw fail("not_found", "This dish is not part of the order");
            }
            int stars = entry.has("stars") ? entry.get("stars").getAsInt() : 0;
            if (stars < 0 || stars > 5) {
                throw fail("invalid_stars", "Please rate from 1 to 5 stars");
            }
            Dish d = st.dishOf(line[1]);
            if (stars > 0 || entry.has("comment") || entry.has("improvements")) {
                review.byItem.put(oid, obj("date", Store.iso(LocalDate.now(Store.ZONE)), "comment", str(entry, "comment"),
                        "stars", stars, "reviewer", u.firstName.isEmpty() ? "A customer" : u.firstName,
                        "improvements", entry.has("improvements") && entry.get("improvements").isJsonArray()
                                ? entry.getAsJsonArray("improvements") : new JsonArray()));
            }
            review.privacy.put(oid, entry.has("is_private") && entry.get("is_private").getAsBoolean());
            boolean favorite = entry.has("is_favorite") && entry.get("is_favorite").getAsBoolean();
            u.favorites.remove(Integer.valueOf(d.id));
            if (favorite) {
                u.favorites.add(d.id);
            }
        }
        review.state = "done";
        return reviewJson(review, false);
    }

    private Object reminders(Req r) {
        List<Integer> favorites = r.user().favorites;
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(AccountApi.blankIfNull(r.q("page"))));
        } catch (NumberFormatException ignored) {
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(favorites.size(), page * PER_PAGE); i++) {
            Dish d = st.dishById(favorites.get(i));
            list.add(obj("item_id", d.id, "name", d.name, "photos", st.photos(d), "is_favorite", true));
        }
        return obj("success", true, "favorites", list, "page", page, "per_page", PER_PAGE, "total", favorites.size());
    }

    private Object removeReminder(Req r) {
        try {
            r.user().favorites.remove(Integer.valueOf(Integer.parseInt(AccountApi.blankIfNull(r.q("item_id")))));
        } catch (NumberFormatException e) {
            throw fail("not_found", "This dish was not found");
        }
        return obj("success", true);
    }

    // ---- weekly plans ----

    private static JsonObject date(LocalDate d) {
        return obj("date", Store.iso(d), "pretty", obj("day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US),
                "date", d.format(DateTimeFormatter.ofPattern("MMMM d", Locale.US)),
                "medium", d.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))));
    }

    /** UpcomingDeliveriesPojo. */
    private JsonObject deliveryJson(Delivery d) {
        JsonArray selections = new JsonArray();
        int cents = 0;
        for (int i = 0; i < d.selections.size(); i++) {
            Dish dish = d.selections.get(i);
            cents += dish.cents;
            selections.add(obj("preference_id", i + 1, "name", dish.name, "meal_type", dish.mealType,
                    "selection", obj("id", (long) dish.id, "selection_id", dish.id, "name", dish.name, "feeds", dish.feeds,
                            "is_spicy", dish.spicy, "is_recently_added", false, "url", dish.slug, "swap_enabled", false,
                            "subtitle", dish.subtitle, "photos", st.photos(dish))));
        }
        JsonArray details = new JsonArray();
        details.add(obj("meal_type", d.plan.type.equals("rtc_shipping") ? "Cooking Kit" : "Main Dish", "swap_enabled", false, "selections", selections));
        return obj("id", d.id, "order_date", date(d.date), "status", d.status, "order_details", details,
                "delivery_schedule", obj("tracking_link", ""),
                "order_status_text", d.status.equals("skipped") ? "Skipped" : "Arrives " + Store.prettyDate(d.date),
                "box_price", Store.money(cents / 100.0));
    }

    private static String type(Req r) {
        String type = AccountApi.blankIfNull(r.q("type"));
        if (!type.equals("rtc_shipping") && !type.equals("rte_shipping")) {
            throw fail("invalid_type", "Unknown meal plan type");
        }
        return type;
    }

    private Object mealPlans(Req r) {
        Plan plan = r.user().plans.get(type(r));
        JsonArray list = new JsonArray();
        LocalDate today = LocalDate.now(Store.ZONE);
        if (plan != null) {
            plan.deliveries.stream().filter(d -> !d.date.isBefore(today)).forEach(d -> list.add(deliveryJson(d)));
        }
        return obj("upcoming_deliveries", list);
    }

    private Object skipDelivery(Req r, String status) {
        Plan plan = r.user().plans.get(type(r));
        String id = AccountApi.blankIfNull(r.f("id"));
        Delivery d = plan == null ? null : plan.deliveries.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null);
        if (d == null) {
            throw fail("not_found", "This delivery was not found");
        }
        d.status = status;
        return deliveryJson(d);
    }

    private static JsonObject planFailed(String error) {
        JsonArray errors = new JsonArray();
        errors.add(error);
        return obj("success", false, "error", error, "errors", errors);
    }

    /** E57: a weekly rtc_shipping plan with deliveries for the next four weeks on the chosen weekday (1 = Monday). */
    private Object weeklyPlan(Req r) {
        User u = r.user();
        JsonObject mealPlan = sub(sub(r.json, "onboarding_context"), "meal_plan");
        int addressId = mealPlan.has("address_id") ? mealPlan.get("address_id").getAsInt() : 0;
        Address a = st.address(u, addressId);
        if (a == null || !a.service.equals("rtc_shipping")) {
            return planFailed("Please choose a shipping address");
        }
        if (!st.services(a.zip).contains("rtc_shipping")) {
            return planFailed("We don't ship to this address yet");
        }
        int weekday = mealPlan.has("weekday") ? mealPlan.get("weekday").getAsInt() : 0;
        if (weekday < 1 || weekday > 7) {
            return planFailed("Please choose a delivery day");
        }
        List<Dish> kits = st.dishes.stream().filter(d -> d.service.equals("rtc_shipping")).collect(Collectors.toList());
        String boxSize = AccountApi.blankIfNull(str(mealPlan, "box_size"));
        int count = 2;
        if (boxSize.matches("\\d+.*")) {
            count = Integer.parseInt(boxSize.replaceAll("\\D.*", ""));
        }
        count = Math.max(1, Math.min(count, kits.size()));
        Plan plan = new Plan();
        plan.type = "rtc_shipping";
        plan.boxSize = boxSize;
        plan.weekday = weekday;
        plan.addressId = addressId;
        plan.preferences = mealPlan.has("meal_plan_preferences") && mealPlan.get("meal_plan_preferences").isJsonArray()
                ? mealPlan.getAsJsonArray("meal_plan_preferences") : new JsonArray();
        LocalDate first = LocalDate.now(Store.ZONE).plusDays(3);
        while (first.getDayOfWeek() != DayOfWeek.of(weekday)) {
            first = first.plusDays(1);
        }
        for (int week = 0; week < 4; week++) {
            Delivery d = new Delivery();
            d.id = st.newId();
            d.plan = plan;
            d.date = first.plusWeeks(week);
            d.selections = new ArrayList<>();
            for (int k = 0; k < count; k++) {
                d.selections.add(kits.get((week + k) % kits.size()));
            }
            plan.deliveries.add(d);
            st.deliveries.put(d.id, d);
        }
        u.plans.put(plan.type, plan);
        return obj("success", true, "errors", new JsonArray());
    }

    /** E61: ShippingItemPojo of a dish by its url slug ("<slug>.json"). */
    private Object shippingItem(Req r) {
        String slug = r.p(1).endsWith(".json") ? r.p(1).substring(0, r.p(1).length() - 5) : r.p(1);
        Dish d = st.dishBySlug(slug);
        if (d == null) {
            throw fail("not_found", "This dish was not found");
        }
        return obj("available_on", r.p(0), "availability", "available", "id", d.id, "name", d.name, "subtitle", d.subtitle,
                "description", d.description, "position", d.index, "url", d.slug, "price", Store.price(d), "rating", st.rating(d),
                "show_instructions", false, "feeds", d.feeds, "section", d.section, "meal_type", d.mealType,
                "is_recently_added", false, "dietary_preferences", d.diet, "allergens", d.allergens, "is_spicy", d.spicy,
                "qty_remaining", st.menu.get("stock_per_day").getAsInt(), "photos", st.photos(d), "meal_service", d.service,
                "ingredient_list", d.ingredients, "nutrition_facts", Store.nutritionFacts(d), "chef", st.chefV6(d));
    }
}
