package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;

import dagger.MembersInjector;

public abstract class FastOrderDetailPresenterMembersInjector implements MembersInjector<FastOrderDetailPresenter> {

    public static void injectSettingManager(FastOrderDetailPresenter instance, BasicDataManager manager) {
        instance.settingManager = manager;
    }

    public static void injectOrderManager(FastOrderDetailPresenter instance, OrderManager manager) {
        instance.orderManager = manager;
    }

}
