/*
 * Static setters that Dagger uses to fill BulkOrderPresenter's two manager fields. Each one stores
 * the Lazy handle itself, so the manager behind it is resolved only when get() is first called on
 * that handle.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineManager2;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class BulkOrderPresenterMembersInjector implements MembersInjector<BulkOrderPresenter> {
  /**
   * The Lazy<OrderManager> handle is stored in the onlineManager field.
   */
  public static void injectShopOfflineManager(BulkOrderPresenter instance, Lazy<OrderManager> shopOfflineManager) {
    instance.onlineManager = shopOfflineManager;
  }

  /**
   * The Lazy<OfflineManager2> handle is stored in the offlineManager field.
   */
  public static void injectProductManager(BulkOrderPresenter instance, Lazy<OfflineManager2> productManager) {
    instance.offlineManager = productManager;
  }
}
