// Stands in for the backend's menu, cart and checkout endpoints of EvvidorService (zip code of the session, menu
// availability and menus by date (api v7), item details, cart lines, tip, promo and gift card codes, delivery windows,
// cart options, membership opt-in, rewards, placing an order and joining the membership with it), answered from the
// Store, and the pictures it names.
package com.evvidor.server;

import com.evvidor.server.StubServer.ApiError;
import com.evvidor.server.StubServer.Req;
import com.evvidor.server.Store.Address;
import com.evvidor.server.Store.Cart;
import com.evvidor.server.Store.Dish;
import com.evvidor.server.Store.Fulfillment;
import com.evvidor.server.Store.Order;
import com.evvidor.server.Store.Session;
import com.evvidor.server.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evvidor.server.StubServer.fail;
import static com.evvidor.server.StubServer.obj;
import static com.evvidor.server.StubServer.str;
import static com.evvidor.server.StubServer.sub;

final class ShopApi {

    private final Store st;

    private ShopApi(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        ShopApi a = new ShopApi(s.store);
        s.route("POST", "/api/cart/set_address", false, a::setAddress);                 // E46 (zip code), E23 (address id)
        s.route("GET", "/api/menu/availability", true, a::availability);                // E74
        s.route("GET", "/api/menu/items", true, a::menu);                               // E75
        s.route("GET", "/api/menu/items/{}", true, a::itemDetails);                     // E76
        s.route("GET", "/api/cart", true, r -> a.st.cartReply(r.session));              // E37
        s.route("POST", "/api/cart/checkout", true, a::checkout);                       // E38
        s.route("POST", "/api/cart/discount_code", true, a::discountCode);              // E41
        s.route("POST", "/api/cart/add", true, r -> a.changeLine(r, "add"));            // E42
        s.route("POST", "/api/cart/qty", true, r -> a.changeLine(r, "qty"));            // E43
        s.route("POST", "/api/cart/remove", true, r -> a.changeLine(r, "remove"));      // removeItemFromCart
        s.route("POST", "/api/cart/set_tip", true, a::tip);                             // E44
        s.route("POST", "/api/cart/delivery_windows", true, a::deliveryWindows);        // E47
        s.route("POST", "/api/cart/add_option.json", true, r -> a.option(r, true));     // E59
        s.route("POST", "/api/cart/remove_option.json", true, r -> a.option(r, false)); // E60
        s.route("POST", "/api/cart/switch_subscription_option", true, a::subscriptionOption); // E32
        s.route("POST", "/api/cart/{}/add_user_reward", true, r -> a.reward(r, true));      // E72
        s.route("DELETE", "/api/cart/{}/remove_user_reward", true, r -> a.reward(r, false)); // E73
        s.route("GET", "/images/{}/{}/{}", false, ShopApi::picture);                    // dishes and chefs (Store.image, chefV6)
        s.route("GET", "/images/{}/{}", false, ShopApi::picture);                       // drivers (OrderApi.driverPhoto)
        s.route("GET", "/assets/android/{}/{}", false, ShopApi::picture);              // weekly onboarding banners (GlideImageViewModel)
    }

