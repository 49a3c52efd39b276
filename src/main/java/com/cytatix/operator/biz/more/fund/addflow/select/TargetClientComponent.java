/*
 * Entry point that Hilt_TargetClientFragment casts its component to in order to inject a
 * TargetClientFragment.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

public interface TargetClientComponent {
  void inject(TargetClientFragment targetClientFragment);
}
