/*
 * A singleton whose highlightKeyword finds the keyword by lowercasing both strings. It then
 * colours that range in a copy of the original text, so the displayed casing is kept.
 */
package highlight;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Marks the first occurrence of a search keyword in a text in red, ignoring case (the search
 * lists' highlight colour); without a match, or with no keyword, the text stays plain.
 */
public final class KeywordHighlighter {
    public static final KeywordHighlighter INSTANCE = new KeywordHighlighter();

    private KeywordHighlighter() {
    }

    public final CharSequence highlightKeyword(String text, String keyword) {
        // A null text comes back as null.
        if (text == null || keyword == null || keyword.length() == 0) {
            return text;
        }
        // Locale.ROOT keeps the lowercasing the same whatever the device language is.
        int start = text.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Example: "Battery Pack" with keyword "pack" gives start 8, so characters 8 to 12 turn
        // red. Exclusive edges mean text inserted next to the range stays uncoloured.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F20300")), start, start + keyword.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
