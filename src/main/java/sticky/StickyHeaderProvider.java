package sticky;

import android.view.View;

/**
 * Tells a sticky-header decoration which group a row belongs to and what its header shows. Rows
 * next to each other with the same group name share one header.
 */
public interface StickyHeaderProvider {
    String getGroupName(int position);

    View getGroupView(int position);
}
