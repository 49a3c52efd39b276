package com.cytatix.operator.biz;

import com.cytatix.operator.biz.PurchaseActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class PurchaseActivityMembersInjector implements MembersInjector<PurchaseActivity> {
  public static void injectApiManager(PurchaseActivity instance,
      KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
