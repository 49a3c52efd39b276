package com.cytatix.operator.biz.more.setting.portmanager;

/**
 * Dagger injection entry point for PortManagerActivity's fields.
 */
public interface PortManagerInjector {
    void inject(PortManagerActivity portManagerActivity);
}
