/*
 * Presenter contract for the all-flow screen: loading flows (the fragment passes true on refresh
 * and false on load-more) and filter options, setting the filter-loading flag, building dialog
 * items from pay types, and supplying date presets.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.widget.filter.FilterItem;

import java.util.List;

public interface AllFlowPresenter extends LifecycleListener {
    void loadFlows(boolean requestNew, FundPageRequest request);

    void loadFilters();

    void setFilterLoading(boolean loading);

    List<FilterItem> buildFilterItems(List<PayType> options);

    List<DateRangeItem> getPresets();
}
