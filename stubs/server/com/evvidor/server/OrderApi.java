// Stands in for the backend's order endpoints of EvvidorService (upcoming and past orders, order confirmation,
// delivery tracking by time since the order, pending reviews, favourites/reminders, weekly meal plans: their options,
// dishes, promo codes, skips and swaps), answered from the Store.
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
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.IntFunction;
import java.util.stream.Collectors;

import static com.evvidor.server.StubServer.fail;
import static com.evvidor.server.StubServer.obj;
import static com.evvidor.server.StubServer.str;
import static com.evvidor.server.StubServer.sub;

/**
 * Serves the order, review, favourite and weekly-plan routes from the shared Store, resolving each
 * request against the calling user and failing with not_found on any id that is not theirs.
 * Deliveries are grouped as Fulfillment records whose status and timestamps come from Store, and
 * they are rendered by fulfillmentJson or track. Weekly plans are made of Delivery records that
 * the plan and st.deliveries both hold. A selection's id is its delivery id times 100 plus its
 * position, and alternatives, swap and selected all decode it that way.
 */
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
        s.route("POST", "/api/rte_shipping", true, a::rtePlan);                             // E40
        s.route("POST", "/api/shipping_code", true, a::shippingCode);                       // E39
        s.route("GET", "/api/rtc_shipping_options", true, r -> a.options("rtc_shipping"));  // E67
        s.route("GET", "/api/rte_shipping_options", true, r -> a.options("rte_shipping"));  // E68
        s.route("GET", "/api/rte_shipping_menu_for_date", true, a::rteMenu);                // E58
        s.route("GET", "/api/meal_plans/selection_alternatives", true, a::alternatives);    // E56
        s.route("PUT", "/api/meal_plans/swap_selection", true, a::swap);                    // E55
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
        // Chooses a driver by fulfillment id modulo the three names, so id 7 gives 7 % 3 = 1,
        // which is Priya, and the same fulfillment always shows the same driver.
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
                "eta", f.ondemand ? String.valueOf(Math.max(0, (eta - System.currentTimeMillis()) / 60_000)) : JsonNull.INSTANCE, // minutes; null: scheduled
                "fulfillment_id", f.id);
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
        // Page p covers indices (p-1)*10 up to p*10, so page 2 lists items 10 to 19. A page past
        // the end lists nothing, and total_pages rounds up, so 21 entries make 3 pages.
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
        // This is the share of the trip already done, clamped to 0..1. The Math.max(1, …) keeps
        // the divisor from being zero. For example, with on_way at minute 0, delivered at minute
        // 30 and now at minute 15, part is 0.5 and the driver sits 0.01 degrees from the
        // destination.
        double part = Math.max(0, Math.min(1, (now - onWay) / (double) Math.max(1, delivered - onWay)));
        // Whole minutes left, never below 0. For example, 25 minutes gives the range "15-35" and 5
        // minutes gives "0-15".
        int left = (int) Math.max(0, (delivered - now) / 60_000);
        int minutes = f.ondemand ? left : 0; // a scheduled order tells its window, not minutes
        Review review = st.review(f);
        boolean reviewOpen = review != null && review.state.equals("open");
        JsonObject o = obj("delivery_date", f.date, "includes_reviews", review != null && review.state.equals("done"), "review", reviewOpen ? reviewJson(review, true) : null,
                "ondemand", f.ondemand, "delivery_window", f.window, "meal_service", "sameday",
                "status", obj("code", status, "processed_at", Store.at(f.order.placedAt),
                        "on_way_at", now >= onWay ? Store.at(onWay) : null, "delivered_at", now >= delivered ? Store.at(delivered) : null),
                "destination", dest,
                "eta", obj("range", Math.max(0, left - 10) + "-" + (left + 10), "minutes", minutes,
                        "updated_at", Store.at(now)), // range in minutes for every order, as the pin and "in about … minutes" read it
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
        // Sorts by delivery time, so the earliest delivery that still has an open review is
        // offered first.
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
            // A rating of 0 means no stars were sent, so it passes. The entry is then stored only
            // if it also carries a comment or improvements.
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
            // Integer.valueOf makes this remove by value rather than by index. Removing before
            // adding keeps each favourite listed at most once.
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
            // A missing or non-numeric item_id becomes a parse failure here and is reported as
            // not_found.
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

    /**
     * UpcomingDeliveriesPojo. A selection's id is the delivery id * 100 + its position; a reservable delivery can be
     * swapped; a delivery not skipped ships the day before it arrives, and has a tracking link from then on.
     */
    private JsonObject deliveryJson(Delivery d) {
        JsonArray selections = new JsonArray();
        int cents = 0;
        boolean swappable = d.status.equals("reservable");
        for (int i = 0; i < d.selections.size(); i++) {
            Dish dish = d.selections.get(i);
            cents += dish.cents;
            selections.add(obj("preference_id", i + 1, "name", dish.name, "meal_type", dish.mealType,
                    "selection", obj("id", (long) dish.id, "selection_id", d.id * 100 + i, "name", dish.name, "feeds", dish.feeds,
                            "is_spicy", dish.spicy, "is_recently_added", false, "url", dish.slug, "swap_enabled", swappable,
                            "subtitle", dish.subtitle, "photos", st.photos(dish))));
        }
        JsonArray details = new JsonArray();
        details.add(obj("meal_type", d.plan.type.equals("rtc_shipping") ? "Cooking Kit" : "Main Dish", "swap_enabled", swappable, "selections", selections));
        // Counts as shipped once the delivery date is no later than tomorrow, unless the delivery
        // is being skipped.
        boolean shipped = !d.status.equals("skipping") && !d.date.isAfter(LocalDate.now(Store.ZONE).plusDays(1));
        return obj("id", d.id, "order_date", date(d.date), "status", d.status, "order_details", details,
                "delivery_schedule", obj("tracking_link", shipped ? st.baseUrl + "/shipments/" + d.id : ""),
                "order_status_text", d.status.equals("skipped") ? "Skipped" : "Arrives " + Store.prettyDate(d.date),
                "box_price", "$" + Store.money(Math.round(cents * (100 - d.percentOff) / 100.0) / 100.0));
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

    /** E57: a weekly rtc_shipping plan with deliveries for the next four weeks on the chosen weekday (1 = Monday); a promo code accepted before takes its percent off the first. */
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
        List<Dish> kits = weekly("rtc_shipping", 0);
        // The box size is clamped between 1 and the number of kits offered.
        int count = Math.max(1, Math.min(boxCount(str(mealPlan, "box_size")), kits.size()));
        newPlan(u, "rtc_shipping", mealPlan, addressId, week -> {
            List<Dish> box = new ArrayList<>();
            for (int k = 0; k < count; k++) {
                // Rotates through the kits week by week. With 5 kits and a box of 2, week 1 gets
                // kits 1 and 2 and week 4 gets kits 4 and 0.
                box.add(kits.get((week + k) % kits.size()));
            }
            return box;
        });
        if (u.shippingCode != null) {
            // Only the plan's first delivery gets the discount, and clearing the code means it is
            // used once.
            u.plans.get("rtc_shipping").deliveries.get(0).percentOff = st.shippingCodes.get(u.shippingCode).getAsInt();
            u.shippingCode = null;
        }
        return obj("success", true, "errors", new JsonArray());
    }

    /** A weekly plan of the type: deliveries for the next four weeks on its weekday (1 = Monday), each week's dishes from pick. */
    private void newPlan(User u, String type, JsonObject mealPlan, int addressId, IntFunction<List<Dish>> pick) {
        Plan plan = new Plan();
        plan.type = type;
        plan.boxSize = AccountApi.blankIfNull(str(mealPlan, "box_size"));
        plan.weekday = mealPlan.get("weekday").getAsInt();
        plan.addressId = addressId;
        plan.preferences = mealPlan.has("meal_plan_preferences") && mealPlan.get("meal_plan_preferences").isJsonArray()
                ? mealPlan.getAsJsonArray("meal_plan_preferences") : new JsonArray();
        for (int week = 0; week < 4; week++) {
            Delivery d = new Delivery();
            d.id = st.newId();
            d.plan = plan;
            d.date = firstDelivery(plan.weekday).plusWeeks(week);
            d.selections = pick.apply(week);
            plan.deliveries.add(d);
            st.deliveries.put(d.id, d);
        }
        u.plans.put(type, plan);
    }

    /** E40: a weekly rte_shipping plan of the dishes chosen (dish id -> quantity), to the address sent, which becomes the default ready-to-eat address. */
    private Object rtePlan(Req r) {
        User u = r.user();
        JsonObject mealPlan = sub(sub(r.json, "onboarding_context"), "meal_plan");
        JsonObject sent = sub(sub(r.json, "onboarding_context"), "address");
        int weekday = number(str(mealPlan, "weekday"));
        if (weekday < 1 || weekday > 7) {
            throw fail("invalid_weekday", "Please choose a delivery day");
        }
        List<Dish> box = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : sub(mealPlan, "meal_selections").entrySet()) {
            Dish d = st.dishById(number(e.getKey()));
            if (d == null || !weekly("rte_shipping", weekday).contains(d)) {
                throw fail("not_found", "This dish is not delivered on that day");
            }
            for (int i = 0; i < e.getValue().getAsInt(); i++) {
                box.add(d);
            }
        }
        if (box.isEmpty()) {
            throw fail("no_dishes", "Please choose your dishes");
        }
        Address a = new Address();
        a.service = "rte_shipping";
        a.company = a.instructions = "";
        a.firstName = field(sent, "first_name");
        a.lastName = field(sent, "last_name");
        a.phone = field(sent, "phone");
        a.line1 = field(sent, "street");
        a.line2 = field(sent, "unit_number");
        a.city = field(sent, "city");
        a.state = field(sent, "state");
        a.zip = field(sent, "zip");
        if (a.line1.isEmpty() || !st.services(a.zip).contains(a.service)) {
            throw fail("unserviceable_address", "Sorry, we don't deliver weekly dishes to this address");
        }
        a.id = st.newId();
        u.book.get(a.service).add(a);
        u.defaults.put(a.service, a.id);
        newPlan(u, "rte_shipping", mealPlan, a.id, week -> new ArrayList<>(box));
        return obj("success", true);
    }

    /** E39: a weekly promo code of the seed; its percent comes off the price of the box the request names, and off the first box of the user's next plan. */
    private Object shippingCode(Req r) {
        String code = field(r.json, "code").toUpperCase(Locale.US);
        if (!st.shippingCodes.has(code)) {
            throw fail("invalid_code", "This promo code is not valid");
        }
        String box = field(sub(sub(r.json, "onboarding_context"), "meal_plan"), "box_size");
        double price = boxPrice("rtc_shipping", boxCount(box));
        int percent = st.shippingCodes.get(code).getAsInt();
        double discounted = Store.round2(price * (100 - percent) / 100);
        r.user().shippingCode = code;
        return obj("message", code + ": " + percent + "% off your first box, $" + Store.money(discounted) + " instead of $" + Store.money(price),
                "checkout", obj("box_size", box, "promo_code", code, "cost_summary", obj("box_size", box, "box_price", discounted)));
    }

    /** E67/E68: ShippingOptionsPojo of a weekly service: boxes of two and of all its dishes, the weekdays they ship on, its dishes. */
    private Object options(String service) {
        List<Dish> dishes = weekly(service, 0);
        JsonArray sizes = new JsonArray();
        // The TreeSet sorts the two sizes and drops a duplicate, so a service with exactly 2
        // dishes offers one size.
        for (int n : new TreeSet<>(Arrays.asList(2, dishes.size()))) {
            sizes.add(obj("name", n + (service.equals("rtc_shipping") ? " kits" : " meals"), "entrees", n,
                    "servings", n * dishes.get(0).feeds, "price", boxPrice(service, n)));
        }
        JsonArray days = new JsonArray();
        for (DayOfWeek w : DayOfWeek.values()) {
            if (!weekly(service, w.getValue()).isEmpty()) {
                days.add(obj("name", w.getDisplayName(TextStyle.SHORT, Locale.US), "weekday", w.getValue(),
                        "start_date", firstDelivery(w.getValue()).format(DateTimeFormatter.ofPattern("MMMM d", Locale.US))));
            }
        }
        JsonArray items = new JsonArray();
        dishes.forEach(d -> items.add(dishJson(d, Store.iso(LocalDate.now(Store.ZONE).plusDays(3)))));
        return obj("shipping_options", obj("sizes", sizes, "days", days), service.equals("rtc_shipping") ? "upcoming_kits" : "upcoming_prepared",
                items, "video_url", st.baseUrl + "/videos/" + service + ".mp4");
    }

    /** E58: RTEDishesPojo of the ready-to-eat dishes shipped on the weekday asked for. */
    private Object rteMenu(Req r) {
        int weekday = number(r.q("weekday"));
        if (weekday < 1 || weekday > 7) {
            throw fail("invalid_weekday", "Please choose a delivery day");
        }
        JsonArray items = new JsonArray();
        weekly("rte_shipping", weekday).forEach(d -> items.add(dishJson(d, Store.iso(firstDelivery(weekday)))));
        return obj("menu_items", items);
    }

    /** E56: the dishes that can replace a selection: the others of its service shipped on its delivery's weekday. */
    private Object alternatives(Req r) {
        int id = number(r.q("selection_id"));
        Delivery d = selected(r.user(), type(r), id);
        JsonArray list = new JsonArray();
        weekly(d.plan.type, d.date.getDayOfWeek().getValue()).stream().filter(x -> x != d.selections.get(id % 100))
                .forEach(x -> list.add(dishJson(x, Store.iso(d.date))));
        return list;
    }

    /** E55: each selection named gets the dish item_schedule_id names, one its delivery's weekday ships; answers the delivery changed last. */
    private Object swap(Req r) {
        Delivery changed = null;
        for (JsonElement e : r.json.has("swapping") && r.json.get("swapping").isJsonArray() ? r.json.getAsJsonArray("swapping") : new JsonArray()) {
            int id = number(str(e.getAsJsonObject(), "selection_id"));
            changed = selected(r.user(), type(r), id);
            Dish dish = st.dishById(number(str(e.getAsJsonObject(), "item_schedule_id")));
            if (!weekly(changed.plan.type, changed.date.getDayOfWeek().getValue()).contains(dish)) {
                throw fail("not_found", "This dish can't be swapped in");
            }
            // Each entry is checked before it is applied. A failing entry stops the loop, but
            // swaps made earlier in the same request stay in place.
            changed.selections.set(id % 100, dish);
        }
        if (changed == null) {
            throw fail("no_dishes", "Please choose the dishes to swap");
        }
        return deliveryJson(changed);
    }

    /** The delivery of a selection id (delivery id * 100 + position) in the user's plan of the type. */
    private Delivery selected(User u, String type, int selectionId) {
        Delivery d = st.deliveries.get(selectionId / 100);
        // Rejects a selection whose delivery belongs to another plan or whose position is past
        // that delivery's selections.
        if (d == null || d.plan != u.plans.get(type) || selectionId % 100 >= d.selections.size()) {
            throw fail("not_found", "This dish was not found");
        }
        return d;
    }

    /** The dishes of a weekly service (rtc_shipping, rte_shipping) shipped on the weekday (1 = Monday; 0: all of them). */
    private List<Dish> weekly(String service, int weekday) {
        return st.dishes.stream().filter(d -> d.service.equals(service)
                && (weekday == 0 || d.weekdays == null || d.weekdays.contains(DayOfWeek.of(weekday)))).collect(Collectors.toList());
    }

    /** The first delivery a plan starting today can have on the weekday: three days on at the earliest. */
    private static LocalDate firstDelivery(int weekday) {
        // Takes the earliest date at least three days ahead that falls on the weekday. Asked on a
        // Monday, weekday 4 gives that Thursday and weekday 1 gives the following Monday.
        return LocalDate.now(Store.ZONE).plusDays(3).with(TemporalAdjusters.nextOrSame(DayOfWeek.of(weekday)));
    }

    /** The number of dishes a box size names ("2 kits"); 2 when it names none. */
    private static int boxCount(String boxSize) {
        // Removes everything from the first non-digit onward, so "4 kits" gives 4, while "kits" or
        // "x4" give an empty string and fall back to 2.
        String digits = AccountApi.blankIfNull(boxSize).replaceAll("\\D.*", "");
        return digits.isEmpty() ? 2 : Integer.parseInt(digits);
    }

    /** A box of n dishes of the service: n times their average price. */
    private double boxPrice(String service, int n) {
        // An average of 1250 cents with n = 4 gives 50.00, and a service with no dishes gives 0.
        return Store.round2(n * weekly(service, 0).stream().mapToInt(d -> d.cents).average().orElse(0) / 100);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(AccountApi.blankIfNull(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String field(JsonObject o, String key) {
        return AccountApi.blankIfNull(str(o, key)).trim();
    }

    /** A dish of a weekly service as MenuItem and ShippingItemPojo read it (without its chef, which they read differently). */
    private JsonObject dishJson(Dish d, String date) {
        return obj("available_on", date, "availability", "available", "id", d.id, "name", d.name, "subtitle", d.subtitle,
                "description", d.description, "position", d.index, "url", d.slug, "price", Store.price(d), "rating", st.rating(d),
                "show_instructions", false, "feeds", d.feeds, "section", d.section, "meal_type", d.mealType,
                "is_recently_added", false, "dietary_preferences", d.diet, "allergens", d.allergens, "is_spicy", d.spicy,
                "qty_remaining", st.menu.get("stock_per_day").getAsInt(), "photos", st.photos(d), "meal_service", d.service,
                "ingredient_list", d.ingredients, "nutrition_facts", Store.nutritionFacts(d));
    }

    /** E61: ShippingItemPojo of a dish by its url slug ("<slug>.json"). */
    private Object shippingItem(Req r) {
        String slug = r.p(1).endsWith(".json") ? r.p(1).substring(0, r.p(1).length() - 5) : r.p(1);
        Dish d = st.dishBySlug(slug);
        if (d == null) {
            throw fail("not_found", "This dish was not found");
        }
        JsonObject o = dishJson(d, r.p(0));
        o.add("chef", st.chefV6(d));
        return o;
    }
}
