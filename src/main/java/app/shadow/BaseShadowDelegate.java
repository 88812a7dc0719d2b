/*
 * Implements ShadowDelegate by keeping a ShadowDrawable as the card host's background and
 * forwarding each getter and setter to it. initialize must run before the other calls, because it
 * creates and installs the drawable that getDrawable later reads back by casting the host's
 * background. Changes that alter the drawable's extent, namely max elevation, the corner-overlap
 * flag and radius, are followed by updatePadding. updatePadding copies the drawable's shadow and
 * corner padding and its minimum size onto the host.
 */
package app.shadow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class BaseShadowDelegate implements ShadowDelegate {

    public final RectF shadowBounds = new RectF();

    @Override
    public void setMaxElevation(ShadowCardHost cardHost, float maxElevation) {
        getDrawable(cardHost).setMaxElevation(maxElevation);
        // A new max elevation changes the shadow inset, so the host's padding and minimum size are
        // recomputed.
        updatePadding(cardHost);
    }

    @Override
    public float getMaxElevation(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getMaxElevation();
    }

    @Override
    public float getMinWidth(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getMinWidth();
    }

    @Override
    public float getMinHeight(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getMinHeight();
    }

    @Override
    public void refreshShadow(ShadowCardHost cardHost) {

    }

    @Override
    public void refreshCornerRadius(ShadowCardHost cardHost) {
        // The host's corner-overlap flag decides whether the drawable adds corner padding, so the
        // padding is refreshed afterwards.
        getDrawable(cardHost).setAddPaddingForCorners(cardHost.getPreventCornerOverlap());
        updatePadding(cardHost);
    }

    @Override
    public void updatePadding(ShadowCardHost cardHost) {
        Rect shadowPadding = new Rect();
        getDrawable(cardHost).getShadowAndCornerPadding(shadowPadding);
        // Minimum sizes are rounded up, so a drawable minimum width of 12.2 becomes 13 on the
        // host.
        cardHost.setMinWidthHeightCompat((int) Math.ceil(getMinWidth(cardHost)), (int) Math.ceil(getMinHeight(cardHost)));
        cardHost.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public float getElevation(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getElevation();
    }

    @Override
    public ColorStateList getBackgroundColor(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getColor();
    }

    @Override
    public float getRadius(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getRadius();
    }

    @Override
    public void setElevation(ShadowCardHost cardHost, float elevation) {
        // Unlike radius and max elevation, an elevation change here is not followed by
        // updatePadding.
        getDrawable(cardHost).setElevation(elevation);
    }

    @Override
    public void initialize(ShadowCardHost cardHost, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        ShadowDrawable shadowDrawable = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
        // The flag is set before the drawable is installed so that the first updatePadding already
        // reflects it.
        shadowDrawable.setAddPaddingForCorners(cardHost.getPreventCornerOverlap());
        cardHost.setCardBackground(shadowDrawable);
        updatePadding(cardHost);
    }

    @Override
    public void setBackgroundColor(ShadowCardHost cardHost, ColorStateList color) {
        getDrawable(cardHost).setBackgroundColor(color);
    }

    @Override
    public void setRadius(ShadowCardHost cardHost, float radius) {
        getDrawable(cardHost).setRadius(radius);
        updatePadding(cardHost);
    }

    public final ShadowDrawable createDrawable(Context context,
                                          ColorStateList backgroundColor, float radius,
                                          float elevation, float maxElevation) {
        return new ShadowDrawable(context.getResources(), backgroundColor,
                radius, elevation, maxElevation);
    }

    /**
     * This works only while the host's background is the ShadowDrawable that initialize installed.
     * Any other background makes the cast fail.
     */
    public final ShadowDrawable getDrawable(ShadowCardHost cardHost) {
        return (ShadowDrawable) cardHost.getCardBackground();
    }
}
