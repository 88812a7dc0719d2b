/*
 * Exposes R.styleable.TitleBar under this class for code that indexes the TitleBar attributes.
 */
package styleable;

import com.taldefen.batteryhappy.R;

/**
 * Attributes of NavTitleBar (declare-styleable TitleBar): index 1 is the right-side text and
 * index 3 the title.
 */
public abstract class TitleBarStyleable {
    public static final int[] TitleBar = R.styleable.TitleBar;
}
