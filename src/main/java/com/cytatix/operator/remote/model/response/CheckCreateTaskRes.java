package com.cytatix.operator.remote.model.response;

import java.util.ArrayList;
import java.util.List;

public class CheckCreateTaskRes {
    public List<DetailBean> auxiliaryCloseDetails = new ArrayList<>();
    public List<DetailBean> batchManageCloseDetails = new ArrayList<>();
    public List<DetailBean> outOfStockDetails = new ArrayList<>();
    public List<DetailBean> overRemainStockDetails = new ArrayList<>();
    public List<DetailBean> unitDifferenceDetails = new ArrayList<>();

    public static class DetailBean {
        public long productId;
        public String productName;
    }
}
