/*
 * Static setter that stores a BasicDataManager in PrintTemplateListActivity's templateManager
 * field by direct assignment; null is stored as given.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class PrintTemplateListActivityMembersInjector implements MembersInjector {
    public static void injectManager(PrintTemplateListActivity instance, BasicDataManager manager) {
        instance.templateManager = manager;
    }

}
