/*
 * Declares reset, transition, scale-change, state-change and dismiss callbacks tied to a
 * MagicalView.
 */
package ui.preview;

import com.luck.picture.lib.magical.MagicalView;

public interface MagicalViewCallback {
    void onReset();
    void onTransition(MagicalView magicalView, boolean main);
    void onScaleChanged(float scaleFactor);
    void onStateChanged(boolean state);
    void onDismiss();
}
