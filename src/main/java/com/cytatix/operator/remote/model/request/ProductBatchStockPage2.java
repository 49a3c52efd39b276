package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import java.util.ArrayList;
import java.util.List;

public class ProductBatchStockPage2 extends PageRequest {
    public int gtStock;
    public double neqStock;
    public int orderStrategy;
    public List<Long> productIds = new ArrayList<>();
    public List<Long> warehouseIds = new ArrayList<>();
}
