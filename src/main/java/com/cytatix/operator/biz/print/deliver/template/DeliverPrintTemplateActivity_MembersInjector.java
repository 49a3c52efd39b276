/*
 * Dagger member injection for DeliverPrintTemplateActivity. Two static methods write a supplied
 * presenter and ReceiptManager straight into the activity's fields, so those fields must be
 * visible from this package.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenterImpl;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class DeliverPrintTemplateActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(DeliverPrintTemplateActivity instance, DeliverPrintTemplatePresenterImpl presenter) {
        instance.deliverPrintTemplatePresenter = presenter;
    }

    public static void injectManager(DeliverPrintTemplateActivity instance, ReceiptManager manager) {
        // The manager goes into the field named printManager.
        instance.printManager = manager;
    }
}
