/*
 * Declares three argument-free lifecycle callbacks: start, stop and reset.
 */
package app.callback;

public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onReset();
}
