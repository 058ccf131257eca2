/*
 * Loads the bundled font files from assets on first request and caches each one in a static field,
 * so later calls return the same Typeface whatever Context is passed. A failed load caches
 * Typeface.DEFAULT in that slot, so the file is not tried again for the life of the process.
 * getTypefaceByName maps five fixed names to the five getters.
 */
package com.evvidor.team.utility;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    private static Typeface firstSpareTypeface;
    private static Typeface secondSpareTypeface;
    private static Typeface thirdSpareTypeface;

    private static Typeface lightTypeface;
    private static Typeface bookTypeface;
    private static Typeface mediumTypeface;
    private static Typeface compMediumTypeface;
    private static Typeface condBoldTypeface;

    /**
     * Names must match exactly, case included. An unknown name returns null, and a null name
     * throws NullPointerException from the string switch.
     */
    public static Typeface getTypefaceByName(String name, Context context) {
        switch (name) {
            case "bentonSansLight":
                return getLightTypeface(context);
            case "bentonSansBook":
                return getBookTypeface(context);
            case "bentonSansMedium":
                return getMediumTypeface(context);
            case "bentonSansCompMedium":
                return getCompMediumTypeface(context);
            case "bentonSansCondBold":
                return getCondBoldTypeface(context);
        }

        return null;
    }

    public static Typeface getLightTypeface(Context context) {
        try {
            // Only the first call that finds the slot empty reads the assets; after that the
            // context is ignored.
            if (lightTypeface == null) {
                lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BentonSans-Light.otf");
            }
        } catch (Exception ignored) {
            // The fallback is cached too, so a missing or unreadable asset is not retried.
            lightTypeface = Typeface.DEFAULT;
        }

        return lightTypeface;
    }

    /**
     * Same lazy load and DEFAULT fallback as the light face, for the book file.
     */
    public static Typeface getBookTypeface(Context context) {
        try {
            if (bookTypeface == null) {
                bookTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BentonSans-Book.otf");
            }
        } catch (Exception ignored) {
            bookTypeface = Typeface.DEFAULT;
        }

        return bookTypeface;
    }

    /**
     * Same caching pattern, for the medium file.
     */
    public static Typeface getMediumTypeface(Context context) {
        try {
            if (mediumTypeface == null) {
                mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BentonSans-Medium.otf");
            }
        } catch (Exception ignored) {
            mediumTypeface = Typeface.DEFAULT;
        }

        return mediumTypeface;
    }

    /**
     * Same caching pattern, for the compressed medium file.
     */
    public static Typeface getCompMediumTypeface(Context context) {
        try {
            if (compMediumTypeface == null) {
                compMediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BentonSansComp-Medium.otf");
            }
        } catch (Exception ignored) {
            compMediumTypeface = Typeface.DEFAULT;
        }

        return compMediumTypeface;
    }

    /**
     * Same caching pattern, for the condensed bold file.
     */
    public static Typeface getCondBoldTypeface(Context context) {
        try {
            if (condBoldTypeface == null) {
                condBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BentonSansCond-Bold.otf");
            }
        } catch (Exception ignored) {
            condBoldTypeface = Typeface.DEFAULT;
        }

        return condBoldTypeface;
    }
}
