/*
 * Loads customer pages for CustomerListFragment through a PagedLoader that it takes from
 * DeliveryManager on the first call. A view option registered with that loader delivers each page
 * or error straight to the fragment, and onDestroy unregisters it.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.pojo.LenderCustomer
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.LenderReq
import javax.inject.Inject
import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback

class CustomerListPresenter @Inject constructor(private val deliveryManager: DeliveryManager) : BasePresenter<BaseView>() {
    private var listSource: PagedLoader<LenderReq, LenderCustomer, ApiRespPageList<LenderCustomer>>? = null
    private var subscription: PageViewOption<LenderCustomer>? = null

    fun loadCustomers(requestDirect: Boolean, request: LenderReq) {
        // Setup runs once, and the LenderReq given on this first call is the one registered with
        // the loader; later calls only choose between a refresh and the next page.
        if (listSource == null) {
            listSource = deliveryManager.getCustomerListPager() as PagedLoader<LenderReq, LenderCustomer, ApiRespPageList<LenderCustomer>>
            subscription = listSource?.addViewOption(request, object : ResultCallback<PageViewOption<LenderCustomer>> {
                override fun onResult(response: PageViewOption<LenderCustomer>) {
                    // The callback casts the view to CustomerListFragment, so this presenter works
                    // only with that view.
                    val list = response.items as List<LenderCustomer>
                    (view as CustomerListFragment).showCustomers(list, response.hasMore())
                }

                override fun onError(error: Throwable) {
                    (view as CustomerListFragment).finishRefresh()
                }
            })
        }
        // true restarts from the first page and false fetches the next one; the returned work is
        // handed to addDisposable.
        if (requestDirect) {
            addDisposable(listSource?.refresh())

        } else {
            addDisposable(listSource?.loadNextPage())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.let {
            listSource?.removeViewOption(it)
        }
    }

}
