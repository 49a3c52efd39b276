/*
 * Lifecycle-aware view contract for showing a CorporationSetting and reporting a successful save.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CloudWarehouseView extends LifecycleListener {
    void showCorporationSetting(CorporationSetting setting);

    void showSaveSuccess();
}
