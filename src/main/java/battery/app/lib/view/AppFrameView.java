/*
 * A frame-shaped view that can fade in and then hide itself. startFade runs a fade-in animation
 * whose listener makes the view visible at the start and GONE at the end. The constructor sets the
 * frame drawable as the background.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.guide.AnimationFactory;

import app.res.DrawableResources;

import app.anim.AnimationListenerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppFrameView extends View {

    public final AlphaAnimation fadeAnimation;

    public AppFrameView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // One animation is built per view and reused by every startFade call.
        this.fadeAnimation = AnimationFactory.INSTANCE.createFadeInAnimation(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                AppFrameView appFrameView = AppFrameView.this;
                // GONE, so a finished fade leaves no frame taking up layout space.
                appFrameView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationStart(animation);
                AppFrameView appFrameView = AppFrameView.this;
                // The view shows even if it was gone before the fade started.
                appFrameView.setVisibility(View.VISIBLE);
            }
        });
        setBackgroundResource(DrawableResources.app_lib_shape_view_frame_view);
    }

    public AppFrameView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0;
        // otherwise the given values pass through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AppFrameView(Context context, AttributeSet attrs) {
        // Mask 4 makes defStyleAttr 0 here while keeping the given attrs.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public final void startFade() {
        startAnimation(this.fadeAnimation);
    }

    public final AlphaAnimation getFadeAnimation() {
        return this.fadeAnimation;
    }
}
