package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters write the injected objects straight into activity fields, so flowPresenter and
 * sessionManager must stay non-private.
 */
public abstract class SupplierFinanceFlowMembersInjector implements MembersInjector {

    public static void injectPresenter(SupplierFinanceFlowActivity supplierFinanceFlowActivity, SupplierFinanceFlowPresenterImpl supplierFinanceFlowPresenter) {
        supplierFinanceFlowActivity.flowPresenter = supplierFinanceFlowPresenter;
    }

    public static void injectManager(SupplierFinanceFlowActivity supplierFinanceFlowActivity, SessionManager sessionManager) {
        supplierFinanceFlowActivity.sessionManager = sessionManager;
    }

}
