package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ComboProductData {
    public List<OrderDetailSku> details = new ArrayList<>();
    public int totalQty;
}
