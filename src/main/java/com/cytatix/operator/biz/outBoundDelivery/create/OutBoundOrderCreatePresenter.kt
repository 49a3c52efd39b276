/*
 * Presenter for the outbound-order creation screen. Each override starts one request through
 * deliveryManager or dataManager's sync and product managers, then passes the result to the view
 * cast as OutBoundOrderCreateView. On errors it falls back to clearForm, showEmptyProducts,
 * showSaved or hideProgress, or only logs. Each asynchronous call is registered with addDisposable
 * on BasePresenter. Detail items are paged through two PagedLoaders, picked by type 0 or 1 and
 * created on first use. Each loader's PageViewOption is kept from registration so that onDestroy
 * can remove it.
 */
package com.cytatix.operator.biz.outBoundDelivery.create

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.DvyProductExtend
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp
import com.cytatix.operator.utils.OutboundOrderConverter
import logging.Logger
import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import javax.inject.Inject

class OutBoundOrderCreatePresenter
@Inject
constructor() : BasePresenter<BaseView>(), OutBoundOrderDetailView {

    @Inject
    lateinit var dataManager: AppManager

    @Inject
    lateinit var deliveryManager: DeliveryManager

    @Inject
    lateinit var sessionManager: UserSession

    // Created lazily in showDetailPage for type 1; stays null until that type is first requested.
    private var secondLoader: PagedLoader<DeliveryOrderDetailPageRequest, DvyProductExtend, ApiRespPageList<DvyProductExtend>>? = null
    // Created lazily in showDetailPage for type 0.
    private var firstLoader: PagedLoader<DeliveryOrderDetailPageRequest, DvyProductExtend, ApiRespPageList<DvyProductExtend>>? = null
    // Registration handle for firstLoader; kept so onDestroy can remove it and so later calls can
    // swap its request.
    private var firstRequest: PageViewOption<DvyProductExtend>? = null
    private var secondRequest: PageViewOption<DvyProductExtend>? = null

    // Fetches the outbound order orderId under the session's corpId. A success is shown as a
    // draft; a failure is logged and the form is cleared.
    override fun showOrderDeleted(orderId: Long) {
        val staffExtend = sessionManager.sessionExt.corpId
        addDisposable(deliveryManager.fetchOutboundOrderInfo(staffExtend, orderId, 0,
            object : ResultCallback<OutBoundDeliveryOrder> {
            override fun onResult(response: OutBoundDeliveryOrder) {
                (view as OutBoundOrderCreateView).showDraft(response)
            }

            override fun onError(e: Throwable?) {
                Logger.logThrowable(e)
                (view as OutBoundOrderCreateView).clearForm()
            }
        }))
    }

    // Checks whether orderId/orderNo already exists under the session's corpId. On failure the
    // error is only logged and the view is not told.
    override fun showError(orderId:Int, orderNo: String) {
        val staffExtend = sessionManager.sessionExt.corpId
        addDisposable(deliveryManager.checkDeliveryOrderExist2(staffExtend, orderId, orderNo,
            object : ResultCallback<OutBoundDeliveryOrderExistResp> {
            override fun onResult(response: OutBoundDeliveryOrderExistResp) {
                (view as OutBoundOrderCreateView).showExistResult(response)
            }

            override fun onError(e: Throwable?) {
                Logger.logThrowable(e)
            }

        }))
    }

    // Loads warehouse staff for staffId and keeps operators plus the session's own staff member.
    // They are sorted ascending by role, so roles [3, 1, 2] come out as 1, 2, 3. Equal roles keep
    // response order because sortedWith is stable.
    override fun showOrderLoading(staffId: Long) {
        addDisposable(dataManager.syncManager.fetchWarehouseStaff(staffId,
            object : ResultCallback<List<Staff>> {
            override fun onResult(response: List<Staff>) {
                // Integer.compare gives the sign without the overflow risk of subtracting roles.
                val comparator = Comparator { a: Staff, b: Staff ->
                    Integer.compare(a.role, b.role)
                }
                // non-operators are dropped, except the current staff member
                val operators = response.filter { !it.isNonOperator || it.staffId == sessionManager.staffId }.sortedWith(comparator)
                if (operators.isNotEmpty()) {
                    // Only the first staff whose id equals DIProvider.productManager.staffId is
                    // marked chosen; if none matches, nothing is marked.
                    operators.find { it.staffId == DIProvider.productManager.staffId }?.choose = true
                }
                (view as OutBoundOrderCreateView).showProducts(operators)
            }

            override fun onError(e: Throwable) {
                (view as OutBoundOrderCreateView).clearForm()
            }
        }))
    }

    // Shows a loading dialog before the barcode search; both callback paths dismiss it before
    // showing a result or the empty state.
    override fun showMessage(barCode: String) {
        (view as OutBoundOrderCreateView).showLoadingDialog("")
        addDisposable(dataManager.productManager.searchProductByBarcode(barCode, 10,
            object : ResultCallback<ProductExtend> {
            override fun onResult(response: ProductExtend) {
                (view as OutBoundOrderCreateView).dismissDialog()
                (view as OutBoundOrderCreateView).showProductDetail(response, barCode)
            }

            override fun onError(e: Throwable) {
                (view as OutBoundOrderCreateView).dismissDialog()
                (view as OutBoundOrderCreateView).showEmptyProducts()
            }
        }))
    }

    // Submits the order; success hands the new order id to the view, failure logs and calls
    // showSaved. This method dismisses a dialog in both paths without having shown one itself.
    override fun showOrder(order: OutBoundDeliveryOrder) {
        addDisposable(deliveryManager.createOutboundOrder(order, object : ResultCallback<Long> {
            override fun onResult(response: Long) {
                (view as OutBoundOrderCreateView).dismissDialog()
                (view as OutBoundOrderCreateView).showOrderId(response)
            }

            override fun onError(e: Throwable?) {
                Logger.logThrowable(e)
                (view as OutBoundOrderCreateView).dismissDialog()
                (view as OutBoundOrderCreateView).showSaved()
            }

        }))
    }

    // Runs synchronously: getWarehouseList2(true) is read and passed straight to showSelected,
    // with no disposable or error path.
    override fun showProgress() {
        val data = dataManager.syncManager.getWarehouseList2(true)
        (view as OutBoundOrderCreateView).showSelected(data)
    }

    // Removes the view options registered in showDetailPage; a null request means that type was
    // never loaded, so nothing is removed.
    override fun onDestroy() {
        super.onDestroy()
        if (null != firstRequest) {
            firstLoader?.removeViewOption(firstRequest!!)
        }

        if (null != secondRequest) {
            secondLoader?.removeViewOption(secondRequest!!)
        }
    }

    // type 0 uses deliveryOrderDetailPager and type 1 uses purchaseOrderDetailPager. Null or any
    // other type leaves pagedLoader null, so nothing loads. The callback is registered only on the
    // first call per type and is reused afterwards.
    override fun showDetailPage(type: Int?, request: DeliveryOrderDetailPageRequest, isRefresh: Boolean) {
        var pagedLoader: PagedLoader<DeliveryOrderDetailPageRequest, DvyProductExtend, ApiRespPageList<DvyProductExtend>>? = null
        when(type) {
            0 -> {
                if (firstLoader == null) {
                    firstLoader = deliveryManager.deliveryOrderDetailPager as PagedLoader<DeliveryOrderDetailPageRequest, DvyProductExtend, ApiRespPageList<DvyProductExtend>>
                    firstRequest = firstLoader?.addViewOption(request,
                        object : ResultCallback<PageViewOption<DvyProductExtend>> {
                        // Each DvyProductExtend is converted through OutboundOrderConverter before
                        // showItems, and hasMore comes from the page option.
                        override fun onResult(response: PageViewOption<DvyProductExtend>) {
                            (view as OutBoundOrderCreateView).showItems(-1, response.items.map { OutboundOrderConverter.buildFromDvyProductExtend(it as DvyProductExtend) }, response.hasMore(), isRefresh)
                        }

                        override fun onError(e: Throwable) {
                            (view as OutBoundOrderCreateView).hideProgress()
                        }
                    })
                }
                // Runs on every call, so a reused registration carries the newest request, not the
                // one it was registered with.
                firstRequest?.request = request
                pagedLoader = firstLoader
            }
            // Same flow as type 0, but with the purchase-order detail pager and its own
            // registration.
            1 -> {
                if (secondLoader == null) {
                    secondLoader = deliveryManager.purchaseOrderDetailPager as PagedLoader<DeliveryOrderDetailPageRequest, DvyProductExtend, ApiRespPageList<DvyProductExtend>>
                    secondRequest = secondLoader?.addViewOption(request, object : ResultCallback<PageViewOption<DvyProductExtend>> {
                        override fun onResult(response: PageViewOption<DvyProductExtend>) {
                            (view as OutBoundOrderCreateView).showItems(-1, response.items.map { OutboundOrderConverter.buildFromDvyProductExtend(it as DvyProductExtend) }, response.hasMore(), isRefresh)
                        }

                        override fun onError(e: Throwable) {
                            (view as OutBoundOrderCreateView).hideProgress()
                        }
                    })
                }
                secondRequest?.request = request
                pagedLoader = secondLoader
            }
        }
        // isRefresh true reloads from the first page; false appends the next page from the same
        // loader.
        if (null != pagedLoader) {
            if (isRefresh) {
                addDisposable(pagedLoader.refresh())
            } else {
                addDisposable(pagedLoader.loadNextPage())
            }
        }
    }
}
