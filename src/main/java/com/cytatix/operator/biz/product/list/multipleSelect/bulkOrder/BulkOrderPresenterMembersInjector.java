package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Assigns the presenter's Lazy fields directly, so those fields must not become private.
 */
public abstract class BulkOrderPresenterMembersInjector implements MembersInjector<BulkOrderPresenter> {
  public static void injectShopOfflineManager(BulkOrderPresenter instance, Lazy shopOfflineManager) {
    instance.shopOfflineManager = shopOfflineManager;
  }

  public static void injectProductManager(BulkOrderPresenter instance, Lazy productManager) {
    instance.productManager = productManager;
  }
}
