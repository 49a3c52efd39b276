/*
 * Declares the one method the base activity calls once to inject the activity.
 */
package com.cytatix.operator.biz.bulletin.contract;

public interface ContractListInjector {
    void injectActivity(ContractListActivity contractListActivity);
}
