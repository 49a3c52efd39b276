/*
 * Hilt injector that fills the injected members of a FundActivity.
 */
package com.cytatix.operator.biz.more.fund;

public interface FundActivityInjector
  {

    void inject(FundActivity fundActivity);
  }
