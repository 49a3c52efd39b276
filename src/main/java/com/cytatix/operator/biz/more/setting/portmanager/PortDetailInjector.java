/*
 * Declares the method that injects dependencies into a PortDetailActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

public interface PortDetailInjector {
    void injectPortDetail(PortDetailActivity activity);
}
