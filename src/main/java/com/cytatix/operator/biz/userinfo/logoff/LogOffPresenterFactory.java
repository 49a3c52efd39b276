package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.CorporationManager;

import dagger.internal.Factory;

public abstract class LogOffPresenterFactory implements Factory<LogOffPresenterImpl> {
  public static LogOffPresenterImpl newInstance(CorporationManager manager) {
    return new LogOffPresenterImpl(manager);
  }
}
