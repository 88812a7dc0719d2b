/*
 * One callback covers both showing and hiding, told apart by the isPopup flag.
 */
package app.immersion;

/**
 * Told by ImmersionLayoutListener when the soft keyboard shows or hides, with its height.
 */
public interface KeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
