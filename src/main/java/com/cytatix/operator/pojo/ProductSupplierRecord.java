/*
 * Pairs a product's details with its list of supplier price records.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class ProductSupplierRecord {
    //该供应商商品信息
    public ProductExtend stockOrderProduct;
    //供应商记录
    public List<StockOrderProductLastPrice> supplierRecords;
}
