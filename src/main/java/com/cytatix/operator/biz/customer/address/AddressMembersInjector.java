package com.cytatix.operator.biz.customer.address;

import dagger.MembersInjector;

public abstract class AddressMembersInjector implements MembersInjector {

  /**
   * Writes the activity's injectedPresenter field directly, so that field cannot be private.
   */
  public static void injectPresenter(CustomerAddressActivity instance, AddressPresenterImpl presenter) {
      instance.injectedPresenter = presenter;
  }
}
