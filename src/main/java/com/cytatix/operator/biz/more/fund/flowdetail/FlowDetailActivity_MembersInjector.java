package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class FlowDetailActivity_MembersInjector implements MembersInjector {

    public static void injectPresenter(FlowDetailActivity activity, FlowDetailPresenter presenter) {
        activity.flowPresenter = presenter;
    }

    /**
     * The PrintManager is stored in the activity field named financeManager.
     */
    public static void injectFinanceManager(FlowDetailActivity activity, PrintManager financeManager) {
        activity.financeManager = financeManager;
    }

    /**
     * The SessionManager passed as shopManager is stored in permissionManager.
     */
    public static void injectShopManager(FlowDetailActivity activity, SessionManager shopManager) {
        activity.permissionManager = shopManager;
    }
}
