/*
 * Sets the presenter field directly on a given PortDetailActivity as a Dagger members injector.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public abstract class PortDetailMembersInjector implements MembersInjector<PortDetailActivity> {
    /**
     * Assigns the presenter field, so the activity must not be null; no instance of this abstract
     * class is needed to call it.
     */
    public static void injectPresenter(PortDetailActivity instance, PortDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
