/*
 * Holds one int id per named string as public static final fields of a class that cannot be
 * instantiated, so other code can pass a number around in place of text. Fields that carry their
 * value as an initializer are compile-time constants, and javac copies their numbers into each
 * class that reads them. The others are blank finals that only the static block at the end fills
 * in, so callers read them from this class at run time, and their first read triggers class
 * initialization. Apart from a private constructor the class has no methods, and nothing changes a
 * field after that block has run.
 */
package app.res;

/**
 * @description : 资源字符串id
 */
public final class StringIds {
    /**
     * Blank final with no initializer, so the static block must assign it exactly once or the
     * class does not compile. Its value, 2131689473, is not a constant expression, so this field
     * cannot be used as a switch case label or as an annotation argument.
     */
    public static final int _100million;
    public static final int _10k;
    /**
     * Initialized in place, so this field is a compile-time constant. A caller's compiled code
     * holds 2131689476 itself rather than a field read, so a new number here only reaches callers
     * once they are recompiled; such fields can serve as switch case labels.
     */
    public static final int abc_action_bar_home_description = 2131689476;
    public static final int abc_action_bar_up_description = 2131689477;
    public static final int abc_action_menu_overflow_description = 2131689478;
    public static final int abc_action_mode_done = 2131689479;
    public static final int abc_activity_chooser_view_see_all = 2131689480;
    public static final int abc_activitychooserview_choose_application = 2131689481;
    public static final int abc_capital_off = 2131689482;
    public static final int abc_capital_on = 2131689483;
    public static final int abc_menu_alt_shortcut_label = 2131689484;
    public static final int abc_menu_ctrl_shortcut_label = 2131689485;
    public static final int abc_menu_delete_shortcut_label = 2131689486;
    public static final int abc_menu_enter_shortcut_label = 2131689487;
    public static final int abc_menu_function_shortcut_label = 2131689488;
    public static final int abc_menu_meta_shortcut_label = 2131689489;
    public static final int abc_menu_shift_shortcut_label = 2131689490;
    public static final int abc_menu_space_shortcut_label = 2131689491;
    public static final int abc_menu_sym_shortcut_label = 2131689492;
    public static final int abc_prepend_shortcut_label = 2131689493;
    public static final int abc_search_hint = 2131689494;
    public static final int abc_searchview_description_clear = 2131689495;
    public static final int abc_searchview_description_query = 2131689496;
    public static final int abc_searchview_description_search = 2131689497;
    public static final int abc_searchview_description_submit = 2131689498;
    public static final int abc_searchview_description_voice = 2131689499;
    public static final int abc_shareactionprovider_share_with = 2131689500;
    public static final int abc_shareactionprovider_share_with_application = 2131689501;
    public static final int abc_toolbar_collapse_description = 2131689502;
    /**
     * Like _100million, a blank final whose value, 2131689621, is set only in the static block.
     * Moving a field from one style to the other changes whether callers inline it, so every user
     * of that field should be recompiled afterwards.
     */
    public static final int admin;
    public static final int ai_photo_save_failed;
    public static final int all_store;
    public static final int all_warehouse;
    /**
     * Reading this literal constant from another class does not initialize StringIds, because the
     * value is already inlined there. Reading a blank final such as admin is a real field access
     * and does initialize the class.
     */
    public static final int androidx_startup = 2131689697;
    public static final int app_name = 2131689699;
    public static final int app_version = 2131689700;
    public static final int appbar_scrolling_view_behavior = 2131689702;
    public static final int auth_for_float_window;
    public static final int boss;
    public static final int bottom_sheet_behavior = 2131689855;
    public static final int brvah_app_name = 2131689865;
    public static final int brvah_load_end = 2131689866;
    public static final int brvah_load_failed = 2131689867;
    public static final int brvah_loading = 2131689868;
    public static final int call_notification_answer_action = 2131689886;
    public static final int call_notification_answer_video_action = 2131689887;
    public static final int call_notification_decline_action = 2131689888;
    public static final int call_notification_hang_up_action = 2131689889;
    public static final int call_notification_incoming_text = 2131689890;
    public static final int call_notification_ongoing_text = 2131689891;
    public static final int call_notification_screening_text = 2131689892;
    /**
     * can_not_delete and can_not_delete_all are separate ids, 2131689900 and 2131689901, so
     * swapping them shows the other string rather than failing.
     */
    public static final int can_not_delete;
    public static final int can_not_delete_all;
    public static final int cancel;
    public static final int change_to_format;
    public static final int character_counter_content_description = 2131690002;
    public static final int character_counter_pattern = 2131690003;
    public static final int confirm;
    /**
     * connect_printer_, connect_printer_fail and connect_printer_failed are three distinct ids,
     * 2131690340, 2131690341 and 2131690342, despite their near-identical names.
     * connect_printer_success, at 2131690343, is a literal constant rather than a static-block
     * value.
     */
    public static final int connect_printer_;
    public static final int connect_printer_fail;
    public static final int connect_printer_failed;
    public static final int connect_printer_success = 2131690343;
    public static final int corp_log_off_account_unavailable;
    /**
     * The ids from currency_aed to currency_vnd are all blank finals whose values rise with the
     * names but skip numbers. For example, currency_sg is 2131690467, currency_tw is 2131690469
     * and currency_uk is 2131690472, so no currency id can be derived from a neighbour by adding a
     * fixed offset.
     */
    public static final int currency_aed;
    public static final int currency_buk;
    public static final int currency_cny;
    public static final int currency_cog;
    public static final int currency_eur;
    public static final int currency_hk;
    public static final int currency_inr;
    public static final int currency_kz;
    public static final int currency_mop;
    public static final int currency_my;
    public static final int currency_ph;
    public static final int currency_r;
    public static final int currency_rus;
    public static final int currency_sar;
    public static final int currency_sg;
    public static final int currency_tw;
    public static final int currency_uk;
    public static final int currency_usd;
    public static final int currency_vnd;
    public static final int define_roundedimageview = 2131690605;
    public static final int deleted;
    public static final int deliveryman;
    public static final int disconnect_printer = 2131690731;
    /**
     * distribute_type_1 to distribute_type_5 happen to receive consecutive values, 2131690745
     * through 2131690749. That is only a property of the numbers assigned in the static block;
     * nothing in the class enforces it.
     */
    public static final int distribute_type_1;
    public static final int distribute_type_2;
    public static final int distribute_type_3;
    public static final int distribute_type_4;
    public static final int distribute_type_5;
    public static final int download_begin = 2131690768;
    public static final int download_end = 2131690769;
    public static final int download_failed = 2131690771;
    public static final int downloading_please_wait = 2131690777;
    public static final int edit_order;
    public static final int employee;
    public static final int enqueue_print_task;
    public static final int external_storage_error;
    public static final int fab_transformation_scrim_behavior = 2131690925;
    public static final int fab_transformation_sheet_behavior = 2131690926;
    public static final int file_compress_failed;
    public static final int finished_printing;
    public static final int from_warehouse_send = 2131691026;
    public static final int fully_formed_bracket_format;
    public static final int generate_raw_data_failed;
    public static final int gravity_center = 2131691065;
    public static final int gravity_left = 2131691066;
    public static final int gravity_right = 2131691067;
    public static final int hide_bottom_view_on_scroll_behavior = 2131691090;
    public static final int input_aux_qty_hint;
    public static final int invalid_id;
    public static final int library_roundedimageview_author = 2131691399;
    public static final int library_roundedimageview_authorWebsite = 2131691400;
    public static final int library_roundedimageview_isOpenSource = 2131691401;
    public static final int library_roundedimageview_libraryDescription = 2131691402;
    public static final int library_roundedimageview_libraryName = 2131691403;
    public static final int library_roundedimageview_libraryVersion = 2131691404;
    public static final int library_roundedimageview_libraryWebsite = 2131691405;
    public static final int library_roundedimageview_licenseId = 2131691406;
    public static final int library_roundedimageview_repositoryLink = 2131691407;
    public static final int login_other_device_toast_hint;
    public static final int manager;
    /**
     * maximum_input_length_toast and maximum_input_length_toast1 are different ids, 2131691522 and
     * 2131691523.
     */
    public static final int maximum_input_length_toast;
    public static final int maximum_input_length_toast1;
    public static final int msg_wx_not_install;
    public static final int mtrl_chip_close_icon_content_description = 2131691593;
    public static final int name_and_company;
    public static final int need_float_window_authority;
    public static final int need_reconfig_printer;
    public static final int network_and_enter_online_error;
    public static final int network_error;
    public static final int network_timeout;
    public static final int newly;
    public static final int no_custom_type;
    public static final int offline_shopping_cart_max_product;
    public static final int order_invalid;
    public static final int order_max_num_hint;
    public static final int orders_for_multiple_specifications_are_not_allowed;
    public static final int other;
    public static final int out_of_storage;
    public static final int password_toggle_content_description = 2131692041;
    public static final int path_password_eye = 2131692042;
    public static final int path_password_eye_mask_strike_through = 2131692043;
    public static final int path_password_eye_mask_visible = 2131692044;
    public static final int path_password_strike_through = 2131692045;
    public static final int payment_by_inspection;
    public static final int permissionx_access_background_location = 2131692093;
    public static final int permissionx_body_sensor_background = 2131692094;
    public static final int permissionx_manage_external_storage = 2131692095;
    public static final int permissionx_post_notification = 2131692096;
    public static final int permissionx_request_install_packages = 2131692097;
    public static final int permissionx_system_alert_window = 2131692098;
    public static final int permissionx_write_settings = 2131692099;
    public static final int price_limit_hint;
    public static final int print_data_send_failed;
    /**
     * print_failed is a literal constant, 2131692292, and is separate from printing_failed, which
     * the static block sets to 2131692404.
     */
    public static final int print_failed = 2131692292;
    public static final int print_sale_order;
    public static final int print_success = 2131692376;
    /**
     * printing and printing1 are distinct blank finals, 2131692399 and 2131692400, each assigned
     * on its own line in the static block.
     */
    public static final int printing;
    public static final int printing1;
    public static final int printing_failed;
    public static final int product_info_change_not_print;
    public static final int remote_printer_has_received_the_print_signal;
    public static final int rendering_failed;
    public static final int return_order_cant_not_edit;
    public static final int save_draft_order;
    /**
     * Literal and static-block ids interleave in this run. save_image_failed is 2131692781 (static
     * block), save_image_failed_base is 2131692782 (literal), save_image_succeed is 2131692783
     * (static block) and save_image_succeed_base is 2131692784 (literal). Each plain name and its
     * _base name are separate ids.
     */
    public static final int save_image_failed;
    public static final int save_image_failed_base = 2131692782;
    public static final int save_image_succeed;
    public static final int save_image_succeed_base = 2131692784;
    /**
     * These two video ids are blank finals while the image ids ending in _base are literals. So
     * save_image_failed_base can be a switch case label, but save_video_failed_base cannot.
     */
    public static final int save_video_failed_base;
    public static final int save_video_succeed_base;
    public static final int search_menu_title = 2131692843;
    public static final int share_invoice = 2131693005;
    public static final int share_to = 2131693017;
    public static final int shipped_ffmpeg_version = 2131693034;
    public static final int shopping_cart_have_not_product;
    public static final int srl_component_falsify = 2131693145;
    public static final int srl_content_empty = 2131693146;
    public static final int srl_footer_failed = 2131693147;
    public static final int srl_footer_finish = 2131693148;
    public static final int srl_footer_loading = 2131693149;
    public static final int srl_footer_nothing = 2131693150;
    public static final int srl_footer_pulling = 2131693151;
    public static final int srl_footer_refreshing = 2131693152;
    public static final int srl_footer_release = 2131693153;
    public static final int srl_header_failed = 2131693154;
    public static final int srl_header_finish = 2131693155;
    public static final int srl_header_loading = 2131693156;
    public static final int srl_header_pulling = 2131693157;
    public static final int srl_header_refreshing = 2131693158;
    public static final int srl_header_release = 2131693159;
    public static final int srl_header_secondary = 2131693160;
    public static final int srl_header_update = 2131693161;
    public static final int start_print;
    public static final int status_bar_notification_info_overflow = 2131693184;
    /**
     * The stock_out_order_type ids are return 2131693290, sale 2131693292, temp 2131693293 and
     * temp_old 2131693294. temp and temp_old are different ids.
     */
    public static final int stock_out_order_type_return;
    public static final int stock_out_order_type_sale;
    public static final int stock_out_order_type_temp;
    public static final int stock_out_order_type_temp_old;
    public static final int submit_order;
    /**
     * tax_type1 through tax_type7 are assigned 2131693482 through 2131693488 in the static block,
     * one line each.
     */
    public static final int tax_type1;
    public static final int tax_type2;
    public static final int tax_type3;
    public static final int tax_type4;
    public static final int tax_type5;
    public static final int tax_type6;
    public static final int tax_type7;
    public static final int the_product_in_shoppingcart;
    public static final int to_expand_hint = 2131693554;
    public static final int to_prepare_data;
    public static final int to_shrink_hint = 2131693567;
    public static final int ucrop_crop = 2131693646;
    public static final int ucrop_error_input_data_is_absent = 2131693647;
    public static final int ucrop_label_edit_photo = 2131693648;
    public static final int ucrop_label_original = 2131693649;
    public static final int ucrop_menu_crop = 2131693650;
    public static final int ucrop_mutate_exception_hint = 2131693651;
    public static final int ucrop_rotate = 2131693652;
    public static final int ucrop_scale = 2131693653;
    public static final int unsupported_bluetooth = 2131693689;
    public static final int wait_connecting_printer = 2131693794;
    public static final int wait_until_last_order_finish;
    public static final int waiting_stock_out;
    public static final int warehouse;
    public static final int warning;
    public static final int wechat_look_order;
    public static final int wechat_replenishment;
    public static final int x_recycler_click_load_more = 2131693847;
    public static final int x_recycler_data_empty = 2131693848;
    public static final int x_recycler_load_error = 2131693849;
    public static final int x_recycler_load_more_message = 2131693850;
    public static final int x_recycler_more_not = 2131693851;
    public static final int yesterday_format;
    public static final int zxing_app_name = 2131693859;
    public static final int zxing_button_ok = 2131693860;
    public static final int zxing_msg_camera_framework_bug = 2131693861;
    /**
     * This is the highest value in the class, 2131693862, which is below Integer.MAX_VALUE
     * (2147483647), so every id fits in an int without overflow.
     */
    public static final int zxing_msg_default_status = 2131693862;

