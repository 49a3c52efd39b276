/*
 * Declares one callback that receives the KpApp instance to initialize.
 */
package com.cytatix.operator.base;

/**
 * KpApp初始化接口
 */
public interface AppInitializer {
    void initialize(KpApp application);
}
