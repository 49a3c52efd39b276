package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface OutBoundDeliveryOrderListView extends BaseView {

    /**
     * orderList is a raw List, so the element type is not checked here.
     */
    void showOrders(List orderList, boolean isRefresh);

    void showCount(int count);

    void showEmpty();
}
