/*
 * Holds the static setter that stores a supplied ChooseSupplierDebtPresenter into the activity's
 * injectedPresenter field.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import dagger.MembersInjector;

public abstract class ChooseSupplierDebtMembersInjector implements MembersInjector<ChooseSupplierDebtActivity> {
  public static void injectPresenter(ChooseSupplierDebtActivity instance,
      ChooseSupplierDebtPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
