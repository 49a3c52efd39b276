/*
 * Presenter that fetches one product by id through ProductManager for the outbound specs screen,
 * then either shows it or clears the screen's products.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject

class OutBoundSpecsPresenter2 @Inject constructor(
    private val productManager: ProductManager,
) : BasePresenter<OutBoundSpecsView?>(), OutBoundSpecsPresenter {

    /**
     * showLoadingDialog("") opens the loading state; both callbacks close it with dismissDialog.
     */
    override fun loadSpecs(productId: Long) {
        view!!.showLoadingDialog("")
        addDisposable(productManager.getProduct(productId, object : ResultCallback<Product> {
            override fun onResult(result: Product) {
                view!!.dismissDialog()
                view!!.showProduct(result)
            }

            override fun onError(error: Throwable) {
                view!!.dismissDialog()
                // Only an error whose wrapped message equals this exact text adds the
                // product_info_change toast; every error, matched or not, still clears the
                // products.
                if (ApiException.wrap(error).msg == "Index: 1, Size: 1"){
                    ToastUtils.showShortRes(R.string.product_info_change)
                }
                view!!.clearProducts()
            }
        }))
    }
}
