package com.cytatix.operator.biz;

public interface PurchaseActivityInjector {
  void inject(PurchaseActivity activity);
}
