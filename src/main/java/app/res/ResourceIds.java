/*
 * Holds integer resource identifiers grouped by kind into nested holder classes: raw files,
 * styleable attribute arrays, attributes, drawables, layouts, strings, styles, dimensions,
 * booleans, xml and views. Each holder has only a private constructor and static finals, so
 * nothing is instantiated and values are read as ResourceIds.Holder.name. Most values are inline
 * constants. A few fields in RawIds, StringIds, DimenIds and ViewIds are blank finals assigned in
 * a static block, which makes them runtime fields rather than compile-time constants. StyleableIds
 * pairs each int array with index constants that select entries from it, and several entries equal
 * values in AttrIds.
 */
package app.res;

public final class ResourceIds {

    /**
     * Never called. It blocks instantiation, as does the private constructor of each nested
     * holder.
     */
    private ResourceIds() {
    }

    /**
     * Raw resource ids. Two of them are set in the static block below instead of inline.
     */
    public static final class RawIds {
        public final static int analytics_platform_configs = 2131558628;

        public final static int analytics_platform_configs_default = 2131558629;

        public final static int device_info_id = 2131558458;

        public final static int firebase_common_keep = 2131558636;

        public final static int firebase_crashlytics_keep = 2131558637;

        public final static int firestore_v1_emulator__v1 = 2131558641;

        public final static int firestore_v1_emulator__v1__fields = 2131558642;

        /**
         * Blank final assigned in the static initializer. It therefore cannot serve as a switch
         * case label or annotation value, and callers read it from the field instead of having it
         * inlined.
         */
        public final static int public_suffix_list;

        public final static int publicsuffixes;

        static {
            // Each blank final must be assigned exactly once in this block, or the class does not
            // compile.
            public_suffix_list = 2131558447;
            publicsuffixes = 2131558448;
        }

        private RawIds() {
        }
    }

    /**
     * Each int array lists attribute ids, and each constant named Array_attr gives a position in
     * that array, from 0 up to the length minus one.
     */
    public static final class StyleableIds {
        /**
         * Five entries, matched by indices 0 to 4. For example, AlphaViewStyle_alpha is 3, and
         * AlphaViewStyle[3] is 2130968623, the same value as AttrIds.alpha.
         */
        public final static int[] AlphaViewStyle = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969269};

        /**
         * Index constants must stay in step with the array order. Reordering the array without
         * renumbering them makes each lookup return a different id.
         */
        public final static int AlphaViewStyle_android_color = 0;

        public final static int AlphaViewStyle_android_alpha = 1;

        public final static int AlphaViewStyle_android_lStar = 2;

        public final static int AlphaViewStyle_alpha = 3;

        public final static int AlphaViewStyle_lStar = 4;

        /**
         * Seven entries for indices 0 to 6. The first six equal AttrIds.font_style_name through
         * AttrIds.font_title_selected in order, so AppCompatImageView_tint, index 2, selects
         * 2130969159, which is AttrIds.font_style_weight.
         */
        public final static int[] AppCompatImageView = new int[]{2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163};

        public final static int AppCompatImageView_android_src = 0;

        public final static int AppCompatImageView_srcCompat = 1;

        public final static int AppCompatImageView_tint = 2;

        public final static int AppCompatImageView_tintMode = 3;

        public final static int AppCompatImageView_tintMode_compat = 4;

        public final static int AppCompatImageView_tint_compat = 5;

        public final static int AppCompatImageView_srcCompat_compat = 6;

        /**
         * Ten entries. Indices 5 to 9 equal AttrIds.fontFamily, layout, mode, navigationMode and
         * ttcIndex, so AppCompatSeekBar_tickMark_compat, index 8, yields 2130969166, the value of
         * AttrIds.navigationMode.
         */
        public final static int[] AppCompatSeekBar = new int[]{16844082, 16844083, 16844095, 16844143,
                16844144, 2130969154, 2130969164, 2130969165, 2130969166, 2130969925};

