/*
 * Static setters that store lazily provided managers on an OrderRefundPresenter, one field per
 * method. Each only assigns the Lazy handle, so no manager is obtained until the presenter calls
 * get() on it.
 */
package com.cytatix.operator.biz.order.orderrefund;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class OrderRefundMembersInjector implements MembersInjector<OrderRefundPresenter> {
    /**
     * This overwrites any earlier value, and a null argument is stored as given.
     */
    public static void injectOnlineDataService(OrderRefundPresenter instance, Lazy<BasicDataManager> onlineDataService) {
        instance.onlineDataService = onlineDataService;
    }

    public static void injectOfflineDataService(OrderRefundPresenter instance, Lazy<OfflineCorpManager> offlineDataService) {
        instance.offlineDataService = offlineDataService;
    }

    public static void injectOfflineOrderService(OrderRefundPresenter instance, Lazy<OfflineManager2> offlineOrderService) {
        instance.offlineOrderService = offlineOrderService;
    }

    public static void injectOrderService(OrderRefundPresenter instance, Lazy<OrderManager> orderService) {
        instance.orderService = orderService;
    }
}
