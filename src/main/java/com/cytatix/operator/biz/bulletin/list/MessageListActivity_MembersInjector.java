package com.cytatix.operator.biz.bulletin.list;

import dagger.MembersInjector;

public abstract class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  /**
   * Writes messageListPresenter directly, so that field cannot be made private.
   */
  public static void injectPresenter(MessageListActivity instance, MessageListPresenter presenter) {
    instance.messageListPresenter = presenter;
  }
}
