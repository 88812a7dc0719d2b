/*
 * Formats millisecond durations into compact text such as +1d1h1m1s1ms and prints it to a
 * PrintWriter. formatDuration splits the value into units, measures them with unitWidth when a
 * field width is asked for, and writes each part with appendUnit into the shared static buffer,
 * which the print methods guard with LOCK.
 */
package app.util2;

import java.io.PrintWriter;

public abstract class TimeFormatter {
    public static void printElapsed(long time, long baseTime, PrintWriter pw) {
        // A time of zero prints "--"; otherwise time minus baseTime is printed without padding.
        if (time == 0L) {
            pw.print("--");
        } else {
            printLocked(time - baseTime, pw, 0);
        }

    }

    public static void printLocked(long duration, PrintWriter pw, int fieldLen) {
        // Formatting and copying out the result share one lock because both use the static buffer.
        synchronized(LOCK) {
            int len = formatDuration(duration, fieldLen);
            pw.print(new String(buffer, 0, len));
        }
    }

    public static void print(long duration, PrintWriter pw) {
        printLocked(duration, pw, 0);
    }

    /**
     * Returns how many chars were written at the start of buffer, without locking. For 1500 ms
     * with fieldLen 0 it writes "+1s500ms" and returns 8.
     */
    public static int formatDuration(long duration, int fieldLen) {
        if (buffer.length < fieldLen) {
            buffer = new char[fieldLen];
        }

        char[] myBuffer = buffer;
        // Zero has no sign or units: it prints as leading spaces then '0', or just "0" when
        // fieldLen is 0.
        if (duration == 0L) {
            int remaining = fieldLen - 1;
            int pos = 0;

            while(pos < remaining) {
                myBuffer[pos] = 32;
                ++pos;
            }

            myBuffer[pos] = 48;
            return pos + 1;
        } else {
            int sign;
            if (duration > 0L) {
                sign = 43;
            } else {
                sign = 45;
                duration = -duration;
            }

            // For 90061001 ms this gives millis 1 and seconds 90061, which the steps below split
            // into 1 day, 1 hour, 1 minute and 1 second.
            int millis = (int)(duration % 1000L);
            int seconds = (int)Math.floor((double)(duration / 1000L));
            int days = 0;
            int hours = 0;
            int minutes = 0;
            if (seconds > 86400) {
                days = seconds / 86400;
                seconds -= 86400 * days;
            }

            if (seconds > 3600) {
                hours = seconds / 3600;
                seconds -= hours * 3600;
            }

            if (seconds > 60) {
                minutes = seconds / 60;
                seconds -= minutes * 60;
            }

            int pos = 0;
            int dayslen;
            // The length is measured first with appendUnit's rules, and leading spaces pad the
            // text to fieldLen; the final +1 counts the sign.
            if (fieldLen != 0) {
                dayslen = unitWidth(days, 1, false, 0);
                dayslen += unitWidth(hours, 1, dayslen > 0, 2);
                dayslen += unitWidth(minutes, 1, dayslen > 0, 2);
                dayslen += unitWidth(seconds, 1, dayslen > 0, 2);
                dayslen += unitWidth(millis, 2, true, dayslen > 0 ? 3 : 0) + 1;

                while(dayslen < fieldLen) {
                    myBuffer[pos] = 32;
                    ++pos;
                    ++dayslen;
                }
            }

            myBuffer[pos] = (char)sign;
            ++pos;
            boolean padded = fieldLen != 0;
            // Each unit after the first printed one is forced, so zero middle units still print,
            // and with padding they take two digits.
            dayslen = appendUnit(myBuffer, days, 'd', pos, false, 0);
            int hourslen = appendUnit(myBuffer, hours, 'h', dayslen, dayslen != pos, padded ? 2 : 0);
            int minuteslen = appendUnit(myBuffer, minutes, 'm', hourslen, hourslen != pos, padded ? 2 : 0);
            int secondslen = appendUnit(myBuffer, seconds, 's', minuteslen, minuteslen != pos, padded ? 2 : 0);
            // Milliseconds always print, taking three digits only when padding follows a larger
            // unit; the 's' after them completes "ms".
            secondslen = appendUnit(myBuffer, millis, 'm', secondslen, true, padded && secondslen != pos ? 3 : 0);
            myBuffer[secondslen] = 115;
            return secondslen + 1;
        }
    }

    /**
     * Writes the digits and unit at pos and returns the next free index, or pos unchanged for a
     * skipped unit. A tens digit follows any hundreds digit, so 105 gives "105".
     */
    public static int appendUnit(char[] buffer, int value, char unit, int pos, boolean always, int width) {
        if (!always && value <= 0) {
            return pos;
        } else {
            int start = pos;
            int num;
            if (always && width >= 3 || value > 99) {
                num = value / 100;
                buffer[pos] = (char)(num + 48);
                ++pos;
                value -= num * 100;
            }

            if (always && width >= 2 || value > 9 || pos != start) {
                num = value / 10;
                buffer[pos] = (char)(num + 48);
                ++pos;
                value -= num * 10;
            }

            buffer[pos] = (char)(value + 48);
            ++pos;
            buffer[pos] = unit;
            ++pos;
            return pos;
        }
    }

    /**
     * Counts the chars appendUnit would write: the unit chars plus one to three digits, or zero
     * when skipped.
     */
    public static int unitWidth(int value, int unitWidth, boolean always, int width) {
        return (value > 99 || always && width >= 3) ? unitWidth + 3 : ((value > 9 || always && width >= 2) ? unitWidth + 2 : (!always && value <= 0 ? 0 : unitWidth + 1));
    }

    public static final Object LOCK = new Object();
    public static char[] buffer = new char[24];
}
