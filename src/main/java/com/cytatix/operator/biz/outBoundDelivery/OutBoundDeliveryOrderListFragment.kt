/*
 * Shows a paged list of outbound delivery orders that can be filtered and searched, and opens the
 * create, detail and delivery-list screens from it. Every filter writes into the single shared
 * pageRequest: warehouse, date range, order type, stock-out state and search text. Each filter
 * change asks the presenter to reload from the first page, and the presenter answers through
 * showOrders, showCount and showEmpty. The chosen warehouse is stored under a DataManager key and
 * restored on start, with an extra "all" entry when more than one warehouse exists. Popups are
 * built on first use and cached, so resetting filters after a delivery-list result means clearing
 * or editing those cached popups. EventBus registration in initEvents is paired with
 * unregistration in onDestroyView.
 */
package com.cytatix.operator.biz.outBoundDelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.SortableItem
import app.base.ThreadManager
import app.model.Selectable
import app.scanner.KeyLifecycleListener.ScanCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.biz.MainDrawerFragment
import com.cytatix.operator.biz.delivery.DeliveryListActivity
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.common.scan.ScanHelper
import com.cytatix.operator.databinding.FragmentOutboundListBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderListPageRequest
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.utils.hide
import com.cytatix.operator.utils.setVisible
import com.cytatix.operator.utils.show
import com.cytatix.operator.widget.dragView.DragListener
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 功能：出库订单列表
 */
@AndroidEntryPoint
class OutBoundDeliveryOrderListFragment : Hilt_OutBoundDeliveryOrderListFragment<FragmentOutboundListBinding, OutBoundDeliveryPresenter>(), ScanCallback, OutBoundDeliveryOrderListView {

    /**
     * Injected by Hilt; supplies the fallback first warehouse and the department flag that decides
     * whether the warehouse filter is visible.
     */
    @Inject
    lateinit var corporationManager: BasicDataManager

    /**
     * Injected session; only its corpId is read, for the delivery-count request.
     */
    @Inject
    lateinit var sessionManager: UserSession

    /**
     * Injected presenter, also handed to the base class through createPresenter; it loads orders
     * and counts and supplies the option lists for every popup.
     */
    @Inject
    lateinit var presenter: OutBoundDeliveryPresenter


    /**
     * Current warehouse filter, restored from DataManager in initEvents and written back on every
     * selectWarehouse call; a warehouseId of -1 marks the "all" entry.
     */
    private var selectedWarehouse: Warehouse? = null
    /**
     * Copied from the last showOrders call; onLoadMore reads it to skip requesting a page that
     * does not exist.
     */
    private var hasMore = true


    /**
     * Built once on first open with the range type current at that moment; onDeliveryListResult
     * sets it to null so the next open rebuilds it with the new selection.
     */
    private var dateRangePopup: DateRangePicker? = null
    /**
     * Must be filled in initEvents before the date popup is first shown, because the popup builder
     * reads it.
     */
    private lateinit var dateRangeBeans: List<DateRangeItem>

    /**
     * Filter popups, created lazily in their show methods; a null value means the next open builds
     * a fresh popup with no prior selection state.
     */
    private var orderTypePopup: SimpleListPopupWindow? = null
    private var stockOutStatePopup: SimpleListPopupWindow? = null
    private var warehousePopup: SimpleListPopupWindow? = null
    /**
     * Same list passed to the adapter, so a click position indexes it directly; it stays null
     * until the first showOrders.
     */
    private var orderList: List<OutBoundDeliveryOrder>? = null
    /**
     * Created in initViews; initData registers the item click on it, so initViews must run before
     * initData.
     */
    private lateinit var adapter: OutBoundDeliveryOrderListAdapter

    /**
     * The one request object every filter mutates; loads read its current state, so a filter
     * change is always combined with the filters already set.
     */
    private val pageRequest = OutBoundDeliveryOrderListPageRequest()
    /**
     * Real warehouses only, without the "all" entry; used to expand "all" into explicit IDs and to
     * look up a warehouse ID returned by the delivery list.
     */
    private var warehouses: MutableList<Warehouse> = mutableListOf()

    /**
     * Returning this routes scanner results to onScanned.
     */
    override fun getScanCallback(): ScanCallback {
        return this
    }
    override fun createPresenter(): OutBoundDeliveryPresenter {
        return presenter
    }

