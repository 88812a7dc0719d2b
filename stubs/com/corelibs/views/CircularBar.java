// Stand-in for the corelibs library (not served): a spinning circular progress indicator.
package com.corelibs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a quarter arc that turns while started; stop() halts it. startAnimation()/stopAnimation()
 * are the same as start()/stop() (the app uses both names).
 */
public class CircularBar extends View {
    private static final int STEP_DEGREES = 10;
    private static final long FRAME_MILLIS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle = 0;
    private boolean running = false;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            angle = (angle + STEP_DEGREES) % 360;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public CircularBar(Context context) {
        this(context, null);
    }

    public CircularBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        post(spin);
    }

    public void stop() {
        running = false;
        removeCallbacks(spin);
    }

    public void startAnimation() {
        start();
    }

    public void stopAnimation() {
        stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, angle, 90, false, paint);
    }
}
