/*
 * Saves a new watermark by writing it into the corporation setting taken from BasicDataManager and
 * sending that setting through updateCorporationSetting4, with a loading dialog shown meanwhile.
 * Success calls onWatermarkSaved on the view, which closes the screen. Failure only dismisses the
 * dialog, so the screen stays open for another try.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

class WatermarkPresenter @Inject internal constructor(private val corporationManager: BasicDataManager) : BasePresenter<WatermarkView>(), LifecycleListener {

    /**
     * 修改水印文案
     *
     * @param watermark 水印文案
     */
    fun saveWatermark(watermark: String) {
        val corporationSetting = corporationManager.corporationSetting
        corporationSetting.productImageWatermark = watermark
        view.showLoadingDialog("")
        val disposable = corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {
            override fun onResult(newCorporationSetting: CorporationSetting?) {
                view.dismissDialog()
                view.onWatermarkSaved()
            }

            override fun onError(e: Throwable?) {
                view.dismissDialog()
            }
        })
        // Keeps the request's subscription with the presenter's other work in compositeDisposable.
        disposable.addTo(compositeDisposable)
    }
}
