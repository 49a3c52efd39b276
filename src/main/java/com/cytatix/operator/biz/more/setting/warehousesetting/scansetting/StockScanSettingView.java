/*
 * Defines the screen contract for stock scan settings, adding to BaseView a refreshView callback.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.base.BaseView;

public interface StockScanSettingView extends BaseView {

    void refreshView();
}
