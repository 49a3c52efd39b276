/*
 * Writes the AppManager into the package-visible repository field of
 * WarehousingDetailPresenterImpl; the constructor leaves that field unset.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class WarehousingDetailPresenterMembersInjector implements MembersInjector<WarehousingDetailPresenterImpl> {

  public static void injectRepository(WarehousingDetailPresenterImpl instance, AppManager repository) {
    instance.repository = repository;
  }
}
