package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

/**
 * Static helpers, one per field, that assign the activity's package-visible presenter and
 * warehouseManager fields.
 */
public abstract class ProductDetailActivityMembersInjector implements MembersInjector {
  /** 
   * @param instance the instance to perform field injection into.
   */
  public static void injectPresenter(TransferProductDetailActivity instance, TransferProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /** 
   * @param instance the instance to perform field injection into.
   */
  public static void injectManager(TransferProductDetailActivity instance, TransferManager manager) {
    instance.warehouseManager = manager;
  }
}
