/*
 * Loads customers or suppliers through paged loaders taken from BasicDataManager and pushes each
 * result to the TargetClientView. On the first load of each kind, the loader is fetched and the
 * request is registered with a callback. Later calls skip that step and only trigger refresh or
 * loadNextPage, so the request passed then is not registered again. The customer and supplier
 * paths keep separate loader and task fields. onDestroy removes whichever registrations were made.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.SupplierListBean
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.CustomerPageRequest
import com.cytatix.operator.remote.model.request.SupplierPageRequest
import javax.inject.Inject

public class TargetClientPresenter2 @Inject constructor(private val corporationManager: BasicDataManager) : BasePresenter<BaseView>(), TargetClientPresenter
{
    // 客户分页查询服务
    private var customerApi: PagedLoader<CustomerPageRequest, Customer, ApiRespPageList<Customer>>? = null
    //  客户分页查询任务
    private var customerTask: PageViewOption<Customer>? = null

    // 供应商分页查询服务
    private var supplierApi: PagedLoader<SupplierPageRequest, SupplierListBean, ApiRespPageList<SupplierListBean>>? = null
    //  供应商分页查询任务
    private var supplierTask: PageViewOption<SupplierListBean>? = null

    override fun onDestroy() {
        super.onDestroy()
        // A task is only set together with its loader, so a non-null task means the loader is
        // non-null too.
        if (this.customerTask != null) {
            customerApi!!.removeViewOption(customerTask)
        }
        if (this.supplierTask != null) {
            supplierApi!!.removeViewOption(supplierTask)
        }
    }

    override fun loadCustomers(refresh: Boolean, request: CustomerPageRequest) {
        if (customerApi == null) {
            customerApi = corporationManager.customerPager as PagedLoader<CustomerPageRequest, Customer, ApiRespPageList<Customer>>

            customerTask = customerApi!!.addViewOption(request, object : ResultCallback<PageViewOption<Customer>> {
                public override fun onResult(data: PageViewOption<Customer>) {
                    onResponse(data)
                }

                override fun onError(e: Throwable?) {

                }

                fun onResponse(response: PageViewOption<Customer>) {
                    // The view is resolved when the result arrives, then cast to TargetClientView
                    // to receive the items and whether more pages exist.
                    val targetView = view as TargetClientView
                    targetView.showCustomers(response.items, response.hasMore())
                }
            })
        }

        // Results come back through the registered callback, not through op; op is only passed to
        // addDisposable.
        val op = if (refresh) customerApi!!.refresh() else customerApi!!.loadNextPage()
        addDisposable(op)
    }

    override fun loadSuppliers(refresh: Boolean, request: SupplierPageRequest) {
        if (supplierApi == null) {
            supplierApi = corporationManager.primaryPager as PagedLoader<SupplierPageRequest, SupplierListBean, ApiRespPageList<SupplierListBean>>
            // stopStatus is set once, on the supplier request registered at first load. Requests
            // passed in later calls are not touched.
            request.stopStatus = 1
            supplierTask = supplierApi!!.addViewOption(request, object : ResultCallback<PageViewOption<SupplierListBean>> {
                public override fun onResult(data: PageViewOption<SupplierListBean>) {
                    onResponse(data)
                }

                override fun onError(e: Throwable?) {
                }

                fun onResponse(response: PageViewOption<SupplierListBean>) {
                    val targetView = view as TargetClientView
                    targetView.showSuppliers(response.items, response.hasMore())
                }
            })
        }

        val op = if (refresh) supplierApi!!.refresh() else supplierApi!!.loadNextPage()
        addDisposable(op)
    }
}
