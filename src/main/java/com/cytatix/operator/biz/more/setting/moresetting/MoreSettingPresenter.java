/*
 * Serves the more-settings screen. It loads the corporation setting and passes it to the
 * activity's showDecimalSettings. It also asks ProductManager to reset stock and shows a toast
 * when the reset reports success. Both managers arrive by field injection after the empty @Inject
 * constructor, so neither may be used during construction.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.paifa.operator.R;

import app.base.ResultCallback;

import javax.inject.Inject;

public class MoreSettingPresenter extends BasePresenter {

    @Inject
    MoreSettingPresenter() {
    }

    @Inject
    BasicDataManager settingManager;

    @Inject
    ProductManager inventoryManager;

    public void loadCorporationSetting() {
        addDisposable(settingManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting setting) {
                ((MoreSettingActivity) view).showDecimalSettings(setting);
            }

            // Errors are ignored, so the activity keeps whatever decimal settings it already
            // shows.
            @Override
            public void onError(Throwable tr) {
            }
        }));
    }

    public void resetInventory() {
        addDisposable(inventoryManager.resetStockZeroFlow(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean reset) {
                // A false result shows nothing; the hint toast appears only when the reset reports
                // true.
                if (reset) {
                    ((MoreSettingActivity) view).showToastResId(R.string.inventory_reset_hint);
                }
            }

            @Override
            public void onError(Throwable tr) {
            }
        }));
    }
}
