package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.manager.PrintManager;

import dagger.MembersInjector;

public abstract class CloudLabelTemplateListActivityMembersInjector implements MembersInjector<CloudLabelTemplateListActivity> {
    public static void injectPresenter(CloudLabelTemplateListActivity instance, CloudLabelTemplateListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The name says labelPrintManager, but the value lands in the activity's printManager field.
     */
    public static void injectLabelPrintManager(CloudLabelTemplateListActivity instance, PrintManager labelPrintManager) {
        instance.printManager = labelPrintManager;
    }
}
