/*
 * Callbacks the presenter uses: loaded orders with their stats, an order to act on after the cart
 * clears, and deleteOrder's completion.
 */
package com.cytatix.operator.biz.offline.order;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;

import java.util.List;

interface OfflineOrderListView extends BaseView {


  void showOrders(List<Order> orders, OfflineOrderExtent extent);

  void showCartForEdit(Order order);

  void onOrderDeleted();
}
