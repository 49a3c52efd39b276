/*
 * Single-method interface a component implements to inject a MallActivity's dependencies.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.biz.statistic.MallActivity;

/**
 * Injector for MallActivity.
 */
public interface MallActivityInjector {
    void injectMallActivity(MallActivity mallActivity);
}
