/*
 * Re-exports a fixed set of the app's view ids under their R names. The names mix camel and snake
 * case exactly as R has them, so spell new fields the same way.
 */
package app.resource;

import com.taldefen.batteryhappy.R;

/**
 * View ids, by name. Each field is the app's R.id field of the same name.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int circle = R.id.circle;
    /**
     * This is the app's own R.id.content, an id distinct from the platform's android.R.id.content.
     */
    public static final int content = R.id.content;
    public static final int et_price = R.id.et_price;
    public static final int loadingText = R.id.loadingText;
    public static final int progress = R.id.progress;
    public static final int tvPrompt = R.id.tvPrompt;
    public static final int tv_button_1 = R.id.tv_button_1;
    public static final int tv_button_2 = R.id.tv_button_2;
    public static final int tv_customer_name = R.id.tv_customer_name;
    public static final int tv_customer_order = R.id.tv_customer_order;
    public static final int tv_kes = R.id.tv_kes;
    public static final int tv_model_name = R.id.tv_model_name;
    public static final int tv_msg = R.id.tv_msg;
    public static final int tv_username = R.id.tv_username;
}
