/*
 * Converts loosely typed values to numbers, and numbers to locale-grouped text. Null or unparsable
 * input falls back to 0 or a caller-given default instead of throwing. Every parse goes through
 * toString and Double.parseDouble, so fractional input is accepted and then truncated by the
 * integer conversions. toIntDefault and toLongDefault substitute a zero default when a mask bit
 * says it was omitted.
 */
package app.util;

import java.text.NumberFormat;

import kotlin.text.StringsKt;

public final class NumberFormatter {
    public static final NumberFormatter instance = new NumberFormatter();
    public static final NumberFormatter INSTANCE = instance;
    public static final NumberFormatter Companion = instance;

    /* Number format (with grouping) using system Locale */
    public final String formatNumber(Number n) {
        if (n == null) return "0";
        try {
            // Grouping follows the default locale, so 1234567 prints as 1,234,567 in English and
            // 1.234.567 in German. Fractions are rounded to at most three digits.
            return NumberFormat.getNumberInstance().format(n);
        } catch (Exception e) {
            return "0";
        }
    }

    public final String formatDouble(Double v) {
        if (v == null) return "0";
        try {
            return NumberFormat.getNumberInstance().format(v.doubleValue());
        } catch (Exception e) {
            return "0";
        }
    }

    public final String formatString(String s) {
        if (s == null) return "0";
        if (StringsKt.contains(s, ",", false) || StringsKt.contains(s, "，", false)) return s;
        try {
            return NumberFormat.getNumberInstance().format(toDouble(s));
        } catch (Exception e) {
            return "0";
        }
    }

    public final int toInt(Object obj, int i) {
        try {
            String s = obj != null ? obj.toString() : null;
            if (s == null || s.length() == 0) {
                return i;
            } else {
                // The cast truncates toward zero and clamps values out of range, e.g. "3.9" gives
                // 3, "-3.9" gives -3 and "1e10" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public static int toIntDefault(NumberFormatter f, Object obj, int def, int mask, Object o) {
        // Bit 2 marks the default as omitted and makes it 0.
        if ((mask & 2) != 0) def = 0;
        return f.toInt(obj, def);
    }


    public final long toLong(Object obj, long j) {
        try {
            String s = obj != null ? obj.toString() : null;
            if (s == null || s.length() == 0) {
                return j;
            } else {
                // Same truncation as toInt, with clamping at the long range instead.
                return (long) Double.parseDouble(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return j;
        }
    }


    public static long toLongDefault(NumberFormatter f, Object obj, long def, int mask, Object o) {
        if ((mask & 2) != 0) def = 0L;
        return f.toLong(obj, def);
    }

    public final double toDouble(Object obj) {
        try {
            String s = obj != null ? obj.toString() : null;
            // Empty text maps to 0.0 directly. Non-numeric text throws NumberFormatException,
            // which is caught below and also yields 0.0.
            return (s == null || s.length() == 0) ? 0.0 : Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }
}
