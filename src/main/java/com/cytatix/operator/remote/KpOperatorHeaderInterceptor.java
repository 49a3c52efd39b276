/*
 * Supplies per-request header values to the base interceptor, starting with the device uuid at
 * construction. The no-argument config reads the config version, token and corporation id from the
 * session, and after a login it also builds a request-id base. The four-argument overload sets the
 * token, uuid, language and corporation id directly.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;

public class KpOperatorHeaderInterceptor extends BaseHeaderInterceptor {

    public KpOperatorHeaderInterceptor() {
        super(UserSession.getInstance().getDevice().uuid);
    }

    @Override
    public void config() {
        configVersion = UserSession.getInstance().getConfigVersionText();
        token = UserSession.getInstance().getSessionExt().getToken();
        corporationId = UserSession.getInstance().getSessionExt().getCorpId();
        if (UserSession.getInstance().getSessionExt().getLastLoginTime() != 0) {
            String timeSuffix = "" + UserSession.getInstance().getSessionExt().getLastLoginTime();
            // Keeps the last four decimal digits, which are then read as hex: a lastLoginTime of
            // 51234 gives 0x1234, and a uuid tail of 00ff then yields a requestIdBase of
            // 0x00FF1234.
            if (timeSuffix.length() > 4) {
                timeSuffix = timeSuffix.substring(timeSuffix.length() - 4);
            }
            // high 16 bits from the uuid tail, low 16 bits from the time tail
            requestIdBase = ((Long.parseLong(uuid.substring(uuid.length() - 4), 16) & 65535L) << 16) | (Long.parseLong(timeSuffix, 16) & 65535L);
        }
    }

    @Override
    public void config(String language, String token, String uuid, long corporationId) {
        this.token = token;
        this.uuid = uuid;
        this.language = language;
        this.corporationId = corporationId;
    }
}
