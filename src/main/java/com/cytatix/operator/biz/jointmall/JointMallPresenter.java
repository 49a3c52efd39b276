/*
 * Presenter for the joint mall screen, built through its injectable empty constructor, with no
 * behaviour beyond BasePresenter.
 */
package com.cytatix.operator.biz.jointmall;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.LifecycleListener;

import javax.inject.Inject;

public final class JointMallPresenter extends BasePresenter implements LifecycleListener {

  @Inject
  public JointMallPresenter() {
  }
}
