package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public abstract class PortManagerMembersInjector implements MembersInjector<PortManagerActivity> {

    /**
     * Writes the field directly, so presenter must stay non-private in PortManagerActivity.
     */
    public static void injectMembers(PortManagerActivity instance, PortManagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
