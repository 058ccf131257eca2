// Stand-in for Answers (Fabric): the SDK is not served; it keeps the event calls working and sends nothing.
package com.crashlytics.android.answers;

/** Event logger. Every event is dropped. */
public final class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logLogin(LoginEvent event) {
    }

    public void logSignUp(SignUpEvent event) {
    }

    public void logInvite(InviteEvent event) {
    }

    public void logAddToCart(AddToCartEvent event) {
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }
}
