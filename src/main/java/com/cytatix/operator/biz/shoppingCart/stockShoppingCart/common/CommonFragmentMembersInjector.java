/*
 * Sets a StockCommonFragment's presenter field by direct assignment, for use when Dagger injects
 * that fragment's members.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import dagger.MembersInjector;

public abstract class CommonFragmentMembersInjector implements MembersInjector<StockCommonFragment> {

    public static void injectPresenter(StockCommonFragment instance, StockCommonPresenter presenter) {
        instance.presenter = presenter;
    }

}
