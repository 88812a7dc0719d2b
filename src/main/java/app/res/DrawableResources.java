/*
 * Maps drawable names to fixed int identifiers, with one public static final int field per name
 * and no methods or mutable state. Callers read the fields directly, and nothing here looks up,
 * validates or converts a value. Most fields get their value from an initializer on their own
 * line, which makes them compile-time constants that each reading class copies in when it is
 * compiled. Ten fields are blank finals assigned in the static initializer at the bottom, so they
 * are ordinary statics read at run time and cannot appear where Java requires a constant
 * expression. Fields are listed in character-code order of their names, and their values rise in
 * that same order.
 */
package app.res;

/**
 * Declared abstract with no abstract members and no instance state, so it cannot be instantiated
 * directly and serves only as a holder for static fields. Because the values rise strictly from
 * the first field to the last, no two fields share an identifier, and a value can be matched back
 * to exactly one name.
 */
public abstract class DrawableResources {
    /**
     * An initializer written in the declaration makes this a constant expression, so javac copies
     * 2131230727 into every class that reads it. If this number changes, any class compiled
     * against the old one keeps using the old number until it is recompiled. This holds for every
     * field initialized on its own line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    /**
     * The _material and _material_anim variants are adjacent names and adjacent values, 2131230730
     * and 2131230731. That comes only from the name ordering, not from any link between the two
     * entries.
     */
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The suffixes _000 and _015 differ by 15, but the values differ by 1 (2131230732,
     * 2131230733). The digits belong to the name only and cannot be turned into an offset.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The same holds for the switch pair: _00001 is 2131230740 and _00012 is 2131230741.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    /**
     * The _dark and _light entries of each list family alternate in name order, so every dark
     * value is exactly one less than its light partner, for example 2131230769 and 2131230770.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    /**
     * The scrubber suffixes _000 and _005 map to consecutive values 2131230781 and 2131230782.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * This is the last abc_ value, 2131230805, and the next field starts at 2131230811. The values
     * are not contiguous across the class, so one identifier cannot be derived from another by
     * adding a fixed distance.
     */
    public static final int abc_vector_test = 2131230805;
    /**
     * The app_ block starts at 2131230811 and jumps to 2131230814 at the next line. No field in
     * this class holds 2131230812 or 2131230813.
     */
    public static final int app_base_shape_toast_bg = 2131230811;
    public static final int app_button_refresh = 2131230814;
    public static final int app_ic_add_contact = 2131230815;
    public static final int app_ic_cart_charger = 2131230816;
    public static final int app_ic_chat = 2131230817;
    public static final int app_ic_coupon_buy = 2131230818;
    /**
     * This is a blank final with no initializer. Its value, 2131230819, comes from the static
     * block. Unlike app_ic_coupon_buy just above (2131230818), it is not a constant expression, so
     * it cannot be a switch case label or an annotation element value. Reading it also makes
     * DrawableResources initialize.
     */
    public static final int app_ic_default_avatar_web;
    public static final int app_ic_every10_buy = 2131230820;
    public static final int app_ic_expand_red_down = 2131230821;
    public static final int app_ic_expand_red_top = 2131230822;
    public static final int app_ic_hand = 2131230823;
    /**
     * This blank final gets 2131230824 in the static block, one above app_ic_hand at 2131230823. A
     * label "case DrawableResources.app_ic_hand:" compiles, but the same label naming
     * app_ic_hand_2 is rejected because the field is not a constant expression.
     */
    public static final int app_ic_hand_2;
    /**
     * The three status entries run 2131230826, 2131230827 and 2131230828. Arithmetic like
     * app_ic_status_1 + (n - 1) works for n from 1 to 3 only because of these current values, and
     * nothing in the class keeps them together.
     */
    public static final int app_ic_status_1 = 2131230826;
    public static final int app_ic_status_2 = 2131230827;
    public static final int app_ic_status_3 = 2131230828;
    public static final int app_ic_token_buy = 2131230829;
    public static final int app_ic_zero_buy = 2131230830;
    /**
     * The app_lib_ entries start here at 2131230831. The earlier app_ic_zero_buy is 2131230830, so
     * the two groups meet without a gap.
     */
    public static final int app_lib_banner_count_down = 2131230831;
    public static final int app_lib_bg_activity_lyg_button = 2131230832;
    public static final int app_lib_bg_activity_lyg_button2 = 2131230833;
    public static final int app_lib_bg_activity_lyg_button_grey = 2131230834;
    public static final int app_lib_bg_activity_lyg_customer_content_bg = 2131230835;
    public static final int app_lib_bg_activity_lyg_guide = 2131230836;
    public static final int app_lib_bg_activity_lyg_guide_1600 = 2131230837;
    public static final int app_lib_bg_activity_lyg_guide_gift = 2131230838;
    public static final int app_lib_bg_activity_lyg_guide_xinfeng = 2131230839;
    public static final int app_lib_bg_activity_lyg_lear_order = 2131230840;
    public static final int app_lib_bg_activity_lyg_set_1 = 2131230841;
    public static final int app_lib_bg_activity_lyg_set_2 = 2131230842;
    public static final int app_lib_bg_activity_lyg_set_3 = 2131230843;
    public static final int app_lib_bg_activity_lyg_set_contacts = 2131230844;
    public static final int app_lib_bg_activity_lyg_title_gift = 2131230845;
    public static final int app_lib_bg_rebate_coupon_bg = 2131230846;
    public static final int app_lib_bg_share_goods_guide_1 = 2131230847;
    public static final int app_lib_bg_share_goods_guide_2 = 2131230848;
    public static final int app_lib_bg_share_goods_guide_3 = 2131230849;
    public static final int app_lib_bg_zero_buy_guide_1 = 2131230850;
    public static final int app_lib_bg_zero_buy_guide_2 = 2131230851;
    /**
     * Names sort by character code, so long_10 (2131230852) comes before long_1 (2131230853),
     * because '0' sorts before '_'. Worked example: long_1 through long_9 hold 2131230853 through
     * 2131230861, so long_1 + (n - 1) gives long_n for n from 1 to 9. For n = 10 it gives
     * 2131230862, which is app_lib_button_long_background_8c8c8c, not long_10.
     */
    public static final int app_lib_button_long_10_background = 2131230852;
    public static final int app_lib_button_long_1_background = 2131230853;
    public static final int app_lib_button_long_2_background = 2131230854;
    public static final int app_lib_button_long_3_background = 2131230855;
    public static final int app_lib_button_long_4_background = 2131230856;
    public static final int app_lib_button_long_5_background = 2131230857;
    public static final int app_lib_button_long_6_background = 2131230858;
    public static final int app_lib_button_long_7_background = 2131230859;
    public static final int app_lib_button_long_8_background = 2131230860;
    public static final int app_lib_button_long_9_background = 2131230861;
    public static final int app_lib_button_long_background_8c8c8c = 2131230862;
    public static final int app_lib_button_red_radius8 = 2131230863;
    public static final int app_lib_caidai = 2131230864;
    public static final int app_lib_choose_customer = 2131230865;
    public static final int app_lib_choose_shop = 2131230866;
    public static final int app_lib_circle_6dd05b = 2131230867;
    public static final int app_lib_circle_white = 2131230868;
    public static final int app_lib_coupon_frame = 2131230869;
    public static final int app_lib_coupon_receive_success = 2131230870;
    public static final int app_lib_dotted_line_cccccc = 2131230871;
    public static final int app_lib_dotted_line_f0f0f0 = 2131230872;
    public static final int app_lib_duihao_blue = 2131230873;
    public static final int app_lib_duihao_empty = 2131230874;
    public static final int app_lib_duihao_green = 2131230875;
    public static final int app_lib_duihao_red = 2131230876;
    /**
     * The two edittext entries are consecutive, 2131230877 and 2131230878. As elsewhere, the
     * numeric suffix in the name does not encode the value.
     */
    public static final int app_lib_edittext_long_1_background = 2131230877;
    public static final int app_lib_edittext_long_2_background = 2131230878;
    public static final int app_lib_google = 2131230879;
    public static final int app_lib_google_2 = 2131230880;
    public static final int app_lib_ic_add = 2131230881;
    public static final int app_lib_ic_add_grey = 2131230882;
    public static final int app_lib_ic_add_product_red = 2131230883;
    /**
     * This entry and the auth_blue and auth_grey entries below are blank finals, set in the static
     * block to 2131230884, 2131230885 and 2131230886. Their neighbour auth_purple is a constant.
     */
    public static final int app_lib_ic_auth;
    public static final int app_lib_ic_auth_blue;
    public static final int app_lib_ic_auth_grey;
    /**
     * This is the only auth entry with an initializer here, so it alone of the five auth fields is
     * copied into reading classes at compile time. Its value 2131230887 sits between auth_grey
     * (2131230886) and auth_yellow (2131230888).
     */
    public static final int app_lib_ic_auth_purple = 2131230887;
    /**
     * This blank final gets 2131230888 in the static block, so it behaves like the first three
     * auth fields rather than like auth_purple just above.
     */
    public static final int app_lib_ic_auth_yellow;
    public static final int app_lib_ic_back = 2131230889;
    public static final int app_lib_ic_back_white = 2131230890;
    public static final int app_lib_ic_cart_black = 2131230891;
    public static final int app_lib_ic_cart_white = 2131230892;
    public static final int app_lib_ic_cart_yellow = 2131230893;
    public static final int app_lib_ic_china_pay = 2131230894;
    public static final int app_lib_ic_click = 2131230895;
    public static final int app_lib_ic_close = 2131230896;
    public static final int app_lib_ic_close_2 = 2131230897;
    /**
     * The previous field, app_lib_ic_close_2, is 2131230897, and this one is 2131230899. No field
     * in this class holds 2131230898.
     */
    public static final int app_lib_ic_coupon_bg = 2131230899;
    public static final int app_lib_ic_coupon_bg_white = 2131230900;
    public static final int app_lib_ic_coupon_line_v = 2131230901;
    public static final int app_lib_ic_coupon_line_v_transparent = 2131230902;
    public static final int app_lib_ic_coupon_line_v_white = 2131230903;
    public static final int app_lib_ic_default_goods = 2131230904;
    public static final int app_lib_ic_down_close = 2131230905;
    public static final int app_lib_ic_down_red_double = 2131230906;
    public static final int app_lib_ic_duihao = 2131230907;
    public static final int app_lib_ic_full_screen = 2131230908;
    public static final int app_lib_ic_gift = 2131230909;
    public static final int app_lib_ic_gou = 2131230910;
    public static final int app_lib_ic_home_menu_more = 2131230911;
    public static final int app_lib_ic_home_return = 2131230912;
    public static final int app_lib_ic_lyg_goods_icon = 2131230913;
    public static final int app_lib_ic_next = 2131230914;
    public static final int app_lib_ic_next_blue = 2131230915;
    public static final int app_lib_ic_over_done = 2131230916;
    public static final int app_lib_ic_over_wait = 2131230917;
    public static final int app_lib_ic_phone_red = 2131230918;
    public static final int app_lib_ic_point_gift_bg = 2131230919;
    public static final int app_lib_ic_point_gift_bg_2 = 2131230920;
    /**
     * The three level entries are consecutive, 2131230921 to 2131230923, and are bracketed by the
     * bg_2 entry (2131230920) and the record entry (2131230924).
     */
    public static final int app_lib_ic_point_gift_level_1 = 2131230921;
    public static final int app_lib_ic_point_gift_level_2 = 2131230922;
    public static final int app_lib_ic_point_gift_level_3 = 2131230923;
    public static final int app_lib_ic_point_gift_record = 2131230924;
    public static final int app_lib_ic_point_gift_value = 2131230925;
    public static final int app_lib_ic_prompt_success = 2131230926;
    public static final int app_lib_ic_qr_record = 2131230927;
    public static final int app_lib_ic_rebate_coupon = 2131230928;
    public static final int app_lib_ic_rebate_coupon_bg = 2131230929;
    public static final int app_lib_ic_regulation_point_gift = 2131230930;
    public static final int app_lib_ic_return = 2131230931;
    public static final int app_lib_ic_return_history = 2131230932;
    public static final int app_lib_ic_return_red = 2131230933;
    public static final int app_lib_ic_return_white = 2131230934;
    public static final int app_lib_ic_scan_code_pass = 2131230935;
    public static final int app_lib_ic_scan_code_warning = 2131230936;
    public static final int app_lib_ic_scan_code_warning_txt = 2131230937;
    public static final int app_lib_ic_scan_red = 2131230938;
    public static final int app_lib_ic_scan_white = 2131230939;
    public static final int app_lib_ic_seal = 2131230940;
    public static final int app_lib_ic_share_img = 2131230941;
    public static final int app_lib_ic_share_link = 2131230942;
    public static final int app_lib_ic_share_user = 2131230943;
    public static final int app_lib_ic_study = 2131230944;
    public static final int app_lib_ic_sub_grey = 2131230945;
    public static final int app_lib_ic_success = 2131230946;
    public static final int app_lib_ic_top = 2131230947;
    public static final int app_lib_ic_unhappy = 2131230948;
    public static final int app_lib_ic_whatsapp = 2131230949;
    public static final int app_lib_ic_x = 2131230950;
    public static final int app_lib_ic_x2 = 2131230951;
    public static final int app_lib_ic_xingxing = 2131230952;
    public static final int app_lib_icon = 2131230953;
    /**
     * The five numbered entries run 2131230954 to 2131230958. The next name, lyg_activity_coming,
     * sorts after lyg_5 because '5' comes before 'a', so it continues at 2131230959.
     */
    public static final int app_lib_lyg_1 = 2131230954;
    public static final int app_lib_lyg_2 = 2131230955;
    public static final int app_lib_lyg_3 = 2131230956;
    public static final int app_lib_lyg_4 = 2131230957;
    public static final int app_lib_lyg_5 = 2131230958;
    public static final int app_lib_lyg_activity_coming = 2131230959;
    public static final int app_lib_lyg_activity_end = 2131230960;
    public static final int app_lib_lyg_activity_jinxingzhong = 2131230961;
    public static final int app_lib_lyg_activity_ready_end = 2131230962;
    public static final int app_lib_lyg_apply_dialog_bg = 2131230963;
    public static final int app_lib_lyg_apply_failure = 2131230964;
    public static final int app_lib_lyg_seller_bg = 2131230965;
    public static final int app_lib_phone_black = 2131230966;
    /**
     * This blank final gets 2131230967 in the static block. Its neighbours phone_black
     * (2131230966) and play (2131230968) are constants, so only this one of the three is read from
     * this class at run time.
     */
    public static final int app_lib_place_bg;
    public static final int app_lib_play = 2131230968;
    public static final int app_lib_prompt = 2131230969;
    public static final int app_lib_qrcde_meng = 2131230970;
    public static final int app_lib_radius10_tr_red_white = 2131230971;
    public static final int app_lib_rv_scrollbar = 2131230972;
    /**
     * Both scan_rebate_coupon entries are blank finals, set to 2131230973 for failure and
     * 2131230974 for success. Code that must tell them apart has to compare values with if/else,
     * since neither can be a case label.
     */
    public static final int app_lib_scan_rebate_coupon_failure;
    /**
     * This entry and the failure entry above are the only adjacent pair of blank finals outside
     * the auth group.
     */
    public static final int app_lib_scan_rebate_coupon_success;
    public static final int app_lib_search = 2131230975;
    public static final int app_lib_search_2 = 2131230976;
    public static final int app_lib_shape_buy_animator_bg = 2131230977;
    public static final int app_lib_shape_dashline_rectangle = 2131230978;
    public static final int app_lib_shape_free = 2131230979;
    public static final int app_lib_shape_free_frame = 2131230980;
    public static final int app_lib_shape_free_frame_print = 2131230981;
    public static final int app_lib_shape_line_left = 2131230982;
    public static final int app_lib_shape_line_left_white = 2131230983;
    public static final int app_lib_shape_line_right = 2131230984;
    public static final int app_lib_shape_line_right_white = 2131230985;
    public static final int app_lib_shape_num = 2131230986;
    public static final int app_lib_shape_point_ff3600 = 2131230987;
    public static final int app_lib_shape_progress = 2131230988;
    /**
     * The radius entries sort as text, so radius10 comes before radius20, radius5, radius6 and
     * radius8. Their values rise in that order from 2131230989 to 2131231000, not by the number in
     * the name.
     */
    public static final int app_lib_shape_radius10_f5f5f5 = 2131230989;
    public static final int app_lib_shape_radius10_f5f5f5_top = 2131230990;
    public static final int app_lib_shape_radius10_f6f6f6 = 2131230991;
    public static final int app_lib_shape_radius10_ff3600_top = 2131230992;
    public static final int app_lib_shape_radius10_white = 2131230993;
    public static final int app_lib_shape_radius10_white_bottom = 2131230994;
    public static final int app_lib_shape_radius10_white_top = 2131230995;
    public static final int app_lib_shape_radius20_white_top = 2131230996;
    public static final int app_lib_shape_radius5_f5f5f5 = 2131230997;
    public static final int app_lib_shape_radius6_0030ff = 2131230998;
    public static final int app_lib_shape_radius6_ff3600 = 2131230999;
    public static final int app_lib_shape_radius8_ff3600 = 2131231000;
    public static final int app_lib_shape_shop_background = 2131231001;
    public static final int app_lib_shape_snackbar = 2131231002;
    public static final int app_lib_shape_title_line_v = 2131231003;
    /**
     * This blank final gets 2131231004 in the static block. It is the last of the ten fields
     * assigned there, and the only one after the shape_ constants.
     */
    public static final int app_lib_shape_view_frame_view;
    public static final int app_lib_test = 2131231005;
    public static final int app_lib_toast_chat_bg = 2131231006;
    public static final int app_lib_update_img = 2131231007;
    /**
     * This is the last app_lib_ value, 2131231008. The next field, app_placeholder_empty, is
     * 2131231010, and app_shop_top_bg then jumps to 2131231014.
     */
    public static final int app_lib_x_red = 2131231008;
    public static final int app_placeholder_empty = 2131231010;
    public static final int app_shop_top_bg = 2131231014;
    /**
     * The two password entries are consecutive, 2131231017 and 2131231018. The next value in the
     * class is 2131231025.
     */
    public static final int avd_hide_password = 2131231017;
    public static final int avd_show_password = 2131231018;
    public static final int base_shape_loading_progress_bar = 2131231025;
    public static final int base_shape_radius10_white = 2131231026;
    public static final int brvah_sample_footer_loading = 2131231032;
    public static final int brvah_sample_footer_loading_progress = 2131231033;
    /**
     * These eight checkbox and radio entries run without a gap from 2131231034 to 2131231041.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231034;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231035;
    public static final int btn_checkbox_unchecked_mtrl = 2131231036;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231037;
    public static final int btn_radio_off_mtrl = 2131231038;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231039;
    public static final int btn_radio_on_mtrl = 2131231040;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231041;
    /**
     * The value jumps by 101 here, from 2131231041 on the line above to 2131231142. Any range
     * check built on adjacency between these groups would break.
     */
    public static final int design_fab_background = 2131231142;
    public static final int design_ic_visibility = 2131231143;
    public static final int design_ic_visibility_off = 2131231144;
    public static final int design_password_eye = 2131231145;
    public static final int design_snackbar_background = 2131231146;
    public static final int dss_base_ic_success = 2131231150;
    public static final int dss_base_shape_toast_bg = 2131231151;
    /**
     * The exo_ block is 79 consecutive values from 2131231156 to 2131231234, one per line in name
     * order.
     */
    public static final int exo_edit_mode_logo = 2131231156;
    public static final int exo_ic_audiotrack = 2131231157;
    public static final int exo_ic_check = 2131231158;
    public static final int exo_ic_chevron_left = 2131231159;
    public static final int exo_ic_chevron_right = 2131231160;
    public static final int exo_ic_default_album_image = 2131231161;
    public static final int exo_ic_forward = 2131231162;
    public static final int exo_ic_fullscreen_enter = 2131231163;
    public static final int exo_ic_fullscreen_exit = 2131231164;
    public static final int exo_ic_pause_circle_filled = 2131231165;
    public static final int exo_ic_play_circle_filled = 2131231166;
    public static final int exo_ic_rewind = 2131231167;
    public static final int exo_ic_settings = 2131231168;
    public static final int exo_ic_skip_next = 2131231169;
    public static final int exo_ic_skip_previous = 2131231170;
    public static final int exo_ic_speed = 2131231171;
    public static final int exo_ic_subtitle_off = 2131231172;
    public static final int exo_ic_subtitle_on = 2131231173;
    public static final int exo_icon_circular_play = 2131231174;
    public static final int exo_icon_fastforward = 2131231175;
    public static final int exo_icon_fullscreen_enter = 2131231176;
    public static final int exo_icon_fullscreen_exit = 2131231177;
    public static final int exo_icon_next = 2131231178;
    public static final int exo_icon_pause = 2131231179;
    public static final int exo_icon_play = 2131231180;
    public static final int exo_icon_previous = 2131231181;
    public static final int exo_icon_repeat_all = 2131231182;
    public static final int exo_icon_repeat_off = 2131231183;
    public static final int exo_icon_repeat_one = 2131231184;
    public static final int exo_icon_rewind = 2131231185;
    public static final int exo_icon_shuffle_off = 2131231186;
    public static final int exo_icon_shuffle_on = 2131231187;
    public static final int exo_icon_stop = 2131231188;
    public static final int exo_icon_vr = 2131231189;
    /**
     * The legacy, notification and styled sub-groups continue the same unbroken run of exo_
     * values: legacy starts at 2131231190, notification at 2131231204 and styled at 2131231213.
     */
    public static final int exo_legacy_controls_fastforward = 2131231190;
    public static final int exo_legacy_controls_fullscreen_enter = 2131231191;
    public static final int exo_legacy_controls_fullscreen_exit = 2131231192;
    public static final int exo_legacy_controls_next = 2131231193;
    public static final int exo_legacy_controls_pause = 2131231194;
    public static final int exo_legacy_controls_play = 2131231195;
    public static final int exo_legacy_controls_previous = 2131231196;
    public static final int exo_legacy_controls_repeat_all = 2131231197;
    public static final int exo_legacy_controls_repeat_off = 2131231198;
    public static final int exo_legacy_controls_repeat_one = 2131231199;
    public static final int exo_legacy_controls_rewind = 2131231200;
    public static final int exo_legacy_controls_shuffle_off = 2131231201;
    public static final int exo_legacy_controls_shuffle_on = 2131231202;
    public static final int exo_legacy_controls_vr = 2131231203;
    public static final int exo_notification_fastforward = 2131231204;
    public static final int exo_notification_next = 2131231205;
    public static final int exo_notification_pause = 2131231206;
    public static final int exo_notification_play = 2131231207;
    public static final int exo_notification_previous = 2131231208;
    public static final int exo_notification_rewind = 2131231209;
    public static final int exo_notification_small_icon = 2131231210;
    public static final int exo_notification_stop = 2131231211;
    public static final int exo_rounded_rectangle = 2131231212;
    public static final int exo_styled_controls_audiotrack = 2131231213;
    public static final int exo_styled_controls_check = 2131231214;
    public static final int exo_styled_controls_fastforward = 2131231215;
    public static final int exo_styled_controls_fullscreen_enter = 2131231216;
    public static final int exo_styled_controls_fullscreen_exit = 2131231217;
    public static final int exo_styled_controls_next = 2131231218;
    public static final int exo_styled_controls_overflow_hide = 2131231219;
    public static final int exo_styled_controls_overflow_show = 2131231220;
    public static final int exo_styled_controls_pause = 2131231221;
    public static final int exo_styled_controls_play = 2131231222;
    public static final int exo_styled_controls_previous = 2131231223;
    public static final int exo_styled_controls_repeat_all = 2131231224;
    public static final int exo_styled_controls_repeat_off = 2131231225;
    public static final int exo_styled_controls_repeat_one = 2131231226;
    public static final int exo_styled_controls_rewind = 2131231227;
    public static final int exo_styled_controls_settings = 2131231228;
    public static final int exo_styled_controls_shuffle_off = 2131231229;
    public static final int exo_styled_controls_shuffle_on = 2131231230;
    public static final int exo_styled_controls_speed = 2131231231;
    public static final int exo_styled_controls_subtitle_off = 2131231232;
    public static final int exo_styled_controls_subtitle_on = 2131231233;
    public static final int exo_styled_controls_vr = 2131231234;
    /**
     * This value, 2131231244, follows the last exo_ entry (2131231234) after a gap of 10. The next
     * two fields jump again, to 2131231294 and 2131231308.
     */
    public static final int function_ripple_circle_white = 2131231244;
    public static final int ic_clock_black_24dp = 2131231294;
    public static final int ic_keyboard_black_24dp = 2131231308;
    /**
     * The three ic_m3_chip entries are 2131231311 to 2131231313, and the four ic_mtrl entries
     * resume at 2131231318.
     */
    public static final int ic_m3_chip_check = 2131231311;
    public static final int ic_m3_chip_checked_circle = 2131231312;
    public static final int ic_m3_chip_close = 2131231313;
    public static final int ic_mtrl_checked_circle = 2131231318;
    public static final int ic_mtrl_chip_checked_black = 2131231319;
    public static final int ic_mtrl_chip_checked_circle = 2131231320;
    public static final int ic_mtrl_chip_close_circle = 2131231321;
    public static final int img = 2131231362;
    public static final int jiantou_top_2 = 2131231365;
    /**
     * The m3_ and material_ entries form one unbroken run from 2131231376 to 2131231393, because
     * "m3" sorts before "material".
     */
    public static final int m3_appbar_background = 2131231376;
    public static final int m3_popupmenu_background_overlay = 2131231377;
    public static final int m3_radiobutton_ripple = 2131231378;
    public static final int m3_selection_control_ripple = 2131231379;
    public static final int m3_tabs_background = 2131231380;
    public static final int m3_tabs_line_indicator = 2131231381;
    public static final int m3_tabs_rounded_line_indicator = 2131231382;
    public static final int m3_tabs_transparent_background = 2131231383;
    public static final int material_cursor_drawable = 2131231384;
    public static final int material_ic_calendar_black_24dp = 2131231385;
    public static final int material_ic_clear_black_24dp = 2131231386;
    public static final int material_ic_edit_black_24dp = 2131231387;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231388;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231389;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231390;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231391;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231392;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231393;
    /**
     * The mtrl_ entries run from 2131231398 to 2131231407. navigation_empty_icon then follows at
     * 2131231412.
     */
    public static final int mtrl_dialog_background = 2131231398;
    public static final int mtrl_dropdown_arrow = 2131231399;
    public static final int mtrl_ic_arrow_drop_down = 2131231400;
    public static final int mtrl_ic_arrow_drop_up = 2131231401;
    public static final int mtrl_ic_cancel = 2131231402;
    public static final int mtrl_ic_error = 2131231403;
    public static final int mtrl_navigation_bar_item_background = 2131231404;
    public static final int mtrl_popupmenu_background = 2131231405;
    public static final int mtrl_popupmenu_background_overlay = 2131231406;
    public static final int mtrl_tabs_default_indicator = 2131231407;
    public static final int navigation_empty_icon = 2131231412;
    /**
     * The notification_ and notify_ entries are consecutive from 2131231428 to 2131231439.
     * "notification" sorts before "notify" because 'i' comes before 'y'.
     */
    public static final int notification_action_background = 2131231428;
    public static final int notification_bg = 2131231429;
    public static final int notification_bg_low = 2131231430;
    public static final int notification_bg_low_normal = 2131231431;
    public static final int notification_bg_low_pressed = 2131231432;
    public static final int notification_bg_normal = 2131231433;
    public static final int notification_bg_normal_pressed = 2131231434;
    public static final int notification_icon_background = 2131231435;
    public static final int notification_template_icon_bg = 2131231436;
    public static final int notification_template_icon_low_bg = 2131231437;
    public static final int notification_tile_bg = 2131231438;
    public static final int notify_panel_notification_icon_bg = 2131231439;
    /**
     * The qmui_ block is 33 consecutive values from 2131231528 to 2131231560.
     */
    public static final int qmui_divider = 2131231528;
    public static final int qmui_divider_bottom_bitmap = 2131231529;
    public static final int qmui_divider_top_bitmap = 2131231530;
    public static final int qmui_icon_checkbox_checked = 2131231531;
    public static final int qmui_icon_checkbox_normal = 2131231532;
    public static final int qmui_icon_checkmark = 2131231533;
    public static final int qmui_icon_chevron = 2131231534;
    public static final int qmui_icon_notify_done = 2131231535;
    public static final int qmui_icon_notify_error = 2131231536;
    public static final int qmui_icon_notify_info = 2131231537;
    public static final int qmui_icon_popup_close = 2131231538;
    public static final int qmui_icon_popup_close_with_bg = 2131231539;
    public static final int qmui_icon_pull_down = 2131231540;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131231541;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131231542;
    public static final int qmui_icon_scroll_bar = 2131231543;
    public static final int qmui_icon_switch_checked = 2131231544;
    public static final int qmui_icon_switch_normal = 2131231545;
    public static final int qmui_icon_tip_new = 2131231546;
    public static final int qmui_icon_topbar_back = 2131231547;
    public static final int qmui_popup_arrow_down = 2131231548;
    public static final int qmui_popup_bg = 2131231549;
    public static final int qmui_s_checkbox = 2131231550;
    public static final int qmui_s_icon_switch = 2131231551;
    public static final int qmui_s_list_item_bg_1 = 2131231552;
    public static final int qmui_s_list_item_bg_2 = 2131231553;
    public static final int qmui_s_switch_thumb = 2131231554;
    public static final int qmui_s_switch_track = 2131231555;
    public static final int qmui_switch_thumb = 2131231556;
    public static final int qmui_switch_thumb_checked = 2131231557;
    public static final int qmui_switch_track = 2131231558;
    public static final int qmui_switch_track_checked = 2131231559;
    public static final int qmui_tips_point = 2131231560;
    /**
     * This entry is 2131231584, and the next field, test, is 2131231619. The three test entries
     * then run 2131231619 to 2131231621.
     */
    public static final int selector_pickerview_btn = 2131231584;
    public static final int test = 2131231619;
    public static final int test_custom_background = 2131231620;
    public static final int test_level_drawable = 2131231621;
    /**
     * The two tooltip entries, 2131231622 and 2131231623, hold the largest values in the class.
     * Both stay well below Integer.MAX_VALUE (2147483647), so every value fits in a positive int.
     */
    public static final int tooltip_frame_dark = 2131231622;
    public static final int tooltip_frame_light = 2131231623;

