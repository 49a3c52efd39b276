package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.request.ProductPageRequest;
import java.util.ArrayList;
import java.util.List;

public class BatchOrderReq {
    public long cartId;
    public long corpId;
    public long customerId;
    public List<Long> ids = new ArrayList<>();
    public boolean ignoreMoreSpecProduct;
    public double percent;
    public double price;
    public int priceType;
    public long priceTypeId;
    public double quantity;
    public int quantityType;
    public int region;
    public ProductPageRequest searchProductEsReq;
}
