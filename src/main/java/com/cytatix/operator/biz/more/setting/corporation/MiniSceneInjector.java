/*
 * Declares the inject method that HiltBizActivity casts its component to so it can fill
 * KpMiniSceneActivity.
 */
package com.cytatix.operator.biz.more.setting.corporation;

public interface MiniSceneInjector {

  void inject(KpMiniSceneActivity activity);
}
