/*
 * Assigns the presenter and the module-flag checker straight into the activity's package-visible
 * fields, one static setter per field.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class BulkOrderActivity_MembersInjector implements MembersInjector<BulkOrderActivity> {
  public static void injectPresenter(BulkOrderActivity instance, BulkOrderPresenter presenter) {
    instance.bulkOrderPresenter = presenter;
  }

  public static void injectStockHelper(BulkOrderActivity instance, ModuleFlagChecker stockHelper) {
    instance.stockHelper = stockHelper;
  }
}
