/*
 * Declares the one method that fills in a SpecGroupManagerActivity's injected members.
 */
package com.cytatix.operator.biz.more.setting.specification;

public interface SpecGroupManagerActivityInjector {
    void inject(SpecGroupManagerActivity target);
}
