/*
 * Builds two animators that grow a view's scaleX and scaleY from a start scale to full size. Both
 * run for 300 ms with deceleration, so they move in step when played together. startScale defaults
 * to 0.5 when the default-argument constructor is used.
 */
package ui.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleAnimator implements ViewAnimation {
    /**
     * Both axes start from this same factor, so the view keeps its aspect ratio during the
     * animation.
     */
    public final float startScale;

    public static final Companion Companion = new Companion(null);

    public ScaleAnimator(float startScale) {
        this.startScale = startScale;
    }

    public ScaleAnimator(float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of i is set, f is ignored and startScale becomes 0.5f, so the view grows from
        // half size.
        this((i & 1) != 0 ? 0.5f : f);
    }

    @Override
    public Animator[] createAnimators(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ObjectAnimator animatorXScale = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animatorXScale, "scaleX");
        animatorXScale.setDuration(300L);
        // Each animator gets its own interpolator instance, with timing identical to the Y
        // animator.
        animatorXScale.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator animatorYScale = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animatorYScale, "scaleY");
        animatorYScale.setDuration(300L);
        animatorYScale.setInterpolator(new DecelerateInterpolator());
        // Returned as an array so the caller can start both axes together.
        return new Animator[]{animatorXScale, animatorYScale};
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
