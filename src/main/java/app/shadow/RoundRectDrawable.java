/*
 * Paints one filled rounded rectangle and reports the same shape as its outline, so the view's
 * elevation shadow follows the card. The setters store the radius, the shadow room and the colour,
 * then recompute the drawing rectangles from the current bounds and redraw. onBoundsChange does
 * the same recomputation when the view resizes. The colour tracks the drawable state through a
 * ColorStateList, and alpha and the colour filter go straight to the single paint.
 */
package app.shadow;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded card background for views that cast their own elevation shadow; its outline gives the
 * shadow its shape. With compat padding it leaves the same room around the card as ShadowDrawable.
 */
public class RoundRectDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * boundsF is used for drawing and boundsI for the outline; both copy the bounds and stay empty
     * until bounds are set or a setter recomputes them. With compat padding both hold the inset
     * rectangle, so the shadow and the painted card share one shape.
     */
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    private ColorStateList background;
    private float radius;
    private float maxElevation;
    private boolean insetForPadding;
    private boolean insetForRadius = true;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setBackground(backgroundColor);
    }

    private void setBackground(ColorStateList color) {
        // A null colour becomes transparent, so draw and onStateChange never meet a null list.
        background = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
    }

    /** Keeps room for the shadow only when useCompatPadding is set. */
    public void setMaxElevation(float maxElevation, boolean useCompatPadding, boolean preventCornerOverlap) {
        // When all three values are unchanged, the method returns early and skips the
        // recomputation and redraw.
        if (this.maxElevation == maxElevation && insetForPadding == useCompatPadding
                && insetForRadius == preventCornerOverlap) {
            return;
        }
        this.maxElevation = maxElevation;
        this.insetForPadding = useCompatPadding;
        this.insetForRadius = preventCornerOverlap;
        updateBounds(null);
        invalidateSelf();
    }

    public float getMaxElevation() {
        return maxElevation;
    }

    public void setRadius(float radius) {
        if (this.radius == radius) {
            return;
        }
        this.radius = radius;
        updateBounds(null);
        invalidateSelf();
    }

    public float getRadius() {
        return radius;
    }

    public void setColor(ColorStateList color) {
        setBackground(color);
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    private void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        // Example: maxElevation 4, radius 8 and corner padding on give horizontal 4 + 0.293 * 8 ≈
        // 6.34, rounded up to 7. Vertical is 6 + 2.34 ≈ 8.34, rounded up to 9. Bounds of 100 by
        // 100 then give a card from (7, 9) to (93, 91). Rounding up and copying into boundsF keeps
        // both rectangles on whole pixels.
        if (insetForPadding) {
            float vInset = ShadowDrawable.calculateVerticalPadding(maxElevation, radius, insetForRadius);
            float hInset = ShadowDrawable.calculateHorizontalPadding(maxElevation, radius, insetForRadius);
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Returns true only when the new state selects a different colour, which tells the caller
        // that the look changed.
        int newColor = background.getColorForState(stateSet, background.getDefaultColor());
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (background != null && background.isStateful()) || super.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always translucent, whatever the colour, because rounded corners leave the corners of
        // the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
