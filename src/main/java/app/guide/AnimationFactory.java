/*
 * Every method is static and builds a new object per call, so no animation or view is shared
 * between callers, and the INSTANCE fields carry no state. Each group of aliases returns exactly
 * what its base method returns. The view methods only build views, except the overlay method,
 * which also adds its view to the activity.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import animator.BuyAnimator;

import density.DensityUtil;

import ui.widget.FlyAnimationView;

/**
 * Animations and views shared by the screens: the pulsing guide hand, the one-off pulse of a
 * cart button or count badge, the fade of a frame and the add-to-cart fly animation.
 */
public final class AnimationFactory {
    /**
     * INSTANCE and instance are the same object; neither is needed to call the static methods.
     */
    public static final AnimationFactory INSTANCE = new AnimationFactory();
    public static final AnimationFactory instance = INSTANCE;

    private AnimationFactory() {
    }

    /**
     * Guide hand hint: shrinks to 80% around its center and back, repeating until cleared.
     */
    public static ScaleAnimation createHandAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each half lasts 500 ms, so one shrink and return takes 1 s. With INFINITE repeats it
        // never ends on its own and stops only when the view's animation is cleared.
        animation.setDuration(500L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    public static ScaleAnimation createShrinkAnimation() {
        return createHandAnimation();
    }

    public static Animation createAnimation() {
        return createHandAnimation();
    }

    public static Animation getAnimation() {
        return createHandAnimation();
    }

    /**
     * One pulse: grows to 120% around its center and back once, so its end callback fires.
     */
    public static ScaleAnimation createScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 150 ms out plus one reversed repeat of 150 ms back, so the pulse ends at normal size
        // after 300 ms.
        animation.setDuration(150L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        return animation;
    }

    public static ScaleAnimation createPulseAnimation() {
        return createScaleAnimation();
    }

    public static ScaleAnimation createBounceAnimation() {
        return createScaleAnimation();
    }

    public static ScaleAnimation createCartAnimation() {
        return createScaleAnimation();
    }

    /**
     * Alpha from fully shown to hidden; the listener shows the view at the start and hides it at
     * the end.
     */
    public static AlphaAnimation createFadeInAnimation(Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        // Lasts one second; a null listener is accepted and simply gets no callbacks.
        animation.setDuration(1000L);
        animation.setAnimationListener(listener);
        return animation;
    }

    /**
     * Places the view with its top-left corner at x, y through its margins.
     */
    public static void setMargins(View view, int x, int y) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose params carry no margins is left where it is, with no error.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = x;
            margins.topMargin = y;
            // Setting the params again is what triggers a new layout pass; changing the margin
            // fields alone would not move the view.
            view.setLayoutParams(margins);
        }
    }

    public static void moveViewTo(View view, int x, int y) {
        setMargins(view, x, y);
    }

    /**
     * A hidden 40dp image view; the caller adds it to its layout.
     */
    public static AppCompatImageView createFloatingView(Context context) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        // 40dp is converted with DensityUtil, for example 120 pixels at density 3. Margin params
        // let setMargins position the view.
        int size = DensityUtil.dp2px(40);
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
        imageView.setVisibility(View.GONE);
        return imageView;
    }

    /**
     * A new BuyAnimator for each call, tied to the given activity.
     */
    public static BuyAnimator createBuyAnimator(Activity activity) {
        return new BuyAnimator(activity);
    }

    /**
     * Adds a fly-animation overlay over the activity's whole content and returns it.
     */
    public static FlyAnimationView addHandView(Activity activity) {
        FlyAnimationView view = new FlyAnimationView(activity);
        // android.R.id.content is the frame holding the activity's content view. The overlay is
        // added last, so it draws over everything in that frame, and each call adds another
        // overlay.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
