/*
 * Gives a presenter built by the no-argument constructor its AppManager by writing the
 * package-visible dataManager field directly; this must happen before the presenter is attached to
 * a view.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

/**
 * 进货购物车 presenter 的依赖注入类
 */
public abstract class StockShoppingCartPresenterMembersInjector implements MembersInjector<StockShoppingCartPresenter> {

    public static void injectDataManager(StockShoppingCartPresenter instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }
}
