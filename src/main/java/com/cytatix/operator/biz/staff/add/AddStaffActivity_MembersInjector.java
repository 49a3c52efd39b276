package com.cytatix.operator.biz.staff.add;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

/**
 * These are direct field writes, so apiManager and userManager on AddStaffActivity must stay
 * non-private. userManager takes a BasicDataManager.
 */
public abstract class AddStaffActivity_MembersInjector implements MembersInjector<AddStaffActivity> {
  public static void injectApiManager(AddStaffActivity addStaffActivity,
      KpOperatorApiManager apiManager) {
    addStaffActivity.apiManager = apiManager;
  }

  public static void injectUserManager(AddStaffActivity addStaffActivity,
      BasicDataManager userManager) {
    addStaffActivity.userManager = userManager;
  }
}
