/*
 * Holds named int id constants for drawables, one static final field per name, read directly as
 * DrawableIds.name without an instance. The fields run in alphabetical order of name, and their
 * values rise strictly from the first field to the last, so no two names share a value. Each is a
 * compile-time constant, so the compiler copies the value into any class that reads it, and a
 * changed value here reaches those classes only when they are recompiled.
 */
package app.core;

/**
 * Declared abstract, so it cannot be instantiated with new; the fields serve as a namespace and,
 * being constants, can also be used as switch case labels.
 */
public abstract class DrawableIds {

    /**
     * The abc_ run goes up by exactly one per field, from 2131230727 here to 2131230805 at
     * abc_vector_test, which gives 79 consecutive values for 79 names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The _000 and _015 names are separate fields with adjacent values 2131230732 and 2131230733,
     * so each must be referenced through its own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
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
    public static final int abc_vector_test = 2131230805;
    /**
     * A gap opens here: abc_vector_test holds 2131230805 and this field holds 2131230811, a
     * difference of 6, so the five values between have no name in this class and adjacent names
     * need not have adjacent values.
     */
    public static final int app_base_shape_toast_bg = 2131230811;
    public static final int app_button_refresh = 2131230814;
    /**
     * The value jumps from 2131230814 to 2131231010, a gap of 196, the largest between
     * neighbouring fields in this class, while the alphabetical order of names still holds across
     * it.
     */
    public static final int app_placeholder_empty = 2131231010;
    public static final int avd_hide_password = 2131231017;
    public static final int avd_show_password = 2131231018;
    public static final int base_shape_loading_progress_bar = 2131231025;
    public static final int base_shape_radius10_white = 2131231026;
    public static final int brvah_sample_footer_loading = 2131231032;
    public static final int brvah_sample_footer_loading_progress = 2131231033;
    /**
     * The btn_ run is contiguous: eight names take the eight values 2131231034 through 2131231041.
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
     * After a gap of 101 from 2131231041, the design_ run takes the five consecutive values
     * 2131231142 through 2131231146.
     */
    public static final int design_fab_background = 2131231142;
    public static final int design_ic_visibility = 2131231143;
    public static final int design_ic_visibility_off = 2131231144;
    public static final int design_password_eye = 2131231145;
    public static final int design_snackbar_background = 2131231146;
    public static final int dss_base_ic_success = 2131231150;
    public static final int dss_base_shape_toast_bg = 2131231151;
    public static final int function_ripple_circle_white = 2131231244;
    /**
     * The ic_ entries are not contiguous: 2131231294 and 2131231308 stand alone, then 2131231311
     * to 2131231313 and 2131231318 to 2131231321 form two short runs.
     */
    public static final int ic_clock_black_24dp = 2131231294;
    public static final int ic_keyboard_black_24dp = 2131231308;
    public static final int ic_m3_chip_check = 2131231311;
    public static final int ic_m3_chip_checked_circle = 2131231312;
    public static final int ic_m3_chip_close = 2131231313;
    public static final int ic_mtrl_checked_circle = 2131231318;
    public static final int ic_mtrl_chip_checked_black = 2131231319;
    public static final int ic_mtrl_chip_checked_circle = 2131231320;
    public static final int ic_mtrl_chip_close_circle = 2131231321;
    /**
     * The m3_ and material_ names form one unbroken run of 18 values, from 2131231376 here to
     * 2131231393 at material_ic_menu_arrow_up_black_24dp, which matches the 18 fields.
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
     * The mtrl_ run restarts after a gap of 5 and covers ten values, 2131231398 through
     * 2131231407, for ten fields.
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
     * The notification_ and notify_ names take twelve consecutive values, 2131231428 through
     * 2131231439, one per field.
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
     * After a gap of 180 from 2131231439, test and test_custom_background sit on adjacent values
     * 2131231619 and 2131231620.
     */
    public static final int test = 2131231619;
    public static final int test_custom_background = 2131231620;
    /**
     * This field skips one value: test_custom_background holds 2131231620, and 2131231621 has no
     * name here.
     */
    public static final int tooltip_frame_dark = 2131231622;
    /**
     * At 2131231623 this is the highest value in the class. The range from the first field,
     * 2131230727, holds 897 values while only 158 names are defined, so most values in that range
     * have no field here.
     */
    public static final int tooltip_frame_light = 2131231623;

}
