/*
 * Component entry point that MessageListBaseActivity.inject casts to and calls once.
 */
package com.cytatix.operator.biz.bulletin.list;

public interface MessageListActivityInjector {
  void injectMessageListActivity(MessageListActivity mActivity);
}
