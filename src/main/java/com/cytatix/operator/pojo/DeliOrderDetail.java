package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class DeliOrderDetail {
    public int count;
    public List<DetailListBean> detailList = new ArrayList<>();
    public double money;
    public String orderNo;
    public int productTypeCount;
    public int saveStatus;

    public static class DetailListBean {
        public int count;
        public String materielNo;
        public double money;
        public String productName;
        public String rowItem;
        public String unit;
    }
}
