// Stand-in for the RoundImageView library (not served): an ImageView that clips its image to a
// circle or to rounded corners and can draw a border around it.
package org.raphets.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    /** Value of the "type" attribute that draws a circle; any other value draws rounded corners. */
    private static final int TYPE_CIRCLE = 1;

    private int type;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    // Corner radii in the order left-top, right-top, right-bottom, left-bottom.
    private final float[] radii = new float[4];

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            type = readInt(context, attrs, "type", 0);
            borderWidth = readDimension(context, attrs, "border_width", 0);
            borderColor = readColor(context, attrs, "border_color", Color.WHITE);
            float radius = readDimension(context, attrs, "corner_radius", 0);
            radii[0] = readDimension(context, attrs, "leftTop_corner_radius", radius);
            radii[1] = readDimension(context, attrs, "rightTop_corner_radius", radius);
            radii[2] = readDimension(context, attrs, "rightBottom_corner_radius", radius);
            radii[3] = readDimension(context, attrs, "leftBottom_corner_radius", radius);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        float inset = borderWidth / 2f;
        rect.set(inset, inset, width - inset, height - inset);
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - inset, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, new float[]{
                    radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]
            }, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    // The attributes belong to the app's resources, so they are looked up by name.
    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    /**
     * The library's attributes are compiled into its own styleable, so they always resolve; here a
     * name the app does not declare gives id 0 and the given default, so for example a missing
     * border_color leaves the border white.
     */
    private static int readInt(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getDimension(0, defValue);
        a.recycle();
        return value;
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int defValue) {
        int id = attrId(context, name);
        if (id == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getColor(0, defValue);
        a.recycle();
        return value;
    }
}
