/*
 * Adapts an indexed stream filter to OrderListFragment.matchOrderPrintCount: each test passes the
 * element's index and the element, cast to Order, along with null.
 */
package com.cytatix.operator.biz.order.orderlist;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;

import com.annimon.stream.function.IndexedPredicate;

public final class OrderFilterPredicate implements IndexedPredicate {
    public OrderFilterPredicate(OrderManager.AbstractOrderAction bills) {
    }

    @Override
    public final boolean test(int param, Object object) {
        return OrderListFragment.matchOrderPrintCount(null, param, (Order) object);
    }
}
