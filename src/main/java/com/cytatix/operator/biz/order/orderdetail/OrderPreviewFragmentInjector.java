/*
 * Member injection for OrderPreviewFragment. injectApiManager and injectPrintManager each write
 * one distinct field directly, so their order does not matter. Both fields must be visible within
 * this package.
 */
package com.cytatix.operator.biz.order.orderdetail;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class OrderPreviewFragmentInjector implements MembersInjector<OrderPreviewFragment>  {
  public static void injectApiManager(OrderPreviewFragment instance, KpOperatorApiManager apiManager) {
      instance.apiManager= apiManager;
   } 
  public static void injectPrintManager(OrderPreviewFragment instance, ReceiptManager printManager) {
      instance.printManager= printManager;
   } 
}
