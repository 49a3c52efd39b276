/*
 * Dagger members-injector base for FastOrderDetailActivity. Its static helpers assign an
 * AppManager to the activity's dataManager field and a FastOrderDetailPresenter to its presenter
 * field, and the class holds no state of its own.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class FastOrderDetailActivityMembersInjector implements MembersInjector<FastOrderDetailActivity> {

    public static void injectManager(FastOrderDetailActivity instance, AppManager manager) {
        instance.dataManager = manager;
    }

    public static void injectPresenter(FastOrderDetailActivity instance, FastOrderDetailPresenter presenter) {
        instance.presenter = presenter;
    }

}
