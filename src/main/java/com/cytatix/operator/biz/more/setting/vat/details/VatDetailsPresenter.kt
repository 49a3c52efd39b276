/*
 * Runs the VAT details screen's network work through BasicDataManager: saving a TaxConfig and then
 * reloading it. Each call shows a loading dialog, dismisses it in both callbacks, and reports to
 * VatDetailsActivity. On a successful save the activity calls reloadTaxConfig, so the order is
 * save, reload, then close. Returned disposables are passed to addDisposable.
 */
package com.cytatix.operator.biz.more.setting.vat.details

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.TaxConfig
import javax.inject.Inject

class VatDetailsPresenter @Inject constructor() : BasePresenter<BaseView>(), LifecycleListener {

    @Inject
    lateinit var corporationManager: BasicDataManager

    fun reloadTaxConfig() {
        (view as VatDetailsView).showLoadingDialog("")
        val disposable = corporationManager.fetchTaxConfig(object : ResultCallback<TaxConfig> {
            override fun onResult(response: TaxConfig) {
                (view as VatDetailsView).dismissDialog()
                (view as VatDetailsView).showLoading()
            }

            override fun onError(e: Throwable) {
                (view as VatDetailsView).dismissDialog()
                (view as VatDetailsView).showError()
            }
        })
        addDisposable(disposable)
    }

    fun saveTaxConfig(taxConfig: TaxConfig) {
        (view as VatDetailsView).showLoadingDialog("")
        val disposable = corporationManager.addOrUpdateTaxConfig2(taxConfig, object : ResultCallback<TaxConfig> {
            override fun onResult(t: TaxConfig) {
                (view as VatDetailsView).dismissDialog()
                (view as VatDetailsView).hideLoading()
            }

            override fun onError(e: Throwable) {
                (view as VatDetailsView).dismissDialog()
                (view as VatDetailsView).refreshView()
            }
        })
        addDisposable(disposable)
    }
}