        public final static int AppCompatSeekBar_android_thumb = 0;

        public final static int AppCompatSeekBar_android_tickMark = 1;

        public final static int AppCompatSeekBar_android_tickMarkTint = 2;

        public final static int AppCompatSeekBar_android_tickMarkTintMode = 3;

        public final static int AppCompatSeekBar_android_thumbTintMode = 4;

        public final static int AppCompatSeekBar_srcCompat_compat = 5;

        public final static int AppCompatSeekBar_thumbTint_compat = 6;

        public final static int AppCompatSeekBar_thumbTintMode_compat = 7;

        public final static int AppCompatSeekBar_tickMark_compat = 8;

        public final static int AppCompatSeekBar_tickMarkTint_compat = 9;

        /**
         * Twelve entries, indexed 0 through 11 by the constants below. None of them match an
         * AttrIds value.
         */
        public final static int[] TextAppearance = new int[]{16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public final static int TextAppearance_android_textSize = 0;

        public final static int TextAppearance_android_typeface = 1;

        public final static int TextAppearance_android_textStyle = 2;

        public final static int TextAppearance_android_textColor = 3;

        public final static int TextAppearance_android_textColorHint = 4;

        public final static int TextAppearance_android_textColorLink = 5;

        public final static int TextAppearance_android_textAllCaps = 6;

        public final static int TextAppearance_android_shadowDx = 7;

        public final static int TextAppearance_android_shadowDy = 8;

        public final static int TextAppearance_android_shadowRadius = 9;

        public final static int TextAppearance_android_fontFamily = 10;

        /**
         * Index 11, the last slot, selects 16844051, while TextAppearance_android_fontFamily at
         * index 10 selects 16844050.
         */
        public final static int TextAppearance_fontFamily = 11;

        /**
         * Two entries. View[0] holds the same value as AlphaViewStyle[0], so that id appears in
         * both arrays under different index names.
         */
        public final static int[] View = new int[]{16843173, 16844052};

        public final static int View_android_theme = 0;

        /**
         * Index 1 selects 16844052.
         */
        public final static int View_paddingEnd = 1;

        private StyleableIds() {
        }
    }

    /**
     * Attribute ids. Several reappear inside the StyleableIds arrays, so changing a value here
     * breaks the match with those entries unless they change too.
     */
    public static final class AttrIds {
        public final static int alpha = 2130968623;

        public final static int fontFamily = 2130969154;

        public final static int font_style_name = 2130969157;

        public final static int font_style_selected = 2130969158;

        public final static int font_style_weight = 2130969159;

        public final static int font_title_name = 2130969160;

        public final static int font_titles = 2130969161;

        public final static int font_title_selected = 2130969162;

        public final static int layout = 2130969164;

        public final static int mode = 2130969165;

        public final static int navigationMode = 2130969166;

        public final static int ttcIndex = 2130969925;

        private AttrIds() {
        }
    }

    /**
     * Drawable ids, all inline compile-time constants.
     */
    public static final class DrawableIds {
        public final static int abc_ic_arrow_drop_right_black_24dp = 2131231463;

        public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131231464;

        public final static int abc_ic_menu_cut_mtrl_alpha = 2131231465;

        public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131231466;

        public final static int abc_ic_menu_selectall_mtrl_alpha = 2131231467;

        public final static int abc_ic_menu_share_mtrl_alpha = 2131231468;

        public final static int abc_ic_search_api_material = 2131231469;

        public final static int abc_item_background_holo_dark = 2131231470;

        public final static int btn_checkbox_checked_mtrl = 2131231472;

        public final static int btn_checkbox_unchecked_mtrl = 2131231473;

        public final static int btn_radio_off_mtrl = 2131231474;

        public final static int btn_radio_on_mtrl = 2131231475;

        private DrawableIds() {
        }
    }

    /**
     * Holds a single layout id.
     */
    public static final class LayoutIds {
        public final static int abc_alert_dialog_material = 2131427411;

