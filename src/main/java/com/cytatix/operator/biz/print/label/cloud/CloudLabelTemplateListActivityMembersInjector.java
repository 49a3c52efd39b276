/*
 * Sets a CloudLabelTemplateListActivity's presenter and print manager fields, one static method
 * each.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class CloudLabelTemplateListActivityMembersInjector implements MembersInjector<CloudLabelTemplateListActivity> {
    public static void injectPresenter(CloudLabelTemplateListActivity instance, CloudLabelTemplateListPresenter presenter) {
        instance.cloudLabelTemplateListPresenter = presenter;
    }

    public static void injectLabelPrintManager(CloudLabelTemplateListActivity instance, ReceiptManager labelPrintManager) {
        // The ReceiptManager received as labelPrintManager is stored in the field named
        // printManager, and the presenter goes into cloudLabelTemplateListPresenter.
        instance.printManager = labelPrintManager;
    }
}
