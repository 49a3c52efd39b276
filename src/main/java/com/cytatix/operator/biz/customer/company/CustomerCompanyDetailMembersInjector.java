/*
 * Stores whatever presenter instance it is given, null included, into the detail activity's
 * presenter field by direct assignment.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public abstract class CustomerCompanyDetailMembersInjector implements MembersInjector {
  public static void injectPresenter(CustomerCompanyDetailActivity activity, CustomerCompanyPresenterImpl presenter) {
    activity.presenter = presenter;
  }
}
