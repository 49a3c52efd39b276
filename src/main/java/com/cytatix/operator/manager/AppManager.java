/*
 * Holds one lazily created instance that owns a map from each manager class to its lifecycle
 * callbacks, filled by the nested provider and used to send start, stop, refresh and destroy calls
 * to every registered manager. Construction records the start time and builds the map. Login
 * reloads remote config and caches, then starts the managers. Staff logout stops them, and
 * corporation logout destroys them and builds new ones. Typed getters look managers up by class,
 * and push command codes are routed to the matching data reloads.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.MapCache;

import app.base.LifecycleCallbacks;
import app.base.ThreadManager;

import app.core.OperatorConfig;

import logging.Logger;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * 应用管理总入口
 * <p>
 * 包括资源初始化、销毁，暂停，恢复
 */
public class AppManager {

    /**
     * Volatile so that a thread passing the unlocked check in getInstance cannot see a partly
     * constructed instance.
     */
    private static volatile AppManager instance;

    /**
     * Keyed by each manager's own class, so getManager can cast the value to its key. destroyAll
     * sets it to null, and resumeAll or resetData builds it again.
     */
    private Map<Class, LifecycleCallbacks> managers;

    /**
     * Milliseconds at construction; logAppStatus subtracts it from the current time to report
     * uptime.
     */
    private long startTime;

    private Provider<Map<Class, LifecycleCallbacks>> provider;

    private AppManager() {
        startTime = System.currentTimeMillis();
        provider = new ManagerProvider();
        // Besides building the map, this reloads locale data for the app's current language.
        initManagers();
    }

