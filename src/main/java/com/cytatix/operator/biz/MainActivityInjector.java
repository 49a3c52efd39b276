package com.cytatix.operator.biz;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
