package com.cytatix.operator.biz.bulletin;

public interface MessageActivityInjector {
  void inject(MessageActivity activity);
}