        private LayoutIds() {
        }
    }

    /**
     * Four string ids are blank finals set in the static block, and only
     * password_toggle_content_description is an inline constant.
     */
    public static final class StringIds {
        public final static int androidx_startup;

        public final static int status_bar_notification_info_overflow;

        public final static int status_bar_notification_title;

        public final static int status_bar_notification_text;

        public final static int password_toggle_content_description = 2131952282;

        static {
            // The three status_bar values run consecutively, from 2131951918 to 2131951920.
            androidx_startup = 2131951790;
            status_bar_notification_info_overflow = 2131951918;
            status_bar_notification_title = 2131951919;
            status_bar_notification_text = 2131951920;
        }

        private StringIds() {
        }
    }

    /**
     * Style ids, all inline constants.
     */
    public static final class StyleIds {
        public final static int Base_AlertDialog_AppCompat = 2132017763;

        public final static int Base_AlertDialog_AppCompat_Light = 2132017764;

        public final static int Base_DialogWindowTitleBackground_AppCompat = 2132017766;

        public final static int Base_DialogWindowTitle_AppCompat = 2132017769;

        public final static int Base_V14_AlertDialog_AppCompat = 2132017771;

        public final static int GenericProgressBackground = 2132018150;

        public final static int GenericProgressIndicator = 2132018151;

        private StyleIds() {
        }
    }

    /**
     * Dimension ids. The two browser_actions fields are filled in by the static block and the rest
     * are inline.
     */
    public static final class DimenIds {
        public final static int browser_actions_context_menu_max_width;

        public final static int browser_actions_context_menu_min_padding;

        public final static int compat_button_inset_horizontal_material = 2131165316;

        public final static int compat_button_inset_vertical_material = 2131165317;

        public final static int compat_button_padding_horizontal_material = 2131165318;

        public final static int compat_button_padding_vertical_material = 2131165319;

        public final static int compat_control_corner_material = 2131165320;

        public final static int compat_notification_large_icon_max_height = 2131165321;

        public final static int compat_notification_large_icon_max_width = 2131165322;

        public final static int notification_action_icon_size = 2131166134;

        public final static int notification_action_text_size = 2131166135;

        public final static int notification_big_circle_margin = 2131166136;

        public final static int notification_content_margin_start = 2131166137;

        public final static int notification_large_icon_height = 2131166138;

        public final static int notification_large_icon_width = 2131166139;

        public final static int notification_main_column_padding_top = 2131166140;

        public final static int notification_media_narrow_margin = 2131166141;

        public final static int notification_right_icon_size = 2131166142;

        public final static int notification_right_side_padding_top = 2131166143;

        public final static int notification_small_icon_background_padding = 2131166144;

        public final static int notification_small_icon_size_as_large = 2131166145;

        public final static int notification_subtext_size = 2131166146;

        public final static int notification_top_pad = 2131166147;

        public final static int notification_top_pad_large_text = 2131166148;

        static {
            // Assigned once when DimenIds is initialized, and read from the fields by any caller.
            browser_actions_context_menu_max_width = 2131165272;
            browser_actions_context_menu_min_padding = 2131165273;
        }

        private DimenIds() {
        }
    }

    /**
     * Boolean resource ids, all inline constants.
     */
    public static final class BoolIds {
        public final static int abc_action_bar_embed_tabs = 2131099704;

        public final static int abc_allow_stacked_button_bar = 2131099705;

        public final static int abc_config_actionMenuItemAllCaps = 2131099706;

        public final static int abc_config_closeDialogWhenTouchOutside = 2131099707;

        public final static int mtrl_btn_textappearance_all_caps = 2131100495;

        public final static int mtrl_btn_textappearance_btn_allCaps = 2131100496;

        public final static int mtrl_tabs_default_indicator_transform_3x = 2131100519;

        public final static int mtrl_textinput_default_box_expanded_mode = 2131100522;

