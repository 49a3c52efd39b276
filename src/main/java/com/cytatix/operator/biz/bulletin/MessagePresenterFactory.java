package com.cytatix.operator.biz.bulletin;

import dagger.internal.Factory;

public abstract class MessagePresenterFactory implements Factory<MessagePresenter> {
  public static MessagePresenter create() {
    return new MessagePresenter();
  }
}
