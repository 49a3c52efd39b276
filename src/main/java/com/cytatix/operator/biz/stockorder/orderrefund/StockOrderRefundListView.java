package com.cytatix.operator.biz.stockorder.orderrefund;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

/**
 * Refund list contract. showRefundItems receives the enabled pay types.
 */
public interface StockOrderRefundListView extends BaseView {
    void showEmptyRefunds();

    void showRefundStatus(int status);

    void showRefundItems(List<PayType> items);

    void showLoading();
}
