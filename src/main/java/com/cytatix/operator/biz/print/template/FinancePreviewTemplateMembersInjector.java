/*
 * Static setters that write a FinanceManager and a ReceiptManager straight into
 * FinancePreviewTemplateActivity's financeManager and templateManager fields. The direct writes
 * require those fields to be non-private.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class FinancePreviewTemplateMembersInjector implements MembersInjector {
    public static void injectManager(FinancePreviewTemplateActivity instance, FinanceManager manager) {
        instance.financeManager = manager;
    }

    public static void injectTemplateManager(FinancePreviewTemplateActivity instance, ReceiptManager manager) {
        instance.templateManager = manager;
    }

}
