/*
 * Static setters that each write one manager into a different AddProductPresenter field. The names
 * do not match the fields: injectSkuManager sets productApi, injectProductManager sets apiProvider
 * and injectStockManager sets fileUploader.
 */
package com.cytatix.operator.biz.product.create;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FileManager;

import dagger.MembersInjector;

public abstract class AddProductPresenter_MembersInjector implements MembersInjector {
  public static void injectSkuManager(AddProductPresenter instance, BasicDataManager productApi) {
    instance.productApi = productApi;
  }

  public static void injectProductManager(AddProductPresenter instance, AppManager apiProvider) {
    instance.apiProvider = apiProvider;
  }

  public static void injectStockManager(AddProductPresenter instance, FileManager fileUploader) {
    instance.fileUploader = fileUploader;
  }
}
