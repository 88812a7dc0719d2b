/*
 * Aliases the generated BadgeRenderer styleable ids from the app's R class under Badge-prefixed
 * names, with every value read from R when the class initializes.
 */
package app.resource;

import com.taldefen.batteryhappy.R;

/** Styleable of view.badge.BadgeRenderer (declare-styleable BadgeRenderer). */
public abstract class AttrIds {
    /**
     * Attribute id array to pass to obtainStyledAttributes; each int constant below is an index
     * into the returned TypedArray, not an attribute id.
     */
    public static final int[] Badge = R.styleable.BadgeRenderer;
    /**
     * These indices come from the same R build as the array above, so they always match its order.
     */
    public static final int Badge_badge_gravity = R.styleable.BadgeRenderer_badge_gravity;
    public static final int Badge_badge_background = R.styleable.BadgeRenderer_badge_background;
    public static final int Badge_badge_padding = R.styleable.BadgeRenderer_badge_padding;
    public static final int Badge_badge_paddingLeft = R.styleable.BadgeRenderer_badge_paddingLeft;
    public static final int Badge_badge_paddingTop = R.styleable.BadgeRenderer_badge_paddingTop;
    public static final int Badge_badge_paddingRight = R.styleable.BadgeRenderer_badge_paddingRight;
    public static final int Badge_badge_paddingBottom = R.styleable.BadgeRenderer_badge_paddingBottom;
    public static final int Badge_badge_offsetX = R.styleable.BadgeRenderer_badge_offsetX;
    public static final int Badge_badge_offsetY = R.styleable.BadgeRenderer_badge_offsetY;
    public static final int Badge_badge_textSize = R.styleable.BadgeRenderer_badge_textSize;
    public static final int Badge_badge_textColor = R.styleable.BadgeRenderer_badge_textColor;
    public static final int Badge_badge_boldText = R.styleable.BadgeRenderer_badge_boldText;
    /**
     * A new attribute in the styleable needs its own constant here before callers can read it by
     * name.
     */
    public static final int Badge_badge_dotRadius = R.styleable.BadgeRenderer_badge_dotRadius;
}
