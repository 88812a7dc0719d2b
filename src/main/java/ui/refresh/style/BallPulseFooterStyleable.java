/*
 * Holds an integer array of three attribute resource ids named BallPulseFooter, plus one named
 * index constant per entry.
 */
package ui.refresh.style;

public abstract class BallPulseFooterStyleable {

    public static final int[] BallPulseFooter = {0x7f040614, 0x7f040615, 0x7f04063f};

    /**
     * Each index constant is a position in the BallPulseFooter array: this one is 0, the next two
     * are 1 and 2, in array order.
     */
    public static final int BallPulseFooter_srlAnimatingColor = 0;

    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;

    public static final int BallPulseFooter_srlNormalColor = 2;
}
