/*
 * Builds a new presenter with its no-argument constructor on every create call; dataManager stays
 * unset until StockCheckOutPresenterMembersInjector fills it.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import dagger.internal.Factory;

public abstract class StockCheckOutPresenterFactory implements Factory<StockCheckOutPresenter> {
    public static StockCheckOutPresenter create() {
        StockCheckOutPresenter instance = new StockCheckOutPresenter();
        return instance;
    }
}
