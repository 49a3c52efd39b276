/*
 * Declares the single injection method that HiltLiveOpenActivity calls on its activity component.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface LiveOpenActivityComponent {
  void inject(LiveOpenActivity liveOpenActivity);
}
