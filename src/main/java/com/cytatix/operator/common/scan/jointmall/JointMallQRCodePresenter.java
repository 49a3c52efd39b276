package com.cytatix.operator.common.scan.jointmall;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.LifecycleListener;

import javax.inject.Inject;

public final class JointMallQRCodePresenter extends BasePresenter implements LifecycleListener {

  @Inject
  public JointMallQRCodePresenter() {
  }
}
