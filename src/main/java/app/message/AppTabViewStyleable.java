/*
 * The array is what obtainStyledAttributes takes; the indices above are positions in the
 * TypedArray it returns.
 */
package app.message;

import com.taldefen.batteryhappy.R;

/**
 * Attributes of PayItemInfoView (declare-styleable PayItemInfoView): index 0 line visibility,
 * 1 unit visibility, 2 the title, 3 the value colour.
 */
public abstract class AppTabViewStyleable {
    public static final int[] PayItemInfoView = R.styleable.PayItemInfoView;
}
