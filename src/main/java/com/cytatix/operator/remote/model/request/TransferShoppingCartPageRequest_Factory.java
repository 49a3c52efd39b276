/*
 * Dagger factory that builds a new TransferShoppingCartPageRequest on each get call, served
 * through one shared factory instance.
 */
package com.cytatix.operator.remote.model.request;

import dagger.internal.Factory;

public final class TransferShoppingCartPageRequest_Factory implements Factory<TransferShoppingCartPageRequest> {
  @Override
  public TransferShoppingCartPageRequest get() {
    return newInstance();
  }

  public static TransferShoppingCartPageRequest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferShoppingCartPageRequest newInstance() {
    return new TransferShoppingCartPageRequest();
  }

  /**
   * The holder class is initialized on the first create call, which gives a thread-safe singleton
   * without locking.
   */
  private static final class InstanceHolder {
    private static final TransferShoppingCartPageRequest_Factory INSTANCE = new TransferShoppingCartPageRequest_Factory();
  }
}
