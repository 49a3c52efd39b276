/*
 * Builds an AddressPresenterImpl from a BasicDataManager by calling its package-private
 * constructor directly.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class AddressPresenterFactory implements Factory {

  public static AddressPresenterImpl newInstance(BasicDataManager manager) {
      return new AddressPresenterImpl(manager);
  }
}
