/*
 * Decides visibility from the session's VersionConfig: with no config the result is visible;
 * otherwise it is hidden only when hide is 1 and the config contains the version constant.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.VersionConfig;

public class VersionVisibilityUtils {

    private final static String BUG_VERSION = "7.2.1";

    public static boolean isVersionVisible() {
        VersionConfig config = UserSession.getInstance().getVersionConfig();
        if (null == config) {
            return true;
        } else {
            return !(config.hide == 1 && config.containsVersion(BUG_VERSION));
        }
    }
}
