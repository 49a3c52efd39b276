/*
 * Dagger factory type for the presenter; newInstance uses the no-argument constructor, so
 * dataManager stays unset until member injection runs.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import dagger.internal.Factory;

/**
 * 进货购物车 presenter 注入工厂类
 */
public abstract class StockShoppingCartPresenterFactory implements Factory<StockShoppingCartPresenter> {

    public static StockShoppingCartPresenter newInstance() {
        return new StockShoppingCartPresenter();
    }
}
