/*
 * Static setters that write injected values into the package-visible fields of
 * CopyProductDetailFragment, one setter per dependency.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class CopyProductDetailFragmentMembersInjector implements
    MembersInjector<CopyProductDetailFragment> {

  public static void injectPresenter(CopyProductDetailFragment instance,
      ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The AppManager is stored in the fragment's shopManager field.
   */
  public static void injectDataManager(CopyProductDetailFragment instance,
      AppManager dataManager) {
    instance.shopManager = dataManager;
  }

  /**
   * The ModuleFlagChecker is stored in utilHelper.
   */
  public static void injectHelper(CopyProductDetailFragment instance, ModuleFlagChecker helper) {
    instance.utilHelper = helper;
  }
}
