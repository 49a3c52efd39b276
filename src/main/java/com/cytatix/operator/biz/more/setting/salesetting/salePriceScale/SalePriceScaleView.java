/*
 * Callbacks the presenter makes on the screen: the loaded setting, a failed load and a finished
 * save.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PriceRatioSettingResp;

public interface SalePriceScaleView extends BaseView {

    void setPriceRatioSetting(PriceRatioSettingResp priceRatioSettingResp);

    void onLoadFailed();

    void onSaveSucceeded();
}
