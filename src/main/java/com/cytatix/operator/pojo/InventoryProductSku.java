package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class InventoryProductSku {
    public Double auxiliaryRealStock;
    public List<InventoryProductBatch> inventoryProductBatchDataList = new ArrayList<>();
    public double realStock;
    public long skuId;

    public List<Element> elements = new ArrayList<>();
}
