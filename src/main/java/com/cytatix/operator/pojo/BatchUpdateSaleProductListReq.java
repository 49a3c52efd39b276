package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BatchUpdateSaleProductListReq {
    public long cartId;
    public long categoryId;
    public long corpId;
    public List<Long> excludeIds = new ArrayList<>();
    public List<Long> ids = new ArrayList<>();
    public boolean ignoreMoreSpecProduct;
    public double percent;
    public double price;
    public long priceTypeId;
    public double quantity;
    public int region;
    public String searchContent;
    public int type;
}
