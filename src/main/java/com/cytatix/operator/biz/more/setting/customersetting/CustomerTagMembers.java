/*
 * A static helper writes a CustomerTagPresenterImpl into a CustomerTagActivity's presenterImpl
 * field by plain assignment.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import dagger.MembersInjector;

public abstract class CustomerTagMembers implements MembersInjector<CustomerTagActivity> {

    public static void injectPresenterImpl(CustomerTagActivity instance, CustomerTagPresenterImpl presenterImpl) {
        instance.presenterImpl = presenterImpl;
    }

}
