// Stands in for the backend's sign-in and account endpoints of EvvidorService (login, signup, sessions, zip codes,
// account overview with the membership, entitlement with banners, monthly rewards, password, avatar, settings, payment
// methods, address book, gift cards, support) and for the Google Maps web API of GoogleService (place details, geocode)
// and of the Places stand-in (autocomplete), all answered from the Store, and of the route map's directions (a straight
// line: a plain stand-in, no routing).
package com.evvidor.server;

import com.evvidor.server.StubServer.Req;
import com.evvidor.server.Store.Address;
import com.evvidor.server.Store.Card;
import com.evvidor.server.Store.Session;
import com.evvidor.server.Store.User;
import com.evvidor.server.Store.Zip;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static com.evvidor.server.StubServer.fail;
import static com.evvidor.server.StubServer.obj;
import static com.evvidor.server.StubServer.str;
import static com.evvidor.server.StubServer.sub;

/**
 * Each handler takes the parsed request and returns the reply body: a JsonObject or JsonArray, raw
 * bytes for avatars, or an XML string for directions. Failures either come back as a success:false
 * object or are thrown through fail or StubServer.ApiError. Paths with {} hand their segment to
 * the handler as r.p(0).
 */
final class AccountApi {

    /**
     * The shared Store. Handlers change its users, cards, address books, sessions and gift codes
     * in place, so every later request sees those changes.
     */
    private final Store st;

    private AccountApi(Store st) {
        this.st = st;
    }

    /**
     * Builds one AccountApi over the server's Store and binds every endpoint to a handler. The
     * third argument of route is true on the routes whose handlers read r.user().
     */
    static void register(StubServer s) {
        AccountApi a = new AccountApi(s.store);
        s.route("POST", "/mobile/login", false, a::login);                                   // E1
        s.route("POST", "/mobile/users/confirm", false, a::confirm);                         // E2
        s.route("POST", "/mobile/signup", false, a::signup);                                 // E3
        s.route("GET", "/mobile/current_version", false, a::currentVersion);                 // E4
        // Answers {"services": [...]} for the zip code in the path, taken directly from
        // Store.services.
        s.route("GET", "/zip_codes/{}", false, r -> obj("services", a.st.services(r.p(0)))); // E5
        s.route("GET", "/mobile/logout", false, a::logout);                                  // E8
        s.route("POST", "/mobile/refresh_session", false, a::refresh);                       // E9
        s.route("POST", "/mobile/social_login", false, a::socialLogin);                      // E10
        s.route("POST", "/api/support/case", true, a::supportCase);                          // E11
        s.route("PUT", "/mobile/account/update_login", true, a::password);                   // E12
        s.route("PUT", "/mobile/users/profile-picture", true, a::avatarUpload);              // E13
        s.route("GET", "/avatars/{}", false, a::avatar);
        s.route("GET", "/mobile/payment_methods", true, r -> Store.payments(r.user()));      // E14
        s.route("POST", "/mobile/payment_methods", true, a::addCard);                        // E15
        s.route("DELETE", "/mobile/payment_methods/{}", true, a::deleteCard);                // E16
        s.route("PUT", "/mobile/payment_methods/{}/default", true, a::defaultCard);          // E17
        // Add and check share saveAddress: both validate the same way, but only add (true) gives
        // the address an id and stores it.
        s.route("POST", "/api/multi_service_address_book/add", true, r -> a.saveAddress(r, true));   // E18
        s.route("POST", "/api/multi_service_address_book/check", true, r -> a.saveAddress(r, false)); // E19
        s.route("POST", "/api/multi_service_address_book/edit", true, a::editAddress);      // E20
        s.route("POST", "/api/multi_service_address_book/delete", true, a::deleteAddress);  // E21
        s.route("GET", "/api/multi_service_address_book", true, r -> a.st.bookReply(r.user())); // E22
        // The service key passed here must match the address's own service, or setDefault answers
        // not_found.
        s.route("POST", "/api/multi_service_address_book/set_default_rte_shipping_address", true, r -> a.setDefault(r, "rte_shipping")); // E24
        s.route("POST", "/api/multi_service_address_book/set_default_rtc_shipping_address", true, r -> a.setDefault(r, "rtc_shipping")); // E25
        s.route("POST", "/api/multi_service_address_book/set-default-regulars-address", true, a::setRegulars); // E26
        s.route("GET", "/mobile/account/overview", true, r -> a.overview(r.user()));      // E28
        // A single PUT carries both profile edits and password changes; updateAccount applies
        // whichever fields are present.
        s.route("PUT", "/mobile/account/overview", true, a::updateAccount);                 // E29, E30
        s.route("GET", "/api/users/entitlement", true, a::entitlement);                     // E36
        s.route("POST", "/api/invitations/validate", false, a::validateInvite);             // E45
        s.route("POST", "/mobile/update_device_tokens", true, a::deviceToken);              // E48
        s.route("GET", "/api/gifts", true, a::giftDraft);                                   // E62
        s.route("POST", "/api/gifts", true, a::giftUpdate);                                 // E63
        s.route("POST", "/api/gifts/checkout", true, a::giftCheckout);                      // E64
        s.route("GET", "/mobile/email-settings", true, r -> a.settings(r.user()));          // E69
        s.route("PUT", "/mobile/email-settings", true, a::updateSettings);                  // E70
        s.route("GET", "/api/users/rewards/membo_monthly_progress", true, a::monthlyProgress); // E71
        s.route("GET", "/maps/api/place/details/json", false, a::placeDetails);             // G1
        s.route("GET", "/maps/api/place/autocomplete/json", false, a::autocomplete);        // Places stand-in (GeoDataApi)
        s.route("GET", "/maps/api/geocode/json", false, a::geocode);                        // G2
        // Static because it reads only the query and never the Store.
        s.route("POST", "/maps/api/directions/xml", false, AccountApi::directions);         // G3
    }

