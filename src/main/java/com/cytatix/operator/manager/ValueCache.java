/*
 * Caches string values in memory in front of DataManager's disk store. A read checks the map
 * first, and on a miss loads through readCacheValueWithType and keeps the result. A write updates
 * the map and then the disk. clear empties only the map.
 */
package com.cytatix.operator.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：键值缓存，先读内存，未命中时从本地存储读取
 *
 */

public class ValueCache {

    /**
     * Keys follow DataManager's scoping, so "k" with staff 42 is stored as "k.42" in both places.
     */
    private final Map cache = new ConcurrentHashMap();

    private static class InstanceHolder {
        private static final ValueCache instance = new ValueCache();

        static ValueCache getInstance() {
            return instance;
        }
    }

    public static ValueCache getInstance() {
        return ValueCache.InstanceHolder.getInstance();
    }

    /**
     * 私有化构造函数
     */
    private ValueCache() {

    }

    private String buildKey(String key, boolean mustKey, long userId) {
        return mustKey ? key : key + "." + userId;
    }

    public String getCached(String key, boolean mustKey) {
        return getCachedOrLoad(key, mustKey, UserSession.getInstance().getStaffId(), "");
    }

    public String getCachedOrLoad(String key, boolean mustKey, long userId, String defaultValue) {
        String finalKey = buildKey(key, mustKey, userId);
        String vale = (String) cache.get(finalKey);
        if (vale == null) {
            vale = DataManager.getInstance().readCacheValueWithType(key, mustKey, userId, defaultValue);
            // putIfAbsent lets a concurrent loader's value win, so every caller sees one value.
            // The fallback is cached too, so a later call with a different default still gets the
            // first one.
            String existing = (String) ((ConcurrentHashMap) cache).putIfAbsent(finalKey, vale);
            if (existing != null) {
                vale = existing;
            }
        }
        return vale;
    }

    public void clear() {
        cache.clear();
    }

    public void put(String key, String value, boolean mustKey) {
        this.putForUser(key, value, mustKey, UserSession.getInstance().getStaffId());
    }

    public void putForUser(String key, String value, boolean mustKey, long userId) {
        cache.put(buildKey(key, mustKey, userId), value);
        // Writes go to memory first and then to disk through DataManager under the same key, flag
        // and user id.
        DataManager.getInstance().putStringForUser(key, value, mustKey, userId);
    }
}
