/*
 * Static factory that builds the presenter with its no-argument constructor, leaving fields
 * uninjected.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import dagger.internal.Factory;

public abstract class TransferShoppingCartPresenterFactory implements Factory {
  public static TransferShoppingCartPresenter newInstance() {
    return new TransferShoppingCartPresenter();
  }
}
