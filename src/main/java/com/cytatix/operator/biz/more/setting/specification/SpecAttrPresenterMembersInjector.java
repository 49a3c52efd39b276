/*
 * Sets a SpecAttrPresenter's specManager field to the given ProductManager through a static helper
 * used for field injection.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class SpecAttrPresenterMembersInjector implements MembersInjector<SpecAttrPresenter> {
    public static void injectManager(SpecAttrPresenter specAttrPresenter, ProductManager manager) {
        specAttrPresenter.specManager = manager;
    }
}
