/*
 * Static helpers assign the API manager and the presenter straight into SwitchStaffActivity's
 * fields. Each call overwrites the field, so the calls must come before the activity reads those
 * fields.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class SwitchStaffActivityMembersInjector implements MembersInjector<SwitchStaffActivity> {
  public static void injectApiManager(SwitchStaffActivity activity,
      KpOperatorApiManager apiManager) {
    activity.apiManager = apiManager;
  }

  public static void injectSwitchStaffPresenter(SwitchStaffActivity activity,
      SwitchStaffPresenter switchStaffPresenter) {
    activity.staffPresenter = switchStaffPresenter;
  }
}
