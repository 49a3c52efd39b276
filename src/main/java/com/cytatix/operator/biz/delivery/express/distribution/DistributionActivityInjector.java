package com.cytatix.operator.biz.delivery.express.distribution;

/**
 * Implemented by the generated component; injectActivity in the base activity casts to this type.
 */
public interface DistributionActivityInjector {
    void injectActivity(AddDistributionActivity target);
}
