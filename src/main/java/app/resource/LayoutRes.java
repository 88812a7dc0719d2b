/*
 * Three layouts from the app's R are copied into constants when the class loads. The private
 * constructor keeps code outside the class from creating an instance.
 */
package app.resource;

import com.taldefen.batteryhappy.R;

/**
 * Layout ids, by name. Each field is the app's R.layout field of the same name.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int apply_discount_dialog = R.layout.apply_discount_dialog;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int loading_more = R.layout.loading_more;
}
