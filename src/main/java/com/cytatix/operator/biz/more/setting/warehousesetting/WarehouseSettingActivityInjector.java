/*
 * Declares the one method a component implements to fill a WarehouseSettingActivity's fields,
 * called from the activity's inject().
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

public interface WarehouseSettingActivityInjector {

    void injectWarehouseSettingActivity(WarehouseSettingActivity unsafeCast);
}
