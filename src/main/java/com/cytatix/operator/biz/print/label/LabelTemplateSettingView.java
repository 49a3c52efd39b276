/*
 * View callback that receives a CorporationSetting to display, and that also listens to lifecycle
 * events.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CorporationSetting;

public interface LabelTemplateSettingView extends LifecycleListener {

    void showCorporationSetting(CorporationSetting corporationSetting);
}
