/*
 * Single-method callback that hands one value of any type to its receiver.
 */
package app.base3;

public interface ValueCallback {
    void onValue(Object value);
}
