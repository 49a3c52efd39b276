package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

public abstract class PrintTemplateListActivityMembersInjector implements MembersInjector {
    /**
     * Assigns the field directly, so templateManager must not be private.
     */
    public static void injectManager(PrintTemplateListActivity instance, CorporationManager manager) {
        instance.templateManager = manager;
    }

}
