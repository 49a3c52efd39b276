package com.cytatix.operator.biz.customer.address;

import dagger.MembersInjector;

public abstract class AddressMembersInjector implements MembersInjector {

  /**
   * Writes the activity's presenter7 field directly, so that field cannot be private.
   */
  public static void injectPresenter(CustomerAddressActivity instance, AddressPresenterImpl presenter7) {
      instance.presenter7 = presenter7;
  }
}
