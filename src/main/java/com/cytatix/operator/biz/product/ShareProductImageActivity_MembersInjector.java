package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

public abstract class ShareProductImageActivity_MembersInjector implements MembersInjector {
  /**
   * Stores the given CorporationManager in the activity's settingManager field.
   */
  public static void injectImageManager(ShareProductImageActivity instance,
      CorporationManager imageManager) {
    instance.settingManager = imageManager;
  }

  /**
   * Stores the given SessionManager in the activity's staffManager field.
   */
  public static void injectProductCacheManager(ShareProductImageActivity instance,
      SessionManager productCacheManager) {
    instance.staffManager = productCacheManager;
  }
}
