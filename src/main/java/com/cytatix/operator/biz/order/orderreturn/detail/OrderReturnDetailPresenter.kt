/*
 * Drives the return-order detail screen: each call starts an OrderManager request and routes the
 * callback to a matching method on OrderReturnDetailActivity, which the attached view is always
 * cast to. Every request goes through addDisposable, so its lifetime follows the presenter's. The
 * product list uses a paged loader taken lazily from the order manager; one view option is
 * registered on it, then reloaded or advanced page by page, and onDestroy unregisters it.
 */
package com.cytatix.operator.biz.order.orderreturn.detail

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.remote.model.ApiRespExt
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.ReturnOrderProductListReq
import com.cytatix.operator.remote.model.response.ReturnOrderInfo
import com.paifa.operator.R
import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import logging.Logger
import javax.inject.Inject

class OrderReturnDetailPresenter @Inject internal constructor(
    val orderManager: OrderManager
) : BasePresenter<BaseView>() {
    /**
     * Holds the refresh flag of the most recent loadReturnProductList call; the page callback
     * reads it when the response arrives, not when the request was made.
     */
    private var refreshing: Boolean = false
    /**
     * Stays null until the first list load finds a pager in the order manager.
     */
    private var productListLoader: PagedLoader<ReturnOrderProductListReq, ReturnOrderProductExtend, ApiRespPageList<ReturnOrderProductExtend>>? = null
    private var productListCall: PageViewOption<ReturnOrderProductExtend>? = null

    fun updateSkuSelection(productId: Long, productSkuId: Int, relationState: Boolean, singleMode: Boolean) {
        // 不做处理
    }

    /**
     * Registration requires the view to be an OrderReturnDetailActivity; any other BaseView fails
     * the cast with a ClassCastException.
     */
    override fun register(view: BaseView) {
        bindView(view as OrderReturnDetailActivity)
    }

    fun bindView(view: OrderReturnDetailActivity) {
        super.register(view)
    }

    /**
     * Shows a loading dialog with an empty message and fetches the order; on success the response
     * data is cast to Order and passed to onOrderLoaded, and on failure the dialog is dismissed
     * and onOrderUpdated is called.
     */
    fun loadOrderDetail(orderId: Long) {
        (view as OrderReturnDetailActivity).showLoadingDialog("")
        addDisposable(
            orderManager.fetchOrderSimple(orderId, false, true,
                object : ResultCallback<Any?> {
                    override fun onResult(result: Any?) {
                        onDetailLoaded(result as ApiRespExt<*, *>)
                    }

                    private fun onDetailLoaded(resp: ApiRespExt<*, *>) {
                        (view as OrderReturnDetailActivity).dismissDialog()
                        (view as OrderReturnDetailActivity).onOrderLoaded(resp.data as Order)
                    }

                    override fun onError(cause: Throwable) {
                        (view as OrderReturnDetailActivity).dismissDialog()
                        (view as OrderReturnDetailActivity).onOrderUpdated()
                    }
                })
        )
    }

    /**
     * Neither branch of this callback dismisses the dialog itself; success hands the
     * ReturnOrderInfo to onOrderReturnLoaded, and failure logs the throwable and calls
     * onLoadFailed.
     */
    fun loadReturnOrderInfo(orderId: Long, returnOrderId: Long) {
        (view as OrderReturnDetailActivity).showLoadingDialog(R.string.loading)
        addDisposable(
            orderManager.fetchReturnOrderInfo(orderId, returnOrderId,
                object : ResultCallback<Any?> {
                    override fun onResult(result: Any?) {
                        onInfoLoaded(result as ReturnOrderInfo)
                    }

                    private fun onInfoLoaded(response: ReturnOrderInfo) {
                        (view as OrderReturnDetailActivity).onOrderReturnLoaded(response)
                    }

                    override fun onError(cause: Throwable) {
                        Logger.logThrowable(cause)
                        (view as OrderReturnDetailActivity).onLoadFailed()
                    }
                })
        )
    }

    /**
     * 这个方法用来加载退货单的商品列表
     */
    fun loadReturnProductList(request: ReturnOrderProductListReq, refresh: Boolean) {
        // Stored in a field rather than captured by the callback, so a response always sees the
        // flag of the latest call.
        this.refreshing = refresh
        // Setup runs once: the request given on this first call is the one bound to the view
        // option, and the request arguments of later calls are not used. If the order manager has
        // no pager, nothing loads and the next call tries again.
        if (productListLoader == null) {
            productListLoader = orderManager.returnProductPager as PagedLoader<ReturnOrderProductListReq, ReturnOrderProductExtend, ApiRespPageList<ReturnOrderProductExtend>>?
            if (productListLoader != null) {
                productListCall = productListLoader!!.addViewOption(
                    request,
                    object : ResultCallback<Any?> {
                        override fun onResult(result: Any?) {
                            onResponse(result as PageViewOption<ReturnOrderProductExtend>)
                        }

                        // Passes the page's items, whether more pages exist and the refresh flag
                        // to the activity; only on a refresh does it also push the productCount
                        // and quantity extras as footer totals.
                        private fun onResponse(pageViewOption: PageViewOption<ReturnOrderProductExtend>) {
                            (view as OrderReturnDetailActivity).onProductsLoaded(pageViewOption.items, pageViewOption.hasMore(), refreshing)
                            // 如果刷新,从新设置页脚显示数量和金额
                            if (refreshing) {
                                (view as OrderReturnDetailActivity).onAmountChanged(
                                    pageViewOption.getDoubleExtra("productCount")
                                    , pageViewOption.getDoubleExtra("quantity")
                                )
                            }
                        }

                        override fun onError(cause: Throwable) {
                            (view as OrderReturnDetailActivity).onLoadFinished()
                        }
                    })
            }
        }
        // A refresh reloads from the first page; otherwise the next page is appended. Both are
        // skipped while no view option exists.
        if (refreshing) {
            if (productListCall != null) {
                addDisposable(productListLoader?.reloadFirstPage(productListCall!!))
            }
        } else {
            if (productListCall != null) {
                addDisposable(productListLoader?.loadNextPageFor(productListCall!!))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the view option detaches this presenter's callback from the shared loader.
        if (productListCall != null && productListLoader != null) {
            productListLoader?.removeViewOption(productListCall!!)
        }
    }

    /**
     * On success the Boolean result is cast but not inspected, and the dialog is dismissed before
     * onCancelSucceed runs; on failure the error is logged and onSaveFailed is called. The request
     * goes to returnOrderConfirm2.
     */
    fun cancelReturn(orderId: Long, returnOrderId: Long, decrementStockTS: Int) {
        (view as OrderReturnDetailActivity).showLoadingDialog("")
        addDisposable(orderManager.returnOrderConfirm2(orderId, returnOrderId, decrementStockTS,
            object : ResultCallback<Any?> {
                override fun onResult(result: Any?) {
                    onSucceeded((result as Boolean))
                }

                private fun onSucceeded(bo: Boolean) {
                    (view as OrderReturnDetailActivity).dismissDialog()
                    (view as OrderReturnDetailActivity).onCancelSucceed()
                }

                override fun onError(cause: Throwable) {
                    Logger.logThrowable(cause)
                    (view as OrderReturnDetailActivity).dismissDialog()
                    (view as OrderReturnDetailActivity).onSaveFailed()
                }
            })
        )
    }

    /**
     * Follows the same dialog and callback flow as cancelReturn, with the request sent through
     * orderManager.returnOrderCancel.
     */
    fun confirmReturn(orderId: Long, returnOrderId: Long, decrementStockTS: Int) {
        (view as OrderReturnDetailActivity).showLoadingDialog("")
        addDisposable(orderManager.returnOrderCancel(orderId, returnOrderId, decrementStockTS,
            object : ResultCallback<Any?> {
                override fun onResult(result: Any?) {
                    onSucceeded((result as Boolean))
                }

                private fun onSucceeded(bo: Boolean) {
                    (view as OrderReturnDetailActivity).dismissDialog()
                    (view as OrderReturnDetailActivity).onCancelSucceed()
                }

                override fun onError(cause: Throwable) {
                    Logger.logThrowable(cause)
                    (view as OrderReturnDetailActivity).dismissDialog()
                    (view as OrderReturnDetailActivity).onSaveFailed()
                }
            })
        )
    }
}
