/*
 * Callbacks a presenter uses to drive the outbound order detail screen. They cover loading
 * indicators, closing the screen, no-data and empty states, order info and order detail, totals,
 * and a product list passed with two boolean flags whose meaning the implementing view decides.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct;

import java.util.List;

public interface OutBoundOrderDetailView extends BaseView {
    void showLoading();

    void hideLoading();

    void finishView();

    void showNoData();

    void showEmptyState();

    void showOrderInfo(Order order);

    void showOrder(OutBoundDeliveryOrder orderDetail, boolean loadMore);

    void showTotals(double totalAmount, double totalQty);

    void showProducts(List<OutBoundDeliveryOrderProduct> products, boolean stopMore, boolean clear);
}
