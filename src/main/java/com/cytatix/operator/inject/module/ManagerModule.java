/*
 * Exposes each sub-manager held by AppManager as its own injectable type, so a class can ask for,
 * say, StockManager without touching AppManager. Every provider takes the AppManager bound in
 * AppModule and returns the result of one getter. None carries a qualifier or a scope, so these
 * are the plain online bindings.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.StatisticManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;

import dagger.Provides;

/**
 * <b>功能描述：</b>提供subManager对象<br/>
 */
public class ManagerModule {

    /**
     * Every sub-manager here is fetched from AppManager on each call; this module keeps no cache
     * of its own.
     */
    @Provides
    CommonManager provideCommonManager(AppManager mainManager) {
        return mainManager.getCommonManager();
    }

    /**
     * The corporation data manager (BasicDataManager) is supplied by getSyncManager.
     */
    @Provides
    BasicDataManager provideCorporationManager(AppManager mainManager) {
        return mainManager.getSyncManager();
    }

    /**
     * Null results are not checked here. The static provider wrappers reject them when they call
     * these methods.
     */
    @Provides
    DeliveryManager provideDeliveryManager(AppManager mainManager) {
        return mainManager.getDeliveryManager();
    }

    @Provides
    FileManager provideFileManager(AppManager mainManager) {
        return mainManager.getFileManager();
    }

    @Provides
    FinanceManager provideFinanceManager(AppManager mainManager) {
        return mainManager.getFinanceManager();
    }

    @Provides
    OrderManager provideOrderManager(AppManager mainManager) {
        return mainManager.getOrderManager();
    }

    @Provides
    ReceiptManager providePrintManager(AppManager mainManager) {
        return mainManager.getPrintManager();
    }

    @Provides
    ProductManager provideProductManager(AppManager mainManager) {
        return mainManager.getProductManager();
    }

    @Provides
    StatisticManager provideStatisticManager(AppManager mainManager) {
        return mainManager.getStatisticManager();
    }

    @Provides
    StockManager provideStockManager(AppManager mainManager) {
        return mainManager.getStockManager();
    }

    @Provides
    TransferManager provideTransferManager(AppManager mainManager) {
        // Adding a sub-manager takes a getter on AppManager and one more method of this shape
        // here.
        return mainManager.getTransferManager();
    }

}
