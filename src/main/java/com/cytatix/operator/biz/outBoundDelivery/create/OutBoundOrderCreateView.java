package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp;

import java.util.List;

/**
 * The lists here are raw types, so element types are not checked. showItems carries pageNo and
 * hasMore so the view can track paging across calls.
 */
public interface OutBoundOrderCreateView extends BaseView {

    void showOrderId(long id);

    void showExistResult(OutBoundDeliveryOrderExistResp result);

    void showProducts(List products);

    void showEmptyProducts();

    void hideProgress();

    void showDraft(OutBoundDeliveryOrder order);

    void showProductDetail(ProductExtend productExtend, String wareHouseId);

    void clearForm();

    void showItems(int pageNo, List ProductList, boolean isRefresh, boolean hasMore);

    void showSelected(List deliveryOrderProducts);

    void showSaved();

}
