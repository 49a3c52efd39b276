package com.cytatix.operator.biz.order.electronicbill;

public interface ElectronicBillActivityInjector {

    void injectActivity(ElectronicBillActivity activity);

}
