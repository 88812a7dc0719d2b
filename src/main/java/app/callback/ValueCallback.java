package app.callback;

/**
 * Callback providing a generic value result.
 */
public interface ValueCallback {
    /**
     * Invoked with the result value.
     * @param value result value
     */
    void onValue(Object value);
}
