/*
 * Static setters that Dagger uses to fill DownloadProductPresenter's two manager fields after the
 * presenter is built. They are needed because the @Inject constructor takes no arguments.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class DownloadProductPresenterMembersInjector implements MembersInjector<DownloadProductPresenter> {
  public static void injectProductManager(DownloadProductPresenter instance, BasicDataManager productManager) {
    instance.productManager = productManager;
  }

  /**
   * The ProductManager is stored in manager, which loadDownloadImage uses to run the download
   * request.
   */
  public static void injectManager(DownloadProductPresenter instance, ProductManager manager) {
    instance.manager = manager;
  }
}
