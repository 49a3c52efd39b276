/*
 * Static setter writing a ReceiptManager straight into FinanceTemplateListActivity's
 * templateManager field, which therefore cannot be private.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class FinanceTemplateListMembersInjector implements MembersInjector {
    public static void injectTemplateManager(FinanceTemplateListActivity instance, ReceiptManager manager) {
        instance.templateManager = manager;
    }

}
