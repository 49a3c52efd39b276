/*
 * Static helpers that store a BasicDataManager and a CostSettingPresenter into fields of a
 * CostSettingActivity, with no instance of this abstract class needed.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingPresenter;
import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public abstract class CostSettingActivity_MembersInjector implements MembersInjector<CostSettingActivity> {

    // The BasicDataManager goes into corporationManager.
    public static void injectSettingManager(CostSettingActivity instance, BasicDataManager settingManager) {
        instance.corporationManager = settingManager;
    }

    public static void injectPresenter(CostSettingActivity instance, CostSettingPresenter presenter) {
        instance.costSettingPresenter = presenter;
    }
}
