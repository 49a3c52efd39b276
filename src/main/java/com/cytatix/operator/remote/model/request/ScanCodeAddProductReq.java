/*
 * Barcode request with product, warehouse and inventory sheet ids, plus separate page settings for
 * matching products.
 */
package com.cytatix.operator.remote.model.request;

public class ScanCodeAddProductReq {
    public String barcode;
    public long productId;
    public long warehouseId;
    public long stockInventorySheetId;
    public int pageSize;
    public int matchProductPageNum;
    public int matchProductPageSize;
}
