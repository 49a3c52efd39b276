package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption

import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.LogisticsListReq
import javax.inject.Inject

class ShippingOptionPresenter2 @Inject constructor(orderManger: OrderManager) :
    BasePresenter<ShippingOptionView>(), ShippingOptionPresenter {
    private var logisticsListReq: LogisticsListReq? = null
    private var request: PageViewOption? = null
    private var requestHelper: PagedLoader? = null
    private var orderManager: OrderManager = orderManger

    override fun setSubmitEnabled(refresh: Boolean) {
        // The pager and request are built on the first call only. They stay bound to the cart id
        // read at that moment.
        if (requestHelper == null) {
            requestHelper = orderManager.logisticsPager
            logisticsListReq = LogisticsListReq(orderManager.cartRead.cartId)
            // The registration is kept so onDestroy can remove it.
            request = requestHelper?.addViewOption(logisticsListReq, object : ResultCallback<Any>() {
                override fun onResult(response: Any) {
                    handleResponse(response as PageViewOption)
                }

                fun handleResponse(response: PageViewOption) {
                    // Once the view is detached, the result is dropped.
                    view?.run {
                        val recordList = response.list
                        val hasMore = response.hasMore()
                        val codMin = response.getDoubleExtend("codMin")
                        val codMax = response.getDoubleExtend("codMax")
                        showShippingOptions(recordList, hasMore, codMin, codMax)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any error shows the empty state, which also stops both indicators.
                    view?.showEmptyState()
                }
            })
        }
        // true reloads page one; false fetches the next page.
        if (refresh) {
            addDisposable(requestHelper?.reloadFirstPage(request))
        } else {
            addDisposable(requestHelper?.loadNextPage())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the pager stops calling back into this presenter.
        request?.let {
            requestHelper?.removeViewOption(it)
        }
    }

}
