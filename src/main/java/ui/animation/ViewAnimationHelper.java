/*
 * reset puts opacity, scale, translation and rotation back to identity and clears the animator's
 * interpolator and start delay, so the next animation starts plain.
 */
package ui.animation;

import android.view.View;

/**
 * Puts a view back to its resting state after an item animation may have changed it.
 */
public final class ViewAnimationHelper {

    private ViewAnimationHelper() {
    }

    public static void reset(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        // The pivot goes to the view's measured center, e.g. 200 by 80 gives 100, 40. An
        // unmeasured view gets 0, 0, which is its top-left corner.
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
