/*
 * Derives user roles from the corporation's standard-version flag and the UserSession flags and
 * staff, and packs lists of longs into an encoded string.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;

import java.nio.ByteBuffer;
import java.util.List;

public class RoleUtil {

    /**
     * 是不是标准版本
     */
    public static boolean isStandardVersion2() {
        // Offline (the offline sale screens) the online managers are gone: the offline company tells.
        if (app.core.OperatorConfig.isOfflineMode()) {
            return DIProvider.getOfflineManager().getCorpManager().getCorporation().isStandardVersion();
        }
        return DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion();
    }

    /**
     * 非标准版本，且会话未设置两种特殊标记
     */
    public static boolean isCommonUser() {
        return !isStandardVersion2() && !UserSession.getInstance().hasVipFlag() && !UserSession.getInstance().hasSuperFlag();
    }

    public static String encodeLongList(List<Long> list) {
        // Each long takes 8 bytes in ByteBuffer's default big-endian order, so two ids give 16
        // bytes; a null element throws NullPointerException on unboxing.
        ByteBuffer byteBuffer = ByteBuffer.allocate(list.size() * Long.BYTES);
        for (Long l : list) {
            byteBuffer.putLong(l);
        }
        String s = CodecUtils.encodeBase64UrlSafe(byteBuffer.array());
        return s;
    }

    public static boolean isAdminOrBoss2() {
        // True only when isCommonUser holds as well, so a standard-version corporation or a
        // flagged session never counts here.
        return isCommonUser() && UserSession.getInstance().getStaff().isAdminOrBoss();
    }
}
