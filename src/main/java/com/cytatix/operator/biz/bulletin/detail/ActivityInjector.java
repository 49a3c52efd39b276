/*
 * Contract the injection component implements to fill a MessageDetailActivity's fields.
 */
package com.cytatix.operator.biz.bulletin.detail;

public interface ActivityInjector {

  void injectActivity(MessageDetailActivity messageDetailActivity);
}
