/*
 * Gives a set of the app's layouts a second name in this package, so code here can write Layout2
 * and a name instead of going to R. Every field only copies its R value when the class loads. The
 * names themselves are the only thing to keep in step.
 */
package app.res;

import com.taldefen.batteryhappy.R;

/**
 * Layout ids, by name. Each field is the app's R.layout field of the same name.
 */
public final class Layout2 {
    /**
     * Private, so code outside the class cannot create an instance; all fields are static.
     */
    private Layout2() {
    }

    /**
     * Fields are kept in alphabetical order, and each name is spelled exactly like its R.layout
     * field. When adding one, match both the order and the spelling so the copy stays one-to-one.
     */
    public static final int app_lib_activity_preview = R.layout.app_lib_activity_preview;
    public static final int app_lib_activity_video = R.layout.app_lib_activity_video;
    public static final int app_lib_banner_item = R.layout.app_lib_banner_item;
    public static final int app_lib_dialog_rebate_coupon = R.layout.app_lib_dialog_rebate_coupon;
    public static final int app_lib_dialog_remind = R.layout.app_lib_dialog_remind;
    public static final int app_lib_dialog_save_price = R.layout.app_lib_dialog_save_price;
    public static final int app_lib_fragment_choose_shop_customer = R.layout.app_lib_fragment_choose_shop_customer;
    public static final int app_lib_fragment_goods_send = R.layout.app_lib_fragment_goods_send;
    public static final int app_lib_item_goods_search = R.layout.app_lib_item_goods_search;
    public static final int app_lib_view_goods_detail_view = R.layout.app_lib_view_goods_detail_view;
    public static final int app_lib_view_goods_message_view = R.layout.app_lib_view_goods_message_view;
    public static final int app_lib_view_image_vertical_textview = R.layout.app_lib_view_image_vertical_textview;
    public static final int app_lib_view_shop_home_view = R.layout.app_lib_view_shop_home_view;
    public static final int app_lib_view_snackbar = R.layout.app_lib_view_snackbar;
    public static final int app_lib_view_title_bar_view = R.layout.app_lib_view_title_bar_view;
    public static final int app_lib_view_title_bar_view2 = R.layout.app_lib_view_title_bar_view2;
}
