/*
 * Loads, deletes and selects label templates through ReceiptManager for the current print way and
 * reports the results to the list view. Call setPrintWay before the other methods, since it
 * chooses the store each one uses; until then the print way is 1. Every load shares one callback,
 * which either shows the list or, on error, asks the view for its empty state.
 */
package com.cytatix.operator.biz.print.label.cloud

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.remote.model.ApiVoidResp
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CloudLabelTemplateListPresenter @Inject constructor(private val printManager: ReceiptManager) :
    BasePresenter<BaseView>(), LifecycleListener {

    private var printWay = 1

    /**
     * Every load path reports here, and the loading dialog is dismissed on both outcomes.
     */
    private val loadCallback: ResultCallback<MutableList<LabelPrintTemplate>> =
        object : ResultCallback<MutableList<LabelPrintTemplate>> {
            override fun onResult(response: MutableList<LabelPrintTemplate>) {
                (view as CloudLabelTemplateListView).dismissDialog()
                (view as CloudLabelTemplateListView).showTemplates(response)
            }

            override fun onError(e: Throwable?) {
                (view as CloudLabelTemplateListView).dismissDialog()
                (view as CloudLabelTemplateListView).showEmptyState()
            }
        }

    fun loadTemplates() {
        (view as CloudLabelTemplateListView).showLoadingDialog("")
        // Print way 1 reads the cloud list, unless the current cloud printer has deviceType 4, in
        // which case the local list is loaded with both flags set. Every other print way loads the
        // local templates.
        val subscriber = if (printWay == 1) {
            val label = printManager.labelServiceCloudPrinter
            if (label != null && label.deviceType == 4) {
                printManager.loadLocalLabelTemplateList(true, true, loadCallback)
            } else {
                printManager.getCloudTemplateList2(true, loadCallback)
            }
        } else {
            printManager.loadLocalLabelTemplates(true, loadCallback)
        }
        addDisposable(subscriber)
    }

    fun deleteTemplate(labelPrintTemplate: LabelPrintTemplate) {
        (view as CloudLabelTemplateListView).showLoadingDialog("")
        val subscriber = printManager.deleteCloudTemplate2(
            labelPrintTemplate,
            object : ResultCallback<ApiVoidResp> {
                override fun onResult(response: ApiVoidResp) {
                    (view as CloudLabelTemplateListView).dismissDialog()
                    // The reload opens the loading dialog again. A failed delete only closes the
                    // dialog and leaves the list as it was.
                    loadTemplates()
                }

                override fun onError(e: Throwable?) {
                    (view as CloudLabelTemplateListView).dismissDialog()
                }
            })
        subscriber.addTo(compositeDisposable)
    }

    val selectedTemplate: LabelPrintTemplate?
        get() = if (printWay == 1) {
            printManager.cloudLabelTemplate
        } else {
            printManager.localLabelTemplate
        }

    fun selectTemplate(labelPrintTemplate: LabelPrintTemplate) {
        // Print way 1 saves to the cloud slot and 2 saves to the local slot; any other value saves
        // nothing.
        if (printWay == 1) {
            printManager.saveLabelCloudTemplate(labelPrintTemplate)
        } else if (printWay == 2) {
            printManager.saveLabelLocalTemplate(labelPrintTemplate)
        }
    }

    fun setPrintWay(printWay: Int) {
        this.printWay = printWay
    }

}
