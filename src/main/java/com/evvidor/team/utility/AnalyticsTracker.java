/*
 * Sends an added-to-cart report for one product to two analytics services. Answers gets the id as
 * text, the name, a fixed USD currency and the price; Segment gets a "Added Product" event with
 * the id, the name and fixed platform and category values. Each method stands alone and keeps no
 * state.
 */
package com.evvidor.team.utility;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.evvidor.team.MunchApplication;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.math.BigDecimal;
import java.util.Currency;

public final class AnalyticsTracker {
    /**
     * BigDecimal.valueOf goes through the double's shortest decimal form, so a price of 4.99 is
     * sent as 4.99 and not as a long binary expansion.
     */
    public static void logAddToCart2(long id, String name, double price) {
        Answers.getInstance()
                .logAddToCart(new AddToCartEvent()
                        .putItemId(Long.toString(id))
                        .putItemName(name)
                        .putCurrency(Currency.getInstance("USD"))
                        .putItemPrice(BigDecimal.valueOf(price)));
    }

    public static void trackAddedProduct(long id, String item_name) {
        // Uses the application context, so the Segment client is not tied to any one screen.
        Analytics analytics = Analytics.with(MunchApplication.getAppContext());
        analytics.track("Added Product", new Properties()
                .putValue("id", id)
                .putValue("item_name", item_name)
                .putValue("client_platform", "Android")
                .putValue("category", "item_detail")
        );
    }
}
