package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BatchStockProductRequest {
    public long cartId;
    public long categoryId;
    public long corpId;
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> ids = new ArrayList<>();
    public Double quantity;
    public int region;
    public String searchContent;
    public int type;
}
