package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.DataHelper;

import dagger.MembersInjector;

/**
 * Static setters that write straight into fields: the BasicDataManager lands in basicDataManager
 * and the DataHelper in dataHelper.
 */
public abstract class InStockOrderPlacingFragment_MembersInjector implements MembersInjector<InStockOrderPlacingFragment> {
    public static void injectStockManager(InStockOrderPlacingFragment instance,
                                          BasicDataManager stockManager) {
        instance.basicDataManager = stockManager;
    }

    public static void injectUtilHelper(InStockOrderPlacingFragment instance, DataHelper utilHelper) {
        instance.dataHelper = utilHelper;
    }
}
