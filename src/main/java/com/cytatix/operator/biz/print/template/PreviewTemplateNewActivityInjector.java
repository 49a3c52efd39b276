package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Static setters for the activity's injected fields. The SessionManager goes into accountManager.
 */
public abstract class PreviewTemplateNewActivityInjector implements MembersInjector<PreviewTemplateNewActivity> {
    public static void injectPrinter(PreviewTemplateNewActivity template, PrintManager printer) {
        template.printManager = printer;
    }

    public static void injectTemplate(PreviewTemplateNewActivity template, SessionManager sessionManager) {
        template.accountManager = sessionManager;
    }

}
