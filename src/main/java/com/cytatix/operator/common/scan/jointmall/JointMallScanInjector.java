package com.cytatix.operator.common.scan.jointmall;

public interface JointMallScanInjector {
  void injectJointMallQRCodeActivity(JointMallQRCodeActivity activity);
}
