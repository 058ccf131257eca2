// Stands in for the backend's data store: the in-memory state of the backend stand-in (users, sessions, carts, cards,
// addresses, orders and fulfillments, reviews, gift cards, weekly plans, memberships and rewards), the seed
// (stubs/server/seed.json: zip codes served, menu days and dishes, app version, weekly promo codes, banners,
// membership and its rewards) and the JSON shapes more than one area replies with.
package com.evvidor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.evvidor.server.StubServer.obj;
import static com.evvidor.server.StubServer.str;

/**
 * Parses the seed once in the constructor into zips, chefs, dishes and the menu dates counted from
 * today, and keeps all mutable state in plain unsynchronized maps and lists. A dish on a date is
 * addressed by a schedule id: the epoch day times 100 plus the dish's seed position, which cart
 * lines, sold counts and fulfillment lines key on. Carts are created lazily per session or per
 * logged-in user, and totals feeds cartJson. Fulfillment status comes only from the clock since
 * start, and the first review call after delivery opens its review.
 */
final class Store {

    static final String[] SERVICES = {"sameday", "rtc_shipping", "rte_shipping"};
    static final double DELIVERY_FEE = 2.99;
    static final double TAX_RATE = 0.0875;
    static final double INVITE_CREDIT = 10.0;
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl = "http://127.0.0.1";
    final long onWayMillis = Long.getLong("evvidor.server.onWaySeconds", 120) * 1000;
    final long deliveredMillis = Long.getLong("evvidor.server.deliveredSeconds", 300) * 1000;

    // ---- seed ----
    final Map<String, Zip> zips = new LinkedHashMap<>();
    final List<Dish> dishes = new ArrayList<>();
    final Map<Integer, JsonObject> chefs = new HashMap<>();
    final JsonObject menu;
    final JsonObject appVersion;
    final JsonObject shippingCodes; // weekly promo code -> percent off the first box
    final List<LocalDate> days = new ArrayList<>();
    final Set<DayOfWeek> closedWeekdays = EnumSet.noneOf(DayOfWeek.class);
    final JsonObject membership;
    final JsonArray banners;

    // ---- state ----
    final Map<String, Session> sessions = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Fulfillment> fulfillments = new LinkedHashMap<>();
    final Map<Integer, Review> reviews = new LinkedHashMap<>();
    final Map<Integer, Delivery> deliveries = new LinkedHashMap<>();
    final Map<String, Double> giftCodes = new LinkedHashMap<>();
    final Map<Integer, Integer> sold = new HashMap<>();
    private int nextId = 1000;

    static final class Zip {
        String zip, city, state;
        double lat, lng;
        List<String> services = new ArrayList<>();
    }

    static final class Dish {
        int index, id, chef, feeds, calories, cents;
        String slug, name, subtitle, service, section, mealType, description, protein;
        boolean spicy;
        List<String> diet, allergens, ingredients;
        Set<DayOfWeek> weekdays;
    }

    static final class Session {
        String id, zip = "";
        User user;
        Cart cart;
    }

    static final class User {
        int id;
        String email, password, firstName = "", lastName = "", phone = "", zip, authToken, identityToken, resetToken,
                inviteCode, provider, uid;
        byte[] avatar;
        int avatarVersion;
        double credit;
        Cart cart;
        final Map<String, Boolean> settings = new LinkedHashMap<>();
        final List<String> deviceTokens = new ArrayList<>();
        final List<JsonObject> supportCases = new ArrayList<>();
        final List<Integer> favorites = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final Map<String, List<Address>> book = new LinkedHashMap<>();
        final Map<String, Integer> defaults = new HashMap<>();
        final Map<String, Plan> plans = new LinkedHashMap<>();
        JsonObject giftDraft;
        JsonObject subscription; // AccountSubscription of a member, else null
        String shippingCode; // weekly promo code accepted for the next plan, else null
        final Set<Integer> usedRewards = new HashSet<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    static final class Cart {
        int id;
        final LinkedHashMap<Integer, Integer> lines = new LinkedHashMap<>();
        final List<String> options = new ArrayList<>();
        final Map<String, String> windows = new HashMap<>(); // date -> label of the window picked
        double tip;
        String promo = "";
        final Set<Integer> rewards = new HashSet<>(); // applied reward ids
        Integer addressId;
    }

