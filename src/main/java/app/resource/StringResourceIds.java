/*
 * Declares 343 public int constants, one per name, for code that needs these string identifiers as
 * plain ints. Names appear in ASCII order, with the underscore sorting before lowercase letters,
 * and the values rise strictly with them, from 2131820836 to 2131821994, with no value repeated.
 * Every field is static final and set from an int literal, so each is a compile-time constant that
 * Java copies into any class that reads it; changing a value here has no effect on such a class
 * until that class is recompiled too.
 */
package app.resource;

/**
 * Declared abstract so no instance can be made with new; nothing needs one, since every member is
 * static and the class holds no instance state.
 */
public abstract class StringResourceIds {
	/**
	 * The 27 abc_ entries form one unbroken run, 2131820836 through 2131820862: 2131820862 minus
	 * 2131820836 is 26, plus one for the first entry gives 27 names with no value skipped.
	 */
	public static final int abc_action_bar_home_description = 2131820836;
	public static final int abc_action_bar_up_description = 2131820837;
	public static final int abc_action_menu_overflow_description = 2131820838;
	public static final int abc_action_mode_done = 2131820839;
	public static final int abc_activity_chooser_view_see_all = 2131820840;
	public static final int abc_activitychooserview_choose_application = 2131820841;
	public static final int abc_capital_off = 2131820842;
	public static final int abc_capital_on = 2131820843;
	public static final int abc_menu_alt_shortcut_label = 2131820844;
	public static final int abc_menu_ctrl_shortcut_label = 2131820845;
	public static final int abc_menu_delete_shortcut_label = 2131820846;
	public static final int abc_menu_enter_shortcut_label = 2131820847;
	public static final int abc_menu_function_shortcut_label = 2131820848;
	public static final int abc_menu_meta_shortcut_label = 2131820849;
	public static final int abc_menu_shift_shortcut_label = 2131820850;
	public static final int abc_menu_space_shortcut_label = 2131820851;
	public static final int abc_menu_sym_shortcut_label = 2131820852;
	public static final int abc_prepend_shortcut_label = 2131820853;
	public static final int abc_search_hint = 2131820854;
	public static final int abc_searchview_description_clear = 2131820855;
	public static final int abc_searchview_description_query = 2131820856;
	public static final int abc_searchview_description_search = 2131820857;
	public static final int abc_searchview_description_submit = 2131820858;
	public static final int abc_searchview_description_voice = 2131820859;
	public static final int abc_shareactionprovider_share_with = 2131820860;
	public static final int abc_shareactionprovider_share_with_application = 2131820861;
	public static final int abc_toolbar_collapse_description = 2131820862;
	/**
	 * After 2131820862 the values jump to 2131820900, so the 37 numbers 2131820863 through
	 * 2131820899 belong to no constant here; a lookup by value that expects every number in the
	 * range to be present will miss them.
	 */
	public static final int androidx_startup = 2131820900;
	/**
	 * The five app_lib_ entries run 2131820902 to 2131820906 one apart; 2131820901 sits in the gap
	 * before them and has no name in this class.
	 */
	public static final int app_lib_contact_me = 2131820902;
	public static final int app_lib_follow = 2131820903;
	public static final int app_lib_followed = 2131820904;
	public static final int app_lib_product_details = 2131820905;
	public static final int app_lib_view_shop = 2131820906;
	/**
	 * app_name continues the app_lib_ run at 2131820907, but the next entry skips 2131820908.
	 * app_send_this_product comes before appbar_ because the underscore after app sorts before the
	 * letter b.
	 */
	public static final int app_name = 2131820907;
	public static final int app_send_this_product = 2131820909;
	public static final int appbar_scrolling_view_behavior = 2131820910;
	/**
	 * The two apply_ entries are consecutive, 2131820915 and 2131820916, after a gap of four
	 * values following 2131820910.
	 */
	public static final int apply_for_special_price = 2131820915;
	public static final int apply_now = 2131820916;
	public static final int approve_this_price = 2131820922;
	/**
	 * From here values spread out: 2131820922 to 2131820936 leaves 13 unnamed numbers, and
	 * 2131820936 to 2131820940 leaves 3.
	 */
	public static final int banner_adapter_null_error = 2131820936;
	/**
	 * The three base_placeholder_ entries are adjacent, 2131820940 to 2131820942.
	 */
	public static final int base_placeholder_empty = 2131820940;
	public static final int base_placeholder_error = 2131820941;
	public static final int base_placeholder_refresh = 2131820942;
	/**
	 * bottom_sheet_behavior precedes bottomsheet_action_expand_halfway because the underscore at
	 * the seventh character sorts before the letter s, and their values, 2131820963 and
	 * 2131820964, keep that order.
	 */
	public static final int bottom_sheet_behavior = 2131820963;
	public static final int bottomsheet_action_expand_halfway = 2131820964;
	/**
	 * The four brvah_ entries are adjacent, 2131820970 to 2131820973; brvah_load_failed precedes
	 * brvah_loading because the underscore after load sorts before the letter i.
	 */
	public static final int brvah_load_complete = 2131820970;
	public static final int brvah_load_end = 2131820971;
	public static final int brvah_load_failed = 2131820972;
	public static final int brvah_loading = 2131820973;
	/**
	 * The three character_counter_ entries run 2131821002 to 2131821004 after a gap of 28 unnamed
	 * values above 2131820973.
	 */
	public static final int character_counter_content_description = 2131821002;
	public static final int character_counter_overflowed_content_description = 2131821003;
	public static final int character_counter_pattern = 2131821004;
	/**
	 * chip_text and clear_text_end_icon_content_description each stand alone, with 37 unnamed
	 * values before 2131821042 and 2 before 2131821045.
	 */
	public static final int chip_text = 2131821042;
	public static final int clear_text_end_icon_content_description = 2131821045;
	/**
	 * The nine cube_ptr_ entries run 2131821105 to 2131821113 one apart; refresh_complete sorts
	 * before refreshing because the underscore sorts before the letter i.
	 */
	public static final int cube_ptr_hours_ago = 2131821105;
	public static final int cube_ptr_last_update = 2131821106;
	public static final int cube_ptr_minutes_ago = 2131821107;
	public static final int cube_ptr_pull_down = 2131821108;
	public static final int cube_ptr_pull_down_to_refresh = 2131821109;
	public static final int cube_ptr_refresh_complete = 2131821110;
	public static final int cube_ptr_refreshing = 2131821111;
	public static final int cube_ptr_release_to_refresh = 2131821112;
	public static final int cube_ptr_seconds_ago = 2131821113;
	/**
	 * error_icon_content_description at 2131821174 stands alone, with three unnamed values after
	 * it before the exo_ block begins.
	 */
	public static final int error_icon_content_description = 2131821174;
	/**
	 * From here through fab_transformation_sheet_behavior at 2131821234 the values rise by exactly
	 * one per line, 57 constants in all, across the change of prefix from exo_ to exposed_ and
	 * fab_.
	 */
	public static final int exo_controls_cc_disabled_description = 2131821178;
	public static final int exo_controls_cc_enabled_description = 2131821179;
	public static final int exo_controls_custom_playback_speed = 2131821180;
	public static final int exo_controls_fastforward_description = 2131821181;
	public static final int exo_controls_fullscreen_enter_description = 2131821182;
	public static final int exo_controls_fullscreen_exit_description = 2131821183;
	public static final int exo_controls_hide = 2131821184;
	public static final int exo_controls_next_description = 2131821185;
	public static final int exo_controls_overflow_hide_description = 2131821186;
	public static final int exo_controls_overflow_show_description = 2131821187;
	public static final int exo_controls_pause_description = 2131821188;
	public static final int exo_controls_play_description = 2131821189;
	/**
	 * exo_controls_playback_speed sorts after exo_controls_play_description because the underscore
	 * after play sorts before b. The similar name exo_controls_playback_speeds in MiscResourceIds
	 * is a separate constant with the different value 2130903042.
	 */
	public static final int exo_controls_playback_speed = 2131821190;
	public static final int exo_controls_previous_description = 2131821191;
	public static final int exo_controls_repeat_all_description = 2131821192;
	public static final int exo_controls_repeat_off_description = 2131821193;
	public static final int exo_controls_repeat_one_description = 2131821194;
	public static final int exo_controls_rewind_description = 2131821195;
	public static final int exo_controls_seek_bar_description = 2131821196;
	public static final int exo_controls_settings_description = 2131821197;
	public static final int exo_controls_show = 2131821198;
	public static final int exo_controls_shuffle_off_description = 2131821199;
	public static final int exo_controls_shuffle_on_description = 2131821200;
	public static final int exo_controls_stop_description = 2131821201;
	public static final int exo_controls_time_placeholder = 2131821202;
	public static final int exo_controls_vr_description = 2131821203;
	/**
	 * The nine exo_download_ entries run 2131821204 to 2131821212, and exo_item_list takes
	 * 2131821213 between them and the exo_track_ block.
	 */
	public static final int exo_download_completed = 2131821204;
	public static final int exo_download_description = 2131821205;
	public static final int exo_download_downloading = 2131821206;
	public static final int exo_download_failed = 2131821207;
	public static final int exo_download_notification_channel_name = 2131821208;
	public static final int exo_download_paused = 2131821209;
	public static final int exo_download_paused_for_network = 2131821210;
	public static final int exo_download_paused_for_wifi = 2131821211;
	public static final int exo_download_removing = 2131821212;
	public static final int exo_item_list = 2131821213;
	/**
	 * The 18 exo_track_ entries run 2131821214 to 2131821231 without a gap.
	 */
	public static final int exo_track_bitrate = 2131821214;
	public static final int exo_track_mono = 2131821215;
	public static final int exo_track_resolution = 2131821216;
	public static final int exo_track_role_alternate = 2131821217;
	public static final int exo_track_role_closed_captions = 2131821218;
	public static final int exo_track_role_commentary = 2131821219;
	public static final int exo_track_role_supplementary = 2131821220;
	public static final int exo_track_selection_auto = 2131821221;
	public static final int exo_track_selection_none = 2131821222;
	public static final int exo_track_selection_title_audio = 2131821223;
	public static final int exo_track_selection_title_text = 2131821224;
	public static final int exo_track_selection_title_video = 2131821225;
	public static final int exo_track_stereo = 2131821226;
	public static final int exo_track_surround = 2131821227;
	/**
	 * exo_track_surround_5_point_1 follows exo_track_surround because a name that is a prefix of
	 * another sorts first.
	 */
	public static final int exo_track_surround_5_point_1 = 2131821228;
	public static final int exo_track_surround_7_point_1 = 2131821229;
	public static final int exo_track_unknown = 2131821230;
	public static final int exo_track_unknown_name = 2131821231;
	public static final int exposed_dropdown_menu_content_description = 2131821232;
	public static final int fab_transformation_scrim_behavior = 2131821233;
	public static final int fab_transformation_sheet_behavior = 2131821234;
	/**
	 * The contiguous run ends at 2131821234; hello_blank_fragment at 2131821297 follows 62 unnamed
	 * values.
	 */
	public static final int hello_blank_fragment = 2131821297;
	public static final int hide_bottom_view_on_scroll_behavior = 2131821301;
	public static final int icon_content_description = 2131821319;
	public static final int indicator_color_error = 2131821323;
	public static final int item_view_role_description = 2131821351;
	/**
	 * The two lib_i_need_product entries are adjacent, 2131821385 and 2131821386, the shorter name
	 * first.
	 */
	public static final int lib_i_need_product = 2131821385;
	public static final int lib_i_need_product_empty = 2131821386;
	public static final int loading_more = 2131821397;
	/**
	 * The 25 m3_ entries run 2131821403 to 2131821427 one apart, after 5 unnamed values above
	 * loading_more.
	 */
	public static final int m3_ref_typeface_brand_display_regular = 2131821403;
	public static final int m3_ref_typeface_brand_medium = 2131821404;
	public static final int m3_ref_typeface_brand_regular = 2131821405;
	public static final int m3_ref_typeface_plain_medium = 2131821406;
	public static final int m3_ref_typeface_plain_regular = 2131821407;
	public static final int m3_sys_motion_easing_accelerated = 2131821408;
	public static final int m3_sys_motion_easing_decelerated = 2131821409;
	public static final int m3_sys_motion_easing_emphasized = 2131821410;
	public static final int m3_sys_motion_easing_linear = 2131821411;
	public static final int m3_sys_motion_easing_standard = 2131821412;
	/**
	 * The 15 m3_sys_typescale_ entries, 2131821413 to 2131821427, go body, display, headline,
	 * label and title, each in large, medium and small.
	 */
	public static final int m3_sys_typescale_body_large_font = 2131821413;
	public static final int m3_sys_typescale_body_medium_font = 2131821414;
	public static final int m3_sys_typescale_body_small_font = 2131821415;
	public static final int m3_sys_typescale_display_large_font = 2131821416;
	public static final int m3_sys_typescale_display_medium_font = 2131821417;
	public static final int m3_sys_typescale_display_small_font = 2131821418;
	public static final int m3_sys_typescale_headline_large_font = 2131821419;
	public static final int m3_sys_typescale_headline_medium_font = 2131821420;
	public static final int m3_sys_typescale_headline_small_font = 2131821421;
	public static final int m3_sys_typescale_label_large_font = 2131821422;
	public static final int m3_sys_typescale_label_medium_font = 2131821423;
	public static final int m3_sys_typescale_label_small_font = 2131821424;
	public static final int m3_sys_typescale_title_large_font = 2131821425;
	public static final int m3_sys_typescale_title_medium_font = 2131821426;
	public static final int m3_sys_typescale_title_small_font = 2131821427;
	/**
	 * manufacturer at 2131821432 stands alone; the 20 material_ entries then run 2131821436 to
	 * 2131821455 without a gap.
	 */
	public static final int manufacturer = 2131821432;
	public static final int material_clock_display_divider = 2131821436;
	public static final int material_clock_toggle_content_description = 2131821437;
	public static final int material_hour_selection = 2131821438;
	public static final int material_hour_suffix = 2131821439;
	public static final int material_minute_selection = 2131821440;
	public static final int material_minute_suffix = 2131821441;
	public static final int material_motion_easing_accelerated = 2131821442;
	public static final int material_motion_easing_decelerated = 2131821443;
	public static final int material_motion_easing_emphasized = 2131821444;
	public static final int material_motion_easing_linear = 2131821445;
	public static final int material_motion_easing_standard = 2131821446;
	public static final int material_slider_range_end = 2131821447;
	public static final int material_slider_range_start = 2131821448;
	/**
	 * The seven material_timepicker_ entries close the material_ run, 2131821449 to 2131821455.
	 */
	public static final int material_timepicker_am = 2131821449;
	public static final int material_timepicker_clock_mode_description = 2131821450;
	public static final int material_timepicker_hour = 2131821451;
	public static final int material_timepicker_minute = 2131821452;
	public static final int material_timepicker_pm = 2131821453;
	public static final int material_timepicker_select_time = 2131821454;
	public static final int material_timepicker_text_input_mode_description = 2131821455;
	/**
	 * model at 2131821465 stands alone, with 9 unnamed values before it and 12 after.
	 */
	public static final int model = 2131821465;
	/**
	 * The 36 mtrl_ entries run 2131821478 to 2131821513 one apart.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131821478;
	public static final int mtrl_chip_close_icon_content_description = 2131821479;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131821480;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131821481;
	/**
	 * The 31 mtrl_picker_ entries take 2131821482 through 2131821512; the text_input_date_hint
	 * entry precedes the date_range_ ones because h sorts before r.
	 */
	public static final int mtrl_picker_a11y_next_month = 2131821482;
	public static final int mtrl_picker_a11y_prev_month = 2131821483;
	public static final int mtrl_picker_announce_current_selection = 2131821484;
	public static final int mtrl_picker_cancel = 2131821485;
	public static final int mtrl_picker_confirm = 2131821486;
	public static final int mtrl_picker_date_header_selected = 2131821487;
	public static final int mtrl_picker_date_header_title = 2131821488;
	public static final int mtrl_picker_date_header_unselected = 2131821489;
	public static final int mtrl_picker_day_of_week_column_header = 2131821490;
	public static final int mtrl_picker_invalid_format = 2131821491;
	public static final int mtrl_picker_invalid_format_example = 2131821492;
	public static final int mtrl_picker_invalid_format_use = 2131821493;
	public static final int mtrl_picker_invalid_range = 2131821494;
	public static final int mtrl_picker_navigate_to_year_description = 2131821495;
	public static final int mtrl_picker_out_of_range = 2131821496;
	public static final int mtrl_picker_range_header_only_end_selected = 2131821497;
	public static final int mtrl_picker_range_header_only_start_selected = 2131821498;
	public static final int mtrl_picker_range_header_selected = 2131821499;
	public static final int mtrl_picker_range_header_title = 2131821500;
	public static final int mtrl_picker_range_header_unselected = 2131821501;
	public static final int mtrl_picker_save = 2131821502;
	public static final int mtrl_picker_text_input_date_hint = 2131821503;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131821504;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131821505;
	public static final int mtrl_picker_text_input_day_abbr = 2131821506;
	public static final int mtrl_picker_text_input_month_abbr = 2131821507;
	public static final int mtrl_picker_text_input_year_abbr = 2131821508;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821509;
	public static final int mtrl_picker_toggle_to_day_selection = 2131821510;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131821511;
	public static final int mtrl_picker_toggle_to_year_selection = 2131821512;
	/**
	 * mtrl_timepicker_confirm ends the mtrl_ run at 2131821513, after the picker entries since p
	 * sorts before t.
	 */
	public static final int mtrl_timepicker_confirm = 2131821513;
	/**
	 * The four network_ entries are adjacent, 2131821536 to 2131821539, after 22 unnamed values.
	 */
	public static final int network_error = 2131821536;
	public static final int network_other = 2131821537;
	public static final int network_server_error = 2131821538;
	public static final int network_timeout = 2131821539;
	/**
	 * number at 2131821566 stands alone.
	 */
	public static final int number = 2131821566;
	/**
	 * password_toggle_content_description at 2131821589 is followed by path_ entries from
	 * 2131821591, so 2131821590 has no name here.
	 */
	public static final int password_toggle_content_description = 2131821589;
	/**
	 * path_password_eye precedes its longer mask forms because a prefix sorts first; the four
	 * path_ entries run 2131821591 to 2131821594.
	 */
	public static final int path_password_eye = 2131821591;
	public static final int path_password_eye_mask_strike_through = 2131821592;
	public static final int path_password_eye_mask_visible = 2131821593;
	public static final int path_password_strike_through = 2131821594;
	/**
	 * The eight pickerview_ entries run 2131821606 to 2131821613; minutes comes before month
	 * because i sorts before o.
	 */
	public static final int pickerview_cancel = 2131821606;
	public static final int pickerview_day = 2131821607;
	public static final int pickerview_hours = 2131821608;
	public static final int pickerview_minutes = 2131821609;
	public static final int pickerview_month = 2131821610;
	public static final int pickerview_seconds = 2131821611;
	public static final int pickerview_submit = 2131821612;
	public static final int pickerview_year = 2131821613;
	/**
	 * price_not_empty at 2131821645 stands alone.
	 */
	public static final int price_not_empty = 2131821645;
	/**
	 * From here through pullrefresh_load_more at 2131821741 the values rise by one per line, 84
	 * constants in all, the 76 ps_ entries taking 2131821658 to 2131821733.
	 */
	public static final int ps_all_audio = 2131821658;
	public static final int ps_audio = 2131821659;
	public static final int ps_audio_empty = 2131821660;
	public static final int ps_audio_error = 2131821661;
	public static final int ps_camera = 2131821662;
	public static final int ps_camera_roll = 2131821663;
	public static final int ps_camera_roll_num = 2131821664;
	public static final int ps_cancel = 2131821665;
	public static final int ps_choose_limit_seconds = 2131821666;
	public static final int ps_choose_max_seconds = 2131821667;
	public static final int ps_choose_min_seconds = 2131821668;
	public static final int ps_completed = 2131821669;
	public static final int ps_confirm = 2131821670;
	public static final int ps_current_month = 2131821671;
	public static final int ps_current_week = 2131821672;
	public static final int ps_data_exception = 2131821673;
	public static final int ps_data_null = 2131821674;
	public static final int ps_default_original_image = 2131821675;
	public static final int ps_done = 2131821676;
	public static final int ps_done_front_num = 2131821677;
	public static final int ps_editor = 2131821678;
	public static final int ps_empty = 2131821679;
	public static final int ps_empty_audio_title = 2131821680;
	public static final int ps_empty_title = 2131821681;
	public static final int ps_error = 2131821682;
	public static final int ps_gif_tag = 2131821683;
	public static final int ps_go_setting = 2131821684;
	public static final int ps_jurisdiction = 2131821685;
	public static final int ps_know = 2131821686;
	public static final int ps_long_chart = 2131821687;
	public static final int ps_message_audio_max_num = 2131821688;
	public static final int ps_message_max_num = 2131821689;
	public static final int ps_message_video_max_num = 2131821690;
	public static final int ps_min_audio_num = 2131821691;
	public static final int ps_min_img_num = 2131821692;
	public static final int ps_min_video_num = 2131821693;
	public static final int ps_not_crop_data = 2131821694;
	public static final int ps_original_image = 2131821695;
	public static final int ps_pause_audio = 2131821696;
	public static final int ps_photograph = 2131821697;
	public static final int ps_play_audio = 2131821698;
	public static final int ps_please = 2131821699;
	public static final int ps_please_select = 2131821700;
	public static final int ps_preview = 2131821701;
	public static final int ps_preview_image_num = 2131821702;
	public static final int ps_preview_num = 2131821703;
	public static final int ps_prompt = 2131821704;
	public static final int ps_prompt_audio_content = 2131821705;
	public static final int ps_prompt_image_content = 2131821706;
	public static final int ps_prompt_video_content = 2131821707;
	public static final int ps_quit_audio = 2131821708;
	public static final int ps_record_video = 2131821709;
	public static final int ps_rule = 2131821710;
	public static final int ps_save_audio_error = 2131821711;
	public static final int ps_save_image_error = 2131821712;
	public static final int ps_save_success = 2131821713;
	public static final int ps_save_video_error = 2131821714;
	public static final int ps_select = 2131821715;
	public static final int ps_select_audio_max_second = 2131821716;
	public static final int ps_select_audio_min_second = 2131821717;
	public static final int ps_select_max_size = 2131821718;
	public static final int ps_select_min_size = 2131821719;
	public static final int ps_select_no_support = 2131821720;
	public static final int ps_select_video_max_second = 2131821721;
	public static final int ps_select_video_min_second = 2131821722;
	public static final int ps_send = 2131821723;
	public static final int ps_send_num = 2131821724;
	public static final int ps_stop_audio = 2131821725;
	public static final int ps_take_picture = 2131821726;
	public static final int ps_tape = 2131821727;
	public static final int ps_use_camera = 2131821728;
	public static final int ps_use_sound = 2131821729;
	public static final int ps_video_error = 2131821730;
	public static final int ps_video_toast = 2131821731;
	public static final int ps_warning = 2131821732;
	public static final int ps_webp_tag = 2131821733;
	/**
	 * The seven pull_to_refresh_ entries take 2131821734 to 2131821740, and pullrefresh_load_more
	 * follows at 2131821741 because the underscore after pull sorts before r.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131821734;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131821735;
	public static final int pull_to_refresh_from_bottom_release_label = 2131821736;
	public static final int pull_to_refresh_pull_bottom_label = 2131821737;
	public static final int pull_to_refresh_pull_label = 2131821738;
	public static final int pull_to_refresh_refreshing_label = 2131821739;
	public static final int pull_to_refresh_release_label = 2131821740;
	public static final int pullrefresh_load_more = 2131821741;
	/**
	 * The two qmui_ entries are a pair, 2131821752 and 2131821753.
	 */
	public static final int qmui_cancel = 2131821752;
	public static final int qmui_tool_fixellipsize = 2131821753;
	/**
	 * The two rationale_ entries are a pair, 2131821760 and 2131821761.
	 */
	public static final int rationale_ask = 2131821760;
	public static final int rationale_ask_again = 2131821761;
	public static final int refuse_this_price = 2131821771;
	/**
	 * scan_my_shopqr_to_make_order at 2131821820 follows 48 unnamed values above 2131821771.
	 */
	public static final int scan_my_shopqr_to_make_order = 2131821820;
	public static final int search_menu_title = 2131821826;
	/**
	 * The 17 srl_ entries run 2131821889 to 2131821905 one apart, the footer_ group before the
	 * header_ group.
	 */
	public static final int srl_component_falsify = 2131821889;
	public static final int srl_content_empty = 2131821890;
	public static final int srl_footer_failed = 2131821891;
	public static final int srl_footer_finish = 2131821892;
	public static final int srl_footer_loading = 2131821893;
	public static final int srl_footer_nothing = 2131821894;
	public static final int srl_footer_pulling = 2131821895;
	public static final int srl_footer_refreshing = 2131821896;
	public static final int srl_footer_release = 2131821897;
	public static final int srl_header_failed = 2131821898;
	public static final int srl_header_finish = 2131821899;
	public static final int srl_header_loading = 2131821900;
	public static final int srl_header_pulling = 2131821901;
	public static final int srl_header_refreshing = 2131821902;
	public static final int srl_header_release = 2131821903;
	public static final int srl_header_secondary = 2131821904;
	public static final int srl_header_update = 2131821905;
	/**
	 * status_bar_notification_info_overflow at 2131821909 stands alone.
	 */
	public static final int status_bar_notification_info_overflow = 2131821909;
	public static final int this_product_supplied_by = 2131821938;
	public static final int title_settings_dialog = 2131821942;
	/**
	 * volume at 2131821985 follows 42 unnamed values above 2131821942.
	 */
	public static final int volume = 2131821985;
	/**
	 * welcome holds the largest value, 2131821994, which is 15661653 below Integer.MAX_VALUE, so
	 * every literal here fits an int without an L suffix.
	 */
	public static final int welcome = 2131821994;
}
