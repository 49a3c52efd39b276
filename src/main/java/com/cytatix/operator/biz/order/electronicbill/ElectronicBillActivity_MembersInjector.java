/*
 * Static setters that fill the three @Inject fields of ElectronicBillActivity; they must sit in
 * this package because those fields are package-private. The class is abstract, so only its static
 * methods can be used.
 */
package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ElectronicBillActivity_MembersInjector implements MembersInjector<ElectronicBillActivity> {
    public static void injectCloudManager(ElectronicBillActivity activity, BasicDataManager cloudManager) {
        activity.cloudManager = cloudManager;
    }

    public static void injectPrintService(ElectronicBillActivity activity, OrderManager printService) {
        activity.printService = printService;
    }

    public static void injectAccountManager(ElectronicBillActivity activity, UserSession accountManager) {
        activity.accountManager = accountManager;
    }
}
