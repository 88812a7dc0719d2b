// Stand-in for the SmartRefreshLayout library (served build is on the old support library): how a
// header or footer moves with the content.
package com.scwang.smart.refresh.layout.constant;

public class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(3);
    public static final SpinnerStyle Scale = new SpinnerStyle(4);

    /** Indexed by ordinal, e.g. by a styled int attribute. */
    public static final SpinnerStyle[] values = {Translate, FixedBehind, FixedFront, MatchLayout, Scale};

    public final int ordinal;

    /**
     * Takes only an ordinal here; the library's constructor also sets each style's front and scale
     * flags.
     */
    protected SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
