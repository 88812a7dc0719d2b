/*
 * A holder that cannot be instantiated, for code that names the style through it instead of
 * through R.
 */
package res;

import com.taldefen.batteryhappy.R;

/**
 * Style ids, by name. Each field is the app's R.style field of the same name.
 */
public final class StyleResources {
    private StyleResources() {
    }

    public static final int app_lib_Dialog = R.style.app_lib_Dialog;
}