    // ---- sign-in ----

    /** Binds a new session to the user, sets session_id and menu_zipcode, and answers as LoginPojo. */
    private JsonObject signIn(Req r, User u) {
        // A brand-new session replaces the request's session, so a cart or zip held on the old one
        // is not carried over; signup copies the guest cart onto the user before it calls this.
        Session s = st.session(null);
        s.user = u;
        // The session's zip becomes the user's saved zip, replacing any zip chosen before sign-in.
        s.zip = u.zip;
        r.session = s;
        // Drops any session_id cookie already queued on this response, so the client receives only
        // the new session's id.
        r.setCookies.removeIf(c -> c.startsWith("session_id="));
        r.setCookie("session_id", s.id);
        r.setCookie("menu_zipcode", u.zip);
        return obj("success", true, "auth_token", u.authToken, "login", u.email, "name", u.name(), "user_id", u.id,
                "user_identity_token", u.identityToken, "message", "");
    }

    private static JsonObject loginFailed(String message) {
        return obj("success", false, "message", message);
    }

    private Object login(Req r) {
        // The email is trimmed but the password is compared exactly. A user whose password is
        // null, such as one created through social sign-in, can never sign in here.
        String email = r.f("login");
        User u = email == null ? null : st.userByEmail(email.trim());
        if (u == null || u.password == null || !u.password.equals(r.f("password"))) {
            return loginFailed("Invalid email or password");
        }
        return signIn(r, u);
    }

    /**
     * Finds the user by reset_password_token. An unknown token is rejected before the password is
     * checked, and names change only when non-blank values are sent.
     */
    private Object confirm(Req r) {
        String token = r.f("reset_password_token");
        User u = token == null ? null : st.users.stream().filter(x -> token.equals(x.resetToken)).findFirst().orElse(null);
        if (u == null) {
            return loginFailed("This link is no longer valid");
        }
        String password = r.f("password");
        // A password of fewer than six characters, e.g. "abc12", is refused, and the token stays
        // valid for another try.
        if (password == null || password.length() < 6) {
            return loginFailed("Please choose a password of at least 6 characters");
        }
        if (notBlank(r.f("first_name"))) {
            u.firstName = r.f("first_name").trim();
        }
        if (notBlank(r.f("last_name"))) {
            u.lastName = r.f("last_name").trim();
        }
        u.password = password;
        // Clearing the token means a confirmation link works only once.
        u.resetToken = null;
        return signIn(r, u);
    }

