/*
 * Slides a view in from the right by animating translationX from the root view's width to 0. It
 * runs for 400 ms with strong deceleration.
 */
package ui.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class SlideFromRightAnimator implements ViewAnimation {
    @Override
    public Animator[] createAnimators(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        View rootView = view.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "view.rootView");
        // With a root width of 1080 the view moves from 1080 to 0; a root that is not laid out yet
        // gives a width of 0 and no movement.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", rootView.getWidth(), 0f);
        Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
        animator.setDuration(400L);
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[]{animator};
    }
}
