/*
 * Loads the template list through ReceiptManager and hands the view a filtered, grouped copy.
 * onTemplateSaved shows a loading dialog. On success it dismisses the dialog and calls
 * showTemplates; on error it calls showEmpty. The request is added to compositeDisposable so it is
 * disposed together with the presenter.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.PrintTemplate
import javax.inject.Inject
import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo

class AutoPrintTemplatePresenterImpl @Inject constructor(private val printManager: ReceiptManager) : BasePresenter<BaseView>(), AutoPrintTemplateView {
    override fun onTemplateSaved() {
        (view as PrintTemplateListView).showLoadingDialog("")
        printManager.getTemplateList2(object : ResultCallback<List<PrintTemplate>> {
            override fun onResult(response: List<PrintTemplate>) {
                (view as PrintTemplateListView).dismissDialog()
                (view as PrintTemplateListView).showTemplates(filterAndGroup(response))
            }

            // No dismissDialog call is made here because the activity's showEmpty dismisses the
            // dialog itself.
            override fun onError(e: Throwable?) {
                (view as PrintTemplateListView).showEmpty()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Example: groups with sizes 0, 1, 3 and 4 come out in the order 3, 4, 1, 0. groupBy keeps
     * first-seen order, so each group stays newest first after the createTime sort.
     */
    private fun filterAndGroup(list: List<PrintTemplate>): List<List<PrintTemplate>> {
        return list
            // 1. 过滤有效的模板类型
            .filter { template ->
                template.type == 0 || template.type == 13
            }
            // 2. 按createTime降序排序 (最新的在前)
            .sortedWith { t1, t2 -> t2.createTime.compareTo(t1.createTime) }
            // 3. 按mediaSize分组
            .groupBy { it.mediaSize }
            // 4. 按mediaSize降序排序，mediaSize为3的统一排到最前面
            .entries
            .sortedWith { entry1, entry2 ->
                when {
                    entry1.key == 3 && entry2.key == 3 -> 0
                    entry1.key == 3 -> -1
                    entry2.key == 3 -> 1
                    else -> entry2.key!!.compareTo(entry1.key!!) // 降序
                }
            }
            // 5. 提取分组后的Template列表
            .map { entry -> entry.value.toMutableList() }
            .toMutableList()
    }
}
