package com.cytatix.operator.biz.order.orderdetail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

/**
 * Target fields differ from the parameter names. BasicDataManager goes to customerManager,
 * DeliveryManager to shoppingCartManager, OrderManager to orderManager and UserSession to
 * staffManager; all must be package visible.
 */
public abstract class OrderDetailPresenterInjector implements MembersInjector<OrderDetailPresenter>  {
  public static void injectDataManager(OrderDetailPresenter instance, BasicDataManager dataManager) {
      instance.customerManager= dataManager;
   } 
  public static void injectAdManager(OrderDetailPresenter instance, DeliveryManager adManager) {
      instance.shoppingCartManager= adManager;
   } 
  public static void injectRepository(OrderDetailPresenter instance, OrderManager repository) {
      instance.orderManager= repository;
   } 
  public static void injectTkManager(OrderDetailPresenter instance, UserSession tkManager) {
      instance.staffManager= tkManager;
   } 
}
