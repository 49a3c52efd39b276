/*
 * Shows a supplier's finance flows in two tabs: flow type 0 is a filterable flow list, and flow
 * type 1 is the transaction-receipt list, whose rows open stock orders. The single `pageRequest`
 * holds all shared state. The tab, date picker, sort popup and filter popup each write into it and
 * then call `presenter.requestFlowPage(true, ...)` to load the first page again, while load-more
 * calls it with false. The presenter answers through `showFlows`, which fills the list, and
 * `showSummary`, which fills the totals and `itemCount`. The chosen tab is saved in `onRelease`
 * under a per-user key and read back in `onPreInit` as the starting tab.
 */
package com.cytatix.operator.biz.supplier.financeflow

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseActivity
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowAdapter
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity
import com.cytatix.operator.databinding.ActivitySupplierFinanceFlowBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.FinanceFlow
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DatePickerUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ScreenUtils2
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.BottomFlowDetailDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import com.flyco.tablayout.listener.OnTabSelectListener

/**
* 供应商交易收付流水
*/
@AndroidEntryPoint
class SupplierFinanceFlowActivity : Hilt_SupplierFinanceFlowActivity<ActivitySupplierFinanceFlowBinding, SupplierFinanceFlowPresenter>(), SupplierFinanceFlowView, FinanceFlowAdapter.FinanceFlowCallback {
    /**
     * Deserialized from the "supplier" intent extra; it is nullable, so `supplierId` on the
     * request may be null, and it is passed as-is to the export preview.
     */
    private var supplier: Supplier? = null
    /**
     * The one request mutated by every control and handed to the presenter; sharing works on a
     * copy so export-only fields never leak into paging.
     */
    private val pageRequest = FinanceFlowPageRequest()
    /**
     * Total count reported by `showSummary`, used only to gate sharing; reset to 0 whenever the
     * flow type switches.
     */
    private var itemCount: Int = 0
    /**
     * Starting flow type, read from the saved preference; the stored default "1" opens the
     * transaction-receipt tab.
     */
    private var defaultFlowType: Int = 0
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference.
     */
    private val flowList: ArrayList<FinanceFlow> = ArrayList()
    private lateinit var sortPopupWindow: SimpleListPopupWindow
    private lateinit var filterPopupWindow: SimpleListPopupWindow
    /**
     * Created lazily on the first right-menu tap in flow type 1, then reused.
     */
    private var detailPopupWindow: SimpleListPopupWindow? = null
    /**
     * Null until a range is picked; both dates are passed back to the picker so it reopens on the
     * last selection.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private val adapter: FinanceFlowAdapter = FinanceFlowAdapter(flowList, false, 2)
    /**
     * Preset date ranges from the presenter, offered by the date picker.
     */
    private lateinit var dateRangBeanList: List<DatePickerUtil.DateRangeItem>
    /**
     * Every summary figure is formatted to this many decimals.
     */
    private val decimalPlaces = 2

    @Inject
    lateinit var presenter: SupplierFinanceFlowPresenter
    @Inject
    lateinit var sessionManager: UserSession

    /**
     * Reads the supplier and scopes the request to it before any loading happens.
     */
    override fun onPreInit() {
        val supplier: Supplier? = SerializeUtils.deserialize(intent.getByteArrayExtra("supplier")) as Supplier?
        this.supplier = supplier
        // The customer id is cleared so the request is filtered by supplier only.
        pageRequest.customerId = null
        pageRequest.supplierId = supplier?.supplierId
        // Initial range type, replaced by whatever the picker reports in `onRangeSelected`.
        pageRequest.rangeType = 4
        // The stored string is parsed with `toInt`, so a non-numeric value would throw here.
        defaultFlowType = DataManager.getInstance().getStringForCurrentUser("local.supplier.finance.flow.choose", false, "1").toInt()
        dateRangBeanList = presenter.getDateOptions()
    }

