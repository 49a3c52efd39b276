/*
 * Declares how a JointMallCustomerActivity instance gets its injected members.
 */
package com.cytatix.operator.biz.jointmall.customer;

public interface JointMallCustomerActivitySubcomponent {
  void injectJointMallCustomerActivity(JointMallCustomerActivity activity);
}
