/*
 * Paints a rounded card inset from its bounds, with a blurred shadow beneath it drawn through a
 * paint shadow layer. The setters round the radius and shadow sizes to whole pixels, then redraw.
 * getPadding reports the room around the card, so the host view keeps its content inside. The
 * static padding helpers are shared with RoundRectDrawable, so both backgrounds leave equal room.
 */
package app.shadow;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded card background that draws its own soft shadow, for systems without view elevation.
 * The shadow takes room around the card: maxElevation on the sides and one and a half times that
 * above and below, since the shadow falls downwards. With corner padding the corner's curve is
 * added too, so content never overlaps the rounded corners.
 */
public class ShadowDrawable extends Drawable {

    /** Vertical room is this many times the horizontal room. */
    static final float VERTICAL_FACTOR = 1.5f;
    /** 1 - cos(45 degrees): how far a rounded corner reaches into the content. */
    static final double CORNER_FACTOR = 1 - Math.cos(Math.toRadians(45));

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF cardBounds = new RectF();
    private final int shadowColor;
    /** One dp: the smallest blur a visible shadow gets. */
    private final float minBlur;

    private ColorStateList background;
    private float cornerRadius;
    private float elevation;
    private float maxElevation;
    private boolean addPaddingForCorners = true;

    public ShadowDrawable(Resources resources, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // Dark shadow at about 20% opacity.
        this.shadowColor = Color.argb(0x33, 0, 0, 0);
        // Display density in pixels, e.g. 3 on a density-3 screen; 1 when no Resources are given.
        this.minBlur = resources != null ? resources.getDisplayMetrics().density : 1f;
        // Rounds to the nearest whole pixel and never goes below 0: 7.6 gives 8, and -3 gives 0.
        this.cornerRadius = Math.max(0f, (float) (int) (radius + 0.5f));
        setBackgroundColor(backgroundColor);
        setShadowSize(elevation, maxElevation);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Example: maxShadowSize 4 and cornerRadius 10 give 4 + 0.293 * 10 ≈ 6.93 per side;
            // vertically it is 6 + 2.93 ≈ 8.93.
            return (float) (maxShadowSize + CORNER_FACTOR * cornerRadius);
        }
        return maxShadowSize;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * VERTICAL_FACTOR + CORNER_FACTOR * cornerRadius);
        }
        return maxShadowSize * VERTICAL_FACTOR;
    }

    private void setShadowSize(float shadowSize, float maxShadowSize) {
        // Whole pixels keep the shadow edges sharp; the shadow never exceeds the room kept for it.
        shadowSize = (float) (int) (shadowSize + 0.5f);
        maxShadowSize = (float) (int) (maxShadowSize + 0.5f);
        if (shadowSize > maxShadowSize) {
            // Example: elevation 6.4 and max 4.2 round to 6 and 4, then the elevation is clamped
            // to 4. Lowering the max later clamps the current elevation too.
            shadowSize = maxShadowSize;
        }
        this.elevation = shadowSize;
        this.maxElevation = maxShadowSize;
        invalidateSelf();
    }

    public void setAddPaddingForCorners(boolean addPaddingForCorners) {
        // Only getShadowAndCornerPadding reads this flag; draw and the minimum sizes ignore it.
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    public void getShadowAndCornerPadding(Rect into) {
        // Rounded up so the padding never falls short of the room: 8.93 gives 9 and 6.93 gives 7.
        // Left equals right and top equals bottom.
        int vertical = (int) Math.ceil(calculateVerticalPadding(maxElevation, cornerRadius, addPaddingForCorners));
        int horizontal = (int) Math.ceil(calculateHorizontalPadding(maxElevation, cornerRadius, addPaddingForCorners));
        into.set(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public boolean getPadding(Rect padding) {
        getShadowAndCornerPadding(padding);
        // Always returns true, even when maxElevation and radius are 0 and all four sides are 0.
        return true;
    }

    public void setElevation(float elevation) {
        setShadowSize(elevation, maxElevation);
    }

    public float getElevation() {
        return elevation;
    }

    public void setMaxElevation(float maxElevation) {
        setShadowSize(elevation, maxElevation);
    }

    public float getMaxElevation() {
        return maxElevation;
    }

    public void setRadius(float radius) {
        // Rounded like the constructor's radius. The redraw is skipped when the rounded value is
        // unchanged, e.g. 8.2 after 8.
        radius = (float) (int) (radius + 0.5f);
        if (cornerRadius == radius) {
            return;
        }
        cornerRadius = radius;
        invalidateSelf();
    }

    public float getRadius() {
        return cornerRadius;
    }

    /** Both corners plus the shadow room on each side. */
    public float getMinWidth() {
        // Example: radius 8 and maxElevation 4 give a width of 24; getMinHeight gives 2 * (8 + 6)
        // = 28.
        return 2 * (cornerRadius + maxElevation);
    }

    public float getMinHeight() {
        return 2 * (cornerRadius + maxElevation * VERTICAL_FACTOR);
    }

    public void setBackgroundColor(ColorStateList color) {
        background = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        int newColor = background.getColorForState(stateSet, background.getDefaultColor());
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return (background != null && background.isStateful()) || super.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The card sits inside the room kept for the shadow.
        cardBounds.set(bounds.left + maxElevation, bounds.top + maxElevation * VERTICAL_FACTOR,
                bounds.right - maxElevation, bounds.bottom - maxElevation * VERTICAL_FACTOR);
        // Example: bounds of 100 by 100 with maxElevation 4 place the card from (4, 6) to (96,
        // 94). With elevation 0 only the card is painted.
        if (elevation > 0f) {
            // The shadow shape is filled in the card's colour, then painted over by the card
            // itself, so only the blurred layer shows around the card.
            shadowPaint.setColor(paint.getColor());
            // The blur is the elevation, but never less than minBlur, and the layer is shifted
            // down by half the elevation. Elevation 4 on a density-3 screen blurs by 4 and shifts
            // 2 pixels; elevation 2 there blurs by 3.
            shadowPaint.setShadowLayer(Math.max(elevation, minBlur), 0f, elevation / 2f, shadowColor);
            canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, shadowPaint);
        }
        canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // Alpha goes to both paints so the shadow fades with the card; the colour filter reaches
        // only the card paint.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
