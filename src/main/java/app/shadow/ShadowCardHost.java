/*
 * Lets a ShadowDelegate read the card's flags and push back a background, shadow padding and
 * minimum size without depending on a concrete view class.
 */
package app.shadow;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view a ShadowDelegate works on: its background, padding and flags.
 */
public interface ShadowCardHost {

    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean useCompatPadding();

    boolean getPreventCornerOverlap();

    /** Padding reserved around the content for the shadow. */
    void setShadowPadding(int left, int top, int right, int bottom);

    void setMinWidthHeightCompat(int width, int height);

    View getCardView();
}
