/*
 * Saves a new stock-order scan mode. It writes the value onto the corporation setting from
 * BasicDataManager, shows a loading dialog, and submits the setting through
 * updateCorporationSetting4.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting

import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import app.base.ResultCallback
import javax.inject.Inject

class StockScanSettingPresenter @Inject constructor(
    private val corporationManager: BasicDataManager
) : BasePresenter<BaseView>(), LifecycleListener {


    fun updateStockOrderScan(stockOrderScan: Int) {
        val corporationSetting = corporationManager.corporationSetting;
        // The setting object is changed before the request is sent, whatever its outcome.
        corporationSetting.stockOrderScan = stockOrderScan;
        // 显示提示框
        (view as StockScanSettingView).showLoadingDialog("");
        // The request's disposable joins compositeDisposable. On success the dialog closes and
        // refreshView finishes the screen; on error only the dialog closes, so the user stays on
        // the screen.
        corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {
            override fun onResult(result: CorporationSetting?) {
                (view as StockScanSettingView).dismissDialog()
                (view as StockScanSettingView).refreshView()
            }

            override fun onError(error: Throwable?) {
                (view as StockScanSettingView).dismissDialog()
            }
        }).addTo(compositeDisposable);
    }


}
