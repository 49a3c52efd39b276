/*
 * Dagger members-injector base for FastOrderDetailPresenter. Its static helpers set the
 * presenter's StockManager and BasicDataManager fields, which must be filled before any request
 * method runs, because those methods call them directly.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;

import dagger.MembersInjector;

public abstract class FastOrderDetailPresenterMembersInjector implements MembersInjector<FastOrderDetailPresenter> {

    public static void injectSettingManager(FastOrderDetailPresenter instance, BasicDataManager manager) {
        instance.settingManager = manager;
    }

    public static void injectOrderManager(FastOrderDetailPresenter instance, StockManager manager) {
        instance.orderManager = manager;
    }

}
