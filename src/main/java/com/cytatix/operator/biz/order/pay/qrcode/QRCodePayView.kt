/*
 * Callbacks that QRCodePayPresenter invokes on its screen; onScanPayInfo and onRequestError have
 * empty defaults, so implementers override only those they need.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import com.cytatix.operator.base.BaseView
import com.cytatix.operator.remote.model.response.OrderPayStatusResp

interface QRCodePayView : BaseView {

    fun onScanPayInfo(orderPayStatusResp: OrderPayStatusResp) {

    }

    fun showPayInfo(orderScanInfoResp: OrderPayStatusResp)

    fun onPaymentClosed()

    fun onQrPayResult(orderPayStatusResp: OrderPayStatusResp)

    fun onPayStatusChanged(orderPayStatusResp: OrderPayStatusResp)

    fun onRequestError() {

    }
}
