/*
 * Holds named int constants in a class that cannot be instantiated. As compile-time constants,
 * their values are inlined into the classes that use them, so changing one means recompiling those
 * users.
 */
package app.scanner2;

public final class ColorRes2 {
    public static final int notification_action_color_filter = 2131034417;
    public static final int notification_icon_bg_color = 2131034418;
    public static final int notification_material_background_media_default_color = 2131034419;
    public static final int primary_text_default_material_dark = 2131034439;
    public static final int ripple_material_light = 2131034444;
    public static final int secondary_text_default_material_dark = 2131034445;
    public static final int secondary_text_default_material_light = 2131034446;
    public static final int zxing_possible_result_points = 2131034490;
    public static final int zxing_result_view = 2131034491;
    public static final int zxing_status_text = 2131034492;
    public static final int zxing_transparent = 2131034493;
    public static final int zxing_viewfinder_laser = 2131034494;
    public static final int zxing_viewfinder_mask = 2131034495;

    /**
     * Private, so the class serves only as a constant holder.
     */
    private ColorRes2() {
    }
}
