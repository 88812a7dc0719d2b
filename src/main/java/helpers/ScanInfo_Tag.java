package helpers;

import app.util.NumberFormatter;

/**
 * Reads an exchange rate typed by the user; empty or unparsable text counts as 0.
 */
public final class ScanInfo_Tag {

    private ScanInfo_Tag() {
    }

    public static double parseRate(String rate) {
        return NumberFormatter.INSTANCE.toDouble(rate);
    }
}
