/*
 * Loads pay types and submits stock order refunds through the injected managers, showing the
 * view's loading dialog during each request and dismissing it on every outcome. A successful
 * refund closes the screen through showEmptyRefunds, and loaded pay types go to showRefundItems. A
 * failed refund is routed by error code to a dialog or a toast, while a failed pay type load only
 * dismisses the dialog.
 */
package com.cytatix.operator.biz.stockorder.orderrefund

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.remote.model.request.RefundStockOrderReq
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Sends the refund and loads pay types. Every request is added to compositeDisposable.
 */
class StockOrderRefundPresenter @Inject constructor(
        private val corporationManager: BasicDataManager,
        private val stockManager: StockManager
) : BasePresenter<StockOrderRefundListView>(), StockOrderRefundView {

    /**
     * Copies every form value into the request, including sysVersion taken from the order.
     */
    override fun showRefundForm(orderId: Long, amount: Double, payTypeId: Long, payTypeName: String, payRemark: String, sysVersion: Long) {
        view.showLoadingDialog("")

        stockManager.refundStockOrder2(RefundStockOrderReq().apply {
            this.amount = amount
            this.orderId = orderId
            this.payRemark = payRemark
            this.payTypeId = payTypeId
            this.payTypeName = payTypeName
            this.sysVersion = sysVersion
        }, object : ResultCallback<ApiVoidResp> {
            // The response body is ignored; any successful response counts as done.
            override fun onResult(resp: ApiVoidResp?) {
                view.dismissDialog()
                view.showEmptyRefunds()
            }

            // Dismisses first so any error dialog shown by handleError is not covered by the
            // loading dialog.
            override fun onError(e: Throwable) {
                view.dismissDialog()
                handleError(e)
            }
        }).addTo(compositeDisposable)
    }

    override fun showRefundSaved() {
        view.showLoadingDialog("")
        // The result feeds showRefundItems, which rebuilds the pay type dialog each time.
        corporationManager.getPayTypeList2(true, object : ResultCallback<List<PayType>> {
            override fun onResult(response: List<PayType>) {
                view.dismissDialog()
                view.showRefundItems(response)
            }

            // No message is shown, so the user retries by tapping the pay type field.
            override fun onError(e: Throwable) {
                view.dismissDialog()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Codes not listed fall into the empty branch and produce no feedback beyond the dismissed
     * loading dialog.
     */
    fun handleError(throwable: Throwable) {
        val exception = ApiException.wrap(throwable)

        when (exception.code) {
            // Routes to the activity's non-cancelable version-expired dialog.
            100005 -> view.showLoading()
            ApiException.LogicErrorCode.STOCKORDER_HAS_OBSOLETED -> view.showRefundStatus(R.string.order_is_obsoleted)
            ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_EDIT -> view.showRefundStatus(R.string.order_is_editing)
            // Only this code uses a toast; the screen stays open for another attempt.
            ApiException.LogicErrorCode.SUPPLIER_BALANCE_ERROR -> ToastUtils.showShortRes(R.string.balance_not_enough)
            ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_PAY -> view.showRefundStatus(R.string.order_lock_for_pay)
            else -> {}
        }
    }
}
