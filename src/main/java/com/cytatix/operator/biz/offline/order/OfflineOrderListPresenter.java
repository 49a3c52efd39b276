/*
 * Operations the order list fragment calls: supplying tab types, loading orders by type and
 * keyword, and acting on single orders.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Order;

import java.util.List;

interface OfflineOrderListPresenter
  extends LifecycleListener {

  List getOrderTypes();

  void deleteOrder(Order order);

  void loadOrders(int type, String key);

  void loadOrderIntoCart(Order order);
}
