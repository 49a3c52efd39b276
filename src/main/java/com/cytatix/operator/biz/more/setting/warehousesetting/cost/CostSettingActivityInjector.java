/*
 * Declares the one method through which a component fills a CostSettingActivity's fields, invoked
 * from Hilt_CostSettingActivity.inject().
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;

public interface CostSettingActivityInjector {

    void injectCostSettingActivity(CostSettingActivity unsafeCast);
}
