/*
 * Static setters that fill JointMallActivity's injected fields with the activity manager, the API
 * manager and the presenter. Each setter writes straight into a package-visible field.
 */
package com.cytatix.operator.biz.jointmall;

import com.cytatix.operator.biz.jointmall.JointMallActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.KpActivityManager;

import dagger.MembersInjector;

public abstract class JointMallActivityMembersInjector implements MembersInjector<JointMallActivity> {
  public static void injectActivityManager(JointMallActivity instance, KpActivityManager activityManager) {
    instance.activityManager = activityManager;
  }

  public static void injectApiManager(JointMallActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  /**
   * The presenter is stored in the field named jointMallPresenter, not presenter.
   */
  public static void injectPresenter(JointMallActivity instance, JointMallPresenter presenter) {
    instance.jointMallPresenter = presenter;
  }
}
