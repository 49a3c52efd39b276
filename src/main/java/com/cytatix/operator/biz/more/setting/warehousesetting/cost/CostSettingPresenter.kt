/*
 * Saves the edited corporation setting through BasicDataManager for the cost settings screen.
 * saveCorporationSetting first shows a loading dialog. On a result it dismisses the dialog and
 * calls refreshView, which closes the screen; on an error it only dismisses the dialog. The
 * returned disposable is added to the presenter's compositeDisposable.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

/**
 * The activity also reads corporationManager directly to get the current setting that it edits.
 */
class CostSettingPresenter @Inject constructor(
    val corporationManager: BasicDataManager
) : BasePresenter<BaseView>(), LifecycleListener {
    /**
     * 保存公司设置信息
     */
    fun saveCorporationSetting(corporationSetting: CorporationSetting) {
        (view as CostSettingView).showLoadingDialog("")

        corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {
            // The result value is not read; any onResult call, even with null, is treated as a
            // successful save.
            override fun onResult(result: CorporationSetting?) {
                (view as CostSettingView).dismissDialog()
                (view as CostSettingView).refreshView()
            }


            override fun onError(e: Throwable) {
                (view as CostSettingView).dismissDialog()
            }
        }).addTo(compositeDisposable)
    }

}
