package com.cytatix.operator.biz.order.orderdetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Each setter stores its argument in the field written inside it, not one named after the
 * parameter. CorporationManager goes to settingManager, OrderManager to orderCache, PrintManager
 * to userManager, SessionManager to permissionManager and ModuleFlagChecker to expressManager.
 */
public abstract class OrderDetailFragmentInjector implements MembersInjector<OrderDetailFragment>  {
  public static void injectDataManager(OrderDetailFragment instance, CorporationManager dataManager) {
      instance.settingManager= dataManager;
   } 
  public static void injectAdManager(OrderDetailFragment instance, OrderManager adManager) {
      instance.orderCache= adManager;
   } 
  public static void injectPresenter(OrderDetailFragment instance, OrderDetailPresenter presenter) {
      instance.presenter= presenter;
   } 
  public static void injectPrintManager(OrderDetailFragment instance, PrintManager printManager) {
      instance.userManager= printManager;
   } 
  public static void injectTkManager(OrderDetailFragment instance, SessionManager tkManager) {
      instance.permissionManager= tkManager;
   } 
  public static void injectUtils(OrderDetailFragment instance, ModuleFlagChecker utils) {
      instance.expressManager= utils;
   } 
}
