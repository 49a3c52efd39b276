package com.cytatix.operator.inject;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

/**
 * <b>功能描述：</b>Manager服务<br/>
 */
public interface ManagerAccess {

    /**
     * Each getter hands out one manager; how it is obtained is left to implementations.
     */
    KpOperatorApiManager getApiManager();

    DataManager2 getMainManager();

    BulletinManager getBulletinManager();

    SessionManager getSessionManager();

    /**
     * The returned type is ModuleFlagChecker.
     */
    ModuleFlagChecker getUtilsManager();

    /**
     * This returns the registry, not a single offline manager.
     */
    OfflineManagerRegistry getOfflineManager();
}
