package com.cytatix.operator.biz.order.orderdetail;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Each setter stores its argument in the field written inside it, not one named after the
 * parameter. BasicDataManager goes to settingManager, OrderManager to orderCache, ReceiptManager
 * to userManager, UserSession to permissionManager and ModuleFlagChecker to expressManager.
 */
public abstract class OrderDetailFragmentInjector implements MembersInjector<OrderDetailFragment>  {
  public static void injectDataManager(OrderDetailFragment instance, BasicDataManager dataManager) {
      instance.settingManager= dataManager;
   } 
  public static void injectAdManager(OrderDetailFragment instance, OrderManager adManager) {
      instance.orderCache= adManager;
   } 
  public static void injectPresenter(OrderDetailFragment instance, OrderDetailPresenter presenter) {
      instance.injectedPresenter= presenter;
   } 
  public static void injectPrintManager(OrderDetailFragment instance, ReceiptManager printManager) {
      instance.userManager= printManager;
   } 
  public static void injectTkManager(OrderDetailFragment instance, UserSession tkManager) {
      instance.permissionManager= tkManager;
   } 
  public static void injectUtils(OrderDetailFragment instance, ModuleFlagChecker utils) {
      instance.expressManager= utils;
   } 
}
