/*
 * Connects the cloud store purchase screen to BasicDataManager. loadServiceFeeTemplate fetches a
 * template and hands it to the view, closing the screen on failure. createOrder turns the chosen
 * product into an AddServiceOrderReq and reports the new order id. Both calls show a loading
 * dialog, dismiss it in each callback and add their subscription to compositeDisposable. Corp and
 * staff fields come from UserSession, and the contact phone comes from the corporation's admin
 * account.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.ModelType
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.AddServiceOrderReq
import javax.inject.Inject
import com.cytatix.operator.manager.DataManager

/**
 * corporationManager is public so PayCloudStoreActivity can read the corporation name from it.
 */
class PayCloudStorePresenter
@Inject
constructor(
    val corporationManager: BasicDataManager,
    private val sessionManager: UserSession,
) : BasePresenter<PayCloudStoreView>(), LifecycleListener {

    /**
     * 获取服务费模板
     */
    fun loadServiceFeeTemplate(templateId: Long) {
        view.showLoadingDialog("")
        val disposable =
            corporationManager.loadServeFeeTemplate(templateId, object :
                ResultCallback<ServiceFeeTemplate> {
                override fun onResult(t: ServiceFeeTemplate) {
                    view.dismissDialog()
                    view.showServiceFeeTemplate(t)
                }

                override fun onError(e: Throwable?) {
                    view.dismissDialog()
                    // On a failed load the screen closes instead of staying open with an empty
                    // list.
                    view.closeScreen()
                }
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 创建订单
     */
    fun createOrder(templateProduct: ServiceFeeTemplate.ProductDetailsBean) {
        val corp = corporationManager.getCorporation()

        val req = AddServiceOrderReq()
        req.corpId = sessionManager.getSessionExt().getCorpId()
        req.corpName = sessionManager.getSessionExt().getCorpName()
        req.sequence = DataManager.getInstance().generateId(ModelType.PORT)
        req.staffId = sessionManager.getStaffRead().getStaffId()
        req.corpPhone = corp.adminAccount
        req.staffName = sessionManager.getStaffRead().getStaffName()

        req.templteId = templateProduct.templateId
        req.totalAmount = templateProduct.productPrice
        // The actual amount equals the full price, with no discount applied here. Example: a
        // productPrice of 99.0 gives totalAmount 99.0, factAmount 99.0 and one product line of
        // 99.0 with quantity 1.0.
        req.factAmount = req.totalAmount

        req.products = ArrayList()
        req.products.add(
            AddServiceOrderReq.ProductsBean().apply {
                this.productId = templateProduct.productId
                this.productName = templateProduct.productName
                this.productPrice = templateProduct.productPrice
                this.templteDetailId = templateProduct.detailId
                this.serviceType = templateProduct.serviceExecType
                this.quantity = 1.0
            }
        )

        view.showLoadingDialog("")

        val disposable =
            corporationManager.addServiceOrder(
                req,
                object : ResultCallback<Long> {
                    override fun onResult(newOrderId: Long) {
                        view.dismissDialog()
                        view.onOrderCreated(newOrderId)
                    }

                    override fun onError(e: Throwable) {
                        view.dismissDialog()
                        val apiException = ApiException.wrap(e)
                        // Only errors with code 610030 show their message, in a dialog whose
                        // button closes the screen; any other failure just dismisses the loading
                        // dialog and leaves the screen open for another tap on pay.
                        if (apiException.code == 610030) {
                            view.showError(apiException.msg)
                        }
                    }
                },
            )

        disposable.addTo(compositeDisposable)
    }
}
