/*
 * Fixed integer resource identifiers for the picker view's dimensions, passed wherever Android
 * expects a dimension resource id.
 */
package ui.picker.res;

public final class PickerViewDimens {
    private PickerViewDimens() {
    }

    public static final int
            pickerview_topbar_height = 2131099921,
            pickerview_topbar_btn_textsize = 2131099920,
            pickerview_topbar_title_textsize = 2131099923,
            pickerview_topbar_padding = 2131099922,
            pickerview_textsize = 2131099919;
}
