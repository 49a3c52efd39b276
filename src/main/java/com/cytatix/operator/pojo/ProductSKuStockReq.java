package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ProductSKuStockReq {
    public long corpId;
    public List<Long> productIds = new ArrayList<>();
    public List<Long> skuIds = new ArrayList<>();
}