    private Object signup(Req r) {
        String email = r.f("user[email]") == null ? "" : r.f("user[email]").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return obj("success", false, "error", "Please enter a valid email", "message", "Please enter a valid email", "code", "invalid_email");
        }
        if (st.userByEmail(email) != null) {
            return obj("success", false, "error", "An account with this email already exists", "message", "An account with this email already exists", "code", "email_taken");
        }
        // The zip comes from the session only when the field is absent. A field that is sent but
        // empty stays "" after trim.
        String zip = r.f("user[default_zipcode]") != null ? r.f("user[default_zipcode]").trim() : r.session.zip;
        User u = st.newUser(email, zip);
        u.firstName = r.f("omniauth[user_info][first_name]") == null ? "" : r.f("omniauth[user_info][first_name]");
        u.lastName = r.f("omniauth[user_info][last_name]") == null ? "" : r.f("omniauth[user_info][last_name]");
        u.provider = r.f("omniauth[provider]");
        u.uid = r.f("omniauth[uid]");
        String invite = r.f("invitation[code]");
        // Credit is given only when the code belongs to an existing user other than the new one.
        // The check against u keeps a new account from using its own code.
        if (notBlank(invite) && inviter(invite) != null && inviter(invite) != u) {
            u.credit += Store.INVITE_CREDIT;
        }
        // The guest cart on the session moves onto the new account before signIn replaces the
        // session.
        if (r.session.cart != null) {
            u.cart = r.session.cart;
        }
        // Prints the confirmation URL built from the new user's reset token, which confirm later
        // looks up.
        System.out.println("[stub server] signup " + email + ": confirm at " + st.baseUrl
                + "/users/confirmation?reset_password_token=" + u.resetToken);
        // The reply, with its cookies, is built before the zip test. An unserved zip still leaves
        // a created, signed-in account even though the answer reports failure.
        JsonObject reply = signIn(r, u);
        if (st.services(zip).isEmpty()) {
            // The account and its session are made; the app asks for a zip it serves (NoServiceArea).
            return obj("success", false, "error", "We don't deliver to this zip code yet", "message", "We don't deliver to this zip code yet", "code", "not_serviceable");
        }
        return reply;
    }

    private User inviter(String code) {
        // Matching is case-insensitive after trimming the code, so " abc1 " finds a user whose
        // invite code is ABC1. The first match wins.
        return st.users.stream().filter(x -> x.inviteCode.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    private Object currentVersion(Req r) {
        // Always a one-element array for android. The version and force_update flag are read from
        // st.appVersion at each call.
        JsonArray a = new JsonArray();
        a.add(obj("id", 1, "os", "android", "current_version", str(st.appVersion, "current_version"),
                "force_update", st.appVersion.get("force_update").getAsBoolean(),
                "message_string", "A new version of the app is available.", "created_at", "", "updated_at", ""));
        return a;
    }

    private Object logout(Req r) {
        // Only detaches the user. The session, its id cookie, zip and cart stay, so the app
        // continues as a guest on the same session.
        r.session.user = null;
        return obj("success", true, "message", "Signed out");
    }

    private Object refresh(Req r) {
        String token = r.f("auth_token");
        User u = token == null ? null : st.userByToken(token);
        if (u == null) {
            // An unknown or missing token gives HTTP 401 with an errors object rather than a
            // success:false reply.
            throw new StubServer.ApiError(401, obj("errors", obj("code", "unauthorized", "base", "Unknown auth token")));
        }
        // A known token signs in just as login does, with a fresh session. Only the message
        // differs.
        JsonObject reply = signIn(r, u);
        reply.addProperty("message", "Session refreshed");
        return reply;
    }

    private Object socialLogin(Req r) {
        String provider = r.f("omniauth[provider]");
        String uid = r.f("omniauth[uid]");
        // An account matches only when both uid and provider are equal, so the same uid under
        // another provider is a different account.
        User u = st.users.stream().filter(x -> uid != null && uid.equals(x.uid) && provider != null && provider.equals(x.provider))
                .findFirst().orElse(null);
        if (u != null) {
            return signIn(r, u);
        }
        if (!notBlank(uid)) {
            return loginFailed("Sign-in with " + (provider == null ? "this service" : provider) + " failed");
        }
        // Unknown account: hand the data back so the app goes on to sign up with it.
        return obj("success", true, "message", "", "omniauth", obj(
                "user_info", obj("first_name", blankIfNull(r.f("omniauth[user_info][first_name]")),
                        "last_name", blankIfNull(r.f("omniauth[user_info][last_name]")),
                        "email", blankIfNull(r.f("omniauth[user_info][email]"))),
                "uid", uid, "provider", blankIfNull(provider),
                "credentials", obj("token", blankIfNull(r.f("omniauth[credentials][token]")))));
    }

    private Object validateInvite(Req r) {
        String code = r.f("code");
        User u = notBlank(code) ? inviter(code) : null;
        // Fails for a blank code, an unknown code, or the caller's own code.
        if (u == null || u == r.user()) {
            return obj("success", false);
        }
        return obj("success", true, "referral_text", u.name().isEmpty() ? "You'll get $10 off your first order."
                        : u.name() + " gave you $10 off your first order.",
                "cta_text", "Sign up", "fb_cta_text", "Sign up with Facebook");
    }

    // ---- account ----

    private Object supportCase(Req r) {
        JsonObject form = sub(r.json, "support_form");
        // A message made only of whitespace counts as missing.
        if (!notBlank(str(form, "message"))) {
            throw fail("invalid_message", "Please write a message");
        }
        // Stamps the form with today's date in Store.ZONE, in ISO yyyy-mm-dd form, and stores the
        // request's own form object on the user.
        form.addProperty("created_at", LocalDate.now(Store.ZONE).toString());
        r.user().supportCases.add(form);
        return obj("success", true);
    }

    private Object password(Req r) {
        User u = r.user();
        JsonObject p = sub(r.json, "user");
        String current = str(p, "current_password");
        String next = str(p, "new_password");
        // The current password is checked only when one is set, so an account without a password
        // can set a first one without it. The checks run in order: current password, then length,
        // then confirmation.
        if (u.password != null && !u.password.equals(current)) {
            return obj("success", false, "error", "Your current password is not correct");
        }
        if (next == null || next.length() < 6) {
            return obj("success", false, "error", "The new password must have at least 6 characters");
        }
        if (!next.equals(str(p, "password_confirmation"))) {
            return obj("success", false, "error", "The passwords don't match");
        }
        u.password = next;
        return obj("success", true);
    }

    private Object avatarUpload(Req r) {
        // Reads the multipart part named user[avatar]. A missing or empty part leaves the stored
        // picture unchanged.
        byte[] picture = r.multipart().get("user[avatar]");
        if (picture == null || picture.length == 0) {
            return obj("success", false, "error", "No picture received");
        }
        r.user().avatar = picture;
        // Bumping the version changes the ?v= value in the URL that overview builds, so a new
        // upload gets a new address.
        r.user().avatarVersion++;
        return obj("success", true);
    }

    private Object avatar(Req r) {
        String name = r.p(0);
        User u = null;
        // Only names of the form "<digits>.jpg" are looked up: "42.jpg" gives user id 42, while
        // "42.png" or "me.jpg" get the 404.
        if (name.matches("\\d+\\.jpg")) {
            int id = Integer.parseInt(name.substring(0, name.length() - 4));
            u = st.users.stream().filter(x -> x.id == id).findFirst().orElse(null);
        }
        if (u == null || u.avatar == null) {
            throw new StubServer.ApiError(404, obj("errors", obj("code", "not_found", "base", "No picture")));
        }
        return u.avatar;
    }

    private JsonObject overview(User u) {
        // Every avatar size uses the same URL, and it is "" when the user has no picture.
        String url = u.avatar == null ? "" : st.baseUrl + "/avatars/" + u.id + ".jpg?v=" + u.avatarVersion;
        // Coordinates come from the user's zip. If the Store does not know that zip, lat and lon
        // are "".
        Zip z = st.zips.get(u.zip);
        // The first card in the list is the default; addCard and defaultCard keep the default at
        // index 0.
        Card card = u.cards.isEmpty() ? null : u.cards.get(0);
        JsonObject o = obj("name", u.name(), "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
                "phone", u.phone, "avatar", obj("medium", url, "medium__retina", url, "thumbnail", url, "thumbnail__retina", url),
                "credit_balance", Store.round2(u.credit), "lat", z == null ? "" : String.valueOf(z.lat),
                "lon", z == null ? "" : String.valueOf(z.lng),
                "default_payment_method", card == null ? null : Store.payment(card, true),
                "default_card_last_4", card == null ? "" : card.last4, "default_card_type", card == null ? "" : card.type,
                "default_card_expiration", card == null ? "" : card.month + "/" + card.year, "subscription", u.subscription);
        // The social entries are copied to the top level and overwrite any key of the same name
        // set above.
        for (Map.Entry<String, JsonElement> e : st.social(u).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private Object updateAccount(Req r) {
        User u = r.user();
        JsonObject p = sub(r.json, "user");
        String password = str(p, "password");
        // The password length is checked before any field changes, so a short password rejects the
        // whole update, names included.
        if (password != null && password.length() < 6) {
            throw fail("invalid_password", "The password must have at least 6 characters");
        }
        // Only the fields sent are changed. A field sent as "" does clear the stored value.
        if (str(p, "first_name") != null) {
            u.firstName = str(p, "first_name").trim();
        }
        if (str(p, "last_name") != null) {
            u.lastName = str(p, "last_name").trim();
        }
        if (str(p, "phone") != null) {
            u.phone = str(p, "phone").trim();
        }
        if (password != null) {
            u.password = password;
        }
        return overview(u);
    }

    /** E36: the seed's banners, and entitlements from the user's membership and weekly plans. */
    private Object entitlement(Req r) {
        User u = r.user();
        // Entitlements are the plan keys plus "membership" for subscribers, while enrollments are
        // the plan keys alone.
        List<String> entitlements = new ArrayList<>(u.plans.keySet());
        if (u.subscription != null) {
            entitlements.add("membership");
        }
        JsonArray banners = new JsonArray();
        for (JsonElement e : st.banners) {
            JsonObject b = e.getAsJsonObject();
            // Image URLs are built from the banner's slug; slug "spring" gives
            // <baseUrl>/images/banners/spring/phone.jpg and so on for each size.
            String image = st.baseUrl + "/images/banners/" + str(b, "slug") + "/";
            banners.add(obj("id", b.get("id").getAsInt(), "link", str(b, "link"),
                    "images", obj("static_image", image + "static.jpg", "banner_phone", image + "phone.jpg",
                            "banner_phone_large", image + "phone_large.jpg", "banner_tablet", image + "tablet.jpg")));
        }
        // Available services follow the session's zip, not the user's saved zip.
        return obj("entitlements", entitlements, "enrollments", new ArrayList<>(u.plans.keySet()), "banners", banners,
                "membership", obj("is_member", u.subscription != null), "social", st.social(u),
                "available_services", st.services(r.session.zip));
    }

    private Object deviceToken(Req r) {
        String token = r.need("token", "invalid_token", "No device token");
        // A repeated token is not added again, so each token appears once however often the app
        // posts it.
        if (!r.user().deviceTokens.contains(token)) {
            r.user().deviceTokens.add(token);
        }
        return obj("success", true);
    }

    /**
     * Each row holds a key, a title and a subtitle. settings() picks rows by index, rows 0–1 for
     * email and 2–5 for mobile, so reordering them moves entries between groups; updateSettings
     * reads the same keys.
     */
    private static final String[][] SETTINGS = {
            {"daily_menu_email", "Daily menu", "The day's menu in your inbox every morning"},
            {"general_email", "News and offers", "New dishes, promotions and updates"},
            {"push_notifications", "Push notifications", "Order updates and reminders on this device"},
            {"sms_confirmations_enabled", "Order confirmations", "A text when your order is placed"},
            {"sms_transactional_enabled", "Delivery updates", "A text when your driver is on the way"},
            {"sms_marketing_enabled", "Offers by text", "Occasional promotions by text"}};

    private JsonObject settings(User u) {
        JsonObject[] each = new JsonObject[SETTINGS.length];
        for (int i = 0; i < SETTINGS.length; i++) {
            // The preference is null when the user's settings map has no such key.
            each[i] = obj("preference", u.settings.get(SETTINGS[i][0]), "title", SETTINGS[i][1], "subtitle", SETTINGS[i][2]);
        }
        JsonObject o = obj("id", u.id, "user_id", u.id,
                "email_settings", obj("title", "Email", "daily_menu_email", each[0], "general_email", each[1]),
                "mobile_settings", obj("title", "Mobile", "push_notifications", each[2], "sms_confirmations_enabled", each[3],
                        "sms_transactional_enabled", each[4], "sms_marketing_enabled", each[5]));
        // Each stored preference is also written flat at the top level, alongside the grouped
        // objects.
        u.settings.forEach(o::addProperty);
        return o;
    }

    private Object updateSettings(Req r) {
        User u = r.user();
        for (String[] s : SETTINGS) {
            // Reads form fields named email_setting[<key>]. A setting whose field is absent keeps
            // its value.
            String v = r.f("email_setting[" + s[0] + "]");
            if (v != null) {
                // "1" or "true" in any case gives true, and any other sent value, such as "0" or
                // "yes", gives false.
                u.settings.put(s[0], v.equals("1") || v.equalsIgnoreCase("true"));
            }
        }
        return settings(u);
    }

    /** E71: the orders placed this month against the seed's reward thresholds; is_membo for members. */
    private Object monthlyProgress(Req r) {
        LocalDate today = LocalDate.now(Store.ZONE);
        // Counts the user's orders this month through the Store. Each reward in st.membership has
        // a deliveries threshold checked against that count.
        long count = st.ordersThisMonth(r.user());
        JsonArray rewards = new JsonArray();
        JsonArray earned = new JsonArray();
        List<Integer> required = new ArrayList<>();
        for (JsonElement e : st.membership.getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            int need = w.get("deliveries").getAsInt();
            // With 3 orders and a threshold of 5, this gives status "2 more orders" and is_earned
            // false.
            JsonObject reward = obj("title", str(w, "title"), "subtitle", "$" + str(w, "amount") + " off", "is_earned", count >= need,
                    "status", count >= need ? "Earned" : (need - count) + " more orders");
            rewards.add(reward);
            if (count >= need) {
                earned.add(reward);
            }
            required.add(need);
        }
        // days_until_next_month counts up to the first of next month, so day 30 of a 31-day month
        // gives 2. With no rewards configured, earned_all_monthly_rewards is true, since 0 equals
        // 0.
        return obj("rewards", rewards, "all_earned_rewards", earned,
                "month", today.getMonth().getDisplayName(TextStyle.FULL, Locale.US),
                "days_until_next_month", (int) ChronoUnit.DAYS.between(today, today.withDayOfMonth(1).plusMonths(1)),
                "delivery_count", (int) count, "deliveries_required", required, "earned_all_monthly_rewards", earned.size() == rewards.size(),
                "is_membo", r.user().subscription != null);
    }

    // ---- payment methods ----

    private Object addCard(Req r) {
        JsonObject c = sub(r.json, "credit_card");
        // Spaces and hyphens are removed, so "4111 1111-1111 1111" becomes 16 digits.
        String number = blankIfNull(str(c, "number")).replaceAll("[\\s-]", "");
        // The number needs 12 to 19 digits and must pass the Luhn check. This also ensures
        // cardType gets at least four digits.
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            throw fail("invalid_card", "The card number is not valid");
        }
        int month;
        int year;
        // A non-numeric month or year lands in the catch and gives the same expiry error.
        try {
            month = Integer.parseInt(str(c, "expiration_month").trim());
            year = Integer.parseInt(str(c, "expiration_year").trim());
        } catch (RuntimeException e) {
            throw fail("invalid_card", "The expiration date is not valid");
        }
        // Two-digit years are taken as 20xx: 27 becomes 2027.
        year = year < 100 ? 2000 + year : year;
        // The month range is tested first because YearMonth.of throws for month 13. Expiry is
        // compared by month, so a card expiring in the current month is accepted.
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now(Store.ZONE))) {
            throw fail("invalid_card", "The expiration date is not valid");
        }
        // The security code is optional, but if sent it must be 3 or 4 digits.
        if (str(c, "cvv") != null && !str(c, "cvv").trim().matches("\\d{3,4}")) {
            throw fail("invalid_card", "The security code is not valid");
        }
        Card card = new Card();
        card.id = String.valueOf(st.newId());
        card.type = cardType(number);
        card.last4 = number.substring(number.length() - 4);
        card.month = String.valueOf(month);
        card.year = String.valueOf(year);
        r.user().cards.add(0, card); // a new card becomes the default
        return Store.payments(r.user());
    }

    private static boolean luhn(String number) {
        // Walks from the rightmost digit and doubles every second one, subtracting 9 from doubles
        // above 9. For 4111111111111111: eight undoubled 1s give 8, seven doubled 1s give 14, and
        // the leading 4 doubled gives 8, for a total of 30, which is valid.
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String cardType(String n) {
        // The tests run in order, so a leading 4 is always visa. Otherwise "5412…" (54) and
        // "2221…" are mastercard, "6011…" or "65…" are discover, "3530…" is jcb, and anything else
        // is "other".
        int two = Integer.parseInt(n.substring(0, 2));
        int four = Integer.parseInt(n.substring(0, 4));
        if (n.startsWith("4")) {
            return "visa";
        } else if (two == 34 || two == 37) {
            return "amex";
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "mastercard";
        } else if (n.startsWith("6011") || two == 65 || (four >= 6440 && four <= 6499)) {
            return "discover";
        } else if (four >= 3528 && four <= 3589) {
            return "jcb";
        }
        return "other";
    }

    private Card card(User u, String id) {
        // Looks only among this user's cards, so an id belonging to another user is not found.
        return u.cards.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private Object deleteCard(Req r) {
        Card c = card(r.user(), r.p(0));
        if (c == null) {
            throw fail("not_found", "This card was not found");
        }
        // Removing the first card makes the next one the default.
        r.user().cards.remove(c);
        return Store.payments(r.user());
    }

    private Object defaultCard(Req r) {
        Card c = card(r.user(), r.p(0));
        if (c == null) {
            // An unknown id answers success:false rather than throwing, unlike deleteCard.
            return obj("success", false);
        }
        // Moving the card to index 0 is what makes it the default.
        r.user().cards.remove(c);
        r.user().cards.add(0, c);
        return obj("success", true);
    }

    // ---- address book ----

    /** Copies the fields present in the request body onto the address. */
    private static void fill(Address a, JsonObject o) {
        // Each entry is a body key. The switch maps it to its field, and only line_2 reaches the
        // default branch. Absent keys leave the field unchanged, and present values are trimmed.
        String[][] keys = {{"first_name"}, {"last_name"}, {"company"}, {"phone"}, {"city"}, {"state"}, {"zip"},
                {"delivery_instructions"}, {"line_1"}, {"line_2"}};
        for (String[] k : keys) {
            String v = str(o, k[0]);
            if (v == null) {
                continue;
            }
            v = v.trim();
            switch (k[0]) {
                case "first_name": a.firstName = v; break;
                case "last_name": a.lastName = v; break;
                case "company": a.company = v; break;
                case "phone": a.phone = v; break;
                case "city": a.city = v; break;
                case "state": a.state = v; break;
                case "zip": a.zip = v; break;
                case "delivery_instructions": a.instructions = v; break;
                case "line_1": a.line1 = v; break;
                default: a.line2 = v; break;
            }
        }
    }

    private void validate(Address a) {
        // The street line, city, state and zip must be non-blank. The company, names, phone and
        // line_2 may be empty.
        if (!notBlank(a.line1) || !notBlank(a.city) || !notBlank(a.state) || !notBlank(a.zip)) {
            throw fail("invalid_address", "Please fill in the street, city, state and zip code");
        }
        // The zip must serve this address's own service type, per Store.services.
        if (!st.services(a.zip).contains(a.service)) {
            throw fail("unserviceable_address", "Sorry, we don't deliver to this address yet");
        }
    }

    private Object saveAddress(Req r, boolean store) {
        User u = r.user();
        JsonObject o = sub(r.json, "address");
        Address a = new Address();
        a.service = blankIfNull(str(o, "service_type"));
        // Every field starts as "", so fields the body leaves out are blank rather than null.
        a.firstName = a.lastName = a.company = a.phone = a.city = a.state = a.zip = a.instructions = a.line1 = a.line2 = "";
        // The service type must already be a key of the user's address book, and this is checked
        // before the fields are filled or validated.
        if (!u.book.containsKey(a.service)) {
            throw fail("invalid_service", "Unknown service type");
        }
        fill(a, o);
        validate(a);
        if (store) {
            a.id = st.newId();
            u.book.get(a.service).add(a);
            // The first address of a service becomes its default. A later one does so only when
            // the top-level set_as_primary, outside the address object, is true.
            if (!u.defaults.containsKey(a.service) || (r.json.has("set_as_primary") && r.json.get("set_as_primary").getAsBoolean())) {
                u.defaults.put(a.service, a.id);
            }
        }
        return st.bookReply(u);
    }

    private Address addressOfBody(Req r) {
        JsonObject o = sub(r.json, "address");
        // The address is looked up by the id inside the body's address object, among this user's
        // addresses. A missing or unknown id gives not_found.
        Address a = o.has("id") ? st.address(r.user(), o.get("id").getAsInt()) : null;
        if (a == null) {
            throw fail("not_found", "This address was not found");
        }
        return a;
    }

    private Object editAddress(Req r) {
        Address old = addressOfBody(r);
        // Edits are applied to a copy, so a failing validate leaves the stored address untouched.
        // The id and service always stay those of the original, because fill never sets them.
        Address a = new Address();
        a.id = old.id;
        a.service = old.service;
        a.firstName = old.firstName; a.lastName = old.lastName; a.company = old.company; a.phone = old.phone;
        a.city = old.city; a.state = old.state; a.zip = old.zip; a.instructions = old.instructions;
        a.line1 = old.line1; a.line2 = old.line2; a.regulars = old.regulars;
        fill(a, sub(r.json, "address"));
        validate(a);
        List<Address> list = r.user().book.get(a.service);
        list.set(list.indexOf(old), a);
        return st.bookReply(r.user());
    }

    private Object deleteAddress(Req r) {
        User u = r.user();
        Address a = addressOfBody(r);
        List<Address> list = u.book.get(a.service);
        list.remove(a);
        // If the deleted address was the default, the first remaining address of that service
        // becomes the default, or the service is left without one.
        if (Integer.valueOf(a.id).equals(u.defaults.get(a.service))) {
            if (list.isEmpty()) {
                u.defaults.remove(a.service);
            } else {
                u.defaults.put(a.service, list.get(0).id);
            }
        }
        // A cart pointing at the deleted address loses its address id.
        if (u.cart != null && Integer.valueOf(a.id).equals(u.cart.addressId)) {
            u.cart.addressId = null;
        }
        return st.bookReply(u);
    }

    private Object setDefault(Req r, String service) {
        Address a = addressOfBody(r);
        // An address from another service answers not_found rather than a separate mismatch error.
        if (!a.service.equals(service)) {
            throw fail("not_found", "This address was not found");
        }
        r.user().defaults.put(service, a.id);
        return st.bookReply(r.user());
    }

    private Object setRegulars(Req r) {
        Address a = addressOfBody(r);
        if (!a.service.equals("sameday")) {
            throw fail("not_found", "This address was not found");
        }
        // Sets regulars to true on the chosen address and false on every other sameday address.
        r.user().book.get("sameday").forEach(x -> x.regulars = x == a);
        return st.bookReply(r.user());
    }

    // ---- gift cards ----

    private Object giftDraft(Req r) {
        User u = r.user();
        // The first request creates a $25 ecard draft and stores it on the user, so later calls
        // return the same object until an update or checkout replaces it.
        if (u.giftDraft == null) {
            u.giftDraft = obj("amount", "25", "delivery_method", "ecard", "delivery_date", "", "message", "", "to_email", "",
                    "to_name", "", "sale_price", "25", "discount_percent", "");
        }
        return obj("gift_card", u.giftDraft);
    }

    /** The reason a gift card can't be ordered, or null. */
    private static String giftProblem(JsonObject g) {
        double amount;
        try {
            // A missing or non-numeric amount is reported as not chosen.
            amount = Double.parseDouble(str(g, "amount"));
        } catch (RuntimeException e) {
            return "Please choose an amount";
        }
        // The bounds are inclusive: 10 and 500 pass, 9.99 fails.
        if (amount < 10 || amount > 500) {
            return "Gift cards are from $10 to $500";
        }
        String method = blankIfNull(str(g, "delivery_method"));
        // An ecard needs an @ in to_email and a delivery date. A printed card needs line_1 and
        // zipcode in address_attributes. Any other method, including none, is refused.
        if (method.equals("ecard")) {
            if (!blankIfNull(str(g, "to_email")).contains("@")) {
                return "Please enter the recipient's email";
            }
            if (!notBlank(str(g, "delivery_date"))) {
                return "Please choose a delivery date";
            }
        } else if (method.equals("print")) {
            JsonObject addr = sub(g, "address_attributes");
            if (!notBlank(str(addr, "line_1")) || !notBlank(str(addr, "zipcode"))) {
                return "Please enter the mailing address";
            }
        } else {
            return "Please choose how to send the gift card";
        }
        return null;
    }

    private Object giftUpdate(Req r) {
        JsonObject g = sub(r.json, "gift_card");
        String problem = giftProblem(g);
        if (problem != null) {
            // An invalid card is answered with the error and the request's card as sent, and the
            // stored draft is left unchanged.
            return obj("error", problem, "gift_card", g);
        }
        double amount = Double.parseDouble(str(g, "amount"));
        // Whole amounts lose their decimals, so "25.0" is stored as "25". Other amounts go through
        // Store.money.
        String amountText = amount == Math.floor(amount) ? String.valueOf((long) amount) : Store.money(amount);
        g.addProperty("amount", amountText);
        g.addProperty("discount_percent", "");
        g.addProperty("sale_price", amountText);
        r.user().giftDraft = g;
        return obj("gift_card", g);
    }

    private Object giftCheckout(Req r) {
        User u = r.user();
        String cardId = str(sub(r.json, "payment_method"), "id");
        // The payment card is checked before the gift card, so a missing card is reported first.
        Card card = cardId == null ? null : card(u, cardId);
        if (card == null) {
            throw fail("invalid_payment", "Please choose a payment method");
        }
        JsonObject g = sub(r.json, "gift_card");
        String problem = giftProblem(g);
        if (problem != null) {
            throw fail("invalid_gift_card", problem);
        }
        String code = "GIFT" + Store.token(3).toUpperCase(Locale.US);
        // The issued code is recorded with its amount in st.giftCodes, and the user's draft is
        // cleared.
        st.giftCodes.put(code, Double.parseDouble(str(g, "amount")));
        g.addProperty("code", code);
        u.giftDraft = null;
        System.out.println("[stub server] gift card " + code + " for $" + str(g, "amount") + " ordered by " + u.email);
        // The default flag compares against the first card. cards.get(0) is reached only after
        // card was found, so the list is not empty there.
        return obj("gift_card", g, "payment_method", Store.payment(card, card == u.cards.get(0)));
    }

    // ---- Google ----

    /** PlaceResult of a street line in a served zip: street number, route, city, state, zip, location. */
    private JsonObject place(String street, Zip z) {
        List<JsonObject> parts = new ArrayList<>();
        // A leading run of digits followed by whitespace becomes the street number: "12 Main St"
        // gives "12" and "Main St". "Main St" or "12B Main" has no number, and the whole text
        // becomes the route.
        String number = street.matches("\\d+\\s+.*") ? street.split("\\s+", 2)[0] : "";
        String route = number.isEmpty() ? street : street.split("\\s+", 2)[1];
        if (!number.isEmpty()) {
            parts.add(component(number, number, "street_number"));
        }
        if (!route.isEmpty()) {
            parts.add(component(route, route, "route"));
        }
        parts.add(component(z.city, z.city, "locality", "political"));
        parts.add(component(z.state, z.state, "administrative_area_level_1", "political"));
        parts.add(component("United States", "US", "country", "political"));
        parts.add(component(z.zip, z.zip, "postal_code"));
        // An empty street gives just "City, ST zip, USA", which is what geocode passes in.
        String formatted = (street.isEmpty() ? "" : street + ", ") + z.city + ", " + z.state + " " + z.zip + ", USA";
        return obj("address_components", parts, "adr_address", formatted, "formatted_address", formatted,
                "geometry", obj("location", obj("lat", z.lat, "lng", z.lng)), "icon", "");
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        return obj("long_name", longName, "short_name", shortName, "types", Arrays.asList(types));
    }

    /** G1: the place id is the address text "<street line>, <zip>" (what a Places stand-in hands out). */
    private Object placeDetails(Req r) {
        String id = blankIfNull(r.q("placeid")).trim();
        // The last comma splits the id, so "12 Main St, 10001" looks up zip 10001 with street "12
        // Main St", and commas earlier in the street are kept.
        int comma = id.lastIndexOf(',');
        Zip z = comma < 0 ? null : st.zips.get(id.substring(comma + 1).trim());
        if (z == null) {
            return obj("status", "NOT_FOUND");
        }
        return obj("result", place(id.substring(0, comma).trim(), z), "status", "OK");
    }

    /** Places autocomplete: a typed house number and street, offered in each zip code served ("<street>, <zip>" is the place id). */
    private Object autocomplete(Req r) {
        String input = blankIfNull(r.q("input")).trim().replaceAll("\\s+", " ");
        List<JsonObject> predictions = new ArrayList<>();
        for (Zip z : st.zips.values()) {
            // The input must start with digits and a space, contain a letter, and have no comma:
            // "12 main" passes, "12" and "main st" do not. One prediction is offered per zip that
            // has any service.
            if (input.matches("\\d+ [^,]*[A-Za-z][^,]*") && !z.services.isEmpty()) {
                // The place_id has the "<street>, <zip>" form that placeDetails splits on its last
                // comma.
                predictions.add(obj("description", input + ", " + z.city + ", " + z.state + " " + z.zip + ", USA", "place_id", input + ", " + z.zip));
            }
        }
        return obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** G2: a zip code's place; with latlng (reverse geocoding), the place of the nearest zip code within half a degree. */
    private Object geocode(Req r) {
        Zip z = st.zips.get(blankIfNull(r.q("address")).trim());
        // When latlng is given, it overrides any address lookup.
        if (r.q("latlng") != null) {
            String[] at = r.q("latlng").split(",");
            // Distance is plain Euclidean in degrees. The nearest zip closer than 0.5 wins, and if
            // none is that close there are no results.
            ToDoubleFunction<Zip> away = x -> Math.hypot(x.lat - Double.parseDouble(at[0]), x.lng - Double.parseDouble(at[1]));
            z = st.zips.values().stream().filter(x -> away.applyAsDouble(x) < 0.5).min(Comparator.comparingDouble(away)).orElse(null);
        }
        if (z == null) {
            return obj("results", new JsonArray(), "status", "ZERO_RESULTS");
        }
        List<JsonObject> results = new ArrayList<>();
        // A geocoded result always has no street parts, only city, state, country, zip and
        // location.
        results.add(place("", z));
        return obj("results", results, "status", "OK");
    }

    /** G3: one step from origin to destination, its polyline empty. */
    private static Object directions(Req r) {
        // Both origin and destination must be "lat,lng" pairs. Their text is copied as-is into the
        // XML.
        String[] from = blankIfNull(r.q("origin")).split(","), to = blankIfNull(r.q("destination")).split(",");
        if (from.length != 2 || to.length != 2) {
            return "<DirectionsResponse><status>INVALID_REQUEST</status></DirectionsResponse>";
        }
        return "<DirectionsResponse><status>OK</status><route><leg><step>"
                + "<start_location><lat>" + from[0] + "</lat><lng>" + from[1] + "</lng></start_location>"
                + "<polyline><points></points></polyline>"
                + "<end_location><lat>" + to[0] + "</lat><lng>" + to[1] + "</lng></end_location>"
                + "</step></leg></route></DirectionsResponse>";
    }

    // ---- helpers ----

    static boolean notBlank(String s) {
        // Whitespace-only text counts as blank, as does null.
        return s != null && !s.trim().isEmpty();
    }

    static String blankIfNull(String s) {
        return s == null ? "" : s;
    }
}
