package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class ShareProductImageActivity_MembersInjector implements MembersInjector {
  /**
   * Stores the given BasicDataManager in the activity's settingManager field.
   */
  public static void injectImageManager(ShareProductImageActivity instance,
      BasicDataManager imageManager) {
    instance.settingManager = imageManager;
  }

  /**
   * Stores the given UserSession in the activity's staffManager field.
   */
  public static void injectProductCacheManager(ShareProductImageActivity instance,
      UserSession productCacheManager) {
    instance.staffManager = productCacheManager;
  }
}
