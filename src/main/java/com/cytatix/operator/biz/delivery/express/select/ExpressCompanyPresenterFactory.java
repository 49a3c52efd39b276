/*
 * Builds ExpressCompanyPresenterImpl from an OrderManager through the static create method.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.manager.OrderManager;

import dagger.internal.Factory;

public abstract class ExpressCompanyPresenterFactory implements Factory<ExpressCompanyPresenterImpl> {
    public static ExpressCompanyPresenterImpl create(OrderManager dataManager) {
        return new ExpressCompanyPresenterImpl(dataManager);
    }
}
