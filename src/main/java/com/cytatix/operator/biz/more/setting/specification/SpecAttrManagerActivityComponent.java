/*
 * Declares the one injection call that fills a SpecAttrManagerActivity's injected members.
 */
package com.cytatix.operator.biz.more.setting.specification;

public interface SpecAttrManagerActivityComponent {
    void inject(SpecAttrManagerActivity view);
}
