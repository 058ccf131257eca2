// Stand-in for Answers' AddToCartEvent (Fabric): the SDK is not served; it keeps the builder calls working and holds nothing.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent {
    public AddToCartEvent putItemId(String itemId) {
        return this;
    }

    public AddToCartEvent putItemName(String itemName) {
        return this;
    }

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return this;
    }
}
