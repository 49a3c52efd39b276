/*
 * Single-method interface a component implements to inject the dependencies of a given
 * CampaignActivity.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.biz.statistic.CampaignActivity;

/**
 * Injector for CampaignActivity.
 */
public interface CampaignActivityInjector {
    void injectCampaignActivity(CampaignActivity campaignActivity);
}
