// Stand-in for the corelibs library (not served): date formatting.
package com.corelibs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** The date of the given time in millis as year-month-day, e.g. 2024-01-31, in local time. */
    public static String dateFormatYYMMDD(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }
}
