/*
 * A single static setter stores the AppManager in the presenter's orderManager field, which every
 * action except saveProductRemark uses.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class StockOrderPlacingPresenter_MembersInjector implements MembersInjector<StockOrderPlacingPresenter>
{
    public static void injectOrderManager(StockOrderPlacingPresenter instance, AppManager orderManager)
    {
        instance.orderManager = orderManager;
    }
}
