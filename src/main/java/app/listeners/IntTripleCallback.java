/*
 * Callback that receives three int values in one call.
 */
package app.listeners;

public interface IntTripleCallback {
    void onValues(int first, int second, int third);
}
