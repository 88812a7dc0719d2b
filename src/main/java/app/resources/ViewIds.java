/*
 * Holds named int constants whose values rise strictly in the same order as the field names sorted
 * by character code, with gaps between some neighbours. All but seven fields get a literal in
 * their declaration. The other seven are blank finals that receive their values in the static
 * block at the end.
 */
package app.resources;

/**
 * The class is abstract and has only static members, so it cannot be created with new ViewIds()
 * and is used only through its fields.
 */
public abstract class ViewIds {

    /**
     * This field is initialised with a literal, so it is a compile-time constant that javac copies
     * into every class reading it. Changing the value here therefore needs those readers
     * recompiled.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    /**
     * Declared blank and assigned in the static block, so unlike literal-initialised fields it is
     * not a constant expression. It cannot be a switch case label or an annotation value, and
     * readers fetch it at run time, which first initialises this class.
     */
    public static final int BaseQuickAdapter_dragging_support;
    public static final int BaseQuickAdapter_swiping_support;
    public static final int BaseQuickAdapter_viewholder_support;
    /**
     * The custom-action ids step by exactly one and are ordered by name as text rather than by
     * number. So _10 through _19 fall between _1 and _2, and _30 and _31 fall between _3 and _4.
     */
    public static final int accessibility_action_clickable_span = 2131361816;
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    public static final int accessibility_custom_action_10 = 2131361819;
    public static final int accessibility_custom_action_11 = 2131361820;
    public static final int accessibility_custom_action_12 = 2131361821;
    public static final int accessibility_custom_action_13 = 2131361822;
    public static final int accessibility_custom_action_14 = 2131361823;
    public static final int accessibility_custom_action_15 = 2131361824;
    public static final int accessibility_custom_action_16 = 2131361825;
    public static final int accessibility_custom_action_17 = 2131361826;
    public static final int accessibility_custom_action_18 = 2131361827;
    public static final int accessibility_custom_action_19 = 2131361828;
    public static final int accessibility_custom_action_2 = 2131361829;
    public static final int accessibility_custom_action_20 = 2131361830;
    public static final int accessibility_custom_action_21 = 2131361831;
    public static final int accessibility_custom_action_22 = 2131361832;
    public static final int accessibility_custom_action_23 = 2131361833;
    public static final int accessibility_custom_action_24 = 2131361834;
    public static final int accessibility_custom_action_25 = 2131361835;
    public static final int accessibility_custom_action_26 = 2131361836;
    public static final int accessibility_custom_action_27 = 2131361837;
    public static final int accessibility_custom_action_28 = 2131361838;
    public static final int accessibility_custom_action_29 = 2131361839;
    public static final int accessibility_custom_action_3 = 2131361840;
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * The action_ fields run consecutively from 2131361854 to 2131361872, but add skips to
     * 2131361875. So a neighbouring id cannot be computed by adding an offset to another.
     */
    public static final int action_bar = 2131361854;
    public static final int action_bar_activity_content = 2131361855;
    public static final int action_bar_container = 2131361856;
    public static final int action_bar_root = 2131361857;
    public static final int action_bar_spinner = 2131361858;
    public static final int action_bar_subtitle = 2131361859;
    public static final int action_bar_title = 2131361860;
    public static final int action_container = 2131361861;
    public static final int action_context_bar = 2131361862;
    public static final int action_divider = 2131361863;
    public static final int action_image = 2131361864;
    public static final int action_menu_divider = 2131361865;
    public static final int action_menu_presenter = 2131361866;
    public static final int action_mode_bar = 2131361867;
    public static final int action_mode_bar_stub = 2131361868;
    public static final int action_mode_close_button = 2131361869;
    public static final int action_text = 2131361870;
    public static final int actions = 2131361871;
    public static final int activity_chooser_view_content = 2131361872;
    public static final int add = 2131361875;
    public static final int alertTitle = 2131361880;
    public static final int async = 2131361895;
    public static final int blocking = 2131361921;
    public static final int bottom = 2131361923;
    public static final int buttonPanel = 2131361960;
    public static final int checkbox = 2131361987;
    public static final int chronometer = 2131361995;
    public static final int content = 2131362011;
    public static final int contentPanel = 2131362012;
    public static final int custom = 2131362033;
    public static final int customPanel = 2131362034;
    public static final int dataBinding = 2131362041;
    public static final int decor_content_parent = 2131362049;
    public static final int default_activity_button = 2131362050;
    public static final int dialog_button = 2131362061;
    public static final int edit_query = 2131362088;
    public static final int end = 2131362100;
    public static final int expand_activities_button = 2131362201;
    public static final int expanded_menu = 2131362202;
    public static final int forever = 2131362240;
    public static final int group_divider = 2131362265;
    public static final int home = 2131362283;
    public static final int icon = 2131362289;
    public static final int icon_group = 2131362290;
    public static final int image = 2131362295;
    public static final int info = 2131362311;
    public static final int italic = 2131362318;
    public static final int item_touch_helper_previous_elevation = 2131362322;
    public static final int left = 2131362465;
    /**
     * line1 and line3 hold adjacent values with no line2 field between them, because ordering
     * follows the names present, not a numeric sequence.
     */
    public static final int line1 = 2131362474;
    public static final int line3 = 2131362475;
    public static final int listMode = 2131362478;
    public static final int list_item = 2131362479;
    /**
     * Four more blank finals whose values come from the static block. In the ascending order they
     * sit between list_item and loading_progress, since '_' sorts before 'i'.
     */
    public static final int load_more_load_complete_view;
    public static final int load_more_load_end_view;
    public static final int load_more_load_fail_view;
    public static final int load_more_loading_view;
    public static final int loading_progress = 2131362521;
    public static final int loading_text = 2131362522;
    public static final int message = 2131362558;
    public static final int multiply = 2131362622;
    public static final int none = 2131362642;
    public static final int normal = 2131362643;
    public static final int notification_background = 2131362649;
    public static final int notification_main_column = 2131362650;
    public static final int notification_main_column_container = 2131362651;
    public static final int onAttachStateChangeListener = 2131362654;
    public static final int onDateChanged = 2131362655;
    public static final int parentPanel = 2131362684;
    public static final int progress_circular = 2131362724;
    public static final int progress_horizontal = 2131362725;
    public static final int radio = 2131362782;
    public static final int right = 2131362818;
    public static final int right_icon = 2131362822;
    public static final int right_side = 2131362824;
    public static final int screen = 2131362888;
    public static final int scrollIndicatorDown = 2131362890;
    public static final int scrollIndicatorUp = 2131362891;
    public static final int scrollView = 2131362892;
    public static final int search_badge = 2131362896;
    public static final int search_bar = 2131362897;
    public static final int search_button = 2131362900;
    public static final int search_close_btn = 2131362901;
    public static final int search_edit_frame = 2131362902;
    public static final int search_go_btn = 2131362903;
    public static final int search_mag_icon = 2131362904;
    public static final int search_plate = 2131362905;
    public static final int search_src_text = 2131362906;
    public static final int search_voice_btn = 2131362907;
    public static final int select_dialog_listview = 2131362914;
    public static final int shortcut = 2131362926;
    public static final int spacer = 2131362945;
    public static final int split_action_bar = 2131362950;
    public static final int src_atop = 2131362955;
    public static final int src_in = 2131362956;
    public static final int src_over = 2131362957;
    public static final int start = 2131362965;
    public static final int submenuarrow = 2131362977;
    public static final int submit_area = 2131362978;
    public static final int tabMode = 2131362986;
    /**
     * The tag_ ids are not fully consecutive: 2131362991 is followed by 2131362995 and then
     * 2131362997.
     */
    public static final int tag_accessibility_actions = 2131362988;
    public static final int tag_accessibility_clickable_spans = 2131362989;
    public static final int tag_accessibility_heading = 2131362990;
    public static final int tag_accessibility_pane_title = 2131362991;
    public static final int tag_screen_reader_focusable = 2131362995;
    public static final int tag_transition_group = 2131362997;
    public static final int tag_unhandled_key_event_manager = 2131362998;
    public static final int tag_unhandled_key_listeners = 2131362999;
    public static final int text = 2131363008;
    public static final int text2 = 2131363009;
    /**
     * text2 precedes textSpacerNoButtons because the character '2' sorts before 'S'.
     */
    public static final int textSpacerNoButtons = 2131363011;
    public static final int textSpacerNoTitle = 2131363012;
    public static final int textWatcher = 2131363016;
    public static final int time = 2131363030;
    public static final int title = 2131363038;
    public static final int titleDividerNoCustom = 2131363041;
    public static final int title_template = 2131363044;
    public static final int top = 2131363047;
    public static final int topPanel = 2131363048;
    public static final int tv_prompt = 2131363437;
    public static final int uniform = 2131363495;
    public static final int up = 2131363501;
    /**
     * This is the largest value in the table, matching wrap_content being the last name in
     * character-code order.
     */
    public static final int wrap_content = 2131363732;

    static {
        // Runs once, when the class is initialised and before any outside code can read these
        // seven fields. Each blank final must be assigned exactly once here, or compilation fails.
        BaseQuickAdapter_dragging_support = 2131361796;
        BaseQuickAdapter_swiping_support = 2131361797;
        BaseQuickAdapter_viewholder_support = 2131361798;
        // 2131362514 through 2131362517 follow list_item's 2131362479 and precede
        // loading_progress's 2131362521. This keeps the ascending order even though the values are
        // assigned away from their declarations.
        load_more_load_complete_view = 2131362514;
        load_more_load_end_view = 2131362515;
        load_more_load_fail_view = 2131362516;
        load_more_loading_view = 2131362517;
    }
}
