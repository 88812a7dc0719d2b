/*
 * Builds a single animator that fades a view's alpha from a start value up to fully opaque. It
 * runs for 300 ms with linear timing. startAlpha defaults to 0 when the default-argument
 * constructor is used.
 */
package ui.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FadeAnimator implements ViewAnimation {
    public final float startAlpha;

    public static final Companion Companion = new Companion(null);

    public FadeAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    /**
     * Default-argument constructor: when bit 0 of i is set, f is ignored and startAlpha becomes
     * 0.0f. For example, i = 1 gives a fade in from fully transparent.
     */
    public FadeAnimator(float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0.0f : f);
    }

    @Override
    public Animator[] createAnimators(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The fade always ends at alpha 1.0. A startAlpha of 1.0 produces no visible change.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }
}
