/*
 * Declares the call that fills an AddDistributionActivity's dependencies;
 * Hilt_AddDistributionActivity casts its component to this type and calls it.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;

public interface DistributionActivityInjector {
    void injectActivity(AddDistributionActivity target);
}
