/*
 * Replaces every regex match in a character sequence with a replacement that may carry spans and
 * returns a SpannableStringBuilder. replaceAll walks the matcher, copying the text between matches
 * and inserting the replacement at each one. A spannable replacement is cloned through a Parcel
 * for every match, so each copy gets its own span objects. The matcher and position are state that
 * replaceAll advances and never resets.
 */
package com.evvidor.team.utility;

import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.regex.Matcher;

public final class RegexSpanReplacer {
    private final CharSequence source;
    private final CharSequence replacement;
    private final Matcher matcher;
    private int position;
    private final boolean replacementIsSpannable;

    /**
     * m must match over s, because its start and end indexes are used to slice s.
     */
    public RegexSpanReplacer(CharSequence s, Matcher m, CharSequence replacement) {
        source = s;
        this.replacement = replacement;
        matcher = m;
        position = 0;
        replacementIsSpannable = (replacement instanceof Spannable);
    }

    public final CharSequence replaceAll() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        while (matcher.find()) {
            // For example, with source "a-b", pattern "-" and replacement "X" this appends "a",
            // then "X", and sets position to 2; the tail append then adds "b", giving "aXb".
            builder.append(source.subSequence(position, matcher.start()));
            // Setting a span object again moves it instead of duplicating it, so the copy is
            // needed for each match to keep its styling.
            builder.append(replacementIsSpannable ? copySpannable(replacement) : replacement);
            position = matcher.end();
        }
        // Appends the text after the last match, or the whole source when nothing matched.
        builder.append(source.subSequence(position, source.length()));
        return builder;
    }

    /**
     * Writing the text to a Parcel and reading it back yields new span instances; only spans that
     * TextUtils can parcel survive the copy.
     */
    private static CharSequence copySpannable(CharSequence input) {
        Parcel parcel = Parcel.obtain();
        try {
            TextUtils.writeToParcel(input, parcel, 0);
            // Rewinds so that reading starts at the data just written.
            parcel.setDataPosition(0);
            CharSequence output = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            return output;
        } finally {
            // recycle returns the parcel to the pool whether or not reading succeeded.
            parcel.recycle();
        }
    }
}