    // Assigned at class load so these ids are not compile-time constants
    static {
        // Each assignment here runs once during class initialization, before any outside code can
        // read these blank finals. Java's definite-assignment rules make it a compile error to
        // omit any blank final from this block or to assign one twice.
        _100million = 2131689473;
        _10k = 2131689474;
        admin = 2131689621;
        ai_photo_save_failed = 2131689641;
        all_store = 2131689672;
        all_warehouse = 2131689676;
        auth_for_float_window = 2131689728;
        boss = 2131689853;
        can_not_delete = 2131689900;
        can_not_delete_all = 2131689901;
        cancel = 2131689910;
        change_to_format = 2131689998;
        confirm = 2131690293;
        connect_printer_ = 2131690340;
        connect_printer_fail = 2131690341;
        connect_printer_failed = 2131690342;
        corp_log_off_account_unavailable = 2131690404;
        currency_aed = 2131690453;
        currency_buk = 2131690454;
        currency_cny = 2131690455;
        currency_cog = 2131690456;
        currency_eur = 2131690457;
        currency_hk = 2131690458;
        currency_inr = 2131690459;
        currency_kz = 2131690460;
        currency_mop = 2131690461;
        currency_my = 2131690462;
        currency_ph = 2131690463;
        currency_r = 2131690464;
        currency_rus = 2131690465;
        currency_sar = 2131690466;
        currency_sg = 2131690467;
        currency_tw = 2131690469;
        currency_uk = 2131690472;
        currency_usd = 2131690473;
        currency_vnd = 2131690474;
        deleted = 2131690655;
        deliveryman = 2131690704;
        distribute_type_1 = 2131690745;
        distribute_type_2 = 2131690746;
        distribute_type_3 = 2131690747;
        distribute_type_4 = 2131690748;
        distribute_type_5 = 2131690749;
        edit_order = 2131690797;
        employee = 2131690838;
        enqueue_print_task = 2131690849;
        external_storage_error = 2131690922;
        file_compress_failed = 2131690941;
        finished_printing = 2131690962;
        fully_formed_bracket_format = 2131691029;
        generate_raw_data_failed = 2131691033;
        input_aux_qty_hint = 2131691167;
        invalid_id = 2131691277;
        login_other_device_toast_hint = 2131691476;
        manager = 2131691510;
        maximum_input_length_toast = 2131691522;
        maximum_input_length_toast1 = 2131691523;
        msg_wx_not_install = 2131691592;
        name_and_company = 2131691621;
        need_float_window_authority = 2131691632;
        need_reconfig_printer = 2131691634;
        network_and_enter_online_error = 2131691643;
        network_error = 2131691644;
        network_timeout = 2131691649;
        newly = 2131691672;
        no_custom_type = 2131691691;
        offline_shopping_cart_max_product = 2131691801;
        order_invalid = 2131691875;
        order_max_num_hint = 2131691883;
        orders_for_multiple_specifications_are_not_allowed = 2131691954;
        other = 2131691960;
        out_of_storage = 2131691972;
        payment_by_inspection = 2131692074;
        price_limit_hint = 2131692245;
        print_data_send_failed = 2131692277;
        print_sale_order = 2131692362;
        printing = 2131692399;
        printing1 = 2131692400;
        printing_failed = 2131692404;
        product_info_change_not_print = 2131692440;
        remote_printer_has_received_the_print_signal = 2131692641;
        rendering_failed = 2131692644;
        return_order_cant_not_edit = 2131692706;
        save_draft_order = 2131692776;
        save_image_failed = 2131692781;
        save_image_succeed = 2131692783;
        save_video_failed_base = 2131692800;
        save_video_succeed_base = 2131692802;
        shopping_cart_have_not_product = 2131693048;
        start_print = 2131693170;
        stock_out_order_type_return = 2131693290;
        stock_out_order_type_sale = 2131693292;
        stock_out_order_type_temp = 2131693293;
        stock_out_order_type_temp_old = 2131693294;
        submit_order = 2131693359;
        tax_type1 = 2131693482;
        tax_type2 = 2131693483;
        tax_type3 = 2131693484;
        tax_type4 = 2131693485;
        tax_type5 = 2131693486;
        tax_type6 = 2131693487;
        tax_type7 = 2131693488;
        the_product_in_shoppingcart = 2131693519;
        to_prepare_data = 2131693559;
        wait_until_last_order_finish = 2131693799;
        waiting_stock_out = 2131693800;
        warehouse = 2131693801;
        warning = 2131693814;
        wechat_look_order = 2131693827;
        wechat_replenishment = 2131693828;
        // Last static-block assignment. A new blank final added above needs its own line here,
        // while a literal-initialized field must not appear in this block.
        yesterday_format = 2131693855;
    }

    /**
     * Private constructor on a final class, so no instance or subclass can be created and the ids
     * are reached only through the static fields.
     */
    private StringIds() {
    }
}
