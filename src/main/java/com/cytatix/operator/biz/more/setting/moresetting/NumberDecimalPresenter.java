/*
 * Runs the three server calls behind NumberDecimalActivity, each through the sync manager reached
 * via DIProvider. Each call shows a loading dialog first, dismisses it in both the success and
 * error callbacks, then reports back to the activity. The returned disposable goes to
 * addDisposable.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;

import app.base.ResultCallback;

public class NumberDecimalPresenter extends BasePresenter {

    /**
     * On failure the screen closes, since without the setting no row can be marked.
     */
    public void loadCorporationSetting() {
        ((NumberDecimalActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting corporationSetting) {
                ((NumberDecimalActivity) view).dismissDialog();
                ((NumberDecimalActivity) view).onSettingLoaded(corporationSetting);
            }

            // A failed load leaves the list empty, so the screen is closed instead.
            @Override
            public void onError(Throwable tr) {
                ((NumberDecimalActivity) view).dismissDialog();
                ((NumberDecimalActivity) view).goBack();
            }
        }));
    }

    /**
     * Used for the cost calculation method. Success records a StatisticsUtils event and closes the
     * screen with RESULT_OK; failure redraws the rows from the activity's stored setting.
     */
    public void updateCorporationSetting(CorporationSetting corporationSetting) {
        ((NumberDecimalActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(corporationSetting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting setting) {
                ((NumberDecimalActivity) view).dismissDialog();
                StatisticsUtils.onEventPlaceholder("Set_Warehouse_CostcalMod");
                ((NumberDecimalActivity) view).onUpdateSucceeded();
            }

            // refreshOptions re-marks rows from the activity's corporationSetting, replacing the
            // tapped selection shown.
            @Override
            public void onError(Throwable tr) {
                ((NumberDecimalActivity) view).dismissDialog();
                ((NumberDecimalActivity) view).refreshOptions();
            }
        }));
    }

    /**
     * Used for both decimal settings. isPricePrecision only picks which event name is recorded,
     * since both paths send the same updateCorporationNumberDim2 request.
     */
    public void saveDecimalPrecision(CorporationSetting setting, boolean isPricePrecision) {
        ((NumberDecimalActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCorporationNumberDim2(setting, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((NumberDecimalActivity) view).dismissDialog();
                if (isPricePrecision) {
                    StatisticsUtils.onEventPlaceholder("Set_More_PricedecimalplaceMod");
                } else {
                    StatisticsUtils.onEventPlaceholder("Set_More_QuantitydecimalplaceMod");
                }
                ((NumberDecimalActivity) view).onUpdateSucceeded();
            }

            @Override
            public void onError(Throwable tr) {
                ((NumberDecimalActivity) view).dismissDialog();
                ((NumberDecimalActivity) view).refreshOptions();
            }
        }));
    }
}
