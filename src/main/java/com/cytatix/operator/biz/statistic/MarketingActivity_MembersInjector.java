/*
 * Static helper that writes a KpOperatorApiManager straight into a MarketingActivity's apiManager
 * field; the abstract class holds only this setter.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class MarketingActivity_MembersInjector implements MembersInjector<MarketingActivity> {
    public static void injectApiManager(MarketingActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
