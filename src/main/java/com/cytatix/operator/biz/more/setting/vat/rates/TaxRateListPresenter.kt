/*
 * Runs the four tax-rate operations against BasicDataManager: load, add, update and delete. Each
 * one shows a loading dialog, starts the request with a ResultCallback and hands the returned
 * handle to addDisposable. Both outcomes first dismiss the dialog, then call exactly one view
 * method. Which view method is called for each outcome is fixed per operation below, and the
 * activity relies on that mapping.
 */
package com.cytatix.operator.biz.more.setting.vat.rates

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.TaxRate
import javax.inject.Inject

/**
 * Every callback casts view to TaxRateListView, so this presenter must only be attached to
 * such a view.
 */
class TaxRateListPresenter @Inject constructor() : BasePresenter<BaseView>(), LifecycleListener {

    /**
     * Field-injected. It must be set before any operation is called.
     */
    @Inject
    lateinit var corporationManager: BasicDataManager

    /**
     * On success this calls hideEmptyState and on error hideLoading. The result code is ignored.
     */
    fun addRate(taxName: String, taxRate: Double) {
        (view as TaxRateListView).showLoadingDialog("")
        addDisposable(
            corporationManager.addTaxRate(taxName, taxRate, object : ResultCallback<Int> {
                override fun onResult(resultCode: Int) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).hideEmptyState()
                }

                override fun onError(throwable: Throwable) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).hideLoading()
                }
            })
        )
    }

    /**
     * On success this calls showLoading, which makes the activity reload. On error it calls
     * refreshView.
     */
    fun deleteRate(taxRateId: Long) {
        (view as TaxRateListView).showLoadingDialog("")
        addDisposable(
            corporationManager.deleteTaxRate(taxRateId, object : ResultCallback<Int> {
                override fun onResult(resultCode: Int) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).showLoading()
                }

                override fun onError(throwable: Throwable) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).refreshView()
                }
            })
        )
    }

    /**
     * On success this passes the list to showTaxRates. On error it calls showSaveSuccess, which
     * makes the activity leave the screen.
     */
    fun loadRates() {
        (view as TaxRateListView).showLoadingDialog("")
        addDisposable(
            corporationManager.getTaxRateList2(object : ResultCallback<List<TaxRate>> {
                override fun onResult(response: List<TaxRate>) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).showTaxRates(response)
                }

                override fun onError(throwable: Throwable) {
                    (view as TaxRateListView).dismissDialog()
                    (view as TaxRateListView).showSaveSuccess()
                }
            })
        )
    }

    /**
     * Sends id, name and rate as separate values. On success this calls showError, which reloads
     * the list, and on error it calls showEmptyState.
     */
    fun updateRate(taxRate: TaxRate) {
        (view as TaxRateListView).showLoadingDialog("")
        addDisposable(
            corporationManager.updateTaxRate2(
                taxRate.taxRateId,
                taxRate.taxName,
                taxRate.taxRate,
                object : ResultCallback<Int> {
                    override fun onResult(resultCode: Int) {
                        (view as TaxRateListView).dismissDialog()
                        (view as TaxRateListView).showError()
                    }

                    override fun onError(throwable: Throwable) {
                        (view as TaxRateListView).dismissDialog()
                        (view as TaxRateListView).showEmptyState()
                    }
                }
            )
        )
    }
}
