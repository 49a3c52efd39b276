/*
 * Callbacks that drive the outbound order creation screen: the order id and an existence-check
 * result, staff and product lists, a draft, product detail for a warehouse, the selected
 * warehouses, form reset and save confirmation.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp;

import java.util.List;

/**
 * showItems carries the row to redraw (-1 for none) and hasMore so the view can track paging
 * across calls.
 */
public interface OutBoundOrderCreateView extends BaseView {

    void showOrderId(long id);

    void showExistResult(OutBoundDeliveryOrderExistResp result);

    void showProducts(List<Staff> products);

    void showEmptyProducts();

    void hideProgress();

    void showDraft(OutBoundDeliveryOrder order);

    void showProductDetail(ProductExtend productExtend, String wareHouseId);

    void clearForm();

    /**
     * pageNo comes first, so the view can tell which page a product list belongs to.
     */
    void showItems(int pageNo, List<ProductExtend> productList, boolean hasMore, boolean isRefresh);

    void showSelected(List<Warehouse> warehouses);

    void showSaved();

}
