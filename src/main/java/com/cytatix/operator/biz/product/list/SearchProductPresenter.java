/*
 * Presenter contract for product search: text search within a warehouse, scanning or adding a
 * barcode for a schedule, warehouse and product, and paged product loading for refresh or
 * load-more.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.ProductPageRequest;

public interface SearchProductPresenter extends LifecycleListener {

    void searchProducts(String searchText, long warehouseId);

    void scanBarcode(String barcode, long scheduleId, long warehouseId, long productId);

    void addScanProduct(String barcode, long scheduleId, long warehouseId, long productId);
    /**
     * 请求商品分页数据
     *
     * @param request  商品分页数据请求
     * @param isLoader true 下拉刷新 false 加载更多
     */
    void loadProductPage(ProductPageRequest request, boolean isLoader);
}
