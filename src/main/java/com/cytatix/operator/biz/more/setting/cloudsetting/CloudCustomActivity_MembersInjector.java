package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class CloudCustomActivity_MembersInjector implements MembersInjector<CloudCustomActivity> {
  public static void injectApiManager(CloudCustomActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectCorpManager(CloudCustomActivity instance, CorporationManager corpManager) {
    instance.corpManager = corpManager;
  }

  public static void injectLoginManager(CloudCustomActivity instance, SessionManager loginManager) {
    instance.loginManager = loginManager;
  }
}
