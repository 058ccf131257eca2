// Stand-in for Answers' PurchaseEvent (Fabric): the SDK is not served; it keeps the builder calls working and holds nothing.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent {
    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        return this;
    }

    public PurchaseEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
