/*
 * Builds a WarehouseSettingPresenter with its package constructor. Its dataManager and
 * settingManager fields stay null until they are injected separately.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public abstract class WarehouseSettingPresenter_Factory implements Factory<WarehouseSettingPresenter> {
    public static WarehouseSettingPresenter newWarehouseSettingPresenter() {
        return new WarehouseSettingPresenter();
    }
}
