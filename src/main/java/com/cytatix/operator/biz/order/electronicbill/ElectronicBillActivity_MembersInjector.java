package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class ElectronicBillActivity_MembersInjector implements MembersInjector<ElectronicBillActivity> {
    public static void injectCloudManager(ElectronicBillActivity activity, CorporationManager cloudManager) {
        activity.cloudManager = cloudManager;
    }

    public static void injectPrintService(ElectronicBillActivity activity, OrderManager printService) {
        activity.printService = printService;
    }

    public static void injectAccountManager(ElectronicBillActivity activity, SessionManager accountManager) {
        activity.accountManager = accountManager;
    }
}
