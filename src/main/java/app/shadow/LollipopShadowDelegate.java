/*
 * Implements ShadowDelegate with the platform's own view elevation for the shadow and a
 * RoundRectDrawable background for color and corners. Elevation is stored on the card view itself,
 * while radius, color and max elevation are stored in the drawable. initialize must run first,
 * since getDrawable casts the host's background. Padding is added only when the host asks for
 * compat padding, and is then derived from max elevation and radius through ShadowDrawable's
 * static helpers.
 */
package app.shadow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class LollipopShadowDelegate implements ShadowDelegate {
    @Override

    public float getMaxElevation(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getMaxElevation();
    }

    @Override

    public float getMinWidth(ShadowCardHost cardHost) {
        // The minimum size is twice the radius in each direction, so radius 8 gives 16 by 16.
        return getRadius(cardHost) * 2.0f;
    }

    @Override

    public float getMinHeight(ShadowCardHost cardHost) {
        return getRadius(cardHost) * 2.0f;
    }

    @Override

    public float getRadius(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getRadius();
    }

    @Override
    public void setMaxElevation(ShadowCardHost cardHost, float maxElevation) {
        // The drawable also receives both host flags, so it can size itself for compat padding and
        // corner overlap.
        getDrawable(cardHost).setMaxElevation(maxElevation, cardHost.useCompatPadding(), cardHost.getPreventCornerOverlap());
        updatePadding(cardHost);
    }

    @Override
    public void refreshShadow(ShadowCardHost cardHost) {
        // Reapplying the current max elevation makes the drawable re-read both host flags and
        // recomputes padding. refreshCornerRadius uses the same path.
        setMaxElevation(cardHost, getMaxElevation(cardHost));
    }

    @Override
    public float getElevation(ShadowCardHost cardHost) {
        return cardHost.getCardView().getElevation();
    }

    @Override
    public ColorStateList getBackgroundColor(ShadowCardHost cardHost) {
        return getDrawable(cardHost).getColor();
    }

    @Override
    public void refreshCornerRadius(ShadowCardHost cardHost) {
        setMaxElevation(cardHost, getMaxElevation(cardHost));
    }

    @Override
    public void updatePadding(ShadowCardHost cardHost) {
        // Without compat padding the shadow is drawn outside the view, so all padding is cleared.
        if (!cardHost.useCompatPadding()) {
            cardHost.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(cardHost);
        float radius = getRadius(cardHost);
        // Left and right share one rounded-up value, and top and bottom share another.
        int lrPadding = (int) Math.ceil(ShadowDrawable.calculateHorizontalPadding(elevation, radius, cardHost.getPreventCornerOverlap()));
        int tbPadding = (int) Math.ceil(ShadowDrawable.calculateVerticalPadding(elevation, radius, cardHost.getPreventCornerOverlap()));
        cardHost.setShadowPadding(lrPadding, tbPadding, lrPadding, tbPadding);
    }

    @Override
    public void setBackgroundColor(ShadowCardHost cardHost, ColorStateList color) {
        getDrawable(cardHost).setColor(color);
    }

    public final RoundRectDrawable getDrawable(ShadowCardHost cardHost) {
        return (RoundRectDrawable) cardHost.getCardBackground();
    }

    @Override
    public void initialize(ShadowCardHost cardHost, Context context, ColorStateList backgroundColor, float radius, float shadowRadius, float maxShadowSize) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(backgroundColor, radius);
        cardHost.setCardBackground(roundRectDrawable);
        View cardView = cardHost.getCardView();
        // Clipping to the outline keeps the card's content inside the rounded background shape.
        cardView.setClipToOutline(true);
        // The shadowRadius argument becomes the view's elevation, and maxShadowSize becomes the
        // drawable's max elevation.
        cardView.setElevation(shadowRadius);
        setMaxElevation(cardHost, maxShadowSize);
    }

    @Override
    public void release() {
    }

    @Override
    public void setElevation(ShadowCardHost cardHost, float elevation) {
        cardHost.getCardView().setElevation(elevation);
    }

    @Override
    public void setRadius(ShadowCardHost cardHost, float radius) {
        getDrawable(cardHost).setRadius(radius);
    }
}
