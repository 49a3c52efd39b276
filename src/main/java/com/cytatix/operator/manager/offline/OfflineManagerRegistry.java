/*
 * Holds one instance of each offline manager, keyed by its class, and drives their lifecycle
 * together. The private constructor fills the map through ManagerMapProvider. reloadAll resets
 * session-wide services and then calls onStart on every manager. destroyAll calls onDestroy on
 * each manager and drops the map, after which a later reloadAll builds a fresh set of managers.
 */
package com.cytatix.operator.manager.offline;

import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.utils.DeviceInfo;

import app.base.LifecycleCallbacks;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * <p>
 * 管理离线数据的各个管理类，并统一调用它们的生命周期方法
 * </p>
 */
public class OfflineManagerRegistry {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * registry.
     */
    private volatile static OfflineManagerRegistry singleton;
    /**
     * Each get call creates a new instance of every manager.
     */
    private Provider managerProvider = new ManagerMapProvider();
    private Map managers;

    private volatile boolean destroyed;

    private OfflineManagerRegistry() {
        initManagers();
    }

    public static OfflineManagerRegistry getInstance() {
        if (singleton == null) {
            synchronized (OfflineManagerRegistry.class) {
                if (singleton == null) {
                    singleton = new OfflineManagerRegistry();
                }
            }
        }
        return singleton;
    }

    private void initManagers() {
        managers = (Map) managerProvider.get();
        destroyed = false;
    }

    public synchronized void destroyAll() {
        if (managers != null) {
            for (LifecycleCallbacks lc : (Collection<LifecycleCallbacks>) managers.values()) {
                lc.onDestroy();
            }
        }
        managers = null;
        destroyed = true;
    }

    public LifecycleCallbacks getManager(Class key) {
        // Returns null when nothing is registered under key. key.cast throws ClassCastException if
        // the stored value is not of that type.
        return (LifecycleCallbacks) key.cast(managers.get(key));
    }

    public CommonManager getCommonManager() {
        return (CommonManager) getManager(CommonManager.class);
    }

    public OfflineCorpManager getCorpManager() {
        return (OfflineCorpManager) getManager(OfflineCorpManager.class);
    }

    public OfflineManager2 getDataManager() {
        return (OfflineManager2) getManager(OfflineManager2.class);
    }

    public ReceiptManager getPrintManager() {
        return (ReceiptManager) getManager(ReceiptManager.class);
    }

    public OfflineProductManager getTaskManager() {
        return (OfflineProductManager) getManager(OfflineProductManager.class);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean allReady() {
        // True only when every registered manager reports ready; an empty map also yields true.
        for (LifecycleCallbacks lc : (Collection<LifecycleCallbacks>) managers.values()) {
            if (!lc.isReady()) return false;
        }
        return true;
    }

    /**
     * Session-wide services are reset before any manager starts, and a map dropped by destroyAll
     * is first rebuilt with new instances. The map is a HashMap, so the order in which managers
     * run onStart is unspecified.
     */
    public synchronized void reloadAll() {
        // White-list status 1 enables DeviceInfo; any other value disables it.
        if (UserSession.getInstance().getSessionExt().getWhiteSnStatus() == 1) {
            DeviceInfo.setEnabled(true);
        } else {
            DeviceInfo.setEnabled(false);
        }
        RealmSchemaManager.getInstance().reload();

        PushManager.getInstance().init();

        ValueCache.getInstance().clear();

        if (managers == null) {
            initManagers();
        }

        for (LifecycleCallbacks lc : (Collection<LifecycleCallbacks>) managers.values()) {
            lc.onStart();
        }

    }

    private static class ManagerMapProvider implements Provider {

        @Override
        public Map get() {
            Map map = new HashMap();
            map.put(OfflineCorpManager.class, new OfflineCorpManager());
            map.put(OfflineProductManager.class, new OfflineProductManager());
            map.put(OfflineManager2.class, new OfflineManager2());
            map.put(ReceiptManager.class, new ReceiptManager());
            map.put(CommonManager.class, new CommonManager());
            return map;
        }

    }
}
