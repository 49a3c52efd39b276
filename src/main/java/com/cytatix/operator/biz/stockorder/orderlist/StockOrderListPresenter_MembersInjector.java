/*
 * Static setters, one per injected presenter field: the stock manager, the basic data manager and
 * the module flag checker. Each writes its package-visible field directly, with no null check and
 * no other setup, so a field whose setter never ran stays null.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

public abstract class StockOrderListPresenter_MembersInjector implements MembersInjector<StockOrderListPresenter> {
    public static void setStockOrderManager(StockOrderListPresenter stockOrderListPresenter, StockManager stockManager) {
        stockOrderListPresenter.stockOrderManager = stockManager;
    }

    public static void setCorporationManager(StockOrderListPresenter stockOrderListPresenter, BasicDataManager corporationManager) {
        stockOrderListPresenter.corporationManager = corporationManager;
    }

    public static void setFeatureConfig(StockOrderListPresenter stockOrderListPresenter, ModuleFlagChecker moduleFlagChecker) {
        stockOrderListPresenter.featureConfig = moduleFlagChecker;
    }
}
