/*
 * Runs the pay screen's network calls through FinanceManager and reports each result to the view,
 * cast to QRCodePayView. One-shot requests show a loading dialog, dismiss it on both outcomes and
 * join compositeDisposable. The status poll is held in its own field so it can be stopped alone.
 * fetchPayQrCode and submitClearDebtOrder produce a code, pollPayStatus watches it and
 * closePayOrder ends it.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class QRCodePayPresenter @Inject constructor(private val financeManager: FinanceManager) : BasePresenter<BaseView>(), LifecycleListener {

    /**
     * Holds only the current poll; each pollPayStatus replaces it after disposing the previous
     * one.
     */
    private var disposable: Disposable? = null

    /**
     * 微信、支付宝支付通知收款
     */
    fun fetchScanPayInfo(payReq: OrderPayReq) {
        (view as QRCodePayView).showLoadingDialog("")
        // Success is reported through onScanPayInfo, which has an empty default in the view
        // interface.
        val disposable = financeManager.fetchScanPayInfo(payReq.orderId, payReq.authCode, object : ResultCallback<OrderPayStatusResp> {
            override fun onError(e: Throwable?) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).onRequestError()
            }

            override fun onResult(response: OrderPayStatusResp) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).onScanPayInfo(response)
            }
        })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 微信、支付宝扫码支付
     */
    fun fetchPayQrCode(orderId: Long, thirdOrderId: String?, payType: Int) {
        (view as QRCodePayView).showLoadingDialog("")
        val disposable = financeManager.payMicroOrder(orderId, thirdOrderId, payType, object : ResultCallback<OrderPayStatusResp> {
            // A failure only dismisses the dialog, without onRequestError, so the screen keeps
            // whatever code it showed before.
            override fun onError(e: Throwable?) {
                (view as QRCodePayView).dismissDialog()
            }

            override fun onResult(response: OrderPayStatusResp) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).showPayInfo(response)
            }
        })
        disposable.addTo(compositeDisposable)
    }

    /**
     * 第三方支付状态查询
     */
    fun pollPayStatus(payReq: OrderPayReq) {
        // Cancelling first keeps at most one poll alive when a refresh or type switch produces a
        // new code.
        cancelPolling()
        // Not added to compositeDisposable; cancelPolling and onDestroy stop it. Every result is
        // forwarded and the view decides when to stop, while errors are ignored.
        disposable = financeManager.pollPayOrderStatus(payReq.orderId, payReq.clearPayOrderId, payReq.thirdOrderId, object : ResultCallback<OrderPayStatusResp> {
            override fun onResult(response: OrderPayStatusResp) {
                (view as QRCodePayView).onPayStatusChanged(response)
            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    fun cancelPolling() {
        // Does nothing when no poll was started or it is already disposed.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelPolling()
    }

    /**
     * 关闭微信、支付宝扫码支付单
     */
    fun closePayOrder(orderId: Long, clearPayOrderId: Long, thirdOrderId: String?, memo: String?, clearFlag: Int) {
        (view as QRCodePayView).showLoadingDialog("")
        // onPaymentClosed fires only on success; an error just dismisses the dialog.
        financeManager.closePayOrder3(orderId, clearPayOrderId, thirdOrderId, memo, clearFlag, object : ResultCallback<VoidResp> {
            override fun onError(e: Throwable?) {
                (view as QRCodePayView).dismissDialog()
            }

            override fun onResult(t: VoidResp?) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).onPaymentClosed()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * 电子账户清欠微信、支付宝扫码收款
     */
    fun submitClearDebtOrder(orderRequest: ClearDebtOrderRequest) {
        (view as QRCodePayView).showLoadingDialog("")
        // Success goes to onQrPayResult, which the activity routes into showPayInfo like a normal
        // code response.
        financeManager.clearOrderPay2(orderRequest, object : ResultCallback<OrderPayStatusResp> {
            override fun onError(e: Throwable?) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).onRequestError()
            }

            override fun onResult(response: OrderPayStatusResp) {
                (view as QRCodePayView).dismissDialog()
                (view as QRCodePayView).onQrPayResult(response)
            }

        }).addTo(compositeDisposable)
    }

}
