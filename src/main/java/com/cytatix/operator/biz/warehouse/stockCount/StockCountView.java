/*
 * Declares what a stock-count screen must display, extending BaseView. It covers page states
 * (default, empty, refresh finished), sheet info and status, the product list with a more flag,
 * and scan results and product additions. It also covers showing a product detail with its element
 * list, extended product and multiple-unit flag.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;

import java.util.List;

public interface StockCountView extends BaseView {

    void showDefaultPage();

    void onScanProductAdded(ScanCodeAddProductResp resp, String status);

    void showSheetInfo(InventorySheet sheet);

    void showProductInfo(InventoryProduct product, String barcode);

    void showProductRemoved(InventorySheet sheet, InventoryProduct product);

    void showEmpty();

    void showSheetStatus(InventorySheet sheet, boolean justBatchUpdate);

    void showProductList(List list, boolean isMore);

    void onAddProductSuccess();

    void showProductDetail(List elementList, InventoryProductExt inventoryProduct, boolean isMultipleUnit);

    void showScanResult(List list, boolean isAdd);

    void onRefreshFinished();
}
