/*
 * Formats epoch-millisecond timestamps as text in the device's default time zone, using English
 * month and day names.
 */
package app.util;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    public static final DateFormatter instance = new DateFormatter();

    public static String format2Default(
            DateFormatter f, long timestamp, String format, int mask, Object o) {
        // Bit 2 of the mask marks format as omitted and substitutes the year/month/day pattern, so
        // timestamp 0 gives 1970/01/01 in a UTC zone.
        if ((mask & 2) != 0) {
            format = "yyyy/MM/dd";
        }
        return f.format2(timestamp, format);
    }

    public final String format2(long timestamp, String format) {
        Intrinsics.checkNotNullParameter(format, "sdf");
        java.text.SimpleDateFormat sdf =
                new java.text.SimpleDateFormat(format, Locale.ENGLISH);
        java.util.Date date = new java.util.Date(timestamp);
        return sdf.format(date);
    }
}
