package com.cytatix.operator.biz;

import com.cytatix.operator.biz.PurchaseActivity;

public interface PurchaseActivityInjector {
  void inject(PurchaseActivity activity);
}
