/*
 * Holds one int id, set in a static block so that it is not a compile-time constant.
 */
package ui.ids;

public final class LoadMoreIds {
    public static final int brvah_quick_view_load_more;

    static {
        brvah_quick_view_load_more = 2131427827;
    }

    private LoadMoreIds() {
    }
}
