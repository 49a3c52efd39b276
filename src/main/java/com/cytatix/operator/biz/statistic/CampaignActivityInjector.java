package com.cytatix.operator.biz.statistic;

/**
 * Injector for CampaignActivity.
 */
public interface CampaignActivityInjector {
    /**
     * Fills the injected fields of the given CampaignActivity instance.
     */
    void injectCampaignActivity(CampaignActivity campaignActivity);
}
