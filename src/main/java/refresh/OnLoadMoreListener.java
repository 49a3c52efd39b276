package refresh;

import layout.RefreshLayout;

/**
 * Called when the given layout asks to load more data.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
