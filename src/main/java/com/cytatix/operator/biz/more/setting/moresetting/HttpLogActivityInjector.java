/*
 * Declares the single call used to inject an HttpLogActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

public interface HttpLogActivityInjector {
    void injectHttpLogActivity(HttpLogActivity activity);
}
