package refresh;

import layout.RefreshLayout;

/**
 * Called when the given layout starts a refresh.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
