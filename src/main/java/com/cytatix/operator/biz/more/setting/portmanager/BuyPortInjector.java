/*
 * Declares the hook a component implements to inject a BuyPortActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface BuyPortInjector {
    void inject(BuyPortActivity buyPortActivity);
}