    public static AppManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }

        return instance;
    }

    private void initManagers() {
        // Each call gets a new map of new manager instances and replaces the old map without
        // destroying it, so callers that need cleanup destroy first, as resetData does.
        managers = provider.get();
        LocaleManager.getInstance().reloadData(LocaleUtils.getAppLocale().getLanguage());
    }

    /**
     * Calls onRefresh on every registered manager and, unlike pauseAll, takes no lock on this.
     */
    public void stopAll() {
        Collection<LifecycleCallbacks> values = managers.values();
        for (LifecycleCallbacks callbacks : values) {
            callbacks.onRefresh();
        }
    }

    public synchronized void destroyAll() {
        // The null check lets repeated calls pass. Afterwards the map is null until resumeAll or
        // initManagers builds a new set.
        if (managers != null) {
            Collection<LifecycleCallbacks> values = managers.values();
            for (LifecycleCallbacks callbacks : values) {
                callbacks.onDestroy();
            }
        }
        managers = null;
    }

    public LifecycleCallbacks getManager(Class clazz) {
        // clazz.cast throws ClassCastException if the stored value is not of the key class. A
        // class with no entry yields null.
        return (LifecycleCallbacks) clazz.cast(managers.get(clazz));
    }

    public CommonManager getCommonManager() {
        return (CommonManager) getManager(CommonManager.class);
    }

    /**
     * Returns the BasicDataManager entry, whose name differs from this getter's.
     */
    public BasicDataManager getSyncManager() {
        return (BasicDataManager) getManager(BasicDataManager.class);
    }

    public DeliveryManager getDeliveryManager() {
        return (DeliveryManager) getManager(DeliveryManager.class);
    }

    public FileManager getFileManager() {
        return (FileManager) getManager(FileManager.class);
    }

    public FinanceManager getFinanceManager() {
        return (FinanceManager) getManager(FinanceManager.class);
    }

    public OrderManager getOrderManager() {
        return (OrderManager) getManager(OrderManager.class);
    }

    /**
     * Returns the ReceiptManager entry.
     */
    public ReceiptManager getPrintManager() {
        return (ReceiptManager) getManager(ReceiptManager.class);
    }

    public ProductManager getProductManager() {
        return (ProductManager) getManager(ProductManager.class);
    }

    public StatisticManager getStatisticManager() {
        return (StatisticManager) getManager(StatisticManager.class);
    }

    public StockManager getStockManager() {
        return (StockManager) getManager(StockManager.class);
    }

    public TransferManager getTransferManager() {
        return (TransferManager) getManager(TransferManager.class);
    }

    public void resumeAll() {
        // After destroyAll the map is null, so a new set of managers is built before they are
        // started.
        if (managers == null) {
            initManagers();
        }

        Collection<LifecycleCallbacks> values = managers.values();
        for (LifecycleCallbacks callbacks : values) {
            callbacks.onStart();
        }
    }

    public void reloadConfig() {
        // Locking this orders the config reload against resetData and pauseAll. The two caches are
        // cleared last, after the API, network, schema and push setup have been reset.
        synchronized (this) {
            KpOperatorApiManager.getInstance().config();
            NetworkManager.getInstance().release();
            RealmSchemaManager.getInstance().reset();
            PushManager.getInstance().init();

            ValueCache.getInstance().clear();
            MapCache.instance.clearCache();
        }
    }

    public void resetData() {
        synchronized (this) {

            //停止所有管理类
            Collection<LifecycleCallbacks> values = managers.values();
            for (LifecycleCallbacks callbacks : values) {
                callbacks.onDestroy();
            }

            //重新初始化所有管理类
            initManagers();
            UserSession.getInstance().initHandler();
        }
    }

    /**
     * After a staff signs in: the config is reloaded for the new session and every manager starts.
     */
    public void onLogin() {
        reloadConfig();
        resumeAll();
    }

    /**
     * After the staff signs out, the corporation staying bound: the managers stop.
     */
    public void onLogoutStaff() {
        pauseAll();
    }

    /**
     * After the corporation is left: the managers and the data they hold are replaced by fresh ones.
     */
    public void onLogoutCorporation() {
        resetData();
    }

    public void pauseAll() {
        synchronized (this) {
            Collection<LifecycleCallbacks> values = managers.values();
            for (LifecycleCallbacks callbacks : values) {
                callbacks.onStop();
            }
        }
    }

    public void logAppStatus() {
        // Uptime uses integer division, so 150000 ms gives 150000 / 1000 / 60 = 2 min. The size is
        // File.length of the corp_ path under the data dir's files folder, which is 0 when that
        // path does not exist.
        Logger.infoWithArgs("DataManager", "app status ver %s(build %s) uptime %dmin database size %s",
                OperatorConfig.getInstance().getFlavor(),
                OperatorConfig.getInstance().getVersionCode(),
                (System.currentTimeMillis() - startTime) / 1000 / 60,
                new File(FileUtil.getDataDir() + "/files/corp_" + UserSession.getInstance().getSessionExt().getCorpId())
                        .length());
    }

    public void handlePushCommand(int command) {
        // Codes outside 1 to 14 fall to default and are ignored. Most loads are passed null as
        // their argument.
        switch (command) {
            case 1:
                // 员工信息有变动
                UserSession.getInstance().fetchStaffInfo();
                getSyncManager().loadStaffWarehouseOnlyStart(null);
                getSyncManager().loadDefaultPriceRatio(null);
                break;
            case 2:
                // 公司信息有变动
                getSyncManager().loadCorporation(null);
                break;
            case 3:
                // 公司设置有变动
                getSyncManager().loadCorporationSetting(null);
                break;
            case 4:
                Logger.info("DataManager", "收到货品配置更新推送");
                // Codes 4 and 8 also check the cloud store flag and may load customer relation
                // types.
                getSyncManager().loadProductSetting(null, true);
                getSyncManager().getExpandAttrList(null, true);
                syncCloudStoreConfig();
                break;
            case 5:
                // 打印机列表有变动
                getPrintManager().loadTemplatesAndPrinters();
                break;
            case 6:
                getSyncManager().fetchWarehouseList(null);
                getSyncManager().loadStaffWarehouseOnlyStart(null);
                break;
            case 7:
                getSyncManager().loadCorporationDefault(null);
                getSyncManager().loadDefaultPriceRatio(null);
                break;
            case 8:
                getSyncManager().loadCustomerTagList(null);
                syncCloudStoreConfig();
                break;
            case 9:
                getSyncManager().loadStaffWarehouseOnlyStart(null);
                break;
            case 10:
                getPrintManager().getCloudTemplateList2(true, null);
                break;
            case 11:
                getSyncManager().getCorpTemplate();
                break;
            case 12:
                // Codes 12 and 13 do not load anything here. They post a SyncEvent, true for 12
                // and false for 13, through ThreadManager.
                ThreadManager.getInstance().postEvent(new BasicDataManager.SyncEvent(true));
                break;
            case 13:
                ThreadManager.getInstance().postEvent(new BasicDataManager.SyncEvent(false));
                break;
            case 14:
                getSyncManager().fetchTaxConfig(null);
                getSyncManager().getTaxRateList2(null);
                break;
            default:
                break;
        }
    }

    private static class ManagerProvider implements Provider<Map<Class, LifecycleCallbacks>> {

        @Override
        public Map<Class, LifecycleCallbacks> get() {
            Map<Class, LifecycleCallbacks> map = new HashMap<>();
            map.put(BasicDataManager.class, new BasicDataManager());
            map.put(ProductManager.class, new ProductManager());
            map.put(ReceiptManager.class, new ReceiptManager());
            map.put(FileManager.class, new FileManager());
            map.put(CommonManager.class, new CommonManager());
            map.put(OrderManager.class, new OrderManager());
            map.put(StockManager.class, new StockManager());
            map.put(TransferManager.class, new TransferManager());
            map.put(FinanceManager.class, new FinanceManager());
            map.put(StatisticManager.class, new StatisticManager());
            map.put(DeliveryManager.class, new DeliveryManager());
            return map;
        }
    }

    private void syncCloudStoreConfig() {
        // Tests bit 19 of the cloud store flag. A flag of 524288 (1 << 19) is nonzero after the
        // mask and loads the list, while a flag of 0 skips it.
        boolean openFastStore = (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & (1L << 19)) != 0;
        if (openFastStore) {
            getSyncManager().loadCustomerRelaTypeList(null);
        }
    }
}
