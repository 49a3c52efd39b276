/*
 * Declares the injection entry point that Hilt_JointMallActivity calls for JointMallActivity.
 */
package com.cytatix.operator.biz.jointmall;

public interface JointMallActivitySubcomponent {
  void injectJointMallActivity(JointMallActivity activity);
}
