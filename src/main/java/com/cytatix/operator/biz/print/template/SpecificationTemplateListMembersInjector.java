/*
 * Static setter that assigns a BasicDataManager directly to SpecificationTemplateListActivity's
 * templateManager field, which must therefore be non-private.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class SpecificationTemplateListMembersInjector implements MembersInjector {
    public static void injectManager(SpecificationTemplateListActivity instance, BasicDataManager manager) {
        instance.templateManager = manager;
    }

}