        private BoolIds() {
        }
    }

    /**
     * Holds a single xml resource id.
     */
    public static final class XmlIds {
        public final static int mockWeb = 2132148229;

        private XmlIds() {
        }
    }

    /**
     * View ids. center, checkbox, chronometer, console_text and container are blank finals set in
     * the static block at the end, and the others are inline.
     */
    public static final class ViewIds {
        public final static int action0 = 2131361807;

        public final static int action_bar = 2131361808;

        public final static int action_bar_activity_content = 2131361809;

        public final static int action_bar_container = 2131361810;

        public final static int action_bar_root = 2131361811;

        public final static int action_bar_spinner = 2131361812;

        public final static int action_bar_subtitle = 2131361813;

        public final static int action_bar_title = 2131361814;

        public final static int action_container = 2131361815;

        public final static int action_context_bar = 2131361816;

        public final static int action_divider = 2131361817;

        public final static int action_image = 2131361818;

        public final static int action_menu_divider = 2131361819;

        public final static int action_menu_presenter = 2131361820;

        public final static int action_mode_bar = 2131361821;

        public final static int action_mode_bar_stub = 2131361822;

        public final static int action_mode_close_button = 2131361823;

        public final static int action_text = 2131361824;

        public final static int actions = 2131361825;

        public final static int activity_chooser_view_content = 2131361826;

        public final static int add = 2131361827;

        public final static int alertTitle = 2131361828;

        public final static int aniJapan = 2131361829;

        public final static int aniKorea = 2131361830;

        public final static int aniUS = 2131361831;

        public final static int async = 2131361832;

        public final static int blocking = 2131361833;

        public final static int box_count_checkbox = 2131361834;

        public final static int box_count_edittext = 2131361835;

        public final static int box_count_layout = 2131361836;

        public final static int box_count_view = 2131361837;

        public final static int box_count_wrapper = 2131361838;

        public final static int box_label = 2131361839;

        public final static int browser_actions_header_text = 2131361851;

        public final static int browser_actions_menu_item_icon = 2131361853;

        public final static int browser_actions_menu_item_text = 2131361854;

        public final static int browser_actions_menu_items = 2131361860;

        public final static int browser_actions_menu_view = 2131361861;

        public final static int button = 2131361900;

        public final static int cancel_action = 2131361920;

        public final static int center;

        public final static int checkbox;

        public final static int chronometer;

        public final static int console_text;

        public final static int container;

        public final static int curr_time = 2131362039;

        public final static int decor_content_parent = 2131362095;

        public final static int detailsText = 2131362233;

        public final static int detailsTitle = 2131362265;

        public final static int dialog_button = 2131362267;

        public final static int progress_circular = 2131362288;

        public final static int progress_horizontal = 2131362293;

        public final static int radio = 2131362310;

        public final static int shake = 2131362311;

        public final static int shortcut = 2131362486;

        public final static int spacer = 2131362491;

        public final static int split_action_bar = 2131362492;

        public final static int src_atop = 2131362493;

        public final static int src_in = 2131362575;

        public final static int src_over = 2131362576;

        public final static int time = 2131362701;

        public final static int tmp_box = 2131362702;

        public final static int tmp_box_count = 2131362703;

        public final static int topPanel = 2131362704;

        public final static int total_time = 2131362708;

        public final static int up = 2131362710;

        public final static int view_offset_helper = 2131362711;

        public final static int visible = 2131362712;

        public final static int widget_content = 2131362715;

        public final static int widget_frame = 2131362716;

        public final static int wrap_content = 2131362772;

        public final static int wrapper = 2131362775;

        static {
            // These five values run consecutively from 2131361930 to 2131361934, between
            // cancel_action and curr_time in numeric order.
            center = 2131361930;
            checkbox = 2131361931;
            chronometer = 2131361932;
            console_text = 2131361933;
            container = 2131361934;
        }

        private ViewIds() {
        }
    }
}
