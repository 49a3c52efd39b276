package com.cytatix.operator.biz;

public interface WarehouseActivityInjector {
  void inject(WarehouseActivity activity);
}
