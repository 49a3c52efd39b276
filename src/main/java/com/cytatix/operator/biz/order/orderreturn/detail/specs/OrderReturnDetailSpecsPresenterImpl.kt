/*
 * Loads a product by id and reports the result to the hosting OrderReturnProductView, showing a
 * loading dialog while the request runs. Success ends in showProductDetail. Any error ends in
 * showEmptyState, which closes the screen.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject

class OrderReturnDetailSpecsPresenterImpl @Inject constructor(private val productManager: ProductManager) :
    BasePresenter<BaseView>(), OrderReturnDetailSpecsView {
    /**
     * The id is passed straight to productManager.getProduct as a product id. The view must
     * implement OrderReturnProductView, or these casts throw.
     */
    override fun setOrderId(orderId: Long) {
        (view as OrderReturnProductView).showLoadingDialog(R.string.loading)

        addDisposable(productManager.getProduct(orderId, object : ResultCallback<Product> {
            override fun onResult(response: Product) {
                showProduct(response)
            }

            fun showProduct(response: Product) {
                (view as OrderReturnProductView).dismissDialog()
                (view as OrderReturnProductView).showProductDetail(response)
            }

            override fun onError(e: Throwable) {
                (view as OrderReturnProductView).dismissDialog()
                // This exact error message adds a product-changed toast before the usual error
                // path, so the user sees both toasts.
                if (ApiException.wrap(e).msg == "Index: 1, Size: 1") {
                    ToastUtils.showShortRes(R.string.product_info_change)
                }
                (view as OrderReturnProductView).showEmptyState()
            }
        }))
    }

}
