/*
 * Presenter behind the outbound delivery detail screen: it loads the sale order summary and the
 * delivery order, pages through the delivery's product lines, and sends two delivery-level
 * requests whose outcome switches what the view shows. Delivery calls take corpId from the current
 * session. The product pager is set up on the first queryDetailList call and reused;
 * selectAllMode, written on every call, tells the single registered callback whether to refresh
 * totals, and onDestroy detaches that callback. Every callback dereferences view with !!, so the
 * view must still be attached when results arrive.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail

import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.SaleOrderExt
import com.cytatix.operator.remote.model.ApiRespExt
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.OutBoundOrderDetailReq
import com.cytatix.operator.utils.ToastUtils
import com.paifa.operator.R
import javax.inject.Inject
import logging.Logger

class OutBoundDetailPresenter @Inject constructor(
    private val dataManager: AppManager,
    private val deliveryManager: DeliveryManager,
    private val orderManager: OrderManager,
    private val sessionManager: UserSession
) : BasePresenter<OutBoundOrderDetailView>(), OutBoundOrderDetailPresenter {
    // 出库单明细分页查询
    private var pendingRequest: PagedLoader<OutBoundOrderDetailReq, OutBoundDeliveryOrderProduct, ApiRespPageList<OutBoundDeliveryOrderProduct>>? = null
    /**
     * Handle returned by addViewOption; it names this presenter's page state in each reload,
     * next-page and remove call.
     */
    private var pendingResponse: PageViewOption<OutBoundDeliveryOrderProduct>? = null
    /**
     * Written by every queryDetailList call and read by the callback registered on the first call,
     * so that callback always sees the latest mode.
     */
    private var selectAllMode = false

    override fun loadOrder(orderId: Long) {
        view!!.showLoadingDialog("")
        addDisposable(
            orderManager.fetchOrderSimple(orderId, false, true,
                object : ResultCallback<ApiRespExt<Order, SaleOrderExt>> {
                    override fun onResult(result: ApiRespExt<Order, SaleOrderExt>) {
                        view!!.dismissDialog()
                        view!!.showOrderInfo(result.data)
                    }

                    override fun onError(error: Throwable) {
                        view!!.dismissDialog()
                        // On failure only the loading indicators are closed; no message is shown.
                        view!!.hideLoading()
                    }
                })
        )
    }

    override fun loadDetail(saleOrderId: Long, deliveryOrderId: Long) {
        view!!.showLoadingDialog("")
        val corpId = sessionManager.sessionExt.corpId
        addDisposable(
            deliveryManager.fetchOutboundOrderInfo(corpId, deliveryOrderId, saleOrderId,
                object : ResultCallback<OutBoundDeliveryOrder> {
                    override fun onResult(target: OutBoundDeliveryOrder) {
                        view!!.dismissDialog()

                        view!!.showOrder(target, true)
                    }

                    override fun onError(error: Throwable) {
                        view!!.dismissDialog()
                        Logger.logThrowable(error)
                        // A failed delivery load logs the error and closes the screen rather than
                        // showing a partial order.
                        view!!.finishView()
                    }
                })
        )
    }

    /**
     * Sends checkObsoleteDeliveryOrder for the delivery; true shows the loading state, while false
     * or an error shows the save_failure toast.
     */
    fun removeDelivery(deliveryOrderId: Long) {
        val corpId = sessionManager.sessionExt.corpId
        addDisposable(
            deliveryManager.checkObsoleteDeliveryOrder(corpId, deliveryOrderId,
                object : ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        view!!.dismissDialog()
                        if (result) {
                            view!!.showLoading()
                        }else{
                            ToastUtils.showShortRes(R.string.save_failure)
                        }
                    }

                    override fun onError(error: Throwable) {
                        view!!.dismissDialog()
                        ToastUtils.showShortRes(R.string.save_failure)
                    }
                })
        )
    }

    /**
     * selectAll reloads from the first page and refreshes totals, otherwise the next page is
     * requested. The request is registered only on the first call; later calls reuse it and ignore
     * their request argument.
     */
    fun queryDetailList(request: OutBoundOrderDetailReq, selectAll: Boolean) {
        selectAllMode = selectAll
        if (pendingRequest == null) {
            pendingRequest = deliveryManager.outboundOrderDetailPager as PagedLoader<OutBoundOrderDetailReq, OutBoundDeliveryOrderProduct, ApiRespPageList<OutBoundDeliveryOrderProduct>>
            pendingResponse = pendingRequest?.addViewOption(
                request,
                object : ResultCallback<PageViewOption<OutBoundDeliveryOrderProduct>> {
                    override fun onResult(viewOption: PageViewOption<OutBoundDeliveryOrderProduct>) {
                        view!!.showProducts(viewOption.items!!, viewOption.hasMore(), selectAllMode)
                        // 加载下一页时不刷新合计
                        if (selectAllMode) {
                            val productCount =
                                viewOption.getDoubleExtra("productCount")
                            val total = viewOption.getDoubleExtra("quantity")
                            view!!.showTotals(productCount, total)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Any paging error switches the view to its empty state.
                        view!!.showEmptyState()
                    }
                })
        }
        // If addViewOption gave no handle, no page is requested.
        pendingResponse?.let {
            addDisposable(
                if (selectAllMode) {
                    pendingRequest?.reloadFirstPage(it)
                } else {
                    pendingRequest?.loadNextPageFor(it)
                }
            )
        }
    }

    /**
     * Sends outboundOrderOut2 for the delivery; only a true result changes the view, to its
     * no-data state, and errors are just logged.
     */
    fun cancelDelivery(deliveryOrderId: Long) {
        val corpId = sessionManager.sessionExt.corpId
        addDisposable(
            deliveryManager.outboundOrderOut2(corpId, deliveryOrderId,
                object : ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        view!!.dismissDialog()
                        if (result) {
                            view!!.showNoData()
                        }
                    }

                    override fun onError(error: Throwable) {
                        view!!.dismissDialog()
                        Logger.logThrowable(error)
                    }
                })
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the registered view option so the pager stops delivering pages to this
        // presenter's callback once it is destroyed.
        pendingResponse?.let {
            pendingRequest?.removeViewOption(
                it
            )
        }
    }
}
