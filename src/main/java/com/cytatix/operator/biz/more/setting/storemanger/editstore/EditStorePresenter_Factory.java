package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.manager.CorporationManager;

import dagger.internal.Factory;

public abstract class EditStorePresenter_Factory implements Factory {

  public static EditStorePresenter newInstance(CorporationManager warehouseManager) {
    return new EditStorePresenter(warehouseManager);
  }
}