    static {
        // The static initializer runs once, when the class is first initialized. Reading any of
        // the ten blank finals from another class triggers it, while reading a constant field does
        // not, because that value is already copied into the reader. Each blank final must be
        // definitely assigned exactly once here: removing a line, or assigning one of them twice,
        // is a compile error.
        app_ic_default_avatar_web = 2131230819;
        app_ic_hand_2 = 2131230824;
        // These four auth assignments skip 2131230887, which app_lib_ic_auth_purple already holds
        // through its own initializer, so values stay unique across both kinds of field.
        app_lib_ic_auth = 2131230884;
        app_lib_ic_auth_blue = 2131230885;
        app_lib_ic_auth_grey = 2131230886;
        app_lib_ic_auth_yellow = 2131230888;
        // Each value here fits into the rising sequence of the field list. For example, 2131230967
        // lies between app_lib_phone_black (2131230966) and app_lib_play (2131230968).
        app_lib_place_bg = 2131230967;
        // Failure is assigned 2131230973 and success 2131230974, matching the order of their
        // declarations above.
        app_lib_scan_rebate_coupon_failure = 2131230973;
        app_lib_scan_rebate_coupon_success = 2131230974;
        // This is the highest value set in this block, 2131231004, one below app_lib_test
        // (2131231005).
        app_lib_shape_view_frame_view = 2131231004;
    }
}
