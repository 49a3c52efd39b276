/*
 * Builds a LogOffPresenterImpl from a BasicDataManager, the same way its injectable constructor
 * does.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class LogOffPresenterFactory implements Factory<LogOffPresenterImpl> {
  public static LogOffPresenterImpl newInstance(BasicDataManager manager) {
    return new LogOffPresenterImpl(manager);
  }
}
