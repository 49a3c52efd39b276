/*
 * Static setters that write injected dependencies straight into SupplierFinanceFlowActivity's
 * presenter and sessionManager fields. These fields must therefore be visible from this package.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class SupplierFinanceFlowMembersInjector implements MembersInjector {

    public static void injectPresenter(SupplierFinanceFlowActivity supplierFinanceFlowActivity, SupplierFinanceFlowPresenter supplierFinanceFlowPresenter) {
        supplierFinanceFlowActivity.presenter = supplierFinanceFlowPresenter;
    }

    public static void injectManager(SupplierFinanceFlowActivity supplierFinanceFlowActivity, UserSession sessionManager) {
        supplierFinanceFlowActivity.sessionManager = sessionManager;
    }

}
