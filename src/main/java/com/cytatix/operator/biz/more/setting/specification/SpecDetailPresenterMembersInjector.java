/*
 * Sets a SpecDetailPresenter's specManager field to the given ProductManager through a static
 * helper, so this abstract class needs no instance.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class SpecDetailPresenterMembersInjector implements MembersInjector<SpecDetailPresenter> {
    public static void injectManager(SpecDetailPresenter specDetailPresenter,
            ProductManager manager) {
        specDetailPresenter.specManager = manager;
    }
}
