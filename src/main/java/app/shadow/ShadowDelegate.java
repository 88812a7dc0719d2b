/*
 * Each method takes the ShadowCardHost it works on, so the interface ties no delegate to a single
 * card. Radius, elevation, maximum elevation and colour are each set and read back per host.
 * getMinWidth and getMinHeight report sizes as floats, and the host receives whole numbers through
 * setMinWidthHeightCompat.
 */
package app.shadow;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Draws a card's rounded background and shadow: LollipopShadowDelegate through the view's own
 * elevation, BaseShadowDelegate through a ShadowDrawable.
 */
public interface ShadowDelegate {

    void initialize(ShadowCardHost cardHost, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setRadius(ShadowCardHost cardHost, float radius);

    float getRadius(ShadowCardHost cardHost);

    void setElevation(ShadowCardHost cardHost, float elevation);

    float getElevation(ShadowCardHost cardHost);

    void setMaxElevation(ShadowCardHost cardHost, float maxElevation);

    float getMaxElevation(ShadowCardHost cardHost);

    float getMinWidth(ShadowCardHost cardHost);

    float getMinHeight(ShadowCardHost cardHost);

    void updatePadding(ShadowCardHost cardHost);

    void refreshShadow(ShadowCardHost cardHost);

    void refreshCornerRadius(ShadowCardHost cardHost);

    void setBackgroundColor(ShadowCardHost cardHost, ColorStateList color);

    ColorStateList getBackgroundColor(ShadowCardHost cardHost);

    /** Frees what the delegate holds; nothing by default. */
    default void release() {
    }
}
