/*
 * Abstract members injector for ReplenishmentActivity. Its two static helpers each set one field
 * directly, the presenter or the stock manager, and do no checks on the passed values.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;

import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class ReplenishmentActivity_MembersInjector implements MembersInjector<ReplenishmentActivity> {
    public ReplenishmentActivity_MembersInjector() {
    }

    public static void injectPresenter(ReplenishmentActivity instance, ReplenishmentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Makes the same assignment as ReplenishmentActivityInjector.injectStockManager.
     */
    public static void injectManager(ReplenishmentActivity instance, StockManager manager) {
        instance.stockManager = manager;
    }
}
