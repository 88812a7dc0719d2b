/*
 * Gives code in app.base3 one place to read the style ids of its transparent bottom sheet and base
 * dialog themes.
 */
package app.base3;

import com.taldefen.batteryhappy.R;

/**
 * Style ids of the base dialogs and sheets, by name. Each field is the app's R.style field of the
 * same name.
 */
public final class ThemeStyles {
    private ThemeStyles() {
    }

    public static final int BottomSheetDialogFragment_transparent_Theme = R.style.BottomSheetDialogFragment_transparent_Theme;
    public static final int base_Dialog = R.style.base_Dialog;
}
