/*
 * Creates a ShoppingCartPresenter through its no-argument constructor, leaving its injected fields
 * unset.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import dagger.internal.Factory;

public abstract class ShoppingCartPresenterFactory implements Factory {
    public static ShoppingCartPresenter create() {
        return new ShoppingCartPresenter();
    }
}
