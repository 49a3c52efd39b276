/*
 * Static helpers that each assign one dependency straight to a field of an OrderReceiptActivity.
 * This requires those fields to be non-private and visible from this package. The class is
 * abstract and keeps no state of its own.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public abstract class OrderReceiptMembersInjector implements MembersInjector<OrderReceiptActivity> {
  public static void injectShopConfig(OrderReceiptActivity instance,
      BasicDataManager shopConfig) {
    instance.shopConfig = shopConfig;
  }

  /**
   * The "le_pay" qualifier selects which PayType provider is bound; the activity receives the
   * Provider itself rather than a PayType value.
   */
  @Named("le_pay")
  public static void injectLePayProvider(OrderReceiptActivity instance,
      Provider<PayType> lePayProvider) {
    instance.lePayTypeProvider = lePayProvider;
  }

  public static void injectPrintManager(OrderReceiptActivity instance, ReceiptManager printManager) {
    instance.printManager = printManager;
  }

  public static void injectAccountManager(OrderReceiptActivity instance, UserSession accountManager) {
    instance.accountManager = accountManager;
  }
}
