/*
 * Listener taking the RefreshLayout when a refresh is requested.
 */
package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
