/*
 * Holds named int constants, inlined into the classes that use them as compile-time constants, in
 * a class whose private constructor blocks instantiation.
 */
package app.scanner2;

public final class StringRes2 {
    public static final int app_version = 2131689700;
    public static final int status_bar_notification_info_overflow = 2131693184;
    public static final int zxing_app_name = 2131693859;
    public static final int zxing_button_ok = 2131693860;
    public static final int zxing_msg_camera_framework_bug = 2131693861;
    public static final int zxing_msg_default_status = 2131693862;

    private StringRes2() {
    }
}
