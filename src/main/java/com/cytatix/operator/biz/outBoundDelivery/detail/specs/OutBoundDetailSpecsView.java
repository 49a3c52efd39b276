/*
 * View callbacks for the specs screen: show a product, or show the empty state.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface OutBoundDetailSpecsView extends BaseView {
    void showEmptyState();

    void showProduct(Product product);
}
