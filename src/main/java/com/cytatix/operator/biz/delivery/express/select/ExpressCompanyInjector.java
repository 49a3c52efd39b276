/*
 * Declares the call that fills an ExpressCompanyListActivity's dependencies;
 * ExpressCompanyBaseActivity casts its component to this type and calls it.
 */
package com.cytatix.operator.biz.delivery.express.select;

public interface ExpressCompanyInjector {
    void injectActivity(ExpressCompanyListActivity target);
}
