/*
 * Contract for injecting ElectronicBillActivity: injectActivity is called on the activity
 * component from HiltInjectedActivity, and the static helpers assign each manager straight into
 * the activity's package-private fields.
 */
package com.cytatix.operator.biz.order.electronicbill;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

public interface ElectronicBillActivityInjector {

    /**
     * Called once per activity, from injectActivityMembers.
     */
    void injectActivity(ElectronicBillActivity activity);

  public static void injectPrintService(ElectronicBillActivity instance, OrderManager printService) {
    instance.printService = printService;
  }

  public static void injectAccountManager(ElectronicBillActivity instance, UserSession accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCloudManager(ElectronicBillActivity instance, BasicDataManager cloudManager) {
    instance.cloudManager = cloudManager;
  }
}
