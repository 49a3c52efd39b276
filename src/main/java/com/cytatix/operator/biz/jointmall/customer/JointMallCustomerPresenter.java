/*
 * Presenter for the joint mall customer screen, created through an injectable empty constructor
 * and adding nothing to BasePresenter.
 */
package com.cytatix.operator.biz.jointmall.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.LifecycleListener;

import javax.inject.Inject;

public final class JointMallCustomerPresenter extends BasePresenter implements LifecycleListener {

  @Inject
  public JointMallCustomerPresenter() {
  }
}
