/*
 * Drives the product supplier screen: loadSupplier fetches a product's supplier record through
 * ProductManager, and chooseSupplier sets the shopping cart's supplier through StockManager. Each
 * call shows a loading dialog first and dismisses it on both success and error. Each returned
 * subscription is added to compositeDisposable from BasePresenter.
 */
package com.cytatix.operator.biz.stock.product.supplier

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ProductSupplierRecord
import com.cytatix.operator.pojo.StockShoppingCart
import com.cytatix.operator.pojo.Supplier
import javax.inject.Inject

class ProductSupplierPresenterImpl @Inject constructor(private val productManager: ProductManager, val stockManager: StockManager) :
        BasePresenter<ProductSupplierView>(), ProductSupplierPresenter {

    /**
     * A failed load closes the screen rather than showing an empty record, so the view only ever
     * shows a record it actually received.
     */
    override fun loadSupplier(productId: Long) {
        view.showLoadingDialog("")
        productManager.getProductSupplier(productId, object : ResultCallback<ProductSupplierRecord> {
            override fun onResult(response: ProductSupplierRecord) {
                view.dismissDialog()
                view.showSupplierRecord(response)
            }

            override fun onError(throwable: Throwable?) {
                view.dismissDialog()
                view.closeScreen()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Not one of the ProductSupplierPresenter overrides. On success the view switches to its empty
     * view, while a failure only removes the dialog and leaves the screen as it was.
     */
    fun chooseSupplier(supplier: Supplier) {
        view.showLoadingDialog("")
        stockManager.updateShoppingCartSupplier(supplier, object : ResultCallback<StockShoppingCart> {
            override fun onResult(response: StockShoppingCart?) {
                view.dismissDialog()
                view.showEmptyView()
            }

            override fun onError(throwable: Throwable?) {
                view.dismissDialog()
            }
        }).addTo(compositeDisposable)
    }

}
