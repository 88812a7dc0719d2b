/*
 * Helpers reached through the shared INSTANCE. Color and drawable lookups always resolve against
 * the Application returned by MyApplication, not against a screen's context. The number parsers
 * turn any object into a number through its trimmed toString() text and fall back to a default
 * instead of throwing. All of them share the same trim, empty check and Double.parseDouble, so
 * they accept the same text.
 */
package app.helpers;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.taldefen.batteryhappy.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

/**
 * Resource and number helpers used across the app: colors and drawables from the application
 * context, lenient number parsing (empty or bad input gives the default), rounding and
 * locale number formatting.
 */
public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();
    public static final ColorResolver instance = INSTANCE;

    private ColorResolver() {
    }

    public final Application getApplication() {
        return MyApplication.getInstance();
    }

    public final int getColor(int colorRes) {
        return ContextCompat.getColor(getApplication(), colorRes);
    }

    public final int resolve(int colorRes) {
        return getColor(colorRes);
    }

    public static int color(int colorRes) {
        return INSTANCE.getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(INSTANCE.getApplication(), drawableRes);
    }

    /**
     * Parses any value through its text; "3.9" gives 3.9, null, empty or unparsable text gives 0.
     */
    public final double parseDouble(Object value) {
        return toDoubleOr(value, 0.0);
    }

    public final double parsePrice(Object value) {
        return toDoubleOr(value, 0.0);
    }

    public final double toDouble(Object value) {
        return toDoubleOr(value, 0.0);
    }

    /**
     * Parses an int through a double, so "3.9" gives 3; bad input gives def.
     */
    public final int parseInt(Object value, int def) {
        String s = value != null ? value.toString().trim() : null;
        if (s == null || s.length() == 0) {
            return def;
        }
        try {
            // Going through double lets "3.9" give 3 and "-2.7" give -2, since the cast truncates
            // toward zero. Text outside the int range clamps, so "1e10" gives 2147483647.
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Bit 2 in mask means def was not given and defaults to 0.
     */
    public static int parseInt$default(ColorResolver resolver, Object value, int def, int mask, Object marker) {
        // Example: parseInt$default(r, "x", 7, 2, null) ignores the 7 and returns 0.
        if ((mask & 2) != 0) {
            def = 0;
        }
        return resolver.parseInt(value, def);
    }

    public final int toInt(Object value) {
        return parseInt(value, 0);
    }

    public final int toInt(Object value, int def) {
        return parseInt(value, def);
    }

    public final int toIntOrDefault(Object value, int def) {
        return parseInt(value, def);
    }

    /**
     * Rounds half up to the given number of decimals; null counts as 0.
     */
    public final double round(Double value, int scale) {
        if (value == null) {
            return 0.0;
        }
        // The BigDecimal is built from the decimal text, not the binary double, so round(2.675, 2)
        // gives 2.68 rather than 2.67. On a tie HALF_UP rounds away from zero, so -2.5 at scale 0
        // gives -3.
        return new BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Formats with the default locale's grouping, e.g. 1234567 as "1,234,567".
     */
    public final String format(double value) {
        // A new formatter is made for each call, so the current default locale applies. Its limit
        // of three fraction digits turns 1.23456 into "1.235".
        return NumberFormat.getNumberInstance().format(value);
    }

    /**
     * A time in milliseconds from a number or its text; bad input gives 0.
     */
    public static long parseTime(Object value) {
        String s = value != null ? value.toString().trim() : null;
        if (s == null || s.length() == 0) {
            return 0L;
        }
        try {
            // Like parseInt but into a long, so exponent text works: "1.7e12" gives 1700000000000.
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long parseTimeText(String text) {
        return parseTime(text);
    }

    /**
     * Sorts the category list in place, largest sort value first (see CategorySorter).
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> sortClassesDescending(List<T> list) {
        // The unchecked cast hands back the sorter's result typed as the caller's list.
        return (List<T>) CategorySorter.instance.sortClassesDescending(list);
    }

    private static double toDoubleOr(Object value, double def) {
        String s = value != null ? value.toString().trim() : null;
        if (s == null || s.length() == 0) {
            return def;
        }
        try {
            // Double.parseDouble also accepts "NaN" and "Infinity", which come back as those
            // values and not as def.
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
