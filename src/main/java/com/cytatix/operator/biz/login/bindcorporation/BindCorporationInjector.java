/*
 * Entry point the base activity casts its component to in order to inject fields.
 */
package com.cytatix.operator.biz.login.bindcorporation;

public interface BindCorporationInjector {
    void injectActivity(BindCorporationActivity bindCorporationActivity);
}
