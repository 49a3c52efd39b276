package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrder {
    public String corpName;
    public long createTime;
    public long modifyTime;
    public long orderId;
    public String orderNo;
    public int orderStatus;
    public int payStatus;
    public long payTime;
    public String payTypeName;
    public List<ProductsBean> products = new ArrayList<>();
    public long sysVersion;
    public Double totalAmount;

    public static class ProductsBean {
        public String productName;
        public double quantity;
        public int serviceExecType;
        public String subProductName;
    }
}