    static final class Card {
        String id, type, last4, month, year;
    }

    static final class Address {
        int id;
        String service, firstName, lastName, company, phone, city, state, zip, instructions, line1, line2;
        boolean regulars;
    }

    static final class Order {
        int id;
        User user;
        long placedAt;
        JsonObject cart;
        final List<Fulfillment> fulfillments = new ArrayList<>();
    }

    static final class Fulfillment {
        int id;
        Order order;
        String date, window;
        boolean ondemand;
        long start;
        Address address;
        final List<int[]> lines = new ArrayList<>(); // {oid, scheduleId, qty}
        Review review;
    }

    static final class Review {
        int id;
        Fulfillment fulfillment;
        String state = "open"; // open | skipped | done
        final Map<Integer, JsonObject> byItem = new HashMap<>(); // oid -> ReviewForItem
        final Map<Integer, Boolean> privacy = new HashMap<>();
    }

    static final class Plan {
        String type, boxSize;
        int weekday, addressId;
        JsonArray preferences;
        final List<Delivery> deliveries = new ArrayList<>();
    }

    static final class Delivery {
        int id;
        Plan plan;
        LocalDate date;
        String status = "reservable";
        List<Dish> selections;
        int percentOff; // a weekly promo code's, on the plan's first box
    }

    // ---- seed loading ----

