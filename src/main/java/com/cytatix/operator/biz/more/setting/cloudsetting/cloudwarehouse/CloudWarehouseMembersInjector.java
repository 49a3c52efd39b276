/*
 * Static helpers that assign CloudWarehouseActivity's two injectable fields directly: injectRouter
 * sets cloudWarehousePresenter and injectUserManager sets corporationManager. The class is
 * abstract and declares nothing else.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class CloudWarehouseMembersInjector implements MembersInjector<CloudWarehouseActivity> {
  public static void injectRouter(CloudWarehouseActivity instance,
      CloudWarehousePresenter cloudWarehousePresenter) {
    instance.cloudWarehousePresenter = cloudWarehousePresenter;
  }

  public static void injectUserManager(CloudWarehouseActivity instance,
      BasicDataManager corporationManager) {
    instance.corporationManager = corporationManager;
  }
}
