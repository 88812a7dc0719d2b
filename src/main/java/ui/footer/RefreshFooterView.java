/*
 * Load-more footer for a SmartRefreshLayout that draws three pulsing dots. onStartAnimator
 * switches the paint to the animating color and records a start time, dispatchDraw scales each dot
 * from the elapsed time and keeps redrawing while animating, and onFinish restores the normal
 * color. Colors come from XML attributes, the setters or the theme through setPrimaryColors, which
 * leaves explicitly set colors alone.
 */
package ui.footer;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import androidx.core.graphics.ColorUtils;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import ui.refresh.style.BallPulseFooterStyleable;

public class RefreshFooterView extends SimpleComponent implements RefreshFooter {

    public int normalColor = 0xffeeeeee;
    public int animatingColor = 0xffe75946;

    /**
     * Mark colors chosen in XML or by a direct setter call, so theme colors from setPrimaryColors
     * do not replace them.
     */
    public boolean normalColorSet;
    public boolean animatingColorSet;

    /**
     * Zero when idle; while animating, dispatchDraw subtracts this time from the current time to
     * find each dot's phase.
     */
    public long animationStartTime = 0;
    public Paint paint;
    public float spacing;
    public boolean animating = false;

    public TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setMinimumHeight(QMUIDisplayHelper.dp2px(context, 60));

        TypedArray ta = context.obtainStyledAttributes(attrs, BallPulseFooterStyleable.BallPulseFooter);
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        mSpinnerStyle = SpinnerStyle.Translate;
        // The stored integer indexes SpinnerStyle.values, and the Translate default applies when
        // the attribute is absent.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(BallPulseFooterStyleable.BallPulseFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];
        if (ta.hasValue(BallPulseFooterStyleable.BallPulseFooter_srlNormalColor)) {
            setNormalColor(ta.getColor(BallPulseFooterStyleable.BallPulseFooter_srlNormalColor, 0));
        }
        if (ta.hasValue(BallPulseFooterStyleable.BallPulseFooter_srlAnimatingColor)) {
            setAnimatingColor(ta.getColor(BallPulseFooterStyleable.BallPulseFooter_srlAnimatingColor, 0));
        }
        ta.recycle();

        spacing = QMUIDisplayHelper.dp2px(context, 4);
    }

    @Override
    public void onStartAnimator(RefreshLayout event, int height, int extendHeight) {
        // A repeated start is ignored so the phase does not reset in the middle of the animation.
        if (animating) {
            return;
        }
        invalidate();
        animating = true;
        animationStartTime = System.currentTimeMillis();
        paint.setColor(animatingColor);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Three diameters plus two gaps exactly span the shorter side. For a 300x180 view with
        // 12px spacing, r = (180 - 24) / 6 = 26, and x puts the middle dot at the center.
        final float radius = (Math.min(width, height) - spacing * 2) / 6;
        final float x = width / 2f - (radius * 2 + spacing);
        final float y = height / 2f;
        long now = System.currentTimeMillis();

        for (int i = 0; i < 3; i++) {
            // Each dot lags 120 ms more than the one before (120, 240, 360) and then repeats on a
            // 750 ms cycle; until its delay has passed, a dot stays at phase 0.
            long time = (now - animationStartTime) - (120 * (i + 1));
            float percent = 0;
            if (time > 0) {
                percent = ((time % 750) / 750f);
            }
            float interpolation = interpolator.getInterpolation(percent);

            canvas.save();
            canvas.translate(x + radius * 2 * i + spacing * i, y);
            // The scale falls from 1 to 0.3 over the first half and rises back to 1 over the
            // second half: both 0.25 and 0.75 give a scale of 0.65.
            if (interpolation < 0.5) {
                interpolation = 1 - interpolation * 2 * 0.7f;
                canvas.scale(interpolation, interpolation);
            } else {
                interpolation = interpolation * 2 * 0.7f - 0.4f;
                canvas.scale(interpolation, interpolation);
            }
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        super.dispatchDraw(canvas);

        // Asking for another draw from inside dispatchDraw keeps frames coming until onFinish
        // clears the flag.
        if (animating) {
            invalidate();
        }
    }

    @Override
    public int onFinish(RefreshLayout event, boolean success) {
        animating = false;
        animationStartTime = 0;
        paint.setColor(normalColor);

        return 0;
    }

    public RefreshFooterView setAnimatingColor(int animatingColor) {
        this.animatingColor = animatingColor;
        animatingColorSet = true;
        // The paint takes the new color at once only while animating; otherwise onStartAnimator
        // applies it at the next start.
        if (animating) {
            paint.setColor(animatingColor);
        }
        return this;
    }

    public RefreshFooterView setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        normalColorSet = true;
        if (!animating) {
            paint.setColor(normalColor);
        }
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int ... colors) {
        // colors applied from the theme do not count as explicitly set
        if (!animatingColorSet && colors.length > 1) {
            setAnimatingColor(colors[0]);
            // Reset so that a later theme change can still replace this color.
            animatingColorSet = false;
        }
        if (!normalColorSet) {
            if (colors.length > 1) {
                setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                // With a single theme color, the normal color is that color with a translucent
                // white laid over it, which gives a lighter shade.
                setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
            normalColorSet = false;
        }
    }
}
