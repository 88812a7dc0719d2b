/*
 * Adds one full-size FlyAnimationView over the activity's content on first use and reuses it for
 * every later flight. play and animate do the same thing. The image and onEnd go to
 * FlyAnimationView.flyToView unchanged.
 */
package animator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.widget.FlyAnimationView;

/**
 * Add-to-cart animation for an activity: the goods image (url or drawable resource) flies from
 * the middle of the screen into the cart view, then the callback runs.
 */
public final class BuyAnimator {
    private final Activity activity;
    private FlyAnimationView flyView;

    public BuyAnimator(Activity activity) {
        this.activity = activity;
    }

    public final void animate(Object image, View target, Function0<Unit> onEnd) {
        getFlyView().flyToView(image, target, onEnd);
    }

    public final void play(Object image, View target, Function0<Unit> onEnd) {
        animate(image, target, onEnd);
    }

    // The overlay is added over the window content on first use.
    private FlyAnimationView getFlyView() {
        // The null check adds the overlay at most once per BuyAnimator, so repeated animations
        // share one view instead of stacking overlays.
        if (flyView == null) {
            flyView = new FlyAnimationView(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // MATCH_PARENT in both directions lets the image travel anywhere over the content.
            // Being added last, the overlay draws above the existing children.
            content.addView(flyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return flyView;
    }
}
