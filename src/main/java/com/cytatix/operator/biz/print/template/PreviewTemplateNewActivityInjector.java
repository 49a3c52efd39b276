/*
 * Static helpers that write injected dependencies into a PreviewTemplateNewActivity's fields. Each
 * method assigns exactly one field and does nothing else.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

/**
 * Static setters for the activity's injected fields. The UserSession goes into accountManager.
 */
public abstract class PreviewTemplateNewActivityInjector implements MembersInjector<PreviewTemplateNewActivity> {
    /**
     * Stores the ReceiptManager in the activity's printManager field.
     */
    public static void injectPrinter(PreviewTemplateNewActivity template, ReceiptManager printer) {
        template.printManager = printer;
    }

    /**
     * Despite its name, this stores the UserSession in sessionManager rather than setting a
     * template.
     */
    public static void injectTemplate(PreviewTemplateNewActivity template, UserSession sessionManager) {
        template.sessionManager = sessionManager;
    }

}
