/*
 * Stateless UI helpers. They convert dp to pixels, read the screen size and density, detect
 * tablets, format prices, hide the keyboard, open links and email, read the stored zipcode, pick
 * density-specific asset URLs and build text with mixed fonts. Each method reads what it needs
 * from the Context it is given.
 */
package com.evvidor.team.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.evvidor.team.AppConfig;
import com.evvidor.team.activity.account.DialogHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public final class DimensionUtils {
    /**
     * Rounds to the nearest pixel for positive values. For example, 3 dp at density 1.5 gives 4.5,
     * plus 0.5 is 5.0, and the cast gives 5; without the 0.5 the cast would truncate to 4.
     */
    public static int dpToPx(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    public static double getDensity(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return scale;
    }

    /**
     * Display.getSize reports the app's usable area, which can be smaller than the physical panel
     * when system bars take space.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Masks out the size bits of screenLayout and returns true for the large and xlarge size
     * classes only; normal and small phones give false.
     */
    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Builds the BigDecimal from the double's string, not the raw double, so 2.675 becomes "2.675"
     * and rounds HALF_UP to "2.68"; new BigDecimal(2.675) would hold 2.67499… and give "2.67". A
     * null price throws NullPointerException.
     */
    public static String formatPrice(Double price) {
        return new BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static void hideKeyboard(final Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // Skips the call when nothing has focus (there is no window token to pass) or when the
        // input method is not accepting text.
        if (currentFocusedView != null && inputManager.isAcceptingText()) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void openUrl(Context context, String link){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        // ActivityNotFoundException is not caught here, unlike in sendEmail.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Asks, under the given title and message, whether to write to the address; OK hands the
     * address to the listener, Cancel only closes the dialog.
     */
    public static void showDialog(Activity activity, final String email, String title, String message, final DialogHelpers.OnEmailClickListener listener) {
        DialogUtils.showDualDialog(activity, title, message, new DialogUtils.DualDialogListener() {
            @Override
            public void onPositive() {
                listener.onEmailClick(email);
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /**
     * Builds a mailto URI in which only the body goes through Uri.encode; the address and subject
     * are joined in as given. If no app handles the intent, the fixed message goes to textCallback
     * instead of throwing.
     */
    public static void sendEmail(Context context, String email, String subject, String text, TextCallback textCallback) {
        Intent emailSelectorIntent = new Intent(Intent.ACTION_VIEW);
        emailSelectorIntent.setData(Uri.parse("mailto:" + email + "?subject=" + subject + "" + "&body=" + Uri.encode(text)));

        try {
            context.startActivity(emailSelectorIntent);
        } catch (ActivityNotFoundException e) {
            textCallback.onError("Cannot open the email. Please try again.");
        }
    }

    /**
     * Reads the cookie preference file that PreferenceStore also opens. It returns the value of
     * the first key that matches menu_zipcode or shipping_zipcode, ignoring case, in the map's
     * iteration order, so when both keys exist the result depends on that order. It returns null
     * when neither key is present.
     */
    public static String getZipcode(Context context) {
        SharedPreferences preference = context.getSharedPreferences("preferences_for_api_cookie_set", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preference.getAll().entrySet()) {
            if (entry.getKey().equalsIgnoreCase("menu_zipcode")) {
                return (String) entry.getValue();
            } else if (entry.getKey().equalsIgnoreCase("shipping_zipcode")) {
                return (String) entry.getValue();
            }
        }
        return null;
    }

    public static String getAssetPathForDensity(String filename, Context context) {
        String path;
        double density = context.getResources().getDisplayMetrics().density;

        // Exact float comparison against 1, 1.5, 2 and 3. Any other density, for example 2.625,
        // goes to the xxxhdpi folder.
        if (density == 1) {
            path = AppConfig.baseUrl + "/assets/android/mdpi/" + filename;
        } else if (density == 1.5) {
            path = AppConfig.baseUrl + "/assets/android/hdpi/" + filename;
        } else if (density == 2) {
            path = AppConfig.baseUrl + "/assets/android/xhdpi/" + filename;
        } else if (density == 3) {
            path = AppConfig.baseUrl + "/assets/android/xxhdpi/" + filename;
        } else {
            path = AppConfig.baseUrl + "/assets/android/xxxhdpi/" + filename;
        }
        return path;
    }

    /**
     * Uses the book face for [0, from), the medium face for [from, to) and the book face again for
     * [to, end). For example, "Hello World" with from 6 and to 11 makes "World" medium. setSpan
     * needs 0 ≤ from ≤ to ≤ text.length().
     */
    public static SpannableStringBuilder createMixedFontText(Context context, String text, int from, int to) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Typeface bookTypeface = FontLoader.getBookTypeface(context);
        Typeface mediumTypeface = FontLoader.getMediumTypeface(context);

        ssb.setSpan(new CustomTypefaceSpan("", bookTypeface), 0, from, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new CustomTypefaceSpan("", mediumTypeface), from, to, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new CustomTypefaceSpan("", bookTypeface), to, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    public static boolean sumExceeds(int lhs1, int lhs2, int rhs1, int rhs2) {
        // Both sums are int additions, so values near Integer.MAX_VALUE wrap around before the
        // comparison.
        return (lhs1 + lhs2) > (rhs1 + rhs2);
    }
}
