/*
 * Interface that HiltMainActivityBase casts its generated component to in order to inject a
 * MarketingActivity.
 */
package com.cytatix.operator.biz.statistic;

/**
 * Injector for MarketingActivity.
 */
public interface MarketingActivityInjector {
    void injectMarketingActivity(MarketingActivity marketingActivity);
}