    /**
     * Registers for onAuthorityUpdate and onOrderUpdate; the matching unregister is in
     * onDestroyView.
     */
    override fun initEvents() {
        EventBus.getDefault().register(this)
        // The date options come from the presenter and are cached here, because showDateRangePopup
        // reads the field rather than the presenter.
        dateRangeBeans = presenter.distributeTypeList
        // Restores the last chosen warehouse; initWarehouse later swaps it for the matching
        // instance in the fresh list so selection flags land on the shown item.
        selectedWarehouse = DataManager.getInstance()
            .getObjectWithFlag("local.stock.warehouse", Warehouse::class.java, false) as Warehouse?
        pageRequest.rangeType = 4
    }

    /**
     * Wires every click and text listener; it touches adapter, so it depends on initViews having
     * created it.
     */
    override fun initData() {
        binding.simpleActionbar.leftRelativeLayout.setOnClickListener {
            onBackClick(it)
        }
        binding.llDeliveryTask.setOnClickListener {
            onDeliveryTaskClick(it)
        }
        binding.ivScan.setOnClickListener {
            onScanClick(it)
        }
        binding.llWarehouse.setOnClickListener {
            onWarehouseClick(it)
        }
        binding.llDate.setOnClickListener {
            onDateClick(it)
        }
        binding.llOrderType.setOnClickListener {
            onOrderTypeClick(it)
        }
        binding.llStockOutState.setOnClickListener {
           onStockOutStateClick(it)
        }
        adapter.setOnItemClickListener { a: BaseQuickAdapter<*, *>, v: View, position: Int ->
            onItemClick(a, v, position)
        }

        // Each text change writes the search text into pageRequest and reloads page one; unlike
        // requestOrderList, this path does not reload the delivery count.
        binding.etSearch.setDelayTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pageRequest.searchText = s.toString()
                presenter.loadOrders(true, pageRequest)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // A drag-button tap opens order creation with a plain startActivity, so no result comes
        // back to this fragment.
        binding.dgAddOrder.setOnClickListener(object : DragListener {
            override fun onDrag() {
                var intent = Intent(requireActivity(), OutBoundOrderCreateActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Instead of closing anything, posts an event asking the main drawer to open for the host
     * activity.
     */
    private fun onBackClick(view: View?) {
        ThreadManager.getInstance()
            .postEvent(MainDrawerFragment.OpenDrawerEvent(requireActivity().javaClass, true))
    }

    private fun onDeliveryTaskClick(view: View?) {
        openDeliveryList()
    }

    private fun onScanClick(view: View?) {
        ScanHelper.startScan(requireActivity())
    }

    /**
     * The popup exists only when initWarehouse found warehouses, so with an empty list the tap
     * does nothing.
     */
    private fun onWarehouseClick(view: View?) {
        if (warehousePopup == null) {
            return
        }
        warehousePopup!!.show(requireActivity(), binding.llWarehouse)
    }

    private fun onDateClick(view: View?) {
        showDateRangePopup()
    }

    private fun onOrderTypeClick(view: View?) {
        showOrderTypePopup()
    }

    private fun onStockOutStateClick(view: View?) {
        // true makes the helper show the popup; onDeliveryListResult passes false to build the
        // popup without showing it.
        showStockOutStatePopup(true)
    }

    /**
     * Position maps straight into orderList because the adapter was given that same list in
     * showOrders.
     */
    private fun onItemClick(a: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        if (orderList == null) return
        val order: OutBoundDeliveryOrder = orderList!!.get(position)
        openOrderDetail(order)
    }

    private fun adjustAddOrderButton() {
        // Run through post() in initViews, so the area has been laid out; before layout its
        // measured height would be 0, which the drag button takes as the full display height.
        val height: Int = binding.llMultipleChoice.measuredHeight
        binding.dgAddOrder!!.setBoundHeight(height)
    }

    /**
     * Builds the warehouse filter. With no warehouses, only the fallback is shown and no popup
     * exists. With one warehouse, that one is listed. With more, an "all" item (ID -1) is put
     * first in the popup list only. Example: IDs 5 and 7 give popup entries all, 5, 7, while
     * warehouses holds just 5 and 7.
     */
    private fun initWarehouse() {
        val wareHouseList = presenter.getWarehouseList()
        if (wareHouseList.isEmpty()) {

            selectedWarehouse = corporationManager.firstWarehouse
        } else {
            // Copied before "all" is inserted, which keeps the sentinel out of warehouses.
            warehouses.addAll(wareHouseList)
            if (wareHouseList.size > 1) {

                val all: Warehouse = Warehouse()
                all.warehouseId = -1L
                all.warehouseName = KpApp.getApp().getString(R.string.all)
                // Inserts into the list returned by the presenter, which is the list the popup
                // will show.
                wareHouseList.add(0,all)
            }

            // Matches the restored warehouse by ID so the popup's own instance becomes the
            // selection. If the ID is not found, the restored object stays selected and no popup
            // item is marked.
            if (selectedWarehouse != null) {
                val selected: Warehouse? =
                    wareHouseList.find { it.warehouseId == selectedWarehouse!!.warehouseId }
                if (selected != null) {
                    selectedWarehouse?.setSelected(false)
                    selectedWarehouse = selected
                    selected.setSelected(true)
                }
            } else {
                // With nothing restored, the first entry wins; that is "all" whenever there is
                // more than one warehouse.
                val selected: Warehouse = wareHouseList.get(0)
                selectedWarehouse = selected
                selected.setSelected(true)
            }
            // Only fills pageRequest here without loading; the first load comes from autoRefresh
            // in initViews.
            selectWarehouse(selectedWarehouse!!, false)
            warehousePopup = SimpleListPopupWindow(activity, wareHouseList)
            warehousePopup!!.setOnItemSelectListener(object :
                SimpleListPopupWindow.OnItemSelectListener {
                override fun onItemSelect(position: Int, entity: Selectable) {
                    onWarehouseSelected(entity as Warehouse)
                }
            })
        }
        refreshWarehouseName()

        // The filter row's visibility follows the department flag, whatever the list size.
        binding.llWarehouse.setVisible(corporationManager.hasDepartmentFlag())
    }

    private fun onWarehouseSelected(entity: Warehouse) {
        // Reloads only when the chosen entry differs from the current one by equals, so picking
        // the same warehouse again does nothing.
        selectWarehouse(entity, selectedWarehouse != entity)
    }

    /**
     * Persists the choice and rebuilds pageRequest.warehouseIds. A real warehouse gives its single
     * ID, and "all" (-1) expands to every ID in warehouses. Example: choosing all with warehouses
     * 5 and 7 sends [5, 7].
     */
    private fun selectWarehouse(warehouse: Warehouse, needRefresh: Boolean) {
        selectedWarehouse = warehouse
        refreshWarehouseName()

        DataManager.getInstance()
            .putObjectWithFlag("local.stock.warehouse", selectedWarehouse, false)
        pageRequest.warehouseIds.clear()



        if (warehouse.warehouseId != -1L) {
            pageRequest.warehouseIds.add(warehouse.warehouseId)
        }else{
            warehouses.forEach{
                pageRequest.warehouseIds.add(it.warehouseId)
            }
        }

        // Callers that change several filters pass false and issue one load at the end.
        if (needRefresh) {
            requestOrderList()
        }
    }

    private fun refreshWarehouseName() {
        if (selectedWarehouse != null) {
            binding.tvSelectWarehouse.text = selectedWarehouse!!.warehouseName
        }
    }

    //配送列表
    private fun openDeliveryList() {
        // Passes the current warehouse serialized, when there is one, so the delivery list can
        // start from it.
        val intent: Intent =
            Intent(requireActivity(), DeliveryListActivity::class.java)
        if (selectedWarehouse != null) {
            intent.putExtra(
                "warehouse",
                SerializeUtils.serialize(selectedWarehouse)
            )
        }
        ActivityLauncher.forFragment(this).startActivityForResult(
            intent
        ) { resultCode: Int, data: Intent? ->
            this.onDeliveryListResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Applies the filters sent back from the delivery list: order number as search text,
     * warehouse, date range, and a reset of order type and stock-out state. It then does one
     * reload. A missing or empty order number leaves everything unchanged.
     */
    private fun onDeliveryListResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val orderNo: String? =
                data.getStringExtra("order_no")
            if (orderNo == null || TextUtils.isEmpty(orderNo)) {
                return
            }
            binding.etSearch.setText(orderNo)
            EditTextUtils.moveCursorToEnd(binding.etSearch)
            pageRequest.searchText = orderNo
            var needRefresh: Boolean = false
            // -1 is both the default when the extra is absent and the "all" ID, so a result
            // without a warehouse selects all.
            val warehouseId: Long = data.getLongExtra("warehouseId", -1L)
            if (warehouseId != -1L) {
                val warehouse: Warehouse? =
                    warehouses.find { it.warehouseId == warehouseId }
                if (warehouse != null) {
                    // A warehouse change is the only case that also reloads the delivery count
                    // through requestOrderList.
                    if (selectedWarehouse != warehouse) {
                        selectWarehouse(warehouse, false)
                        needRefresh = true
                    }
                }
            } else {

                // A new "all" object is used here, not the popup's item. The ID loop below still
                // marks the popup's own "all" entry, since it also has ID -1.
                val all = Warehouse()
                all.warehouseId = -1L
                all.warehouseName = KpApp.getApp().getString(R.string.all)
                selectWarehouse(all, false)
            }
            val items: MutableList<Any?>? = warehousePopup?.items
            if (items != null) {
                for (option: Any? in items) {
                    // Resets every flag and then marks the entry whose ID equals the returned one,
                    // so exactly one entry is selected when the ID is in the list.
                    val warehouse: Warehouse = option as Warehouse
                    warehouse.selected = false
                    if (warehouse.warehouseId == warehouseId) {
                        warehouse.selected = true
                    }
                }
            }
            warehousePopup?.refresh()


            // Rebuilding is deferred: the cached picker is dropped so the next open uses the new
            // rangeType, and the options are fetched again.
            dateRangePopup = null
            dateRangeBeans = presenter.distributeTypeList
            val rangeType: Int =
                data.getIntExtra("range_type", -1)
            // Any type other than 1 is looked up in the options. An unknown type, including the -1
            // default, leaves the current date filter as it is.
            if (rangeType != 1) {
                val dateBean: DateRangeItem? =
                    dateRangeBeans.find { it.type == rangeType }
                if (dateBean != null) {
                    pageRequest.rangeType = dateBean.type
                    pageRequest.endTime = dateBean.endTime
                    pageRequest.startTime = dateBean.startTime
                    updateDateText(dateBean)
                }
            } else {
                // For type 1 the code builds a bare item marked custom and takes the start and end
                // times from the extras, defaulting to 0.
                val custom = DateRangeItem()
                custom.setType(1)
                pageRequest.rangeType = rangeType
                pageRequest.endTime =
                    data.getLongExtra("endTime", 0L)
                pageRequest.startTime =
                    data.getLongExtra("startTime", 0L)
                updateDateText(custom)
            }

            // Clearing the popup discards its old selection; the filter and the label go back to
            // "no order type".
            orderTypePopup = null
            pageRequest.outboundType = null
            binding.tvOrderType.text = getString(R.string.order_type)


            // Ensures the stock-out popup exists without showing it, so its items can be edited
            // below.
            showStockOutStatePopup(false)
            val stockOutPopup = stockOutStatePopup
            if (stockOutPopup != null) {
                stockOutPopup.items.forEach { (it as Selectable?)?.setSelected(false) }
                // Selects the item at index 1 as the stock-out filter, which needs at least two
                // status options.
                val bean = stockOutPopup.items.get(1) as ListSelectBean
                bean.setSelected(true)
                updateStockOutStateText(bean)
                stockOutPopup.refresh()
            }


            // requestOrderList also reloads the count, which is only needed when the warehouse
            // changed.
            if (needRefresh) {
                requestOrderList()
            } else {
                presenter.loadOrders(true, pageRequest)
            }
        }
    }

    /**
     * Passes the tapped order serialized to the detail screen and waits for its result.
     */
    private fun openOrderDetail(order: OutBoundDeliveryOrder?) {
        val intent: Intent =
            Intent(requireActivity(), OutBoundOrderDetailActivity::class.java)
        intent.putExtra(
            "outbound_order",
            SerializeUtils.serialize(order)
        )

        ActivityLauncher.forFragment(this).startActivityForResult(
            intent
        ) { resultCode: Int, data: Intent? ->
            onOrderDetailResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Reloads the list and count only when the detail screen reports the order was invalidated;
     * other results leave the list as it is.
     */
    private fun onOrderDetailResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val isInvalid: Boolean
            isInvalid =
                data.getBooleanExtra("outbound_order_invalided", false)
            if (isInvalid) {
                //订单作废
                requestOrderList()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentOutboundListBinding {
        return FragmentOutboundListBinding.inflate(inflater)
    }

    /**
     * Only fills the search field and moves the cursor to the end; it does not write
     * pageRequest.searchText itself.
     */
    override fun onScanned(sn: String?) {
        if (sn != null) {
            binding.etSearch.setText(sn)
            EditTextUtils.moveCursorToEnd(binding.etSearch)
        }
    }

    /**
     * Order matters here. initWarehouse fills pageRequest.warehouseIds before autoRefresh fires
     * the first load. initRefreshLayout must attach the refresh listener before autoRefresh runs.
     */
    override fun initViews() {
        initWarehouse()
        adapter = OutBoundDeliveryOrderListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
        initRefreshLayout()
        binding.ptrLayout.autoRefresh()
        // Posted so the multiple-choice area is measured before the add button is bounded by its
        // height.
        binding.llMultipleChoice.post { adjustAddOrderButton() }
        // The delivery-task entry is shown only with the delivery authority; onAuthorityUpdate
        // re-evaluates it later.
        binding.llDeliveryTask.setVisible(AuthorityChecker.hasUltimateDeliveryAuthority())
    }

    /**
     * 权限刷新
     */
    @Subscribe
    fun onAuthorityUpdate(event: UserSession.StaffUpdateEvent) {
        // Ignores updates about other staff, because only the logged-in staff member's authority
        // affects this screen.
        if (event.staffId == UserSession.getInstance().staffId) {
            binding.llDeliveryTask.setVisible(AuthorityChecker.hasUltimateDeliveryAuthority())
        }
    }

    /**
     * Unregisters before the base teardown, so no event reaches a fragment whose views are gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 配送状态刷新
     *
     * @param event 配送状态更新
     */
    @Subscribe
    fun onOrderUpdate(event: DeliveryManager.OrderAction) {
        // Any delivery-order action reloads the first page and the count with the current filters.
        requestOrderList()
    }

    /**
     * Reloads page one and, with delivery authority, the delivery count. The count is scoped to
     * one warehouse only when exactly one ID is filtered, otherwise 0 is sent. Example: [5] sends
     * 5, while [5, 7] or an empty list sends 0.
     */
    private fun requestOrderList() {
        presenter.loadOrders(true, pageRequest)
        val needWarehouse: Long = if (pageRequest.warehouseIds.isNotEmpty() && pageRequest.warehouseIds.size == 1) {
            pageRequest.warehouseIds.first()
        } else {
            0L
        }
        if (AuthorityChecker.hasUltimateDeliveryAuthority()) {
            presenter.loadOrderCount(sessionManager.sessionExt.corpId, needWarehouse)
        }
    }

    private fun initRefreshLayout() {
        // Load-more starts enabled, and showOrders turns it on or off from each response.
        binding.ptrLayout.setEnableLoadMore(true)
        binding.ptrLayout.setOnRefreshListener { refreshLayout ->
            onRefresh()
        }
        binding.ptrLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
    }

    private fun onRefresh() {
        requestOrderList()
    }

    /**
     * When the last response said there is no more data, this only ends the load-more animation so
     * the footer does not spin forever.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        if (hasMore) {
            presenter.loadOrders(false, pageRequest)
        } else {

            ptrLayoutFinishLoadMore(refreshLayout)
        }
    }

    private fun ptrLayoutFinishLoadMore(refreshLayout: RefreshLayout) {

        refreshLayout.finishLoadMore()
    }

    /**
     * The picker is built once; its selected type is taken from pageRequest at build time.
     * ivDate's selected state marks the open filter and is cleared on dismiss.
     */
    private fun showDateRangePopup() {
        if (dateRangePopup == null) {
            dateRangePopup = DateRangePicker.builder(activity)
                .setSelectedType(pageRequest.rangeType)
                .setItems(dateRangeBeans)
                .addMaxThreeYearLimit()
                .setStyle(1)
                .setListener { dateBean ->
                    onDateRangeSelected(dateBean)
                }
                .setOnDismissListener {
                    onDateRangeDismiss()
                }
                .build()
        }
        binding.ivDate.isSelected = true
        dateRangePopup?.show(activity, binding.llFilter)
    }

    /**
     * The times are written to pageRequest before updateDateText, which formats custom ranges from
     * pageRequest rather than from the item.
     */
    private fun onDateRangeSelected(dateBean: DateRangeItem) {
        pageRequest.endTime = dateBean.endTime
        pageRequest.startTime = dateBean.startTime
        pageRequest.rangeType = dateBean.type
        updateDateText(dateBean)
        presenter.loadOrders(true, pageRequest)
    }

    private fun onDateRangeDismiss() {
        binding.ivDate.isSelected = false
    }

    private fun showOrderTypePopup() {
        if (orderTypePopup == null) {
            orderTypePopup = SimpleListPopupWindow(activity, presenter.getOutTypeOptions()).apply {
                setOnItemSelectListener(object:
                    SimpleListPopupWindow.OnItemSelectListener {


                    override fun onItemSelect(position: Int, entity: Selectable) {
                        onOrderTypeSelected(entity as ListSelectBean)
                    }
                })
            }
            orderTypePopup?.apply {
                setOnDismissListener {
                    onOrderTypeDismiss()
                }
            }
        }
        binding.ivOrderType.isSelected = true
        orderTypePopup?.show(requireActivity(), binding.llFilter)
    }

    /**
     * A type of -1 clears the order-type filter by mapping to null; any other value is sent as is.
     * Example: -1 becomes null, 3 stays 3.
     */
    private fun onOrderTypeSelected(bean: ListSelectBean) {
        binding.tvOrderType.text = bean.title
        pageRequest.outboundType =
            if (bean.type != null && bean.type.toInt() == -1) null else bean.type
        presenter.loadOrders(true, pageRequest)
    }

    private fun onOrderTypeDismiss() {
        binding.ivOrderType.isSelected = false
    }

    /**
     * Creates and wires the popup on first use and shows it only when requestFocus is true.
     */
    private fun showStockOutStatePopup(requestFocus: Boolean) {
        if (stockOutStatePopup == null) {
            stockOutStatePopup = SimpleListPopupWindow(activity, presenter.statusOptions)
            stockOutStatePopup?.setOnItemSelectListener(object : SimpleListPopupWindow.OnItemSelectListener {

                override fun onItemSelect(position: Int, entity: Selectable) {
                    onStockOutStateSelected(entity as ListSelectBean)
                }
            })
            stockOutStatePopup?.setOnDismissListener {
                onStockOutStateDismiss()
            }
        }
        if (requestFocus) {
            binding.ivStockOutState.isSelected = true
            stockOutStatePopup?.show(requireActivity(), binding.llFilter)
        }
    }

    /**
     * The label and the orderStatus filter are updated before the reload, so the load uses the new
     * status.
     */
    private fun onStockOutStateSelected(bean: SortableItem) {
        updateStockOutStateText(bean as ListSelectBean)
        presenter.loadOrders(true, pageRequest)
    }


    /**
     * Uses the same -1-to-null rule as the order type, so a -1 status removes orderStatus from the
     * request.
     */
    private fun updateStockOutStateText(bean: ListSelectBean) {
        binding.tvStockOutState.text = bean.title
        pageRequest.orderStatus =
            if (bean.type != null && bean.type.toInt() == -1) null else bean.type
    }
    private fun onStockOutStateDismiss() {
        binding.ivStockOutState.isSelected = false
    }

    /**
     * A custom range shows both dates formatted from pageRequest's times, so pageRequest must be
     * updated first. Any other range hides the end date and shows the option's title.
     */
    private fun updateDateText(dateBean: DateRangeItem) {
        if (dateBean.isCustomType()) {
            binding.tvEndTime.show()
            binding.tvStartTime.text =
                DateUtils.formatTime(pageRequest.startTime, "yyyy-MM-dd")
            binding.tvEndTime.text =
                DateUtils.formatTime(pageRequest.endTime, "yyyy-MM-dd")
        } else {
            binding.tvEndTime.hide()
            binding.tvStartTime.text = dateBean.title
        }
    }

    /**
     * Called by the presenter with the list to display. It sets hasMore and load-more, stops both
     * refresh indicators, and replaces the adapter data. The empty view shows when the list is
     * null or empty.
     */
    override fun showOrders(orders: MutableList<OutBoundDeliveryOrder>?, hasMore: Boolean) {
        this.hasMore = hasMore
        binding.ptrLayout!!.setEnableLoadMore(hasMore)
       showEmpty()
        orderList = orders
        adapter.setNewData(orderList)

        binding.llEmpty.visibility = if(orders.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A count of zero hides the badge instead of showing "0".
     */
    override fun showCount(deliveryCount: Int) {
        if (deliveryCount == 0) {
            binding.tvDeliveryTaskCount.hide()
        } else {
            binding.tvDeliveryTaskCount.show()
            binding.tvDeliveryTaskCount.text = deliveryCount.toString()
        }
    }

    /**
     * Ends both refresh and load-more with no delay; showOrders also calls it, so every response
     * stops the indicators.
     */
    override fun showEmpty() {
        binding.ptrLayout.finishRefresh(0)
        binding.ptrLayout.finishLoadMore(0)
    }
}
