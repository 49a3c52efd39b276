package com.cytatix.operator.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton around a static ConcurrentHashMap; because the map is static, clearCache empties it
 * for every holder of instance.
 */
public final class MapCache {
    private static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final MapCache instance = new MapCache();

    public final void clearCache() {
        cache.clear();
    }

    private MapCache() {
    }
}
