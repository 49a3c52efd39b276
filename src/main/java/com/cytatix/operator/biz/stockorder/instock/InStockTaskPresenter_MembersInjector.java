/*
 * Fills the presenter's two injected fields: the BasicDataManager becomes stockRepository, read
 * for warehouses and sort options, and the StockManager becomes taskRepository, used for every
 * remote task call. Both must be set before those methods run.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class InStockTaskPresenter_MembersInjector implements MembersInjector<InStockTaskPresenter> {
    public static void injectStockRepository(InStockTaskPresenter instance,
                                             BasicDataManager stockRepository) {
        instance.stockRepository = stockRepository;
    }

    public static void injectTaskRepository(InStockTaskPresenter instance,
                                            StockManager taskRepository) {
        instance.taskRepository = taskRepository;
    }
}
