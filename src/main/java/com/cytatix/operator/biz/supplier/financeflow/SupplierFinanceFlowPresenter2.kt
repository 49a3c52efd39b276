/*
 * Supplies the supplier finance-flow screen with its sort, date-range and flow-type choices and
 * loads flow pages from the finance manager's shared paged loader. The first requestFlowPage
 * registers a view option whose callback pushes each page to the view and, on refresh, the period
 * summary. Later calls reuse that registration and only trigger a refresh or the next page. reload
 * cancels running loads, and onDestroy removes the registration from the loader.
 */
package com.cytatix.operator.biz.supplier.financeflow

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.FinanceFlow
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest
import com.cytatix.operator.utils.DatePickerUtil
import com.paifa.operator.R
import javax.inject.Inject
import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback

class SupplierFinanceFlowPresenter2 @Inject constructor(financeManager: FinanceManager) : BasePresenter<BaseView>(),
        SupplierFinanceFlowPresenter {
    /**
     * Unchecked cast: the loader is used with FinanceFlowPageRequest pages holding FinanceFlow
     * items.
     */
    private val financeFlowLoader = financeManager.financeFlowPages as PagedLoader<FinanceFlowPageRequest, FinanceFlow, ApiRespPageList<FinanceFlow>>

    /**
     * Stays null until the first page request, so onDestroy removes nothing if no page was ever
     * requested.
     */
    private var pendingRequest: PageViewOption<FinanceFlow>? = null

    override fun getSortOptions(): MutableList<ListSelectBean> {
        // Exactly one entry in each list built here carries true, here the descending sort.
        return mutableListOf(
                ListSelectBean((view as SupplierFinanceFlowView).getContext().getString(R.string.in_descending_order_of_time), "DESC", true),
                ListSelectBean((view as SupplierFinanceFlowView).getContext().getString(R.string.in_ascending_time_order), "ASC", false))
    }

    override fun getDateOptions(): MutableList<DatePickerUtil.DateRangeItem> {
        return mutableListOf(
                DatePickerUtil.DateRangeItem((view as SupplierFinanceFlowView).getContext().getString(R.string.today), false, 2),
                DatePickerUtil.DateRangeItem((view as SupplierFinanceFlowView).getContext().getString(R.string.last_day), false, 3),
                DatePickerUtil.DateRangeItem((view as SupplierFinanceFlowView).getContext().getString(R.string.this_month), true, 4),
                DatePickerUtil.DateRangeItem((view as SupplierFinanceFlowView).getContext().getString(R.string.season), false, 6),
                DatePickerUtil.DateRangeItem((view as SupplierFinanceFlowView).getContext().getString(R.string.this_year), false, 8)
        )
    }

    override fun getFlowTypeOptions(): MutableList<ListSelectBean> {
        return mutableListOf(
                ListSelectBean((view as SupplierFinanceFlowView).getContext().getString(R.string.all_stock_flow), true, null),
                ListSelectBean((view as SupplierFinanceFlowView).getContext().getString(R.string.receive_and_pay_flow), false, 0),
                ListSelectBean((view as SupplierFinanceFlowView).getContext().getString(R.string.balance_money_flow), false, 1)
        )
    }

    override fun reload() {
        // clear, not dispose: a disposed container would cancel every later load at once.
        compositeDisposable.clear()
    }

    /**
     * Removes this screen's option so the shared loader no longer calls back into a destroyed
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingRequest?.let {
            financeFlowLoader.removeViewOption(it)
        }
    }

    override fun requestFlowPage(isRefresh: Boolean, pageRequest: FinanceFlowPageRequest) {
        // Only the first call passes its pageRequest to the loader; later calls with other filters
        // reuse the option made from it.
        if (null == pendingRequest) {
            pendingRequest = financeFlowLoader.addViewOption(pageRequest, object : ResultCallback<PageViewOption<FinanceFlow>> {
                override fun onResult(response: PageViewOption<FinanceFlow>) {
                    (view as SupplierFinanceFlowView).showFlows(response.items, response.hasMore())
                    if (isRefresh) {
                        // The summary is read only on refresh, and all five extras must be
                        // present, because !! throws on a missing one.
                        val beginDebt = response.getDoubleExtra("beginDebt")!!
                        val endDebt = response.getDoubleExtra("endDebt")!!
                        val timeDebt = response.getDoubleExtra("timeDebt")!!
                        val duringPaid = response.getDoubleExtra("duringPaid")!!
                        val duringPay = response.getDoubleExtra("duringPay")!!
                        val total = response.total
                        (view as SupplierFinanceFlowView).showSummary(beginDebt, endDebt, timeDebt, duringPaid, duringPay, total)
                    }
                }

                // A failed load only hides the loading state and shows no message.
                override fun onError(e: Throwable) {
                    (view as SupplierFinanceFlowView).hideLoading()
                }
            })
        }
        // The subscription is added to the container so that reload, which clears it, cancels a
        // load still in flight.
        addDisposable(if (isRefresh) financeFlowLoader.refresh()
        else financeFlowLoader.loadNextPage())
    }
}
