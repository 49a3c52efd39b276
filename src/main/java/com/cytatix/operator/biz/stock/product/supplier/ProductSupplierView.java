/*
 * View contract for the supplier screen: it shows either a loaded supplier record or an empty
 * state.
 */
package com.cytatix.operator.biz.stock.product.supplier;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSupplierRecord;

public interface ProductSupplierView extends BaseView {

    void showSupplierRecord(ProductSupplierRecord record);

    void showEmptyView();
}
