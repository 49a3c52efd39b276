/*
 * Builds a CustomerTagPresenterImpl from a given BasicDataManager through its package-visible
 * constructor, for injection code to call.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class CustomerTagPresenterImpl_Factory implements Factory<CustomerTagPresenterImpl> {
    public static CustomerTagPresenterImpl newInstance(BasicDataManager dataManager) {
        return new CustomerTagPresenterImpl(dataManager);
    }
}
