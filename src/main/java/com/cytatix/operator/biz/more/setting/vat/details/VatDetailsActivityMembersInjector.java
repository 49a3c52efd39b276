/*
 * Static setters that write injected values straight into VatDetailsActivity's fields: the
 * presenter goes into vatDetailsPresenter and the BasicDataManager into corporationManager. Each
 * call overwrites whatever the field held before.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;
import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class VatDetailsActivityMembersInjector implements MembersInjector<VatDetailsActivity> {
  public static void injectPresenter(VatDetailsActivity instance, VatDetailsPresenter presenter) {
    instance.vatDetailsPresenter = presenter;
  }

  public static void injectManager(VatDetailsActivity instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
