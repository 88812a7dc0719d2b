/*
 * Fades each bound item view from a start alpha up to fully opaque by giving BaseAnimationAdapter
 * one alpha ObjectAnimator per view. The one-argument constructor starts from 0, fully
 * transparent.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaAnimationAdapter extends BaseAnimationAdapter {
    public final float mStartAlpha;

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, 0f);
    }

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter, float startAlpha) {
        super(adapter);
        mStartAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, "alpha", mStartAlpha, 1f)
        };
    }
}
