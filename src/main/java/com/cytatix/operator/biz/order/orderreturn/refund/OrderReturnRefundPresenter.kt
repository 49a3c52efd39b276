/*
 * Connects the refund activity to OrderManager and AppManager's syncManager. Each request shows a
 * loading dialog, registers its disposable through addDisposable and, in its callback, dismisses
 * the dialog before calling back into the activity. Every callback casts view to
 * OrderReturnRefundActivity, so register only accepts that activity as the view.
 */
package com.cytatix.operator.biz.order.orderreturn.refund

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.model.request.ReturnOrderRefundReq
import com.paifa.operator.R
import javax.inject.Inject

class OrderReturnRefundPresenter @Inject constructor(
  private val orderManager: OrderManager,
  private val dataManager: AppManager
) : BasePresenter<BaseView>() {

  override fun register(baseView: BaseView?) {
    attachActivity(baseView as OrderReturnRefundActivity)
  }

  fun loadPayTypes() {
    (view as OrderReturnRefundActivity).showLoadingDialog(R.string.loading)
    addDisposable(
      dataManager.syncManager.getPayTypeList2(
        true,
        object : ResultCallback<Any?> {
          override fun onResult(t: Any?) {
            // The untyped result is cast to a PayType list, and its first entry gets choose set
            // before the activity receives it.
            val data = t as List<PayType>
            if (data.isNotEmpty()) {
              data[0].choose = true
            }
            (view as OrderReturnRefundActivity).dismissDialog()
            (view as OrderReturnRefundActivity).onPayTypesLoaded(data)
          }

          // A failed load shows the load error, which also closes the screen.
          override fun onError(throwable: Throwable?) {
            (view as OrderReturnRefundActivity).dismissDialog()
            (view as OrderReturnRefundActivity).showLoadError()
          }
        }
      )
    )
  }

  fun attachActivity(view: OrderReturnRefundActivity) {
    super.register(view)
  }

  fun submitRefund(request: ReturnOrderRefundReq) {
    (view as OrderReturnRefundActivity).showLoadingDialog(R.string.loading)
    addDisposable(
      orderManager.returnOrderRefund2(request, object : ResultCallback<Any?> {
        // The response body is ignored; reaching this callback alone counts as a saved refund.
        override fun onResult(t: Any?) {
          (view as OrderReturnRefundActivity).dismissDialog()
          (view as OrderReturnRefundActivity).onRefundSaved()
        }

        // The error is passed on non-null so showSaveError can read its API error code.
        override fun onError(throwable: Throwable?) {
          (view as OrderReturnRefundActivity).dismissDialog()
          (view as OrderReturnRefundActivity).showSaveError(throwable!!)
        }
      })
    )
  }
}
