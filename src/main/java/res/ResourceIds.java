/*
 * Exposes a styleable attribute array and its index constants as static fields, each holding the
 * same value as the R.styleable field of its name.
 */
package res;

import com.taldefen.batteryhappy.R;

/**
 * Styleable ids, by name. Each field is the app's R.styleable field of the same name.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * The array is what obtainStyledAttributes takes, and each index below picks one attribute out
     * of the TypedArray it returns; this field refers to the same array object as R.
     */
    public static final int[] QMUIRoundButton = R.styleable.QMUIRoundButton;
    /**
     * These indexes are positions in that array, not attribute ids.
     */
    public static final int QMUIRoundButton_qmui_backgroundColor = R.styleable.QMUIRoundButton_qmui_backgroundColor;
    public static final int QMUIRoundButton_qmui_borderColor = R.styleable.QMUIRoundButton_qmui_borderColor;
    public static final int QMUIRoundButton_qmui_borderWidth = R.styleable.QMUIRoundButton_qmui_borderWidth;
    public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds;
    public static final int QMUIRoundButton_qmui_radius = R.styleable.QMUIRoundButton_qmui_radius;
    public static final int QMUIRoundButton_qmui_radiusTopLeft = R.styleable.QMUIRoundButton_qmui_radiusTopLeft;
    public static final int QMUIRoundButton_qmui_radiusTopRight = R.styleable.QMUIRoundButton_qmui_radiusTopRight;
    public static final int QMUIRoundButton_qmui_radiusBottomLeft = R.styleable.QMUIRoundButton_qmui_radiusBottomLeft;
    public static final int QMUIRoundButton_qmui_radiusBottomRight = R.styleable.QMUIRoundButton_qmui_radiusBottomRight;
}
