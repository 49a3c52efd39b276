/*
 * Builds EditStorePresenter from a BasicDataManager, the only dependency its constructor takes,
 * for dependency injection.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class EditStorePresenter_Factory implements Factory<EditStorePresenter> {

  public static EditStorePresenter newInstance(BasicDataManager warehouseManager) {
    return new EditStorePresenter(warehouseManager);
  }
}
