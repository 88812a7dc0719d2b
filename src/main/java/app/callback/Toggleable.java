/*
 * Declares show and hide callbacks, both without arguments or results.
 */
package app.callback;

public interface Toggleable {
    void onShow();

    void onHide();
}
