/*
 * Presenter for the label template settings screen that saves the corporation setting and fetches
 * the local and cloud label template lists through ReceiptManager, with a loading dialog around
 * each request. Fetched lists are not handed to the view. Instead, callbacks tell it to reread
 * ReceiptManager's cache (refreshLocalTemplate, showLoading) or to redraw the price type
 * (showTemplateList). When both lists are needed, the cloud fetch starts only after the local one
 * returns, and every request's disposable is added to compositeDisposable.
 */
package com.cytatix.operator.biz.print.label

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

class LabelTemplateSettingPresenterImpl @Inject constructor(
    private val corporationManager: BasicDataManager, // 公司管理类
    private val printManager: ReceiptManager      // 打印管理类
) : BasePresenter<BaseView>(), LabelTemplateSettingView {

    private fun getView(): LabelPrintTemplateView? {
        // Returns null when the attached view does not implement LabelPrintTemplateView, and the
        // non-null assertions below then throw.
        return view as? LabelPrintTemplateView
    }

    override fun showCorporationSetting(corporationSetting: CorporationSetting) {
        getView()!!.showLoadingDialog("")

        val addTo = corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<Any> {

            override fun onResult(data: Any) {
                onCorporationSettingSaved(data as CorporationSetting)
            }

            fun onCorporationSettingSaved(response: CorporationSetting) {
                getView()!!.dismissDialog()

                // Redraws the price row from the saved tagPrintPrice.
                getView()!!.showTemplateList()
            }

            override fun onError(throwable: Throwable) {
                // On failure the dialog closes and nothing is redrawn.
                getView()!!.dismissDialog()
            }
        })
        addTo.addTo(compositeDisposable)
    }

    private inner class TemplateListCallback(private val reloadCloud: Boolean) : ResultCallback<Any> {

        override fun onResult(data: Any) {
            onTemplateListLoaded(data as List<*>)
        }

        fun onTemplateListLoaded(list: List<*>) {
            // When the cloud list is also needed, the dialog stays open and the cloud fetch is
            // chained here, so the two requests never overlap. The cloud fetch's own callbacks
            // close the dialog.
            if (reloadCloud) {
                getView()!!.refreshLocalTemplate()
                loadCloudTemplates()
            } else {
                getView()!!.dismissDialog()
                getView()!!.refreshLocalTemplate()
            }
        }

        override fun onError(throwable: Throwable) {
            getView()!!.dismissDialog()
        }
    }

    private fun loadCloudTemplates() {
        getView()!!.showLoadingDialog("")

        // The view rereads the cloud template from ReceiptManager rather than using the returned
        // list.
        val disposable = printManager.getCloudTemplateList2(true, object : ResultCallback<Any> {
            override fun onResult(data: Any) {
                val list = data as List<*>
                // The view's showLoading rebinds the cloud row from ReceiptManager's cache and
                // updates its missing-template flag.
                getView()!!.showLoading()
                getView()!!.dismissDialog()
            }

            override fun onError(throwable: Throwable) {
                getView()!!.dismissDialog()
            }
        })

        disposable.addTo(compositeDisposable)
    }

    private fun loadLocalTemplates(reloadCloud: Boolean) {
        getView()!!.showLoadingDialog("")

        val addTo = printManager.getLabelPrintTemplateList(true, TemplateListCallback(reloadCloud))
        addTo.addTo(compositeDisposable)
    }
    /**
     * Both flags false sends no request. For example, (true, true) fetches local then cloud, and
     * (false, true) fetches only cloud.
     */
    fun loadTemplates(reloadLocal: Boolean, reloadCloud: Boolean) {
        if (reloadLocal) {
            loadLocalTemplates(reloadCloud)
        } else if (reloadCloud) {
            loadCloudTemplates()
        }
    }
}
