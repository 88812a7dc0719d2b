/*
 * Callback that delivers one untyped Object result.
 */
package app.listeners;

public interface ObjectCallback {
    void onResult(Object obj);
}
