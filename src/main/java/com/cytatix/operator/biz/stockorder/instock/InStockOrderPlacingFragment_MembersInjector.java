package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters that write straight into fields: the BasicDataManager lands in basicDataManager
 * and the ModuleFlagChecker in dataHelper.
 */
public abstract class InStockOrderPlacingFragment_MembersInjector implements MembersInjector<InStockOrderPlacingFragment> {
    public static void injectStockManager(InStockOrderPlacingFragment instance,
                                          BasicDataManager stockManager) {
        instance.basicDataManager = stockManager;
    }

    public static void injectUtilHelper(InStockOrderPlacingFragment instance, ModuleFlagChecker utilHelper) {
        instance.moduleFlagChecker = utilHelper;
    }
}
