/*
 * Contract the screen uses to load and save the ratio setting and to build its base-price options
 * and ratio rows; the lists are untyped.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;

import java.util.List;

public interface SalePriceScalePresenter extends LifecycleListener {

    void loadPriceRatioSetting();

    List buildBatchPriceList(PriceRatioSettingResp priceRatioSetting, ProductSetting.PriceType priceType);

    List getPriceTypeList();

    void savePriceRatioSetting(PriceRatioSettingResp ratioSetting);

}
