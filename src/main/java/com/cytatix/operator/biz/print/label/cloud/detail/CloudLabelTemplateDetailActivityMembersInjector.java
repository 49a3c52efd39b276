package com.cytatix.operator.biz.print.label.cloud.detail;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public abstract class CloudLabelTemplateDetailActivityMembersInjector implements MembersInjector<CloudLabelTemplateDetailActivity> {
    public static void injectPresenter(CloudLabelTemplateDetailActivity instance, CloudLabelTemplateDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The CorporationManager passed as templateManager is stored in corporationManager.
     */
    public static void injectTemplateManager(CloudLabelTemplateDetailActivity instance, CorporationManager templateManager) {
        instance.corporationManager = templateManager;
    }

    /**
     * Keeps the Provider itself rather than one built value, so the activity can ask it for
     * instances later.
     */
    public static void injectProvider(CloudLabelTemplateDetailActivity instance, Provider providerProvider) {
        instance.labelPrintTemplateProvider = providerProvider;
    }
}
