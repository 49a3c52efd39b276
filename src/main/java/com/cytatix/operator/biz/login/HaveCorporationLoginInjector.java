/*
 * Contract for a component that fills in a HaveCorporationLoginActivity's injected fields.
 */
package com.cytatix.operator.biz.login;

public interface HaveCorporationLoginInjector {
    void injectHaveCorpLogin(HaveCorporationLoginActivity activity) ;
}