    /** A picture the stand-in or the app names: a small solid JPEG, its colour from the dish, chef, driver or banner it shows. */
    private static Object picture(Req r) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((r.p(1).hashCode() & 0xff) / 256f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- zip code / cart address ----

    private Object setAddress(Req r) {
        JsonObject address = sub(r.json, "address");
        Session s = r.session;
        if (address.has("id")) {
            // E23: a same-day address of the user becomes the cart's address and the session's zip code.
            User u = r.user();
            if (u == null) {
                throw new ApiError(401, obj("errors", obj("code", "unauthorized", "base", "Please sign in")));
            }
            Address a = st.address(u, address.get("id").getAsInt());
            if (a == null || !a.service.equals("sameday")) {
                throw fail("not_found", "This address was not found");
            }
            u.defaults.put("sameday", a.id);
            st.cart(s).addressId = a.id;
            s.zip = u.zip = a.zip;
            r.setCookie("menu_zipcode", a.zip);
            return obj("address_book", new JsonArray(), "multi_service_address_book", st.book(u), "cart", st.cartJson(s, st.cart(s)));
        }
        // E46: the zip code of the session (and of the user).
        String zip = AccountApi.blankIfNull(str(address, "zipcode")).trim();
        List<String> services = st.services(zip);
        if (!services.contains("sameday") && !services.contains("rtc_shipping")) {
            throw new ApiError(422, obj("errors", obj("code", "unserviceable_zip", "base", "Sorry, we don't deliver to " + zip + " yet")));
        }
        Cart cart = st.cart(s);
        if (!cart.lines.isEmpty() && !services.contains("sameday")) {
            throw new ApiError(422, obj("errors", obj("code", "cart_error",
                    "base", "Your cart has dishes we can't deliver to " + zip + ". Please empty your cart first.")));
        }
        s.zip = zip;
        if (s.user != null) {
            s.user.zip = zip;
        }
        r.setCookie("menu_zipcode", zip);
        return obj("cart", st.cartJson(s, cart));
    }

    // ---- menu (api v7) ----

    private static ApiError menuError(String text) {
        JsonArray errors = new JsonArray();
        errors.add(text);
        return new ApiError(422, obj("errors", errors));
    }

    private LocalDate firstOpen(String zip, LocalDate from) {
        return st.days.stream().filter(d -> !d.isBefore(from) && st.open(d, zip)).findFirst().orElse(null);
    }

    private Object availability(Req r) {
        String zip = r.session.zip;
        LocalDate today = st.days.get(0);
        LocalDate next = firstOpen(zip, today);
        JsonArray days = new JsonArray();
        for (LocalDate d : st.days) {
            days.add(obj("date", Store.iso(d), "is_closed", !st.open(d, zip), "is_next_available", d.equals(next)));
        }
        boolean closed = !st.open(today, zip);
        // today's menu day: the day the menu opens on (a closed today's is the next open day), as the closed dialog reads it
        return obj("today", obj("is_closed", closed, "date", Store.iso(next == null ? today : next),
                "closed_message", closed ? st.menu.getAsJsonObject("closed_message") : null),
                "zip_code", zip, "settings", obj("dietary_filters", st.menu.getAsJsonArray("dietary_filters")), "days", days);
    }

    private JsonObject images(Dish d) {
        return obj("square", st.image(d, "square"), "square_detail", st.image(d, "square_detail"),
                "square_detail_large", st.image(d, "square_detail_large"));
    }

    private static JsonObject priceV7(Dish d) {
        return obj("label", "$" + Store.dollars(d.cents) + "." + Store.cents(d.cents),
                "total", obj("dollars", Store.dollars(d.cents), "cents", Store.cents(d.cents)));
    }

    /** v7 MenuItemPojo of a scheduled dish. */
    private JsonObject menuItem(int sid, Dish d) {
        int left = Math.max(0, st.remaining(sid));
        return obj("available_on", Store.iso(Store.dateOf(sid)), "feeds", d.feeds, "id", (long) sid, "images", images(d),
                "is_recently_added", false, "is_spicy", d.spicy, "name", d.name, "price", priceV7(d),
                "featured_source", str(st.chefs.get(d.chef), "name"), "ingredient_sources", new JsonArray(),
                "is_sold_out", left == 0, "slug", d.slug, "chef_id", d.chef, "qty_remaining", left,
                "status", left == 0 ? "sold_out" : "available", "dietary_preferences", d.diet);
    }

    private Object menu(Req r) {
        LocalDate date;
        try {
            date = LocalDate.parse(AccountApi.blankIfNull(r.q("date")));
        } catch (RuntimeException e) {
            throw menuError("No menu for this date");
        }
        String zip = r.session.zip;
        if (!st.open(date, zip)) {
            throw menuError("No menu for this date");
        }
        List<Dish> onDate = st.dishesOn(date);
        JsonArray sections = new JsonArray();
        for (JsonElement e : st.menu.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (Dish d : onDate) {
                if (d.section.equals(str(sec, "name"))) {
                    items.add(menuItem(Store.scheduleId(date, d), d));
                }
            }
            if (items.size() > 0) {
                sections.add(obj("name", str(sec, "name"), "description", str(sec, "description"), "items", items));
            }
        }
        LocalDate next = firstOpen(zip, date.plusDays(1));
        return obj("zip_code", zip, "date", Store.iso(date), "next_available_date", next == null ? "" : Store.iso(next),
                "sections", sections);
    }

    private Object itemDetails(Req r) {
        long id;
        try {
            id = Long.parseLong(r.p(0));
        } catch (NumberFormatException e) {
            throw menuError("No such dish");
        }
        Dish d = st.scheduled(id);
        if (d == null) {
            throw menuError("No such dish");
        }
        JsonObject o = menuItem((int) id, d);
        o.remove("is_recently_added");
        o.remove("qty_remaining");
        JsonObject chef = st.chefs.get(d.chef);
        String photo = st.baseUrl + "/images/chefs/" + str(chef, "url");
        JsonArray reviews = new JsonArray();
        for (JsonObject rv : st.dishReviews(d)) {
            reviews.add(obj("comment", str(rv, "comment"), "date", str(rv, "date"), "stars", rv.get("stars").getAsInt(),
                    "reviewer", str(rv, "reviewer")));
        }
        JsonObject rating = st.rating(d);
        o.add("allergens", StubServer.json(d.allergens));
        o.addProperty("description", d.description);
        o.addProperty("meal_type", d.mealType);
        o.add("ingredients", StubServer.json(d.ingredients));
        o.add("nutrition", obj("total", obj("servings_per_container", String.valueOf(d.feeds), "calories", d.calories,
                "calories_from_fat", d.calories / 3, "protein", d.protein)));
        o.addProperty("subtitle", d.subtitle);
        o.add("chef", obj("name", str(chef, "name"), "url", str(chef, "url"), "images", obj("menu", photo + "/menu.jpg",
                "menu_detail", photo + "/detail.jpg", "large", photo + "/large.jpg", "xxlarge", photo + "/large.jpg")));
        o.add("reviews", reviews);
        if (rating.get("count").getAsInt() > 0) {
            o.addProperty("average_rating", rating.get("avg").getAsDouble());
        }
        return o;
    }

    // ---- cart ----

    private static int intField(Req r, String key, int fallback) {
        String v = r.f(key);
        if (v == null || v.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw fail("invalid_" + key, "Invalid " + key);
        }
    }

    /** add: qty more; qty: set qty (0 removes); remove: qty fewer (all when absent). */
    private Object changeLine(Req r, String how) {
        long id;
        try {
            id = Long.parseLong(r.need("item_schedule_id", "invalid_item", "Which dish?"));
        } catch (NumberFormatException e) {
            throw fail("invalid_item", "Which dish?");
        }
        Cart c = st.cart(r.session);
        int sid = (int) id;
        int have = c.lines.getOrDefault(sid, 0);
        int qty;
        if (how.equals("add")) {
            qty = have + Math.max(1, intField(r, "qty", 1));
        } else if (how.equals("qty")) {
            qty = intField(r, "qty", have);
        } else {
            if (have == 0) {
                throw fail("not_in_cart", "This dish is not in your cart");
            }
            qty = have - intField(r, "qty", have);
        }
        if (qty < 0) {
            throw fail("invalid_qty", "Invalid quantity");
        }
        if (qty > have) {
            Dish d = st.scheduled(id);
            LocalDate date = d == null ? null : Store.dateOf(sid);
            if (d == null || !st.open(date, r.session.zip)) {
                throw fail("not_available", "This dish is not on the menu for that day");
            }
            if (qty > st.remaining(sid)) {
                throw fail("sold_out", "Sorry, " + d.name + " is sold out");
            }
        }
        if (qty == 0) {
            c.lines.remove(sid);
            if (!st.cartDates(c).contains(Store.iso(Store.dateOf(sid)))) {
                c.windows.remove(Store.iso(Store.dateOf(sid)));
            }
        } else {
            c.lines.put(sid, qty);
        }
        return st.cartReply(r.session);
    }

    private Object tip(Req r) {
        double tip;
        try {
            tip = Double.parseDouble(r.need("tip_amount", "invalid_tip", "Please choose a tip"));
        } catch (NumberFormatException e) {
            throw fail("invalid_tip", "Please choose a tip");
        }
        if (tip < 0 || tip > 100) {
            throw fail("invalid_tip", "Please choose a tip from $0 to $100");
        }
        st.cart(r.session).tip = Store.round2(tip);
        return st.cartReply(r.session);
    }

    /** Gift card codes bought through the app (E64) apply their balance as credits. */
    private Object discountCode(Req r) {
        String code = AccountApi.blankIfNull(r.f("promo_or_gift_card")).trim().toUpperCase(Locale.US);
        Cart c = st.cart(r.session);
        if (code.isEmpty()) {
            c.promo = "";
        } else if (st.giftCodes.getOrDefault(code, 0.0) > 0) {
            c.promo = code;
        } else {
            throw fail("invalid_code", "This code is not valid");
        }
        return st.cartReply(r.session);
    }

    private Object deliveryWindows(Req r) {
        Cart c = st.cart(r.session);
        JsonObject picks = sub(r.json, "delivery_windows");
        for (Map.Entry<String, JsonElement> e : picks.entrySet()) {
            if (!st.cartDates(c).contains(e.getKey())) {
                continue; // the app re-sends earlier picks, also of days no longer in the cart
            }
            int pick;
            try {
                pick = e.getValue().getAsInt();
            } catch (RuntimeException x) {
                throw fail("invalid_window", "Please choose a delivery window");
            }
            List<JsonObject> offered = st.windows(LocalDate.parse(e.getKey()));
            if (pick < 0 || pick >= offered.size()) {
                throw fail("invalid_window", "Please choose a delivery window");
            }
            c.windows.put(e.getKey(), str(offered.get(pick), "label"));
        }
        return st.cartReply(r.session);
    }

    private Object option(Req r, boolean add) {
        String type = r.need("option_type", "invalid_option", "Which option?");
        List<String> options = st.cart(r.session).options;
        options.remove(type);
        if (add) {
            options.add(type);
        }
        return st.cartReply(r.session);
    }

    private Object subscriptionOption(Req r) {
        String option = AccountApi.blankIfNull(r.f("option"));
        if (!option.equals("annual_subscription") && !option.equals("optional_subscription")) {
            throw fail("invalid_option", "Unknown membership option");
        }
        List<String> options = st.cart(r.session).options; // the cart's membership check reads ordered_options
        options.remove("annual_subscription");
        if (option.equals("annual_subscription")) {
            options.add(option);
        }
        return st.cartReply(r.session);
    }

    /** E72/E73: applies or removes one of the member's rewards listed in the cart (Store.cartRewards). */
    private Object reward(Req r, boolean apply) {
        Cart c = st.cart(r.session);
        if (!r.p(0).equals(String.valueOf(c.id))) {
            throw fail("not_found", "This cart was not found");
        }
        int id = intField(r, "user_reward_id", -1);
        if (st.cartRewards(r.user(), c).stream().noneMatch(w -> w.get("id").getAsInt() == id)) {
            throw fail("reward_not_found", "This reward is not available");
        }
        if (apply) {
            c.rewards.add(id);
        } else {
            c.rewards.remove(id);
        }
        return st.cartReply(r.session);
    }

    // ---- checkout ----

    private Object checkout(Req r) {
        Session s = r.session;
        User u = s.user;
        Cart c = st.cart(s);
        if (c.lines.isEmpty()) {
            throw fail("empty_cart", "Your cart is empty");
        }
        Address address = st.cartAddress(s, c);
        if (address == null) {
            throw fail("no_address", "Please add a delivery address");
        }
        LocalDate today = LocalDate.now(Store.ZONE);
        for (Map.Entry<Integer, Integer> line : c.lines.entrySet()) {
            LocalDate date = Store.dateOf(line.getKey());
            Dish d = st.dishOf(line.getKey());
            if (date.isBefore(today) || !st.open(date, address.zip)) {
                throw fail("not_available", d.name + " can't be delivered to this address on " + Store.prettyDate(date));
            }
            if (line.getValue() > st.remaining(line.getKey())) {
                throw fail("sold_out", "Sorry, " + d.name + " is sold out");
            }
        }
        for (String date : st.cartDates(c)) {
            if (st.window(c, date) == null) {
                throw fail("invalid_window", "The delivery window chosen for " + Store.prettyDate(LocalDate.parse(date)) + " has passed");
            }
        }
        double[] t = st.totals(s, c);
        boolean joins = c.options.contains("annual_subscription") && u.subscription == null;
        if ((t[7] > 0 || joins) && u.cards.isEmpty()) {
            throw fail("no_payment", "Please add a payment method");
        }
        JsonObject placed = st.cartJson(s, c);
        Order o = new Order();
        o.id = c.id;
        o.user = u;
        o.placedAt = System.currentTimeMillis();
        o.cart = placed;
        for (String date : st.cartDates(c)) {
            LocalDate day = LocalDate.parse(date);
            JsonObject w = st.window(c, date);
            Fulfillment f = new Fulfillment();
            f.id = st.newId();
            f.order = o;
            f.date = date;
            f.window = str(w, "label");
            f.ondemand = w.get("ondemand").getAsBoolean();
            f.start = f.ondemand ? o.placedAt : Math.max(o.placedAt, Store.millis(day, LocalTime.parse(str(w, "start"))));
            f.address = address;
            c.lines.forEach((sid, qty) -> {
                if (Store.iso(Store.dateOf(sid)).equals(date)) {
                    f.lines.add(new int[]{st.newId(), sid, qty});
                    st.sold.merge(sid, qty, Integer::sum);
                }
            });
            o.fulfillments.add(f);
            st.fulfillments.put(f.id, f);
        }
        // Credits: the applied gift card first, then the user's balance.
        double credits = t[5];
        double fromGift = Math.min(credits, st.giftCodes.getOrDefault(c.promo, 0.0));
        if (fromGift > 0) {
            st.giftCodes.put(c.promo, Store.round2(st.giftCodes.get(c.promo) - fromGift));
        }
        u.credit = Store.round2(u.credit - (credits - fromGift));
        if (joins) { // the yearly fee is charged to the default card, the first invoice of the membership
            String price = str(st.membership, "price");
            u.subscription = obj("status_string", "Active", "status_type", "valid", "created_at", Store.iso(today),
                    "expires_on", Store.iso(today.plusYears(1)), "is_active", true, "n_renewals", 0, "type", "annual", "price", price,
                    "invoices", Collections.singletonList(obj("billing_date", Store.iso(today), "paid_by_payment_method", price,
                            "created_at", Store.iso(today))));
        }
        u.usedRewards.addAll(c.rewards);
        st.orders.put(o.id, o);
        u.cart = st.newCart();
        return obj("cart", placed);
    }
}
