/*
 * Loads and saves the corporation setting for the cloud warehouse screen and forwards the results
 * to the view, cast as CloudWarehouseSettingView. Each request shows a loading dialog before it
 * starts and dismisses it in both callbacks. Each request's disposable is added to
 * compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.remote.ApiException
import com.paifa.operator.R
import javax.inject.Inject

class CloudWarehousePresenter @Inject constructor(private val corporationManager: BasicDataManager) : BasePresenter<BaseView>(),
    CloudWarehouseView {

    /**
     * Saves the edited setting. Both callbacks call dismissDialog to undo the showLoadingDialog("") call
     * made before the request.
     */
    override fun showCorporationSetting(corporationSetting: CorporationSetting) {
        (view as CloudWarehouseSettingView)?.showLoadingDialog("")
        // Success goes to showLoading, which closes the screen with RESULT_OK.
        val disposable = corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {
            override fun onResult(response: CorporationSetting) {
                (view as CloudWarehouseSettingView)?.dismissDialog()
                (view as CloudWarehouseSettingView)?.showLoading()
            }

            // Only code 840033 produces a message. Any other failure just closes the dialog and
            // leaves the screen open.
            override fun onError(e: Throwable) {
                (view as CloudWarehouseSettingView)?.dismissDialog()
                // Server rejects a stopped warehouse with this code
                if (ApiException.wrap(e).code == 840033) {
                    (view as CloudWarehouseSettingView)?.showError((view as CloudWarehouseSettingView).context.getString(R.string.can_ont_select_stop_warehouse))
                }
            }
        })
        disposable.addTo(compositeDisposable)
    }

    override fun showSaveSuccess() {
        (view as CloudWarehouseSettingView)?.showLoadingDialog("")
        // Results go to showSetting. A failure closes the screen through finishView, since saving
        // needs the loaded setting.
        val disposable = corporationManager.loadCorporationSetting(object : ResultCallback<CorporationSetting> {
            override fun onResult(response: CorporationSetting) {
                (view as CloudWarehouseSettingView)?.dismissDialog()
                (view as CloudWarehouseSettingView)?.showSetting(response)
            }

            override fun onError(e: Throwable?) {
                (view as CloudWarehouseSettingView)?.dismissDialog()
                (view as CloudWarehouseSettingView)?.finishView()
            }
        })
        disposable.addTo(compositeDisposable)
    }
}
