package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * The AppManager goes into userManager and the ModuleFlagChecker into settingsHelper; both
 * fields must be package visible.
 */
public abstract class OrderLogActivityInjector implements MembersInjector<OrderLogActivity>  {
  public static void injectManager(OrderLogActivity instance, AppManager manager) {
      instance.userManager= manager;
   } 
  public static void injectUtils(OrderLogActivity instance, ModuleFlagChecker utils) {
      instance.settingsHelper= utils;
   } 
}
