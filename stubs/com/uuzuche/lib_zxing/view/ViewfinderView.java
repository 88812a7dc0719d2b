// Stand-in for the zxing-library (not served): the scan frame overlay, which marks the possible
// result points found while decoding.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    private static final int MAX_POINTS = 20;

    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.GREEN);
        framePaint.setStrokeWidth(4f);
        pointPaint.setColor(Color.YELLOW);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            // Only the latest points are kept.
            if (possibleResultPoints.size() > MAX_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }

    /**
     * The library takes the frame from the camera manager's framing rectangle, shades the area
     * outside it and animates a scan line; here the frame is a fixed centred square, and points
     * are drawn at their raw coordinates.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A centred square frame, three fifths of the shorter side.
        float side = Math.min(width, height) * 0.6f;
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(point.getX(), point.getY(), 6f, pointPaint);
            }
        }
    }
}
