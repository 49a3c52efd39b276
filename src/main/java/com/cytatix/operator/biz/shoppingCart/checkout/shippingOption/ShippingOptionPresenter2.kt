/*
 * Loads shipping options page by page for the current cart and pushes each result to the view. The
 * first call to setSubmitEnabled takes the order manager's logistics pager, builds a request from
 * the cart id and registers a callback. Every call then reloads the first page (true) or loads the
 * next page (false). onDestroy unregisters that callback.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption

import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.LogisticsEntity
import com.cytatix.operator.pojo.LogisticsListReq
import com.cytatix.operator.remote.model.ApiRespPageList
import javax.inject.Inject

class ShippingOptionPresenter2 @Inject constructor(orderManger: OrderManager) :
    BasePresenter<ShippingOptionView>(), ShippingOptionPresenter {
    /**
     * These three fields stay null until the first setSubmitEnabled call, which sets them
     * together.
     */
    private var logisticsListReq: LogisticsListReq? = null
    private var request: PageViewOption<LogisticsEntity>? = null
    private var requestHelper: PagedLoader<LogisticsListReq, LogisticsEntity, ApiRespPageList<LogisticsEntity>>? = null
    private var orderManager: OrderManager = orderManger

    override fun setSubmitEnabled(refresh: Boolean) {
        if (requestHelper == null) {
            @Suppress("UNCHECKED_CAST")
            requestHelper = orderManager.logisticsPager as PagedLoader<LogisticsListReq, LogisticsEntity, ApiRespPageList<LogisticsEntity>>
            // The cart id is captured once, at registration, and every later reload reuses this
            // request.
            logisticsListReq = LogisticsListReq(orderManager.cartRead.getCartId())
            request = requestHelper?.addViewOption(logisticsListReq, object : ResultCallback<PageViewOption<LogisticsEntity>> {
                override fun onResult(response: PageViewOption<LogisticsEntity>) {
                    handleResponse(response)
                }

                fun handleResponse(response: PageViewOption<LogisticsEntity>) {
                    // Results are dropped when no view is attached. codMin and codMax come from
                    // the response extras and feed the activity's dialog for disabled rows.
                    view?.run {
                        val recordList = response.items
                        val hasMore = response.hasMore()
                        val codMin = response.getDoubleExtra("codMin")
                        val codMax = response.getDoubleExtra("codMax")
                        showShippingOptions(recordList, hasMore, codMin, codMax)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any error shows the empty state, which also ends the indicators.
                    view?.showEmptyState()
                }
            })
        }
        if (refresh) {
            // Passing true reloads from the first page with the registered request; passing false
            // asks the pager for its next page.
            addDisposable(requestHelper?.reloadFirstPage(request))
        } else {
            addDisposable(requestHelper?.loadNextPage())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered so that no results reach a destroyed view; this is skipped
        // if nothing was ever loaded.
        request?.let {
            requestHelper?.removeViewOption(it)
        }
    }

}
