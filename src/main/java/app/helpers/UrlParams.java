/*
 * Splits the text at every '?' and '&' and keeps each piece that has a key before its first '='.
 */
package app.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The key=value pairs of a scanned link or query text, split at '?' and '&'.
 */
public final class UrlParams {

    private final Map<String, String> params = new HashMap<>();

    public UrlParams(String text) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("[?&]")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                // Only the first '=' splits, so "t=a=b" keeps "a=b". A repeated key keeps its last
                // value, and values are kept as written, not URL-decoded.
                params.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
    }

    /** The value of the key, or null when the text has no such pair. */
    public String param(String key) {
        return params.get(key);
    }
}
