/*
 * Static helper that writes a KpOperatorApiManager into the apiManager field of a
 * CampaignActivity, replacing any earlier value; the class is abstract and holds only this setter.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.biz.statistic.CampaignActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class CampaignActivity_MembersInjector implements MembersInjector<CampaignActivity> {
    public static void injectApiManager(CampaignActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
