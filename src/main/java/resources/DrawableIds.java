/*
 * Holds a flat table of int constants, one per drawable name, with no logic and no state beyond
 * the constants. Each value is a compile-time constant, so javac copies it into every class that
 * reads it, and changing a value here has no effect on already-compiled callers until they are
 * rebuilt. Values rise strictly from top to bottom, and the names are also in alphabetical order,
 * so the two orders agree. Values run in consecutive blocks separated by gaps that no constant
 * here uses.
 */
package resources;

/**
 * Fields are public static final int, so callers read them as DrawableIds.name, and switch
 * statements may use them as case labels.
 */
public final class DrawableIds {
    /*
       Drawable Resources
    */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * Values strictly increase line by line, so no two names share a value, and a map from value
     * back to name would hold exactly one name per value.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * Numeric suffixes such as _000 and _015 are only part of the name; each is a separate
     * constant with its own value, here 2131165195 and 2131165196.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    /**
     * Last of the abc_ run, which climbs by exactly one per line from 2131165190: 2131165190 + 78
     * = 2131165268, matching 79 names.
     */
    public static final int abc_vector_test = 2131165268;
    /**
     * The run breaks here: 2131165269 and 2131165270 belong to no constant, so avd_hide_password
     * takes 2131165271.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * After avd_show_password at 2131165272, the next value is 2131165283, leaving ten values with
     * no constant here.
     */
    public static final int brvah_sample_footer_loading = 2131165283;
    public static final int brvah_sample_footer_loading_progress = 2131165284;
    /**
     * Continues straight on from the brvah_ pair: btn_ takes 2131165285 through 2131165292, eight
     * names for eight values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165285;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165286;
    public static final int btn_checkbox_unchecked_mtrl = 2131165287;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165288;
    public static final int btn_radio_off_mtrl = 2131165289;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165290;
    public static final int btn_radio_on_mtrl = 2131165291;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165292;
    /**
     * Skips 2131165293 through 2131165315, 23 values; design_ then holds 2131165316 to 2131165321.
     */
    public static final int design_bottom_navigation_item_background = 2131165316;
    public static final int design_fab_background = 2131165317;
    public static final int design_ic_visibility = 2131165318;
    public static final int design_ic_visibility_off = 2131165319;
    public static final int design_password_eye = 2131165320;
    public static final int design_snackbar_background = 2131165321;
    /**
     * A gap of 17: 2131165322 through 2131165338 have no constant in this class.
     */
    public static final int ic_call_answer = 2131165339;
    public static final int ic_call_answer_low = 2131165340;
    public static final int ic_call_answer_video = 2131165341;
    public static final int ic_call_answer_video_low = 2131165342;
    public static final int ic_call_decline = 2131165343;
    public static final int ic_call_decline_low = 2131165344;
    public static final int ic_camera = 2131165345;
    public static final int ic_camera_enhance_black_24dp = 2131165346;
    /**
     * ic_camera_enhance_black_24dp ends at 2131165346 and ic_flash_auto starts at 2131165349, so
     * two values go unused.
     */
    public static final int ic_flash_auto = 2131165349;
    public static final int ic_flash_off = 2131165350;
    public static final int ic_flash_on = 2131165351;
    /**
     * The three chip icons follow the flash icons without a gap, from 2131165352 to 2131165354.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165352;
    public static final int ic_mtrl_chip_checked_circle = 2131165353;
    public static final int ic_mtrl_chip_close_circle = 2131165354;
    /**
     * Seven values, 2131165355 to 2131165361, are skipped before mtrl_snackbar_background.
     */
    public static final int mtrl_snackbar_background = 2131165362;
    public static final int mtrl_tabs_default_indicator = 2131165363;
    /**
     * Single-value gaps sit on either side of navigation_empty_icon: 2131165364 before it and
     * 2131165366 after it.
     */
    public static final int navigation_empty_icon = 2131165365;
    /**
     * From here the values run unbroken for 18 constants, from notification_action_background at
     * 2131165367 to permissionx_ic_setting at 2131165384.
     */
    public static final int notification_action_background = 2131165367;
    public static final int notification_bg = 2131165368;
    public static final int notification_bg_low = 2131165369;
    public static final int notification_bg_low_normal = 2131165370;
    public static final int notification_bg_low_pressed = 2131165371;
    public static final int notification_bg_normal = 2131165372;
    public static final int notification_bg_normal_pressed = 2131165373;
    public static final int notification_icon_background = 2131165374;
    public static final int notification_oversize_large_icon_bg = 2131165375;
    public static final int notification_template_icon_bg = 2131165376;
    public static final int notification_template_icon_low_bg = 2131165377;
    public static final int notification_tile_bg = 2131165378;
    public static final int notify_panel_notification_icon_bg = 2131165379;
    /**
     * The permissionx_ names sit inside that unbroken run, at 2131165380 to 2131165384, straight
     * after notify_panel_notification_icon_bg.
     */
    public static final int permissionx_default_dialog_bg = 2131165380;
    public static final int permissionx_ic_alert = 2131165381;
    public static final int permissionx_ic_install = 2131165382;
    public static final int permissionx_ic_notification = 2131165383;
    public static final int permissionx_ic_setting = 2131165384;
    /**
     * The largest jump: permissionx_ic_setting is 2131165384 and solid_radius_black is 2131165743,
     * so the 358 values in between have no constant here.
     */
    public static final int solid_radius_black = 2131165743;
    /**
     * test_level_drawable follows solid_radius_black directly: 2131165743 + 1 = 2131165744.
     */
    public static final int test_level_drawable = 2131165744;
    public static final int tooltip_frame_dark = 2131165745;
    public static final int tooltip_frame_light = 2131165746;
    /**
     * The ucrop_ block is 19 consecutive values, from 2131165747 to 2131165765, and it closes the
     * table, so ucrop_wrapper_controls_shape holds the largest value.
     */
    public static final int ucrop_crop = 2131165747;
    public static final int ucrop_ic_angle = 2131165748;
    public static final int ucrop_ic_crop = 2131165749;
    public static final int ucrop_ic_crop_unselected = 2131165750;
    public static final int ucrop_ic_cross = 2131165751;
    public static final int ucrop_ic_done = 2131165752;
    public static final int ucrop_ic_next = 2131165753;
    public static final int ucrop_ic_reset = 2131165754;
    public static final int ucrop_ic_rotate = 2131165755;
    public static final int ucrop_ic_rotate_unselected = 2131165756;
    public static final int ucrop_ic_scale = 2131165757;
    public static final int ucrop_ic_scale_unselected = 2131165758;
    public static final int ucrop_rotate = 2131165759;
    public static final int ucrop_scale = 2131165760;
    public static final int ucrop_shadow_upside = 2131165761;
    public static final int ucrop_vector_ic_crop = 2131165762;
    public static final int ucrop_vector_loader = 2131165763;
    public static final int ucrop_vector_loader_animated = 2131165764;
    public static final int ucrop_wrapper_controls_shape = 2131165765;

    /**
     * Together with the final class, this private constructor keeps the class from being
     * instantiated or extended.
     */
    private DrawableIds(){
    }
}
