/*
 * Loads the corporation setting for the cloud stock type screen and hands it to
 * CloudStockTypeView.showCorpSetting. The request's disposable is kept in compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

class CloudStockTypePresenter2 @Inject constructor(private val corporationManager: BasicDataManager) :
    BasePresenter<BaseView>(), CloudStockTypePresenter {
    /**
     * The setting is delivered to the view before the dialog opened by showLoadingDialog("") is dismissed.
     */
    override fun loadData() {
        (view as CloudStockTypeView).showLoadingDialog("")
        // The view is cast on every call, so it must be a CloudStockTypeView.
        val disposable = corporationManager.loadCorporationSetting(object : ResultCallback<CorporationSetting> {
            override fun onResult(response: CorporationSetting) {
                (view as CloudStockTypeView).showCorpSetting(response)
                (view as CloudStockTypeView).dismissDialog()
            }

            // A failed load closes the screen through onSaveSuccess, which only calls finish,
            // before the dialog is dismissed.
            override fun onError(e: Throwable?) {
                (view as CloudStockTypeView).onSaveSuccess()
                (view as CloudStockTypeView).dismissDialog()
            }
        })
        disposable.addTo(compositeDisposable)
    }
}
