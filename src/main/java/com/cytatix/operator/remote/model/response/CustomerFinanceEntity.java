package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.FinanceFlow;

public class CustomerFinanceEntity {
    public CustomerArrearEntity customerArrearEntity;
    public FinanceFlow saleEntity;
    public int type;

    public static class CustomerArrearEntity extends FinanceFlow {
        /**
         * An arrear record carries the fields of a finance flow.
         */
        public FinanceFlow toFlow() {
            return this;
        }
    }
}
