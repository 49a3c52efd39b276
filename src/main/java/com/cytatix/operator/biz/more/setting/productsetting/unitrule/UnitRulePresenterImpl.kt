/*
 * Presenter for the unit rule screen, using BasicDataManager for each request. Each method opens a
 * loading dialog and adds the subscription to compositeDisposable, and its callbacks cast view to
 * UnitRuleView. Calls chain in several ways. A fetch of the setting with enable true goes on to
 * load the rules, and saving the switch re-fetches the setting with enable false. A delete or a
 * save leads the view to call refreshUnits. A failed fetch of the setting or the rules closes the
 * screen via hideLoading, while other failures only dismiss the dialog.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.UnitRule
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp
import com.cytatix.operator.remote.model.response.VoidResp
import javax.inject.Inject

class UnitRulePresenterImpl @Inject constructor(private val corporationManager: BasicDataManager) : BasePresenter<BaseView>(),
    UnitRulePresenter {

    /**
     * Each call here shows the progress with showLoadingDialog("") and dismisses it in both callbacks.
     */
    override fun checkRuleUsage() {
        (view as UnitRuleView).showLoadingDialog("")
        // The response goes to the view, which decides from its msg whether the add dialog may
        // open.
        val resultCallback = object : ResultCallback<CheckAddUnitRuleResp> {
            override fun onResult(response: CheckAddUnitRuleResp) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).showCheckResult(response)
            }

            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
            }
        }
        corporationManager.checkUnitRuleCount2(resultCallback).addTo(compositeDisposable)
    }

    /**
     * Loads the rule list and hands it to the view.
     */
    override fun refreshUnits() {
        (view as UnitRuleView).showLoadingDialog("")
        val resultCallback = object : ResultCallback<MutableList<UnitRule>> {
            override fun onResult(response: MutableList<UnitRule>) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).showUnitRules(response)
            }

            // A failed list load closes the screen, not just the dialog.
            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).hideLoading()
            }
        }
        corporationManager.fetchUnitRuleList(resultCallback).addTo(compositeDisposable)
    }

    override fun applyProductSetting(productSetting: ProductSetting) {
        (view as UnitRuleView).showLoadingDialog("")
        val resultCallback = object : ResultCallback<VoidResp> {
            // Success does not dismiss here. setRuleEnabled opens its own dialog and dismisses it
            // after fetching the saved setting again.
            override fun onResult(data: VoidResp?) {
                // false makes the re-fetch update the switch and visibility without reloading the
                // rules.
                setRuleEnabled(false)
            }

            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
            }
        }
        corporationManager.updateProductFlag(productSetting, resultCallback).addTo(compositeDisposable)
    }

    override fun setRuleEnabled(enable: Boolean) {
        (view as UnitRuleView).showLoadingDialog("")
        val resultCallback = object : ResultCallback<ProductSetting> {
            override fun onResult(response: ProductSetting) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).showProductSetting(response)
                // Only the initial call from the activity passes true, so only that path loads the
                // rules.
                if (enable) {
                    refreshUnits()
                }
            }

            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).hideLoading()
            }
        }
        corporationManager.fetchProductSetting(resultCallback).addTo(compositeDisposable)
    }

    /**
     * Despite the name, this deletes the rule with the given id. On success the view's
     * showEmptyState triggers refreshUnits.
     */
    override fun loadRuleById(ruleId: Long) {
        (view as UnitRuleView).showLoadingDialog("")

        val resultCallback = object : ResultCallback<VoidResp> {

            override fun onResult(data: VoidResp?) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).showEmptyState()
            }

            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
            }
        }
        corporationManager.deleteUnitRule2(ruleId, resultCallback).addTo(compositeDisposable)
    }

    /**
     * The activity passes ruleId 0 for a new rule and the existing id when editing. Success leads
     * the view to reload the list.
     */
    override fun saveRule(offerUnit: String, orderUnit: String, ruleId: Long) {
        (view as UnitRuleView).showLoadingDialog("")
        val resultCallback = object : ResultCallback<VoidResp> {

            override fun onResult(data: VoidResp?) {
                (view as UnitRuleView).dismissDialog()
                (view as UnitRuleView).onSaveSuccess()
            }

            override fun onError(throwable: Throwable?) {
                (view as UnitRuleView).dismissDialog()
            }
        }
        corporationManager.addOrUpdateUnitRule2(offerUnit, orderUnit, ruleId, resultCallback).addTo(compositeDisposable)
    }
}
