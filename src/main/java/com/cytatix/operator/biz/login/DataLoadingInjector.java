/*
 * Contract for a component that fills in a DataLoadingActivity's injected fields.
 */
package com.cytatix.operator.biz.login;

public interface DataLoadingInjector {
    void injectDataLoading(DataLoadingActivity activity) ;
}
