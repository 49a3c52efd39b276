/*
 * Sends the delivery settings edited in AddDistributionActivity to OrderManager and reports back
 * through DistributionView. Each call first shows a loading dialog. On success it calls
 * showDistributionResult, which closes the screen, and on error it only dismisses the dialog, so
 * the user stays on the form with their edits. Every request is added to compositeDisposable.
 */
package com.cytatix.operator.biz.delivery.express.distribution

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.OrderExtendEntity
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.SerializeUtils
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

class AddDistributionPresenterImpl @Inject
constructor(private val orderManager: OrderManager) : BasePresenter<DistributionView>(), DistributionPresenter {
    // Deletes the record: deleteDistribute2 receives the extendId and orderId.
    override fun showExtendList(distributionInfo: OrderExtendEntity) {
        view.showLoadingDialog("")
        orderManager.deleteDistribute2(
            distributionInfo.extendId,
            distributionInfo.orderId,
            object : ResultCallback<ApiVoidResp> {
                override fun onSuccess(apiResp: ApiVoidResp) {
                    view.showDistributionResult()
                }

                override fun onError(t: Throwable) {
                    view.dismissDialog()
                }
            }
        ).addTo(compositeDisposable)
    }

    override fun showExtendInfo(distributionInfo: OrderExtendEntity) {
        view.showLoadingDialog("")
        // 判断是添加还是更新
        if (distributionInfo.extendId == 0L) {
            orderManager.addDistribute2(
                distributionInfo,
                object : ResultCallback<ApiVoidResp> {
                    override fun onSuccess(apiResp: ApiVoidResp) {
                        view.showDistributionResult()
                    }

                    override fun onError(t: Throwable) {
                        view.dismissDialog()
                    }
                }
            ).addTo(compositeDisposable)
        } else {
            var newDistributionInfo = distributionInfo
            // 自提时提交一份清空了配送地址的副本
            if (distributionInfo.distributeType == 1) {
                // For pickup, the blanking is applied to the object copyObject returns rather than
                // to the passed entity, and only that result is sent. The form's address therefore
                // stays if the user later switches back to type 2.
                newDistributionInfo = SerializeUtils.copyObject(distributionInfo) as OrderExtendEntity
                // All nine address fields are cleared, text to "" and ids to 0.
                newDistributionInfo.distributeAddress = ""
                newDistributionInfo.distributeCountry = ""
                newDistributionInfo.distributeCountryId = 0
                newDistributionInfo.distributeProvince = ""
                newDistributionInfo.distributeProvinceId = 0
                newDistributionInfo.distributeCity = ""
                newDistributionInfo.distributeCityId = 0
                newDistributionInfo.distributeDistrict = ""
                newDistributionInfo.distributeDistrictId = 0
            }

            orderManager.updateDistribute2(
                newDistributionInfo,
                object : ResultCallback<ApiVoidResp> {
                    override fun onSuccess(apiResp: ApiVoidResp) {
                        view.showDistributionResult()
                    }

                    override fun onError(t: Throwable) {
                        view.dismissDialog()
                    }
                }
            ).addTo(compositeDisposable)
        }
    }
}
