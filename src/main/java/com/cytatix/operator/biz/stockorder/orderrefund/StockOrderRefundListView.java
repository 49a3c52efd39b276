package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.base.BaseView;

import java.util.List;

/**
 * Refund list contract. showRefundItems accepts an untyped List.
 */
public interface StockOrderRefundListView extends BaseView {
    void showEmptyRefunds();

    void showRefundStatus(int status);

    void showRefundItems(List items);

    void showLoading();
}
