package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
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
     * Every sub-manager here is fetched from DataManager2 on each call; this module keeps no cache
     * of its own.
     */
    @Provides
    CommonManager provideCommonManager(DataManager2 mainManager) {
        return mainManager.getCommonManager();
    }

    /**
     * CorporationManager is supplied by getSyncManager.
     */
    @Provides
    CorporationManager provideCorporationManager(DataManager2 mainManager) {
        return mainManager.getSyncManager();
    }

    @Provides
    DeliveryManager provideDeliveryManager(DataManager2 mainManager) {
        return mainManager.getDeliveryManager();
    }

    @Provides
    FileManager provideFileManager(DataManager2 mainManager) {
        return mainManager.getFileManager();
    }

    @Provides
    FinanceManager provideFinanceManager(DataManager2 mainManager) {
        return mainManager.getFinanceManager();
    }

    @Provides
    OrderManager provideOrderManager(DataManager2 mainManager) {
        return mainManager.getOrderManager();
    }

    @Provides
    PrintManager providePrintManager(DataManager2 mainManager) {
        return mainManager.getPrintManager();
    }

    @Provides
    ProductManager provideProductManager(DataManager2 mainManager) {
        return mainManager.getProductManager();
    }

    @Provides
    StatisticManager provideStatisticManager(DataManager2 mainManager) {
        return mainManager.getStatisticManager();
    }

    @Provides
    StockManager provideStockManager(DataManager2 mainManager) {
        return mainManager.getStockManager();
    }

    @Provides
    TransferManager provideTransferManager(DataManager2 mainManager) {
        return mainManager.getTransferManager();
    }

}
