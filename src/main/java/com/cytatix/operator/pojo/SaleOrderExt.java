package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderExt {
    public List financeFlowEntities = new ArrayList<>();

    public static class ReceiveFlow {
        public double amount;
        public int flowType;
        public String followId;
        public String followName;
        public int orderMark;
        public String payTypeId;
        public String payTypeName;
        public String remark;
    }
}
