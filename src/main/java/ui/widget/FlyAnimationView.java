/*
 * flyToView adds a temporary ImageView child, places it at the start position in this overlay's
 * coordinates, and animates it to the center of end. The end action removes the child and runs the
 * callback. Positions are screen coordinates minus the overlay's own screen origin, so the overlay
 * may sit anywhere on screen. Each call adds its own child, so several flights can run at once.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import density.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Transparent overlay over the activity content that flies a copy of an image (a goods picture)
 * into a target view such as the cart button, then calls back.
 */
public class FlyAnimationView extends FrameLayout {
    private static final long DURATION = 600L;

    public FlyAnimationView(Context context) {
        this(context, null);
    }

    public FlyAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Neither clickable nor focusable, so touches reach the content underneath.
        setClickable(false);
        setFocusable(false);
    }

    /**
     * start is the view the image leaves from (its picture is copied), or an image source (url or
     * drawable resource) that leaves from the middle of this overlay. The copy shrinks while it
     * moves to the center of end; block runs when it arrives.
     */
    public void flyToView(Object start, View end, final Function0<Unit> block) {
        final ImageView flyView = new ImageView(getContext());
        flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        int width;
        int height;
        float startX;
        float startY;
        if (start instanceof View) {
            View startView = (View) start;
            // Sizes are at least 1 px, so the layout params never get 0 and the scale division
            // below never divides by 0.
            width = Math.max(startView.getWidth(), 1);
            height = Math.max(startView.getHeight(), 1);
            int[] location = new int[2];
            startView.getLocationOnScreen(location);
            startX = location[0] - origin[0];
            startY = location[1] - origin[1];
            Drawable drawable = startView instanceof ImageView ? ((ImageView) startView).getDrawable() : null;
            // A new drawable made from the constant state shows the same image without sharing the
            // original's drawable instance, which keeps only one callback view.
            if (drawable != null && drawable.getConstantState() != null) {
                flyView.setImageDrawable(drawable.getConstantState().newDrawable());
            } else if (startView.getWidth() > 0 && startView.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(startView.getWidth(), startView.getHeight(), Bitmap.Config.ARGB_8888);
                startView.draw(new Canvas(bitmap));
                flyView.setImageBitmap(bitmap);
            }
        } else {
            width = DensityUtil.dp2px(60);
            height = width;
            // Before its first layout the overlay has no size; the screen size stands in.
            int areaWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int areaHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            // The copy starts centered in the area, e.g. an area 1080 wide and a copy 180 wide
            // give startX 450.
            startX = (areaWidth - width) / 2f;
            startY = (areaHeight - height) / 2f;
            // Glide loads asynchronously, so the copy can start moving before its picture appears.
            Glide.with(flyView).load(start).into(flyView);
        }
        addView(flyView, new LayoutParams(width, height));
        flyView.setTranslationX(startX);
        flyView.setTranslationY(startY);

        int[] target = new int[2];
        end.getLocationOnScreen(target);
        // This is end's center minus half the copy, so the two centers meet. For example, end at
        // screen x 900, the overlay at 0, end 100 wide and the copy 180 wide give endX 860.
        float endX = target[0] - origin[0] + end.getWidth() / 2f - width / 2f;
        float endY = target[1] - origin[1] + end.getHeight() / 2f - height / 2f;
        // The copy shrinks toward end's width, never below 20 dp and never past scale 1. For
        // example, end 100 px and copy 400 px give 0.25. The default pivot is the copy's center,
        // so scaling keeps it centered on the target.
        float endScale = Math.min(1f, Math.max(end.getWidth(), DensityUtil.dp2px(20)) / (float) Math.max(width, 1));
        flyView.animate()
            .translationX(endX)
            .translationY(endY)
            .scaleX(endScale)
            .scaleY(endScale)
            .setDuration(DURATION)
            .withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The copy is removed before block runs, so block sees the overlay without it.
                    removeView(flyView);
                    if (block != null) {
                        block.invoke();
                    }
                }
            })
            .start();
    }
}
