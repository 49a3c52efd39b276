package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.manager.TransferManager;

import dagger.MembersInjector;

/**
 * Static helper that assigns the fragment's package-visible warehouseManager field.
 */
public abstract class PlacingFragmentMembersInjector implements MembersInjector {
  /** 
   * @param instance the instance to perform field injection into.
   */
  public static void injectManager(TransferOrderPlacingFragment instance, TransferManager manager) {
    instance.warehouseManager = manager;
  }
}
