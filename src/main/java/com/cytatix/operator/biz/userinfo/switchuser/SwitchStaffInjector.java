/*
 * Single inject entry point that SwitchStaffBaseActivity casts its component to.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

public abstract interface SwitchStaffInjector {
  public abstract void inject(SwitchStaffActivity activity);
}
