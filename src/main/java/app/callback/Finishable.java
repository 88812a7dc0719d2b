/*
 * Declares a single finish callback with no arguments and no result.
 */
package app.callback;

public interface Finishable {
    void finish();
}
