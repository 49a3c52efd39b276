/*
 * Turns user actions on flow types (select, list, add, edit, delete) and the corporation's
 * allocation setting into asynchronous manager calls, then maps each result onto the view cast to
 * FlowTypeView. Add and update leave the loading dialog open and call loadFlowTypes, whose success
 * path dismisses it, so a successful change is always followed by a list reload.
 * getAllocationMethods builds its list synchronously from string resources and the product
 * attribute settings held by BasicDataManager. Every view call casts to FlowTypeView, so the
 * attached view must implement it.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.app.Activity
import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject

/**
 * Presenter for the flow type screen. Each request first calls showLoadingDialog("") on the view and
 * closes the dialog from its callbacks. Every subscription joins compositeDisposable.
 */
class FlowTypePresenter2 @Inject constructor(
    private val financeManager: FinanceManager,
    private val corporationManager: BasicDataManager
) : BasePresenter<BaseView>(),
    FlowTypePresenter {

    /**
     * Shows the chosen type only when checkFlowExist2 reports false; a true result shows a toast
     * and leaves the screen unchanged. The cast to Boolean requires a non-null result.
     */
    override fun onTypeSelected(customFlowType: CustomFlowType) {
        (view as FlowTypeView).showLoadingDialog("")
        financeManager.checkFlowExist2(customFlowType.flowType, object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean?) {
                val exist = result as Boolean
                (view as FlowTypeView).dismissDialog()
                if (exist) {
                    ToastUtils.showShortRes(R.string.the_flow_type_unable_to_delete)
                } else {
                    (view as FlowTypeView).showFlowType(customFlowType)
                }
            }

            // A failed check only closes the dialog; no message is shown and the type is not
            // shown.
            override fun onError(e: Throwable?) {
                (view as FlowTypeView).dismissDialog()
            }
        })
            .addTo(compositeDisposable)
    }

    /**
     * The type is passed unchanged to getFlowTypeList2; addFlowType reloads with its own type
     * argument, updateFlowType with customFlowType.type. On failure the screen is closed instead
     * of only dismissing the dialog.
     */
    override fun loadFlowTypes(type: Int) {
        (view as FlowTypeView).showLoadingDialog("")
        financeManager.getFlowTypeList2(type,
            object : ResultCallback<List<CustomFlowType>> {
                override fun onResult(result: List<CustomFlowType>?) {
                    val list = result as List<CustomFlowType>
                    (view as FlowTypeView).dismissDialog()
                    (view as FlowTypeView).showFlowTypes(list)
                }

                override fun onError(e: Throwable) {
                    (view as FlowTypeView).closeScreen()
                }
            })
            .addTo(compositeDisposable)
    }


    /**
     * On success marks the view's result RESULT_OK and reloads the list of the same type; the
     * loading dialog stays up until that reload's success callback dismisses it.
     */
    fun addFlowType(type: Int, name: String, sign: Int) {
        (view as FlowTypeView).showLoadingDialog("")
        financeManager.addFlowType4(type, name, sign, object : ResultCallback<VoidResp> {
            override fun onResult(result: VoidResp?) {
                val vo = result as ApiVoidResp
                ToastUtils.showShortRes(R.string.add_success)
                (view as FlowTypeView).setResult(Activity.RESULT_OK)
                loadFlowTypes(type)
            }

            override fun onError(e: Throwable) {
                (view as FlowTypeView).dismissDialog()
            }
        }).addTo(compositeDisposable)
    }


    /**
     * Unlike add and update, a successful delete does not reload the list: it dismisses the
     * dialog, marks RESULT_OK and hands the deleted item to showEditFlowType.
     */
    fun deleteFlowType(customFlowType: CustomFlowType) {
        (view as FlowTypeView).showLoadingDialog("")
        financeManager.deleteFlowType3(customFlowType.flowTypeId, object : ResultCallback<VoidResp> {
            override fun onResult(result: VoidResp?) {
                val vo = result as ApiVoidResp
                (view as FlowTypeView).dismissDialog()
                (view as FlowTypeView).setResult(Activity.RESULT_OK)
                (view as FlowTypeView).showEditFlowType(customFlowType)
            }

            override fun onError(e: Throwable?) {
                (view as FlowTypeView).dismissDialog()
            }
        }).addTo(compositeDisposable)
    }


    /**
     * Quantity (code 1) and price (code 2) are always present, and only quantity gets true as the
     * third argument; volume (3) and weight (4) are appended only when the matching attribute
     * exists with getAttrStatus() true. Example: volume on and weight off gives codes 1, 2, 3.
     */
    fun getAllocationMethods(): List<AllocationMethod> {
        val list = ArrayList<AllocationMethod>()
        list.add(
            AllocationMethod(
                (view as FlowTypeView).getContext().getString(R.string.allocate_by_quantity),
                1, true
            )
        )
        list.add(
            AllocationMethod(
                (view as FlowTypeView).getContext().getString(R.string.allocate_by_price),
                2, false
            )
        )

        val attrRead = corporationManager.productSettingRead.getAttrReadList()

        // A missing attribute makes productVolume null, so the comparison below is false and no
        // volume entry is added.
        val productVolume = attrRead.firstOrNull { it.getAttrKey() == "productVolume" }
        if (productVolume?.getAttrStatus() == true) {
            list.add(
                AllocationMethod(
                    (view as FlowTypeView).getContext().getString(R.string.allocate_by_volume),
                    3, false
                )
            )
        }

        val productWeight = attrRead.firstOrNull { it.getAttrKey() == "productWeight" }
        if (productWeight?.getAttrStatus() == true) {
            list.add(
                AllocationMethod(
                    (view as FlowTypeView).getContext().getString(R.string.allocate_by_weight),
                    4, false
                )
            )
        }
        return list
    }

    fun getCorporationManager(): BasicDataManager {
        return corporationManager
    }

    /**
     * 是否按数量分摊
     */
    fun isAllocateByQuantity(): Boolean {
        // Reads the stored setting on each call; only allocateType 0 yields true, any other value
        // yields false.
        return corporationManager.getCorporationSetting().allocateType == 0
    }

    /**
     * On success closes both the loading dialog and the allocation dialog; on error only the
     * loading dialog closes, leaving the allocation dialog open.
     */
    fun updateCorporationSetting(corporationSetting: CorporationSetting) {
        (view as FlowTypeView).showLoadingDialog("")
        corporationManager.updateCorporationSetting4(corporationSetting, object : ResultCallback<CorporationSetting> {
            override fun onResult(result: CorporationSetting?) {
                val result = result as CorporationSetting
                (view as FlowTypeView).dismissDialog()
                (view as FlowTypeView).dismissAllocationDialog()
            }

            override fun onError(e: Throwable) {
                (view as FlowTypeView).dismissDialog()
            }
        }).addTo(compositeDisposable)
    }


    /**
     * Reloads with customFlowType.type, so the list shown afterwards is the one for the edited
     * item's type; the dialog stays open until that reload succeeds.
     */
    fun updateFlowType(customFlowType: CustomFlowType) {
        (view as FlowTypeView).showLoadingDialog("")
        financeManager.updateFlowType3(customFlowType, object : ResultCallback<VoidResp> {
            override fun onResult(result: VoidResp?) {
                val vo = result as ApiVoidResp
                ToastUtils.showShortRes(R.string.modify_successfully)
                (view as FlowTypeView).setResult(Activity.RESULT_OK)
                loadFlowTypes(customFlowType.type)
            }

            override fun onError(e: Throwable?) {
                (view as FlowTypeView).dismissDialog()
            }
        })
            .addTo(compositeDisposable)


    }
}
