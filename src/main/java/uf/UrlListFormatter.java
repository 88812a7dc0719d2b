/*
 * One shared Gson with default settings serializes any value. Null fields are left out, and null
 * itself becomes the text null.
 */
package uf;

import com.google.gson.Gson;

/**
 * Turns lists and beans into the JSON text sent as request parameters or written to the log.
 */
public final class UrlListFormatter {

    private static final Gson GSON = new Gson();

    private UrlListFormatter() {
    }

    public static String format(Object value) {
        return GSON.toJson(value);
    }
}
