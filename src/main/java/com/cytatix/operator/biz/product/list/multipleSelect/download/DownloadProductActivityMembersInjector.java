/*
 * Static setters that assign the three injected fields of DownloadProductActivity, one setter per
 * field. Each setter stores the given instance directly, and the activity reads those fields once
 * injection is done.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class DownloadProductActivityMembersInjector implements MembersInjector<DownloadProductActivity> {
  /**
   * The BasicDataManager lands in the field named productManager, which setupPriceTypes reads its
   * product settings from.
   */
  public static void injectProductManager(DownloadProductActivity instance, BasicDataManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPresenter(DownloadProductActivity instance, DownloadProductPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The ProductManager lands in the field named manager.
   */
  public static void injectManager(DownloadProductActivity instance, ProductManager manager) {
    instance.manager = manager;
  }
}
