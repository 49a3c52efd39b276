package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ProductBatchStockPage extends PageRequest {
    public double gtStock;
    public int neqStock;
    public int orderStrategy;
    public long productId;
    public long skuId;
    public long warehouseId;
}
