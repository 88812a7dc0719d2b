/*
 * Describes RoundImageView's styleable attributes: the array holds their resource ids, and each
 * index constant gives an attribute's position in that array when reading typed values.
 */
package app.styleable;

public abstract class StyleableIds {
    public static final int[] RoundImageView = {
            2130968738,
            2130968739,
            2130969002,
            2130969367,
            2130969368,
            2130970053,
            2130970056,
            2130970420
    };
    /**
     * Indexes run 0 to 7 in array order, so reordering the array means renumbering these.
     */
    public static final int RoundImageView_border_color = 0;
    public static final int RoundImageView_border_width = 1;
    public static final int RoundImageView_corner_radius = 2;
    public static final int RoundImageView_leftBottom_corner_radius = 3;
    public static final int RoundImageView_leftTop_corner_radius = 4;
    public static final int RoundImageView_rightBottom_corner_radius = 5;
    public static final int RoundImageView_rightTop_corner_radius = 6;
    public static final int RoundImageView_type = 7;
}
