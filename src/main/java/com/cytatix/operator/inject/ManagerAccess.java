/*
 * Declares the getters through which a component hands out app-wide managers, among them the API,
 * app, session and offline registry singletons that AppModule provides.
 */
package com.cytatix.operator.inject;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

/**
 * <b>功能描述：</b>Manager服务<br/>
 */
public interface ManagerAccess {

    KpOperatorApiManager getApiManager();

    AppManager getMainManager();

    BulletinManager getBulletinManager();

    UserSession getSessionManager();

    ModuleFlagChecker getUtilsManager();

    OfflineManagerRegistry getOfflineManager();
}
