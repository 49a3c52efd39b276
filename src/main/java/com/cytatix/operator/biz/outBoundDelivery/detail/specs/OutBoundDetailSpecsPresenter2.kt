/*
 * Loads one product by id for the spec screen's view. It shows a loading dialog, fetches through
 * ProductManager, and registers the request with addDisposable. Either callback dismisses the
 * dialog before calling back into the view.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import app.base.ResultCallback
import javax.inject.Inject

class OutBoundDetailSpecsPresenter2 @Inject constructor(private val productManager: ProductManager) :
    BasePresenter<OutBoundDetailSpecsView>(),
    OutBoundDetailSpecsPresenter {
    override fun loadSpecs(productId: Long) {
        view.showLoadingDialog(R.string.loading)
        addDisposable(productManager.getProduct(productId, object : ResultCallback<Product> {
            override fun onResult(response: Product) {
                view.dismissDialog()
                view.showProduct(response)
            }

            override fun onError(e: Throwable) {
                view.dismissDialog()
                // An extra product-changed toast is shown only when the wrapped error message
                // equals this exact text; every error, matched or not, still ends in
                // showEmptyState.
                if (ApiException.wrap(e).msg == "Index: 1, Size: 1") {
                    ToastUtils.showShortRes(R.string.product_info_change)
                }
                view.showEmptyState()
            }
        }))
    }
}
