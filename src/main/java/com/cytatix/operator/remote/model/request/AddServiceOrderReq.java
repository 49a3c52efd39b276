package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AddServiceOrderReq {
    public long corpId;
    public String corpName;
    public String corpPhone;
    public int createType;
    public double factAmount;
    public List<ProductsBean> products = new ArrayList<>();
    public long sequence;
    public long staffId;
    public String staffName;
    public long templteId;
    public double totalAmount;

    public static class ProductsBean {
        public List<Long> portIds = new ArrayList<>();
        public long productId;
        public String productName;
        public double productPrice;
        public double quantity;
        public int serviceType;
        public long templteDetailId;
    }
}
