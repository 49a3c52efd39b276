/*
 * Callbacks through which the outbound delivery order list is shown: a loaded page of orders, a
 * total count, or an empty state.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;

import java.util.List;

public interface OutBoundDeliveryOrderListView extends BaseView {

    /**
     * orderList holds the page of orders just loaded.
     */
    void showOrders(List<OutBoundDeliveryOrder> orderList, boolean isRefresh);

    void showCount(int count);

    void showEmpty();
}
