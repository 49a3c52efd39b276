/*
 * Listener taking the RefreshLayout when more data is requested.
 */
package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
