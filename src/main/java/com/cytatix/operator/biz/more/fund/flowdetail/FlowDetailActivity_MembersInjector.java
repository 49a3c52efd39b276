package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class FlowDetailActivity_MembersInjector implements MembersInjector {

    public static void injectPresenter(FlowDetailActivity activity, FlowDetailPresenter presenter) {
        activity.flowPresenter = presenter;
    }

    /**
     * The ReceiptManager is stored in the activity field named financeManager.
     */
    public static void injectFinanceManager(FlowDetailActivity activity, ReceiptManager financeManager) {
        activity.financeManager = financeManager;
    }

    /**
     * The UserSession passed as shopManager is stored in permissionManager.
     */
    public static void injectShopManager(FlowDetailActivity activity, UserSession shopManager) {
        activity.permissionManager = shopManager;
    }
}
