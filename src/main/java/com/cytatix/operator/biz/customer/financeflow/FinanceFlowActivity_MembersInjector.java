/*
 * Static setters write managers straight into FinanceFlowActivity's fields. The method names do
 * not match the fields they set: injectUserManager sets merchantManager, injectStoreManager sets
 * printerManager, and injectSessionManager sets permissionManager, so callers must match each
 * method by its parameter type.
 */
package com.cytatix.operator.biz.customer.financeflow;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class FinanceFlowActivity_MembersInjector implements MembersInjector<FinanceFlowActivity> {
    public static void injectUserManager(FinanceFlowActivity activity, BasicDataManager merchantManager) {
        activity.merchantManager = merchantManager;
    }

    public static void injectStoreManager(FinanceFlowActivity activity, ReceiptManager printerManager) {
        activity.printerManager = printerManager;
    }

    public static void injectSessionManager(FinanceFlowActivity activity, UserSession permissionManager) {
        activity.permissionManager = permissionManager;
    }
}
