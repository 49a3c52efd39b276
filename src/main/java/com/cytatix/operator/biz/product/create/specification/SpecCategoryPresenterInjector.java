/*
 * Sets the specManager field of a given SpecElementPresenter straight to the supplied
 * ProductManager through a static helper.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class SpecCategoryPresenterInjector implements MembersInjector {
  public static void injectSpecManager(SpecElementPresenter instance, ProductManager specManager) {
    instance.specManager = specManager;
  }
}
