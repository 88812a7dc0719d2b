/*
 * A GradientDrawable for rounded buttons whose fill, border and corners come from QMUIRoundButton
 * style attributes. fromAttributes reads the attributes, builds the drawable and decides whether
 * the corners follow the bounds. When that flag is on, onBoundsChange sets the radius to half the
 * shorter side. Fill and stroke color lists are kept in fields that isStateful and onStateChange
 * read to recolor the drawable on each state change.
 */
package ui.roundbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import res.ResourceIds;

public class RoundButtonDrawable extends GradientDrawable {
    /**
     * When true, onBoundsChange replaces the corner radius with half the shorter side on every
     * resize.
     */
    public boolean radiusAdjustBounds = true;
    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    /**
     * Stroke width in pixels, kept so setStrokeColor and onStateChange can reapply the stroke.
     */
    public int strokeWidth = 0;

    public static RoundButtonDrawable fromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.QMUIRoundButton, defStyle, 0);
        ColorStateList bgColor = a.getColorStateList(ResourceIds.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList borderColor = a.getColorStateList(ResourceIds.QMUIRoundButton_qmui_borderColor);
        // A missing dimension defaults to 0 and a missing flag to false.
        int borderWidth = a.getDimensionPixelSize(ResourceIds.QMUIRoundButton_qmui_borderWidth, 0);
        boolean isRadiusAdjustBounds = a.getBoolean(
                ResourceIds.QMUIRoundButton_qmui_isRadiusAdjustBounds,
                false);
        int radius = a.getDimensionPixelSize(
                ResourceIds.QMUIRoundButton_qmui_radius,
                0);
        int radiusTopLeft = a.getDimensionPixelSize(
                ResourceIds.QMUIRoundButton_qmui_radiusTopLeft,
                0);
        int radiusTopRight = a.getDimensionPixelSize(
                ResourceIds.QMUIRoundButton_qmui_radiusTopRight,
                0);
        int radiusBottomLeft = a.getDimensionPixelSize(
                ResourceIds.QMUIRoundButton_qmui_radiusBottomLeft,
                0);
        int radiusBottomRight = a.getDimensionPixelSize(
                ResourceIds.QMUIRoundButton_qmui_radiusBottomRight,
                0);
        a.recycle();

        RoundButtonDrawable bg = new RoundButtonDrawable();
        bg.setFillColor(bgColor);
        bg.setStrokeWidthAndColor(borderWidth, borderColor);
        // Any positive per-corner radius takes precedence, and the single radius is then ignored.
        // For example, radiusTopLeft 8 with the others at 0 gives {8,8,0,0,0,0,0,0}.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            // have one corner treated
            float[] r8 = new float[8];
            r8[0] = r8[1] = radiusTopLeft;
            r8[2] = r8[3] = radiusTopRight;
            // GradientDrawable reads the array as x,y pairs for top-left, top-right, bottom-right
            // and bottom-left, so bottom-right comes before bottom-left.
            r8[4] = r8[5] = radiusBottomRight;
            r8[6] = r8[7] = radiusBottomLeft;
            bg.setCornerRadii(r8);
            // per-corner radii disable radiusAdjustBounds
            isRadiusAdjustBounds = false;
        } else {
            bg.setCornerRadius(radius);
            if (radius > 0) {
                // when has radius, radiusAdjustBounds is invalid
                isRadiusAdjustBounds = false;
            }
        }
        bg.setRadiusAdjustBounds(isRadiusAdjustBounds);
        return bg;
    }

    public final boolean isNativeStrokeSupported() {
        // Always returns true, so setFillColor and setStrokeWidthAndColor hand the ColorStateList
        // straight to GradientDrawable.
        return true;
    }

    public void setFillColor(ColorStateList colorStateList) {
        if (isNativeStrokeSupported()) {
            // The fillColor field is left unchanged on this path, so isStateful and onStateChange
            // see only what was stored there by other means.
            super.setColor(colorStateList);
        } else {
            this.fillColor = colorStateList;
            super.setColor(colorStateList != null ? colorStateList.getColorForState(getState(), 0) : 0);
        }
    }

    public void setRadiusAdjustBounds(boolean adjustBounds) {
        this.radiusAdjustBounds = adjustBounds;
    }

    public void setStrokeColor(ColorStateList colorStateList) {
        // Keeps the current strokeWidth and changes only the color.
        setStrokeWidthAndColor(strokeWidth, colorStateList);
    }

    public void setStrokeWidthAndColor(int width, ColorStateList colorStateList) {
        strokeWidth = width;
        strokeColor = colorStateList;
        if (isNativeStrokeSupported()) {
            super.setStroke(width, colorStateList);
        } else {
            super.setStroke(width, colorStateList != null ? colorStateList.getColorForState(getState(), 0) : 0);
        }
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (radiusAdjustBounds) {
            // Integer division: bounds of 100 by 40 give a radius of 20, a pill shape, and a
            // height of 41 also gives 20.
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    @Override
    public boolean isStateful() {
        return (fillColor != null && fillColor.isStateful())
                || (strokeColor != null && strokeColor.isStateful())
                || super.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // The parent handles the state first; the stored lists are then reapplied as plain colors
        // for the new state.
        boolean superRet = super.onStateChange(state);
        int colorForState;

        boolean fillRet;
        if (fillColor != null) {
            // A state the list has no entry for falls back to 0, which is fully transparent.
            colorForState = fillColor.getColorForState(state, 0);
            super.setColor(colorForState);
            fillRet = true;
        } else {
            fillRet = false;
        }

        boolean strokeRet;
        if (strokeColor != null) {
            colorForState = strokeColor.getColorForState(state, 0);
            super.setStroke(strokeWidth, colorForState);
            strokeRet = true;
        } else {
            strokeRet = false;
        }

        // Any stored list makes this report a change, even when the color is the same as before.
        return fillRet || strokeRet || superRet;
    }
}
