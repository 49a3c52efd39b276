/*
 * Loads the print template list for the activity. refresh shows a loading dialog and asks
 * ReceiptManager for the list. Either outcome dismisses the dialog: a result goes to
 * showTemplates, and an error goes to hideLoading.
 */
package com.cytatix.operator.biz.print.deliver.template

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.PrintTemplate
import javax.inject.Inject

class DeliverPrintTemplatePresenterImpl @Inject constructor(
    private val printManager: ReceiptManager,
) : BasePresenter<BaseView>(), DeliverPrintTemplatePresenter {

    override fun refresh() {
        (view as DeliverPrintTemplateView).showLoadingDialog("")
        printManager
            .getTemplateList2(object : ResultCallback<MutableList<PrintTemplate>> {
                override fun onResult(response: MutableList<PrintTemplate>) {
                    (view as DeliverPrintTemplateView).dismissDialog()
                    (view as DeliverPrintTemplateView).showTemplates(response)
                }

                // hideLoading serves as the failure exit; in the activity it finishes the screen.
                override fun onError(e: Throwable) {
                    (view as DeliverPrintTemplateView).dismissDialog()
                    (view as DeliverPrintTemplateView).hideLoading()
                }
            })
            .addTo(compositeDisposable)
    }
}
