/*
 * Sets three fields of a CloudLabelTemplateDetailActivity, one static method each: its presenter,
 * a BasicDataManager and a provider of LabelPrintTemplate.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter;
import com.cytatix.operator.pojo.LabelPrintTemplate;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class CloudLabelTemplateDetailActivityMembersInjector implements MembersInjector<CloudLabelTemplateDetailActivity> {
    public static void injectPresenter(CloudLabelTemplateDetailActivity instance, CloudLabelTemplateDetailPresenter presenter) {
        // The presenter goes into the field named cloudLabelTemplateDetailPresenter.
        instance.cloudLabelTemplateDetailPresenter = presenter;
    }

    /**
     * The BasicDataManager passed as templateManager is stored in corporationManager.
     */
    public static void injectTemplateManager(CloudLabelTemplateDetailActivity instance, BasicDataManager templateManager) {
        instance.corporationManager = templateManager;
    }

    /**
     * A Provider is stored instead of one template, so the activity gets a LabelPrintTemplate only
     * when it calls get.
     */
    public static void injectProvider(CloudLabelTemplateDetailActivity instance, Provider<LabelPrintTemplate> providerProvider) {
        instance.labelPrintTemplateProvider = providerProvider;
    }
}
