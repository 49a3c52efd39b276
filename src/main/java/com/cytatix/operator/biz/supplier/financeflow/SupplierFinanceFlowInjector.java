package com.cytatix.operator.biz.supplier.financeflow;

/**
 * Implemented by the generated component. Hilt_SupplierFinanceFlowActivity.inject() calls it once
 * per activity instance.
 */
public interface SupplierFinanceFlowInjector {

    void injectActivity(SupplierFinanceFlowActivity supplierFinanceFlowActivity);

}
