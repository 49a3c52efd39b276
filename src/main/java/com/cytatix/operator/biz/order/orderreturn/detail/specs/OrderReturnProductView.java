/*
 * View contract with two outcomes: show a Product's details, or show an empty state.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface OrderReturnProductView extends BaseView {

    void showProductDetail(Product product);

    void showEmptyState();
}
