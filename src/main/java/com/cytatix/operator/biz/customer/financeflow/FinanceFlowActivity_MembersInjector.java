package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly. Method names differ from the fields they set, for
 * example injectStoreManager sets printerManager.
 */
public abstract class FinanceFlowActivity_MembersInjector implements MembersInjector<FinanceFlowActivity> {
    public static void injectUserManager(FinanceFlowActivity activity, CorporationManager merchantManager) {
        activity.merchantManager = merchantManager;
    }

    public static void injectStoreManager(FinanceFlowActivity activity, PrintManager printerManager) {
        activity.printerManager = printerManager;
    }

    public static void injectSessionManager(FinanceFlowActivity activity, SessionManager permissionManager) {
        activity.permissionManager = permissionManager;
    }
}