    override fun onPostInit() {
        binding.llDate.setOnClickListener { showDatePicker() }
        binding.llSort.setOnClickListener { sortPopupWindow.show(this@SupplierFinanceFlowActivity, binding.llSort) }
        binding.llFilter.setOnClickListener { filterPopupWindow.show(this@SupplierFinanceFlowActivity, binding.llFilter) }
        // Load-more asks for the next page (false) with the same request; the presenter's paging
        // state is restarted only by `reload()` in `switchFlowType`.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> presenter.requestFlowPage(false, pageRequest) }
        binding.topBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                // Tab 0 maps to flow type 0 and any other tab to 1.
                switchFlowType(if (position == 0) 0 else 1)
                // The flow-type filter applies only to the plain flow list, so it is hidden on the
                // receipt tab.
                binding.llFilter.visibility = if (position == 0) View.VISIBLE else View.GONE
            }

        })
        // Only rows in flow type 1 are clickable: customer-arrear rows are ignored, and others
        // open the stock order detail with from_type 41. Rows in flow type 0 do nothing here.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (pageRequest.flowType == 1 && flowList[position].isCustomerArrear) {
                return@setOnItemClickListener
            }
            if (pageRequest.flowType == 1) {
                val intent = Intent(hostActivity, StockOrderDetailNewActivity::class.java)
                intent.putExtra("from_type", 41)
                intent.putExtra("order_id", flowList[position].orderId)
                startActivity(intent)
            }
        }
        // Applies the saved type, which also issues the first page request through `resetSummary`.
        switchFlowType(defaultFlowType)
        adapter.setFinanceFlowCallback(this)
    }

    override fun createBinding(): ActivitySupplierFinanceFlowBinding {
        return ActivitySupplierFinanceFlowBinding.inflate(layoutInflater)
    }

    protected override fun initData() {
        // Tab index 0 is the financial flow and index 1 is the transaction receipt, matching the
        // mapping in `onTabSelect`.
        binding.topBar.setTitlesRes(getString(R.string.financial_flow), getString(R.string.transaction_receipt))
        binding.topBar.tabLayout.setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
        binding.topBar.tabLayout.setTextSelectColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
        binding.topBar.tabLayout.setTextUnselectColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F))
        binding.refreshLayout.setEnableRefresh(false)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(0, true))
        adapter.bindToRecyclerView(binding.rvList)
        // `defaultFlowType` 0 selects tab 0; any other stored value selects tab 1, so the filter
        // visibility below follows the same rule.
        binding.topBar.tabLayout.currentTab = if (defaultFlowType == 0) 0 else 1
        binding.llFilter.visibility = if (binding.topBar.tabLayout.currentTab == 0) View.VISIBLE else View.GONE
        initSortPopup()
        initFilterPopup()
    }

    override fun createPresenter(): SupplierFinanceFlowPresenter {
        return presenter
    }

    private fun initSortPopup() {
        val sortList: List<ListSelectBean> = presenter.getSortOptions()
        sortPopupWindow = SimpleListPopupWindow(this, sortList)
        sortPopupWindow.setOnItemSelectListener { position, item ->
            binding.tvSort.text = item!!.title
            // A sort item whose key is "ASC" sets direction 1; every other key sets 0, and the
            // list reloads from the first page.
            pageRequest.sortDirection = if ("ASC" == (item as ListSelectBean).getSortKey()) 1 else 0
            presenter.requestFlowPage(true, pageRequest)
        }
        // The right button's action is decided at tap time from the current flow type, not when it
        // is wired.
        binding.topBar.setRightOnClickListener { showRightMenu() }
    }

    private fun showRightMenu() {
        // Flow type 1 first asks whether to include detail; flow type 0 shares right away without
        // detail, titled with the flow tab name.
        if (pageRequest.flowType == 1) {
            showDetailPopup()
        } else {
            val string: String = getString(R.string.financial_flow)
            shareFinanceFlow(false, string)
        }
    }

    private fun initFilterPopup() {
        val filterList: List<ListSelectBean> = presenter.getFlowTypeOptions()
        filterPopupWindow = SimpleListPopupWindow(this, filterList)
        filterPopupWindow.setOnItemSelectListener { position, item ->
            binding.tvFilter.text = item!!.title
            // The chosen item's type becomes the search flow type, followed by a first-page
            // reload.
            pageRequest.searchFlowType = (item as ListSelectBean).type
            presenter.requestFlowPage(true, pageRequest)
        }
    }

    /**
     * Clears the list and count, shows the summary and bottom layouts for the current flow type,
     * zeroes every figure, then requests page one, so stale totals never show while the new
     * response is pending.
     */
    private fun resetSummary() {
        //重置变量
        itemCount = 0
        flowList.clear()
        adapter.notifyDataSetChanged()
        binding.llSummary.visibility = View.GONE
        binding.lyFlowSummary.visibility = View.GONE
        binding.lyBottomSum.visibility = View.GONE
        binding.lyFlowBottomSum.visibility = View.GONE
        // Flow type 1 uses the order-debt layout with coloured received and debt figures; type 0
        // uses the separate flow layout and resets those colours to black.
        if (pageRequest.flowType == 1) {
            binding.llSummary.visibility = View.VISIBLE
            binding.lyRowTitleWrap.visibility = View.VISIBLE
            binding.lyBottomSum.visibility = View.VISIBLE
            binding.tvTitle1.text = getString(R.string.transaction_receipt)
            binding.tvCurrentPeriodDebtText.text = getString(R.string.current_period_order_debt)
            binding.tvDateStartDebtText.text = getString(R.string.date_start_order_debt)
            binding.tvDateEndDebtText.text = getString(R.string.date_end_order_debt)
            binding.tvTitle2.setText(R.string.payable_and_paid)
            binding.tvTitle3.setText(R.string.simple_this_order_debt)
            binding.tvReceived.setTextColor(ContextCompat.getColor(this, R.color.kpGreen))
            binding.tvReceivable.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            binding.tvDebt.setTextColor(ContextCompat.getColor(this, R.color.kpRed))
        } else {
            binding.lyFlowSummary.visibility = View.VISIBLE
            binding.lyRowTitleWrap.visibility = View.GONE
            binding.lyFlowBottomSum.visibility = View.VISIBLE
            binding.tvFlowCurrentPeriodDebtText.text = getString(R.string.current_period_debt)
            binding.tvFlowDateStartDebtText.text = getString(R.string.date_start_debt)
            binding.tvFlowDateEndDebtText.text = getString(R.string.date_end_debt)
            binding.tvReceived.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvReceivable.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDebt.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        // Placeholders until `showSummary` arrives; they cover the shared fields of both layouts.
        binding.tvDateStartDebt.text = "0"
        binding.tvDateEndDebt.text = "0"
        binding.tvCurrentPeriodDebt.text = "0"
        binding.tvReceivable.text = "0"
        binding.tvReceived.text = "0"
        binding.tvDebt.text = "0"

        presenter.requestFlowPage(true, pageRequest)
    }

    private fun switchFlowType(flowType: Int) {
        // The presenter is reloaded before the type changes and before `resetSummary` sends the
        // new first-page request.
        presenter.reload()
        pageRequest.flowType = flowType
        // The icon signals the action: a "more" menu for receipts, a direct share for flows.
        binding.topBar.setRightIcon(if (flowType == 1) R.mipmap.more else R.mipmap.share)
        resetSummary()
    }

    private fun showDatePicker() {
        // Epoch time is the earliest date the picker allows.
        val minTime = Date(0)
        val pop: PopupWindow = DatePickerUtil.showDatePickerOrBottom(this, true, minTime, startDate, endDate, 5, dateRangBeanList, object : DatePickerUtil.DateSelectListener {
            override fun onRangeSelected(startTime: Long, endTime: Long, dateTitle: String, rangeType: Int) {
                startDate = Date(startTime)
                endDate = Date(endTime)
                pageRequest.startTime = startTime
                pageRequest.endTime = endTime
                pageRequest.rangeType = rangeType
                // The reload is sent before the labels update; the labels only mirror the chosen
                // range.
                presenter.requestFlowPage(true, pageRequest)
                // a preset range title is shown in the single date label
                var isSingalDay = true
                if (!TextUtils.isEmpty(dateTitle)) {
                    binding.tvDate.text = dateTitle
                } else if (DateUtils.isSameDay(startDate, endDate)) {
                    isSingalDay = true
                    binding.tvDate.text = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                } else {
                    isSingalDay = false
                    val dateStart = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                    val dateEnd = DateUtils.formatDate(endDate, "yyyy-MM-dd")
                    binding.tvDate1.text = dateStart
                    binding.tvDate2.text = dateEnd
                }
                binding.tvDate.visibility = if (isSingalDay) View.VISIBLE else View.GONE
                binding.tvDate1.visibility = if (isSingalDay) View.GONE else View.VISIBLE
                // The end-date label always shares the start-date label's visibility.
                binding.tvDate2.visibility = binding.tvDate1.visibility
            }

            override fun onDismiss() {
                binding.ivDate.isSelected = false
            }
        })
        ScreenUtils2.showPopupWindow(this, binding.llDate, pop)
        // The arrow stays selected while the picker is open and is cleared in `onDismiss`.
        binding.ivDate.isSelected = true
    }

    /**
     * 分享/导出
     */
    private fun showDetailPopup() {
        // Built once with two fixed entries; position 0 is without detail and position 1 is with
        // detail.
        if (detailPopupWindow == null) {
            detailPopupWindow = SimpleListPopupWindow(this, listOf<ListSelectBean>(ListSelectBean(getString(R.string.no_detail)), ListSelectBean(getString(R.string.include_detail))))
            detailPopupWindow!!.setOnItemSelectListener { position, item ->
                item!!.setSelected(false)
                val includeDetail = position == 1
                val titleFormat = getString(R.string.transaction_slip_format)
                // The export title is the chosen item's title inserted into the transaction-slip
                // format string.
                val title = String.format(titleFormat, item!!.title)
                shareFinanceFlow(includeDetail, title)

            }
        }
        detailPopupWindow?.show(this, binding.topBar)
    }

    /**
     * 顶部状态栏选择对应分享
     */
    private fun shareFinanceFlow(includeDetail: Boolean, title: String) {
        // Sharing needs between 1 and 500 items by the count from `showSummary`: 500 passes, while
        // 501 or 0 shows a hint and stops.
        if (itemCount > 500) {
            showToastResId(R.string.finance_flow_share_more_hint2)
            return
        }
        if (itemCount == 0) {
            showToastResId(R.string.finance_flow_share_no_data_hint)
            return
        }

        // Copied so that setting `includeDetail` for the export leaves the paging request
        // unchanged.
        val request = SerializeUtils.copyObject<FinanceFlowPageRequest>(pageRequest)
        request.includeDetail = includeDetail
        FinancePreviewTemplateActivity.startWithSupplier(
            this, request, supplier, title,
            sessionManager.hasFunctionFlag(64)
        )
    }

    /**
     * Tags each item with the current flow type, then replaces the whole list, so the screen shows
     * exactly the list the presenter passes; accumulating earlier pages must already be done in
     * that list.
     */
    override fun showFlows(list: List<FinanceFlow>, isHasNextPage: Boolean) {
        for (financeFlow in list) {
            financeFlow.itemType = pageRequest.flowType
        }
        //遍历list，为每个financeFlow添加flowType
        flowList.clear()
        flowList.addAll(list)
        adapter.notifyDataSetChanged()
        //设置是否有下一页
        binding.refreshLayout.setEnableLoadMore(isHasNextPage)
        //没有数据显示空白页
        binding.tvNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Ends the load-more spinner whether or not data arrived.
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Stores the total for the share limits, then fills either the order-debt fields (type 1) or
     * the flow fields (type 0), each formatted to two decimals.
     */
    override fun showSummary(startFloat: Double, endFloat: Double, currentIncomeFloat: Double, currentCostFloat: Double, currentChangeFloat: Double, itemCount: Int) {
        this.itemCount = itemCount
        if (pageRequest.flowType == 1) {
            binding.tvDateStartDebt.text = NumberFormatUtils.formatDecimal(startFloat, decimalPlaces)
            binding.tvDateEndDebt.text = NumberFormatUtils.formatDecimal(endFloat, decimalPlaces)
            binding.tvCurrentPeriodDebt.text = NumberFormatUtils.formatDecimal(currentIncomeFloat, decimalPlaces)
            binding.tvReceivable.text = NumberFormatUtils.formatDecimal(currentChangeFloat, decimalPlaces)
            // Only the type-1 branch writes `tvReceived` and forces it visible.
            binding.tvReceived.visibility = View.VISIBLE
            binding.tvReceived.text = NumberFormatUtils.formatDecimal(currentCostFloat, decimalPlaces)
            binding.tvDebt.text = NumberFormatUtils.formatDecimal(currentIncomeFloat, decimalPlaces)
        } else {
            binding.tvFlowDateStartDebt.text = NumberFormatUtils.formatDecimal(startFloat, decimalPlaces)
            binding.tvFlowDateEndDebt.text = NumberFormatUtils.formatDecimal(endFloat, decimalPlaces)
            binding.tvFlowCurrentPeriodDebt.text = NumberFormatUtils.formatDecimal(currentIncomeFloat, decimalPlaces)
            binding.tvFlowReceivable.text = NumberFormatUtils.formatDecimal(currentChangeFloat, decimalPlaces)
            binding.tvFlowDebt.text = NumberFormatUtils.formatDecimal(currentCostFloat, decimalPlaces)
        }
    }

    /**
     * Ends the load-more spinner; nothing else is hidden here.
     */
    override fun hideLoading() {
        binding.refreshLayout.finishLoadMore()
    }

    override fun onRelease() {
        // Saves the current flow type under the key `onPreInit` reads, so the next visit opens on
        // the same tab.
        DataManager.getInstance().putObjectWithFlag("local.supplier.finance.flow.choose", pageRequest.flowType, false)
        super.onRelease()
    }

    /**
     * 点击订单号
     */
    override fun onOrderNumClick(financeFlow: FinanceFlow) {
        //收支流水
        if (financeFlow.orderId != 0L) {
            val intent = Intent(hostActivity,StockOrderDetailNewActivity::class.java)
            intent.putExtra("from_type", 41)
            intent.putExtra("order_id",financeFlow.orderId)
            startActivity(intent)
        }else if ((!TextUtils.isEmpty(financeFlow.financeId) && financeFlow.financeType>100)
            || financeFlow.isCustomFlowType) {
            //自定义流水类型点击流水详情
            val intent = Intent(hostActivity,FlowDetailActivity::class.java)
            intent.putExtra("finance_id",financeFlow.financeId)
            startActivity(intent)
        }
    }

    /**
     * 费用点击
     *
     * @param financeFlow
     */
    override fun onExpenseClick(financeFlow: FinanceFlow) {
        // A dialog opens only for mix type 1 with at least one detail flow; null or empty detail
        // lists are ignored.
        if (financeFlow.mixType != null && financeFlow.mixType == 1) {
            if (financeFlow.detailFlow != null && financeFlow.detailFlow.size > 0) {
                BottomFlowDetailDialog(this, getString(R.string.flow_detail_title), financeFlow.detailFlow)
                    .showDialog()
            }
        }
    }

}
