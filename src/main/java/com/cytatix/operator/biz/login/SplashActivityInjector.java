/*
 * Contract for a component that fills in a SplashActivity's injected fields.
 */
package com.cytatix.operator.biz.login;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity) ;
}
