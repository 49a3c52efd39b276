package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SubPriceEntity {
    public long productId;
    public List<Product.Unit> productUtilInfoModels = new ArrayList<>();
}
