/*
 * Sets JointMallCustomerActivity's package-visible jointMallCustomerPresenter field to the
 * supplied presenter.
 */
package com.cytatix.operator.biz.jointmall.customer;

import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;

import dagger.MembersInjector;

public abstract class JointMallCustomerActivityMembersInjector implements MembersInjector<JointMallCustomerActivity> {
  public static void injectPresenter(JointMallCustomerActivity instance, JointMallCustomerPresenter presenter) {
    instance.jointMallCustomerPresenter = presenter;
  }
}
