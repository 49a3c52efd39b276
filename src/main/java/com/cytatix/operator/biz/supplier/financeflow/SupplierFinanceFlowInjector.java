/*
 * Has one method, which takes the activity whose members are to be injected;
 * Hilt_SupplierFinanceFlowActivity.inject casts its component to this interface.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;

public interface SupplierFinanceFlowInjector {

    void injectActivity(SupplierFinanceFlowActivity supplierFinanceFlowActivity);

}
