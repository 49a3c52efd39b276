/*
 * Feeds the outbound delivery order list screen: warehouse choices, status and outbound-type
 * filter options, date ranges, a paged order list and an order count. loadOrders creates one
 * PagedLoader on its first call and registers a callback that pushes each page, or an empty state
 * on error, to the view. Later calls only refresh or fetch the next page on that loader, so only
 * the request passed on the first call is registered. The returned subscription is kept so
 * onDestroy can detach it. Results reach the view through a cast to OutBoundDeliveryOrderListView,
 * so the attached view must implement that interface.
 */
package com.cytatix.operator.biz.outBoundDelivery

import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.common.date.DateRangeHelper
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderListPageRequest
import com.cytatix.operator.utils.RoleUtil
import com.paifa.operator.R

import javax.inject.Inject

class OutBoundDeliveryPresenter @Inject constructor(
    private val corporationManager: BasicDataManager,
    private var deliveryManager: DeliveryManager
) : BasePresenter<BaseView>(), LifecycleListener {

    /**
     * Field-injected after construction, unlike the two constructor-injected managers, so it must
     * not be read before injection has run.
     */
    @Inject
    lateinit var sessionManager: UserSession

    /** 分页请求封装类  */
    private var listRequest: PagedLoader<OutBoundDeliveryOrderListPageRequest, OutBoundDeliveryOrder, ApiRespPageList<OutBoundDeliveryOrder>>? = null

    /** 分段请求监听  */
    private var responseSubscription: PageViewOption<OutBoundDeliveryOrder>? = null

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are set only after loadOrders has run at least once; removing the view
        // option detaches the callback registered there.
        if (responseSubscription != null && listRequest != null) {
            listRequest!!.removeViewOption(responseSubscription!!)
        }
    }

    /** 仓库列表  */
    fun getWarehouseList(): MutableList<Warehouse> {
        // Fetches the warehouses with getWarehouseList2(true), then narrows them with
        // filterWarehousesByStatus using status 4. The cast requires that call to return a mutable
        // list.
        val warehouseList = corporationManager.getWarehouseList2(true)
        return corporationManager.filterWarehousesByStatus(
            warehouseList,
            4
        ) as MutableList<Warehouse>
    }

    /** 获取状态列表  */
    val statusOptions: List<ListSelectBean>
        get() {
            // Rebuilt on every read. "All" (-1) is the only entry created with true, followed by
            // waiting (0), out of storage (1) and invalid (2).
            val statusList = ArrayList<ListSelectBean>()
            val resources = KpApp.getAppResources()
            statusList.add(
                ListSelectBean(
                    resources.getString(R.string.all),
                    true, -1
                )
            )
            statusList.add(
                ListSelectBean(
                    resources.getString(R.string.waiting_stock_out),
                    false, 0
                )
            )
            statusList.add(
                ListSelectBean(
                    resources.getString(R.string.out_of_storage),
                    false, 1
                )
            )
            statusList.add(
                ListSelectBean(
                    resources.getString(R.string.order_invalid),
                    false, 2
                )
            )
            return statusList
        }

    /**
     * Follows the same pattern as statusOptions: "all" at -1, then sale 0 and return 1. The label
     * for code 2 depends on RoleUtil.isCommonUser, so different roles see different wording for
     * the same code.
     */
    fun getOutTypeOptions(): List<ListSelectBean> {
        val outTypeList = ArrayList<ListSelectBean>()
        val resources = KpApp.getAppResources()
        outTypeList.add(
            ListSelectBean(
                resources.getString(R.string.all),
                true, -1
            )
        )
        outTypeList.add(
            ListSelectBean(
                resources.getString(R.string.stock_out_order_type_sale),
                false, 0
            )
        )
        outTypeList.add(
            ListSelectBean(
                resources.getString(R.string.stock_out_order_type_return),
                false, 1
            )
        )
        outTypeList.add(
            ListSelectBean(
                resources.getString(
                    if (RoleUtil.isCommonUser()) R.string.stock_out_order_type_temp
                    else R.string.stock_out_order_type_temp_old
                ),
                false, 2
            )
        )
        return outTypeList
    }

    /**
     * Returns the date range items DateRangeHelper builds for the listed codes; the cast expects
     * that helper to return DateRangeItem elements.
     */
    val distributeTypeList: List<DateRangeItem>
        get() = DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8) as List<DateRangeItem>

    fun loadOrders(isRefresh: Boolean, request: OutBoundDeliveryOrderListPageRequest) {
        if (listRequest == null) {
            // Runs once per presenter; every later call reuses this loader and its subscription.
            listRequest = deliveryManager.getOutBoundOrderPager() as PagedLoader<OutBoundDeliveryOrderListPageRequest, OutBoundDeliveryOrder, ApiRespPageList<OutBoundDeliveryOrder>>
            // Registers the first request and a callback with the loader; the returned option is
            // what onDestroy later removes.
            responseSubscription = listRequest?.addViewOption(request, object :
                ResultCallback<PageViewOption<OutBoundDeliveryOrder>> {
                override fun onResult(result: PageViewOption<OutBoundDeliveryOrder>) {
                    // Each result passes the page items and hasMore to the view, which tells it
                    // whether another loadNextPage call can return more.
                    showResponse(result)
                }

                fun showResponse(response: PageViewOption<OutBoundDeliveryOrder>) {
                    (view as OutBoundDeliveryOrderListView).showOrders(
                        response.items,
                        response.hasMore()
                    )
                }

                // Any load error shows the empty state instead of an error message.
                override fun onError(e: Throwable) {
                    (view as OutBoundDeliveryOrderListView).showEmpty()
                }

            })
        }
        // refresh and loadNextPage both return a disposable that addDisposable keeps with the
        // presenter.
        if (isRefresh) {
            addDisposable(listRequest?.refresh())
        } else {
            addDisposable(listRequest?.loadNextPage())
        }
    }

    /**
     * 统计配送单数量
     * @param corpId 连锁id
     * @param warehouseId 仓库id，0 表示不限仓库
     */
    fun loadOrderCount(corpId: Long, warehouseId: Long) {
        // The count arrives through the callback. Errors are swallowed, so a failed request leaves
        // the view's count unchanged.
        addDisposable(
            deliveryManager.countDeliveryTask2(
                corpId,
                warehouseId,
                object : ResultCallback<Int> {
                    override fun onResult(result: Int) {
                        displayCount(result)
                    }

                    fun displayCount(count: Int) {
                        (view as OutBoundDeliveryOrderListView).showCount(count)
                    }

                    override fun onError(e: Throwable?) {
                    }

                })
        )
    }

}