    /** The seed: system property evvidor.seed, else stubs/server/seed.json under the working directory, else seed.json on the classpath. */
    static JsonObject loadSeed() {
        try {
            Path path = Paths.get(System.getProperty("evvidor.seed", "stubs/server/seed.json"));
            if (Files.exists(path)) {
                try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(r).getAsJsonObject();
                }
            }
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IllegalStateException("seed.json not found (working directory or -Devvidor.seed=...)");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed", e);
        }
    }

    Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("zip_codes")) {
            JsonObject o = e.getAsJsonObject();
            Zip z = new Zip();
            z.zip = str(o, "zip");
            z.city = str(o, "city");
            z.state = str(o, "state");
            z.lat = o.get("lat").getAsDouble();
            z.lng = o.get("lng").getAsDouble();
            o.getAsJsonArray("services").forEach(s -> z.services.add(s.getAsString()));
            zips.put(z.zip, z);
        }
        for (JsonElement e : seed.getAsJsonArray("chefs")) {
            chefs.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("dishes")) {
            JsonObject o = e.getAsJsonObject();
            Dish d = new Dish();
            d.index = dishes.size();
            d.id = o.get("id").getAsInt();
            d.slug = str(o, "slug");
            d.name = str(o, "name");
            d.subtitle = str(o, "subtitle");
            d.service = str(o, "service");
            d.section = str(o, "section");
            d.chef = o.get("chef").getAsInt();
            String[] price = str(o, "price").split("\\.");
            d.cents = Integer.parseInt(price[0]) * 100 + Integer.parseInt(price[1]);
            d.feeds = o.get("feeds").getAsInt();
            d.spicy = o.get("spicy").getAsBoolean();
            d.mealType = str(o, "meal_type");
            d.description = str(o, "description");
            d.calories = o.get("calories").getAsInt();
            d.protein = str(o, "protein");
            d.diet = strings(o.getAsJsonArray("diet"));
            d.allergens = strings(o.getAsJsonArray("allergens"));
            d.ingredients = strings(o.getAsJsonArray("ingredients"));
            if (o.has("weekdays")) {
                d.weekdays = EnumSet.noneOf(DayOfWeek.class);
                for (String w : strings(o.getAsJsonArray("weekdays"))) {
                    d.weekdays.add(DayOfWeek.valueOf(w));
                }
            }
            dishes.add(d);
        }
        menu = seed.getAsJsonObject("menu");
        appVersion = seed.getAsJsonObject("app_version");
        shippingCodes = seed.getAsJsonObject("shipping_codes");
        membership = seed.getAsJsonObject("membership");
        banners = seed.getAsJsonArray("banners");
        for (String w : strings(menu.getAsJsonArray("closed_weekdays"))) {
            closedWeekdays.add(DayOfWeek.valueOf(w));
        }
        LocalDate today = LocalDate.now(ZONE);
        for (int i = 0; i < menu.get("days").getAsInt(); i++) {
            days.add(today.plusDays(i));
        }
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) {
            a.forEach(x -> list.add(x.getAsString()));
        }
        return list;
    }

    // ---- ids, sessions, users ----

    int newId() {
        return nextId++;
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** The session of that cookie value, or a new anonymous one. */
    Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            s = new Session();
            s.id = token(16);
            sessions.put(s.id, s);
        }
        return s;
    }

    User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    User userByToken(String authToken) {
        return users.stream().filter(u -> u.authToken.equals(authToken)).findFirst().orElse(null);
    }

    User newUser(String email, String zip) {
        User u = new User();
        u.id = users.size() + 1;
        u.email = email;
        u.zip = zip;
        u.authToken = token(20);
        u.identityToken = token(12);
        u.resetToken = token(12);
        u.inviteCode = (email.replaceAll("[^A-Za-z]", "") + "XXXX").substring(0, 4).toUpperCase(Locale.US) + u.id + token(1).toUpperCase(Locale.US);
        for (String k : new String[]{"daily_menu_email", "general_email", "push_notifications", "sms_confirmations_enabled",
                "sms_transactional_enabled", "sms_marketing_enabled"}) {
            u.settings.put(k, true);
        }
        for (String s : SERVICES) {
            u.book.put(s, new ArrayList<>());
        }
        users.add(u);
        return u;
    }

    Cart cart(Session s) {
        if (s.user != null) {
            if (s.user.cart == null) {
                s.user.cart = newCart();
            }
            return s.user.cart;
        }
        if (s.cart == null) {
            s.cart = newCart();
        }
        return s.cart;
    }

    Cart newCart() {
        Cart c = new Cart();
        c.id = newId();
        return c;
    }

    List<String> services(String zip) {
        Zip z = zip == null ? null : zips.get(zip.trim());
        return z == null ? new ArrayList<>() : z.services;
    }

    // ---- menu ----

    boolean open(LocalDate date, String zip) {
        return days.contains(date) && !closedWeekdays.contains(date.getDayOfWeek()) && services(zip).contains("sameday");
    }

    List<Dish> dishesOn(LocalDate date) {
        List<Dish> list = new ArrayList<>();
        for (Dish d : dishes) {
            if ("sameday".equals(d.service) && (d.weekdays == null || d.weekdays.contains(date.getDayOfWeek()))) {
                list.add(d);
            }
        }
        return list;
    }

    /** Schedule id of a dish on a date: epoch day * 100 + dish index (an Int, as CartItem.id is). */
    static int scheduleId(LocalDate date, Dish d) {
        return (int) (date.toEpochDay() * 100 + d.index);
    }

    static LocalDate dateOf(int scheduleId) {
        return LocalDate.ofEpochDay(scheduleId / 100);
    }

    Dish dishOf(long scheduleId) {
        int i = (int) (scheduleId % 100);
        return scheduleId < 0 || i >= dishes.size() ? null : dishes.get(i);
    }

    /** The dish if that schedule id is on the menu of its date (not checking whether the day is open). */
    Dish scheduled(long scheduleId) {
        Dish d = dishOf(scheduleId);
        return d != null && days.contains(dateOf((int) scheduleId)) && dishesOn(dateOf((int) scheduleId)).contains(d) ? d : null;
    }

    int remaining(int scheduleId) {
        return menu.get("stock_per_day").getAsInt() - sold.getOrDefault(scheduleId, 0);
    }

    Dish dishBySlug(String slug) {
        return dishes.stream().filter(d -> d.slug.equals(slug)).findFirst().orElse(null);
    }

    Dish dishById(int id) {
        return dishes.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    // ---- formats ----

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String dollars(int cents) {
        return String.valueOf(cents / 100);
    }

    static String cents(int cents) {
        return String.format(Locale.US, "%02d", cents % 100);
    }

    static String iso(LocalDate d) {
        return d.toString();
    }

    static String prettyDate(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US));
    }

    static String hoursMinutes(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(DateTimeFormatter.ofPattern("h:mm", Locale.US));
    }

    static String period(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).getHour() < 12 ? "am" : "pm";
    }

    /** TrackAt / PlacedAt: {api: epoch seconds, pretty: {hours_minutes, period}}. */
    static JsonObject at(long millis) {
        return obj("api", (int) (millis / 1000), "pretty", obj("hours_minutes", hoursMinutes(millis), "period", period(millis)));
    }

    static long millis(LocalDate date, LocalTime time) {
        return date.atTime(time).atZone(ZONE).toInstant().toEpochMilli();
    }

    // ---- shapes shared by areas ----

    String image(Dish d, String size) {
        return baseUrl + "/images/dishes/" + d.slug + "/" + size + ".jpg";
    }

    /** PhotosPojo. */
    JsonObject photos(Dish d) {
        return obj("menu__retina", image(d, "menu"), "menu_square__retina", image(d, "square"),
                "menu_detail__retina", image(d, "detail"), "menu_square_detail__retina", image(d, "square_detail"),
                "menu_detail_large__retina", image(d, "detail_large"), "menu_square_detail_large__retina", image(d, "square_detail_large"));
    }

    /** v6 PricePojo. */
    static JsonObject price(Dish d) {
        return obj("dollars", dollars(d.cents), "cents", cents(d.cents), "per_person", money(d.cents / 100.0 / d.feeds));
    }

    /** Ratings of a dish from the reviews left on it: {count, avg}. */
    JsonObject rating(Dish d) {
        int count = 0;
        int sum = 0;
        for (JsonObject r : dishReviews(d)) {
            count++;
            sum += r.get("stars").getAsInt();
        }
        return obj("count", count, "avg", count == 0 ? 0.0 : round2((double) sum / count));
    }

    /** Non-private reviews with stars left on a dish (ReviewForItem objects). */
    List<JsonObject> dishReviews(Dish d) {
        List<JsonObject> list = new ArrayList<>();
        for (Review r : reviews.values()) {
            for (int[] line : r.fulfillment.lines) {
                JsonObject rv = r.byItem.get(line[0]);
                if (rv != null && dishOf(line[1]) == d && !r.privacy.getOrDefault(line[0], false) && rv.get("stars").getAsInt() > 0) {
                    list.add(rv);
                }
            }
        }
        return list;
    }

    /** v6 NutritionFactsPojo. */
    static JsonObject nutritionFacts(Dish d) {
        return obj("servings_per_container", String.valueOf(d.feeds), "calories", d.calories, "calories_from_fat", d.calories / 3,
                "protein", d.protein);
    }

    /** v6 ChefPojo. */
    JsonObject chefV6(Dish d) {
        JsonObject c = chefs.get(d.chef);
        String photo = baseUrl + "/images/chefs/" + str(c, "url");
        return obj("name", str(c, "name"), "bio", str(c, "bio"), "full_bio", str(c, "bio"), "bio_quote", str(c, "quote"),
                "url", str(c, "url"), "rating", rating(d),
                "photos", obj("menu__retina", photo + "/menu.jpg", "menu_detail__retina", photo + "/detail.jpg", "large__retina", photo + "/large.jpg"));
    }

    /** PaymentPojo. */
    static JsonObject payment(Card c, boolean isDefault) {
        return obj("payment_type", "credit_card", "id", c.id, "email", "", "is_default", isDefault, "card_type", c.type,
                "last_4", c.last4, "expiration_month", c.month, "expiration_year", c.year,
                "expiration_date", c.month + "/" + c.year);
    }

    static JsonArray payments(User u) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < u.cards.size(); i++) {
            a.add(payment(u.cards.get(i), i == 0));
        }
        return a;
    }

    /** Social texts of a user (EntitlementSocialPojo, ConfirmSocial, account overview). */
    JsonObject social(User u) {
        String url = baseUrl + "/invite/" + u.inviteCode;
        String offer = "Get $" + (int) INVITE_CREDIT + " off your first order with my code " + u.inviteCode;
        return obj("invitation_title", "Give $" + (int) INVITE_CREDIT + ", get $" + (int) INVITE_CREDIT,
                "invitation_text", "Share your code " + u.inviteCode + " with friends.",
                "social_text", offer, "invitation_url", url, "facebook_text", offer + ": " + url,
                "twitter_text", offer + " " + url, "email_text", offer + ". Sign up here: " + url);
    }

    Address address(User u, int id) {
        for (List<Address> list : u.book.values()) {
            for (Address a : list) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        return null;
    }

    Address defaultAddress(User u, String service) {
        Integer id = u.defaults.get(service);
        return id == null ? null : address(u, id);
    }

    String html(Address a) {
        return a.line1 + (a.line2 == null || a.line2.isEmpty() ? "" : ", " + a.line2) + "<br>" + line2(a);
    }

    static String line2(Address a) {
        return a.city + ", " + a.state + " " + a.zip;
    }

    JsonObject location(String zip) {
        Zip z = zips.get(zip);
        return z == null ? null : obj("lat", String.valueOf(z.lat), "lng", String.valueOf(z.lng));
    }

    /** NewAddressPojo. */
    JsonObject newAddress(User u, Address a) {
        return obj("service_type", a.service, "available_services", services(a.zip), "name", (a.firstName + " " + a.lastName).trim(),
                "first_name", a.firstName, "last_name", a.lastName, "company", a.company, "street", a.line1, "city", a.city,
                "state", a.state, "zip", a.zip, "phone", a.phone, "instructions", a.instructions, "line_1", a.line1,
                "line_2", a.line2, "std_line_1", a.line1, "std_line_2", line2(a), "html", html(a), "id", a.id,
                "location", location(a.zip), "serviceable", services(a.zip).contains(a.service),
                "default", Integer.valueOf(a.id).equals(u.defaults.get(a.service)), "regulars", a.regulars);
    }

    /** AddressPojo (the cart's address). */
    JsonObject cartAddress(User u, Address a) {
        return obj("name", (a.firstName + " " + a.lastName).trim(), "first_name", a.firstName, "last_name", a.lastName,
                "company", a.company, "street", a.line1, "city", a.city, "state", a.state, "zip", a.zip, "phone", a.phone,
                "instructions", a.instructions, "std_line_1", a.line1, "std_line_2", line2(a), "html", html(a), "id", a.id,
                "location", location(a.zip), "serviceable", true,
                "primary", Integer.valueOf(a.id).equals(u.defaults.get(a.service)));
    }

    /** NewAddressBookPojo: every service key, default_address as an index into addresses. */
    JsonObject book(User u) {
        JsonObject services = new JsonObject();
        List<String> served = services(u.zip);
        for (String s : SERVICES) {
            List<Address> list = u.book.get(s);
            JsonArray a = new JsonArray();
            int defaultIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                a.add(newAddress(u, list.get(i)));
                if (Integer.valueOf(list.get(i).id).equals(u.defaults.get(s))) {
                    defaultIndex = i;
                }
            }
            services.add(s, obj("addresses", a, "default_address", defaultIndex, "active", served.contains(s)));
        }
        return obj("multiservice", true, "services", services);
    }

    /** NewServiceAddressObjPojo. */
    JsonObject bookReply(User u) {
        return obj("address_book", book(u), "available_services", services(u.zip));
    }

    // ---- cart ----

    Address cartAddress(Session s, Cart c) {
        if (s.user == null) {
            return null;
        }
        Address a = c.addressId == null ? null : address(s.user, c.addressId);
        return a != null ? a : defaultAddress(s.user, "sameday");
    }

    TreeSet<String> cartDates(Cart c) {
        TreeSet<String> dates = new TreeSet<>();
        c.lines.keySet().forEach(id -> dates.add(iso(dateOf(id))));
        return dates;
    }

    /** The delivery windows of a date: "Deliver Now" first on today, then the seed windows (today's only before they start). */
    List<JsonObject> windows(LocalDate date) {
        List<JsonObject> list = new ArrayList<>();
        boolean today = date.equals(LocalDate.now(ZONE));
        if (today) {
            JsonObject od = menu.getAsJsonObject("on_demand");
            int eta = od.get("eta_minutes").getAsInt();
            list.add(obj("label", str(od, "label"), "ondemand", true, "eta_minutes", eta, "eta", eta + " min",
                    "eta_range", (eta - 10) + "-" + (eta + 10) + " min", "start", "", "end", ""));
        }
        for (JsonElement e : menu.getAsJsonArray("delivery_windows")) {
            JsonObject w = e.getAsJsonObject();
            if (!today || LocalTime.parse(str(w, "start")).isAfter(LocalTime.now(ZONE))) {
                list.add(obj("label", str(w, "label"), "ondemand", false, "eta_minutes", 0, "eta", str(w, "label"),
                        "eta_range", str(w, "label"), "start", str(w, "start"), "end", str(w, "end")));
            }
        }
        return list;
    }

    /** The window the cart picked for a date (default: the first offered), or null once it has passed. */
    JsonObject window(Cart c, String date) {
        List<JsonObject> list = windows(LocalDate.parse(date));
        String pick = c.windows.getOrDefault(date, str(list.get(0), "label"));
        return list.stream().filter(w -> str(w, "label").equals(pick)).findFirst().orElse(null);
    }

    /** DeliveryWindows objects of a date, ids their positions (as the app sends a pick back), the cart's pick selected. */
    JsonArray windowsJson(Cart c, String date) {
        JsonArray a = new JsonArray();
        JsonObject pick = window(c, date);
        List<JsonObject> list = windows(LocalDate.parse(date));
        for (int i = 0; i < list.size(); i++) {
            JsonObject w = list.get(i);
            a.add(obj("id", i, "label", str(w, "label"), "meal_service", "sameday", "kickoff", str(w, "start"),
                    "cutoff", str(w, "end"), "availability", "available", "eta", str(w, "eta"),
                    "eta_minutes", w.get("eta_minutes").getAsInt(), "eta_range", str(w, "eta_range"),
                    "ondemand", w.get("ondemand").getAsBoolean(), "disabled", false, "disabled_reason", "",
                    "selected", w.equals(pick), "pricing_info", ""));
        }
        return a;
    }

    /** Credits a cart can use: the user's balance plus the gift card code applied as promo. */
    double availableCredit(Session s, Cart c) {
        double credit = s.user == null ? 0 : s.user.credit;
        return credit + giftCodes.getOrDefault(c.promo, 0.0);
    }

    /** {subtotal, delivery_fee, sales_tax, tip, discounts (applied rewards), credits, total, balance, vip_discount} of a cart. */
    double[] totals(Session s, Cart c) {
        int cents = 0;
        for (Map.Entry<Integer, Integer> line : c.lines.entrySet()) {
            cents += dishOf(line.getKey()).cents * line.getValue();
        }
        double subtotal = cents / 100.0;
        double fee = round2(DELIVERY_FEE * cartDates(c).size());
        double tax = round2(subtotal * TAX_RATE);
        double tip = c.lines.isEmpty() ? 0 : c.tip;
        double discounts = 0;
        for (JsonObject reward : cartRewards(s.user, c)) {
            discounts += reward.get("is_applied").getAsBoolean() ? reward.get("amount").getAsDouble() : 0;
        }
        discounts = round2(Math.min(discounts, subtotal + fee));
        double vip = s.user != null && s.user.subscription != null ? round2(subtotal * membership.get("discount_percent").getAsInt() / 100) : 0;
        double total = round2(subtotal + fee + tax + tip - discounts - vip);
        double credits = round2(Math.min(availableCredit(s, c), total));
        return new double[]{subtotal, fee, tax, tip, discounts, credits, total, round2(total - credits), vip};
    }

    /** Orders the user placed this month: a member's monthly rewards are earned by them. */
    long ordersThisMonth(User u) {
        return orders.values().stream().filter(o -> o.user == u
                && YearMonth.from(Instant.ofEpochMilli(o.placedAt).atZone(ZONE)).equals(YearMonth.now(ZONE))).count();
    }

    /** A member's rewards of this month earned and not yet used (CartRewardPojo, plus its amount); id: yyyy*1000 + month*10 + index. */
    List<JsonObject> cartRewards(User u, Cart c) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = membership.getAsJsonArray("rewards");
        YearMonth month = YearMonth.now(ZONE);
        long placed = u == null ? 0 : ordersThisMonth(u);
        for (int i = 0; u != null && u.subscription != null && i < all.size(); i++) {
            JsonObject w = all.get(i).getAsJsonObject();
            int id = month.getYear() * 1000 + month.getMonthValue() * 10 + i;
            if (placed >= w.get("deliveries").getAsInt() && !u.usedRewards.contains(id)) {
                list.add(obj("id", id, "is_applied", c.rewards.contains(id), "description", str(w, "title"),
                        "info", "$" + str(w, "amount") + " off this order", "prerequisite", w.get("deliveries") + " orders this month",
                        "expires_on", iso(month.atEndOfMonth()), "amount", w.get("amount").getAsDouble()));
            }
        }
        return list;
    }

    /** CartItem. */
    JsonObject cartItem(int scheduleId, int qty) {
        Dish d = dishOf(scheduleId);
        return obj("available_on", iso(dateOf(scheduleId)), "fulfillment_center", "", "id", scheduleId, "oid", 0,
                "name", d.name, "subtitle", d.subtitle, "description", d.description, "qty", qty, "url", d.slug,
                "price", price(d), "rating", rating(d), "section", d.section, "meal_type", d.mealType,
                "dietary_preferences", d.diet, "is_spicy", d.spicy, "qty_remaining", remaining(scheduleId),
                "photos", photos(d), "ingredient_list", d.ingredients, "nutrition_facts", nutritionFacts(d), "chef", chefV6(d));
    }

    /** Cart. */
    JsonObject cartJson(Session s, Cart c) {
        double[] t = totals(s, c);
        JsonArray items = new JsonArray();
        c.lines.forEach((id, qty) -> items.add(cartItem(id, qty)));
        JsonObject windows = new JsonObject();
        for (String date : cartDates(c)) {
            windows.add(date, windowsJson(c, date));
        }
        Address a = cartAddress(s, c);
        Zip z = zips.get(s.zip);
        boolean nux = s.user == null || orders.values().stream().noneMatch(o -> o.user == s.user);
        JsonArray thresholds = membership.getAsJsonArray("rewards");
        int needed = thresholds.get(thresholds.size() - 1).getAsJsonObject().get("deliveries").getAsInt();
        long count = s.user != null && s.user.subscription != null ? ordersThisMonth(s.user) : -1;
        return obj("id", c.id, "items", items, "address", a == null ? null : cartAddress(s.user, a), "nux", nux,
                "users_rewards", obj("rewards", cartRewards(s.user, c), "all_rewards_earned", count >= needed,
                        "progress_message", count < 0 ? "" : count + " of " + needed + " orders this month"),
                "contains_alcohol", false, "fulfillment_center", "", "zipcode", s.zip, "region", z == null ? "" : z.city,
                "menu_url", baseUrl + "/menu", "promo_code", c.promo, "delivery_modifiers", new JsonArray(),
                "ordered_options", c.options, "vip_discount", t[8], "delivery_windows", windows,
                "delivery_fee", t[1], "minutes_to_expiry", 0, "has_membership_savings", t[8] > 0,
                "membership_savings", obj("dollars", dollars((int) Math.round(t[8] * 100)), "cents", cents((int) Math.round(t[8] * 100))),
                "discounts", t[4], "credits", t[5], "tip", t[3], "subtotal", t[0], "sales_tax", t[2], "total", t[6],
                "balance", t[7], "payment_required", t[7] > 0, "can_be_submitted", !c.lines.isEmpty() && a != null,
                "checksum", Integer.toHexString(c.lines.hashCode()), "log", new JsonArray(),
                "opted_in_for_membership", c.options.contains("annual_subscription"),
                "membership_options", s.user != null && s.user.subscription == null ? membership.get("options") : null);
    }

    /** CartInfoPojo of the session's cart. */
    JsonObject cartReply(Session s) {
        return obj("cart", cartJson(s, cart(s)));
    }

    // ---- fulfillments ----

    long onWayAt(Fulfillment f) {
        return f.start + onWayMillis;
    }

    long deliveredAt(Fulfillment f) {
        return f.start + deliveredMillis;
    }

    /** processing | on_way | delivered, from the time elapsed since the delivery started. */
    String status(Fulfillment f) {
        long now = System.currentTimeMillis();
        return now >= deliveredAt(f) ? "delivered" : now >= onWayAt(f) ? "on_way" : "processing";
    }

    /** The review of a delivered fulfillment, opened on first look. */
    Review review(Fulfillment f) {
        if (f.review == null && "delivered".equals(status(f))) {
            Review r = new Review();
            r.id = newId();
            r.fulfillment = f;
            f.review = r;
            reviews.put(r.id, r);
        }
        return f.review;
    }
}
