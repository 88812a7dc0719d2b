package app.callback;

/**
 * Callback for key-value results.
 */
public interface KeyValueCallback {
    /** Called with key-value result. */
    void onKeyValue(String name, String value);
}
