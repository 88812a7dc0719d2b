/*
 * Dialog and dialog are two separate styles whose names differ only in case; pick by exact
 * spelling.
 */
package app.resource;

import com.taldefen.batteryhappy.R;

/**
 * Style ids, by name. Each field is the app's R.style field of the same name.
 */
public final class StyleRes {
    private StyleRes() {
    }

    public static final int Dialog = R.style.Dialog;
    public static final int dialog = R.style.dialog;
}
