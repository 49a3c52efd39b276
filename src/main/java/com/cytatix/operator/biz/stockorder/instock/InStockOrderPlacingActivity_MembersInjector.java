package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters that write straight into fields. Field names differ from parameter names: the
 * ModuleFlagChecker goes into stockManager and the BasicDataManager into dataManager.
 */
public abstract class InStockOrderPlacingActivity_MembersInjector implements MembersInjector<InStockOrderPlacingActivity> {
    public static void injectStockManager(InStockOrderPlacingActivity instance,
                                          BasicDataManager stockManager) {
        instance.dataManager = stockManager;
    }

    public static void injectProductPresenter(InStockOrderPlacingActivity instance,
                                              InStockProductPresenter productPresenter) {
        instance.presenter = productPresenter;
    }

    public static void injectUtilHelper(InStockOrderPlacingActivity instance,
                                        ModuleFlagChecker utilHelper) {
        instance.stockManager = utilHelper;
    }
}
