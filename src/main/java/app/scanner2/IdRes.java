/*
 * Holds named int constants, listed in ascending value order with names roughly alphabetical, in a
 * class that cannot be instantiated. Because they are compile-time constants, javac copies each
 * value into every class that reads it, so changing a value here has no effect on a user until
 * that user is recompiled.
 */
package app.scanner2;

public final class IdRes {
    /**
     * The general names come first; the zxing_-prefixed block follows after
     * view_tree_on_back_pressed_dispatcher_owner.
     */
    public static final int action0 = 2131230791;
    public static final int action_container = 2131230803;
    public static final int action_divider = 2131230805;
    public static final int action_image = 2131230806;
    public static final int action_text = 2131230812;
    public static final int actions = 2131230814;
    public static final int async = 2131230838;
    public static final int blocking = 2131230873;
    public static final int bottom = 2131230876;
    public static final int cancel_action = 2131230906;
    public static final int center = 2131231037;
    public static final int centerCrop = 2131231038;
    public static final int chronometer = 2131231052;
    public static final int end = 2131231186;
    public static final int end_padder = 2131231187;
    public static final int fitCenter = 2131231314;
    public static final int fitXY = 2131231315;
    public static final int forever = 2131231350;
    public static final int icon = 2131231430;
    public static final int icon_group = 2131231431;
    public static final int info = 2131231455;
    public static final int inside = 2131231456;
    public static final int italic = 2131231459;
    public static final int left = 2131231817;
    public static final int line1 = 2131231821;
    public static final int line3 = 2131231823;
    public static final int media_actions = 2131232524;
    public static final int none = 2131232549;
    public static final int normal = 2131232550;
    public static final int notification_background = 2131232552;
    public static final int notification_main_column = 2131232553;
    public static final int notification_main_column_container = 2131232554;
    public static final int right = 2131232649;
    public static final int right_icon = 2131232650;
    public static final int right_side = 2131232651;
    public static final int start = 2131233298;
    public static final int status_bar_latest_event_content = 2131233307;
    public static final int tag_transition_group = 2131233351;
    public static final int tag_unhandled_key_event_manager = 2131233352;
    public static final int tag_unhandled_key_listeners = 2131233353;
    public static final int text = 2131233366;
    public static final int text2 = 2131233367;
    public static final int time = 2131233385;
    public static final int title = 2131233388;
    public static final int top = 2131233397;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131234787;
    /**
     * The zxing_ constants form one contiguous block with consecutive values.
     */
    public static final int zxing_barcode_scanner = 2131234817;
    public static final int zxing_barcode_surface = 2131234818;
    public static final int zxing_camera_closed = 2131234819;
    public static final int zxing_camera_error = 2131234820;
    public static final int zxing_decode = 2131234821;
    public static final int zxing_decode_failed = 2131234822;
    public static final int zxing_decode_succeeded = 2131234823;
    /**
     * Shares its name with ColorRes2.zxing_possible_result_points but has a different value; the
     * class qualifier decides which value code gets.
     */
    public static final int zxing_possible_result_points = 2131234824;
    public static final int zxing_preview_failed = 2131234825;
    /**
     * Callers reference this exact spelling, so renaming it breaks every use.
     */
    public static final int zxing_prewiew_size_ready = 2131234826;
    public static final int zxing_status_view = 2131234827;
    public static final int zxing_viewfinder_view = 2131234828;

    /**
     * Private, so the class is used only through its static fields.
     */
    private IdRes() {
    }
}
