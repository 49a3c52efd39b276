package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineShoppingCart {
    public OfflineSaleEntity offlineSaleEntity;
    public List<OfflineProductExtend> productExtends = new ArrayList<>();
}
