/*
 * Callbacks a presenter uses to drive the warehouse setting screen: a loading state, an error
 * message, the loaded CorporationSetting, and closing the view.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CloudWarehouseSettingView extends BaseView {

    void showLoading();

    void showError(String errorMsg);

    void showSetting(CorporationSetting corporationSetting);

    void finishView();

}
