/*
 * Drives the screen for adding custom fund flows. It loads pay types and flow types from the
 * managers, adds new flow types, saves a flow, builds the list of allocation choices from product
 * settings, and updates the corporation setting. Each request passes a ResultCallback and adds the
 * returned disposable to compositeDisposable, so it is disposed together with the presenter. Most
 * calls show a loading dialog first and dismiss it in the callback. Adding a flow type reloads the
 * list through setFlowType.
 */
package com.cytatix.operator.biz.more.fund.addflow

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.AddCustomFlow
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject

class AddCustomFlowPresenter @Inject constructor(
    private val financeManager: FinanceManager,
    val corporationManager: BasicDataManager,
) : BasePresenter<AddFlowView>(), AddFlowPresenter {


    /**
     * Mutates and returns the same list, appending a "+" entry only while there are fewer than 20
     * items. For example, 19 items become 20 with "+" last, 20 items stay unchanged, and an empty
     * list becomes just "+".
     */
    private fun appendAddItem(list: MutableList<CustomFlowType>): MutableList<CustomFlowType> {
        if (list.size < 20) {
            val customFlowType = CustomFlowType()
            customFlowType.flowTypeName = "+"
            list.add(customFlowType)
        }
        return list
    }

    /**
     * No loading dialog is shown here. A failure closes the whole screen, and the loaded pay types
     * go to showSuppliers.
     */
    fun loadPayTypeList() {
        corporationManager.getPayTypeList2(true, object : ResultCallback<List<PayType>> {

            override fun onError(e: Throwable?) {
                view.closeScreen()
            }

            override fun onResult(list: List<PayType>) {
                view.showSuppliers(list)
            }
        }).addTo(compositeDisposable)
    }

    /**
     * On failure the screen is closed instead of the loading dialog being dismissed. On success
     * the list, with "+" appended, goes to showClients.
     */
    override fun setFlowType(flowType: Int) {
        view.showLoadingDialog("")
        financeManager.getFlowTypeList2(flowType, object : ResultCallback<MutableList<CustomFlowType>> {

            override fun onError(e: Throwable) {
                view.closeScreen()
            }

            override fun onResult(list: MutableList<CustomFlowType>) {
                view.dismissDialog()
                view.showClients(appendAddItem(list))
            }
        }).addTo(compositeDisposable)
    }

    fun addFlowType(flowType: Int, name: String, value: Int) {
        view.showLoadingDialog("")
        financeManager.addFlowType4(flowType, name, value, object : ResultCallback<VoidResp> {

            override fun onError(e: Throwable) {
                view.dismissDialog()
            }

            // The loading dialog is not dismissed here. setFlowType shows it again and dismisses
            // it once the reloaded list arrives.
            override fun onResult(data: VoidResp?) {
                ToastUtils.showShortRes(R.string.add_success)
                setFlowType(flowType)
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Codes 1 and 2 are always offered, with quantity preselected. Codes 3 and 4 are added only
     * when the productVolume or productWeight attribute exists with status true, and a missing
     * attribute counts as off. For example, with only weight enabled the codes are 1, 2 and 4.
     */
    fun getAllocationMethods(): List<AllocationMethod> {
        val list: MutableList<AllocationMethod> = ArrayList()
        list.add(AllocationMethod(view.context.getString(R.string.allocate_by_quantity), 1, true))
        list.add(AllocationMethod(view.context.getString(R.string.allocate_by_price), 2, false))
        val productSettingReadList = corporationManager.getProductSettingRead().getAttrReadList()
        //是否显示体积
        val volumeRead = productSettingReadList.firstOrNull { it.getAttrKey() == "productVolume" }
        if (volumeRead?.getAttrStatus() == true) {
            list.add(AllocationMethod(view.context.getString(R.string.allocate_by_volume), 3, false))
        }
        val weightRead = productSettingReadList.firstOrNull { it.getAttrKey() == "productWeight" }
        if (weightRead?.getAttrStatus() == true) {
            list.add(AllocationMethod(view.context.getString(R.string.allocate_by_weight), 4, false))
        }
        return list
    }

    fun isAllocateByQuantity(): Boolean {
        // Returns true only when allocateType is 0.
        return corporationManager.getCorporationSetting().allocateType == 0;
    }

    fun saveCustomFlow(
        addCustomFlow: AddCustomFlow
    ) {
        view.showLoadingDialog("")
        financeManager.saveCustomFlow3(addCustomFlow, object : ResultCallback<VoidResp> {

            override fun onError(e: Throwable?) {
                view.dismissDialog()
            }

            // After a successful save, the dialog is dismissed and showLoading is called on the
            // view.
            override fun onResult(data: VoidResp?) {
                view.dismissDialog()
                view.showLoading()
            }
        }).addTo(compositeDisposable)
    }

    fun updateCorporationSetting(corporationSetting: CorporationSetting) {
        view.showLoadingDialog("")
        corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {

            override fun onError(e: Throwable) {
                view.dismissDialog()
            }

            // Success closes both the loading dialog and the allocation dialog. A failure closes
            // only the loading dialog.
            override fun onResult(data: CorporationSetting?) {
                view.dismissDialog()
                view.dismissAllocationDialog()
            }
        }).addTo(compositeDisposable)
    }
}
