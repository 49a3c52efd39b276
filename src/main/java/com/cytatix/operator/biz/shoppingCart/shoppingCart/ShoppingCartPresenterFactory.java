/*
 * Builds a bare ShoppingCartPresenter; its @Inject fields are set separately by
 * ShoppingCartPresenterMembersInjector.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import dagger.internal.Factory;

public abstract class ShoppingCartPresenterFactory implements Factory<ShoppingCartPresenter> {

    public static ShoppingCartPresenter newInstance() {
        return new ShoppingCartPresenter();
    }
}
