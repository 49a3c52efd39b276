/*
 * Holds named int constants in a class that cannot be instantiated. As compile-time constants,
 * they are inlined into the classes that use them, so those classes must be recompiled after a
 * value changes.
 */
package app.scanner2;

public final class LayoutRes2 {
    public static final int notification_action = 2131428321;
    public static final int notification_action_tombstone = 2131428322;
    public static final int notification_media_action = 2131428323;
    public static final int notification_media_cancel_action = 2131428324;
    public static final int notification_template_big_media = 2131428325;
    public static final int notification_template_big_media_custom = 2131428326;
    public static final int notification_template_big_media_narrow = 2131428327;
    public static final int notification_template_big_media_narrow_custom = 2131428328;
    public static final int notification_template_custom_big = 2131428329;
    public static final int notification_template_icon_group = 2131428330;
    public static final int notification_template_lines_media = 2131428331;
    public static final int notification_template_media = 2131428332;
    public static final int notification_template_media_custom = 2131428333;
    public static final int notification_template_part_chronometer = 2131428334;
    public static final int notification_template_part_time = 2131428335;
    /**
     * The zxing_ entries follow the notification_ block and continue its ascending values.
     */
    public static final int zxing_barcode_scanner = 2131428419;
    public static final int zxing_capture = 2131428420;

    /**
     * Private, so the class is used only through its static fields.
     */
    private LayoutRes2() {
    }
}
