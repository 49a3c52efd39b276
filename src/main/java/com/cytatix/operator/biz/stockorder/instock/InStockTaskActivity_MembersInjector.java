/*
 * Static setters that write straight into InStockTaskActivity fields, whose names differ from the
 * method names: injectStockManager sets configManager to a BasicDataManager, injectTaskPresenter
 * sets taskPresenter, and injectTaskHelper sets productManager to a ProductManager.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class InStockTaskActivity_MembersInjector implements MembersInjector<InStockTaskActivity> {
    public static void injectStockManager(InStockTaskActivity instance,
                                          BasicDataManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectTaskPresenter(InStockTaskActivity instance,
                                           InStockTaskPresenter taskPresenter) {
        instance.taskPresenter = taskPresenter;
    }

    public static void injectTaskHelper(InStockTaskActivity instance,
                                        ProductManager taskHelper) {
        instance.productManager = taskHelper;
    }
}
