/*
 * Exposes layout resource ids as static int fields, each holding the same id as the R.layout field
 * of its name, so code can name a layout through this class; the private constructor keeps it from
 * being instantiated.
 */
package res;

import com.taldefen.batteryhappy.R;

/**
 * Layout ids, by name. Each field is the app's R.layout field of the same name.
 */
public final class Layout {
    private Layout() {
    }

    /**
     * Field names match the resource names one for one; renaming a layout file means renaming its
     * field here too, or this class stops compiling.
     */
    public static final int app_lib_dialog_happy = R.layout.app_lib_dialog_happy;
    public static final int app_lib_dialog_prompt = R.layout.app_lib_dialog_prompt;
    public static final int app_lib_fragment_share = R.layout.app_lib_fragment_share;
    public static final int app_lib_fragment_share_item = R.layout.app_lib_fragment_share_item;
    public static final int app_lib_free_goods_print_view_item = R.layout.app_lib_free_goods_print_view_item;
    public static final int app_lib_free_goods_view_item = R.layout.app_lib_free_goods_view_item;
    public static final int app_lib_item_goods_send = R.layout.app_lib_item_goods_send;
    public static final int app_lib_order_item_class = R.layout.app_lib_order_item_class;
    public static final int app_lib_order_item_class_goods = R.layout.app_lib_order_item_class_goods;
    public static final int app_lib_order_stock_item = R.layout.app_lib_order_stock_item;
    public static final int app_lib_view_order_price_send_view = R.layout.app_lib_view_order_price_send_view;
    public static final int app_lib_view_share_goods_guide_view = R.layout.app_lib_view_share_goods_guide_view;
    public static final int app_lib_view_share_img_multiple_item = R.layout.app_lib_view_share_img_multiple_item;
    public static final int app_lib_view_share_img_multiple_view = R.layout.app_lib_view_share_img_multiple_view;
    public static final int app_lib_view_share_img_single_view = R.layout.app_lib_view_share_img_single_view;
    /**
     * A new layout needs a field here only if code reaches it through this class.
     */
    public static final int app_lib_view_zero_buy_guide_view = R.layout.app_lib_view_zero_buy_guide_view;
}
