/*
 * View contract for the specs screen: show one product, or clear the products already shown.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface OutBoundSpecsView extends BaseView {
    void showProduct(Product product);

    void clearProducts();
}
