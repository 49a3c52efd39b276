/*
 * Static factory that builds a ComboProductPresenterImpl with no arguments for the Dagger factory
 * contract.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

public abstract class ComboProductPresenterFactory implements dagger.internal.Factory {

  public static ComboProductPresenterImpl newInstance() {
    return new ComboProductPresenterImpl();
  }
}
