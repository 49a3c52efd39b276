/*
 * Lets the user pick products to add as out-of-stock entries for the current shopping cart. Every
 * query setting (date range, sort, store and category) is written into the one productRequest, and
 * each change reloads the first page through presenter.loadProducts, whose rows arrive in
 * showProducts. Selection lives in selectedProducts, keyed by productId and shared with the
 * adapter. Normally it holds the chosen rows, but while ivAll is selected it holds the rows taken
 * out of the full set. Confirm sends a request built from this state to checkOutOfStock, the
 * dialog from showSubmitResult then calls addOutOfStockProducts, and showLoading ends the screen.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Selectable
import app.model.SortableItem
import ui.setClickListeners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.ActivityReplenishmentBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.pojo.StockShoppingCart
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReplenishmentActivity : Hilt_ReplenishmentActivity<ActivityReplenishmentBinding, ReplenishmentPresenter>(), ReplenishmentView, View.OnClickListener {
    private var datePicker: DateRangePicker? = null
    private lateinit var dateBeanList: List<DateRangeItem>
    private lateinit var dateBean: DateRangeItem
    private var sortPopup: MixedSortPopupWindow? = null
    private var filterPopup: ReplenishmentFilter? = null
    /**
     * Total row count reported by the last load. Select-all mode counts from this value, not from
     * the rows loaded so far.
     */
    private var totalCount = 0
    private var categoryList: List<Category>? = null
    private var productRequest = ReplenishmentProductRequest()
    private val recordList: MutableList<ReStock> = ArrayList()
    /**
     * The same instance is handed to the adapter in initData, so row drawing reads the live
     * selection.
     */
    private val selectedProducts = LongSparseArray<ReStock>()
    /**
     * Wraps recordList itself, so the clear and addAll in showProducts reach the adapter once it
     * is notified.
     */
    private val adapter = ReplenishmentAdapter(recordList)

    @Inject
    lateinit var presenter: ReplenishmentPresenter

    @Inject
    lateinit var stockManager: StockManager

    override fun initData() {
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4, true))
        adapter.selectProducts = selectedProducts
        adapter.bindToRecyclerView(binding.rvList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_sort -> showSortPopup()
            R.id.view_filtrate -> showFilterPopup()
            R.id.ll_time, R.id.ll_date -> showDatePicker()
            // Flips ivAll first, then passes its new state on, which also drops any single picks.
            R.id.iv_all -> {
                binding.ivAll.setSelected(!binding.ivAll.isSelected)
                setSelectAll(binding.ivAll.isSelected())
            }

            R.id.tv_cancel -> finish()
            R.id.tv_confirm -> //点击确定按钮，校验提交数据
                if (selectedCount != 0) presenter.checkOutOfStock(presenter.buildSelectedRequest(productRequest,
                                selectedProducts, binding.ivAll.isSelected()))

            else -> {
            }
        }
    }

    /**
     * With filter true it calls showFilterPopup again, which now finds categoryList set and builds
     * the popup instead of loading once more.
     */
    override fun showCheckedProducts(filter: Boolean, categories: List<Category>) {
        categoryList = categories
        if (filter) {
            showFilterPopup()
        }
    }

    override fun showSubmitResult(request: ReplenishmentProductRequest) {
        // The right button is the only way out, since the left button is hidden and the dialog
        // cannot be cancelled.
        ChooseDialog.createBuilder(this).setTitle(getString(R.string.replenishment_check_tip)).hideLeftButton().setCancelable(false).setRightListener { dialog: Dialog -> onConfirmSave(request, dialog) }.buildAndShow()
    }

    private fun onConfirmSave(request: ReplenishmentProductRequest, dialog: Dialog) {
        presenter.addOutOfStockProducts(request)
    }

    /**
     * Shows the saved message and finishes the activity, so this is where the save flow ends.
     */
    override fun showLoading() {
        showMessage(getString(R.string.save_succeed))
        finish()
    }

    /**
     * The given list replaces all rows, so on load more it has to hold every row to show.
     * Selection is cleared each time, but ivAll and adapter.selectAll are kept, so in select-all
     * mode the count resets to totalCount.
     */
    override fun showProducts(list: List<ReStock>, more: Boolean, totalCount: Int) {
        this.totalCount = totalCount
        clearSelection()
        recordList.clear()
        recordList.addAll(list)
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(more).finishLoadMore().finishRefresh()
        binding.llEmpty.setVisibility(if (recordList.isEmpty()) View.VISIBLE else View.GONE)
    }

    private fun clearSelection() {
        selectedProducts.clear()
        refreshSelectedCount()
    }

    override fun createPresenter(): ReplenishmentPresenter {
        return presenter
    }

    override fun createBinding(): ActivityReplenishmentBinding {
        return ActivityReplenishmentBinding.inflate(layoutInflater)
    }

    /**
     * The first load, started in onPostInit, sends productRequest with the range type and cartId
     * set here.
     */
    override fun onPreInit() {
        //时间范围选择数据
        dateBeanList = presenter.getPageSizeOptions()
        productRequest.storeId = -1
        // The options need an entry of type 4, the same type the date picker is built with as
        // selected; without one, the !! throws.
        dateBean = dateBeanList.firstOrNull { item: DateRangeItem -> item.type == 4 }!!
        productRequest.rangeType = dateBean.type
        //当前订货车
        val cartCopy: StockShoppingCart? = stockManager.cartCopy
        // Throws if stockManager has no cart copy, so the screen depends on a current cart.
        productRequest.cartId = cartCopy!!.cartId
    }

    override fun onPostInit() {
        setClickListeners(this, binding.viewSort, binding.viewFiltrate, binding.llTime, binding.ivAll,
                binding.tvCancel, binding.tvConfirm)
        //设置下拉，上拉刷新
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        // Tapping anywhere on a row toggles that row's selection.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int -> onItemClick(position) }
        //加载筛选数据，暂不弹出筛选框
        presenter.loadProductFilter(false)
        //默认刷新
        binding.refreshLayout.autoRefresh()
    }

    private fun onRefresh() {
        presenter.loadProducts(productRequest, false)
    }

    private fun onLoadMore() {
        presenter.loadProducts(productRequest, true)
    }

    private fun onItemClick(position: Int) {
        toggleSelection(recordList[position], position)
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(this)
                    .setSelectedType(4)
                    .setItems(dateBeanList)
                    .addMaxOneYearLimit()
                    .setStyle(2)
                    .setListener { range: DateRangeItem -> onDateSelected(range) }
                    .build()
        }
        // The picker is built once and reused, and is anchored to viewSort.
        datePicker!!.show(this, binding.viewSort)
    }

    private fun onDateSelected(range: DateRangeItem) {
        productRequest.rangeType = range.type
        // Only a custom range copies start and end times. A preset keeps whatever times an earlier
        // custom pick left in productRequest, alongside the new rangeType.
        if (range.isCustomType) {
            productRequest.startTime = range.startTime
            productRequest.endTime = range.endTime
            binding.tvTime.setVisibility(View.GONE)
            binding.llDate.setVisibility(View.VISIBLE)
            binding.tvDateStart.text = range.startTimeText
            binding.tvDateEnd.text = range.endTimeText
        } else {
            binding.tvTime.setVisibility(View.VISIBLE)
            binding.llDate.setVisibility(View.GONE)
            binding.tvTime.text = range.title
        }
        presenter.loadProducts(productRequest, false)
    }

    private fun showSortPopup() {
        if (sortPopup == null) {
            sortPopup = MixedSortPopupWindow(this, presenter.createSortItems())
            sortPopup!!.setOnItemSelectListener { position: Int, item: Selectable? -> onSortSelected(position, item as SortableItem?) }
        }
        sortPopup!!.show(this, binding.viewSort)
    }

    private fun onSortSelected(position: Int, item: SortableItem?) {
        // Items from createSortItems must be ListSelectBean with a numeric sortKey, otherwise the
        // cast or toInt throws. A sortType of 1 gives DESC and any other value gives ASC.
        val bean: ListSelectBean = item as ListSelectBean
        productRequest.sortType = bean.sortKey.toInt()
        productRequest.sortDirection = if (bean.sortType == 1) "DESC" else "ASC"
        presenter.loadProducts(productRequest, false)
        binding.tvRank.text = bean.title
    }

    private fun showFilterPopup() {
        // Categories load on first use: the first tap requests them with true and returns.
        if (categoryList == null) {
            presenter.loadProductFilter(true)
            return
        }
        // Built once from the store list and the categories known at that time. Later category
        // loads do not rebuild it.
        if (filterPopup == null) {
            filterPopup = ReplenishmentFilter(this, presenter.getStoreList(), categoryList!!)
            filterPopup!!.setListener(object : ReplenishmentFilter.OnFilterListener {
                override fun onFilter(storeId: Long, categoryId: Long) {
                    productRequest.storeId = storeId
                    // Category 0 clears the category filter (index 0, no ids). Any other id, e.g.
                    // 12, gives categoryIndex 1 and categoryIds [12]. The store id is stored as
                    // given.
                    if (categoryId == 0L) {
                        productRequest.categoryIndex = categoryId
                        productRequest.categoryIds = null
                    } else {
                        productRequest.categoryIndex = 1
                        productRequest.categoryIds = listOf(categoryId)
                    }
                    presenter.loadProducts(productRequest, false)
                }
            })
        }
        filterPopup!!.showFilterDialog()
    }

    /**
     * With ivAll selected the map holds deselected rows, e.g. totalCount 50 and 3 tapped rows give
     * 47; otherwise the count is the map size.
     */
    private val selectedCount: Int
        /**
         * 获取选中商品的数量
         */
        get() = if (binding.ivAll.isSelected()) totalCount - selectedProducts.size() else selectedProducts.size()

    private fun refreshSelectedCount() {
        binding.tvSelectNum.text = selectedCount.toString()
    }

    private fun toggleSelection(stock: ReStock, position: Int) {
        // Toggles by productId. In select-all mode, adding a product marks it as taken out rather
        // than chosen.
        if (selectedProducts[stock.productId] != null) {
            selectedProducts.remove(stock.productId)
        } else {
            selectedProducts.put(stock.productId, stock)
        }
        refreshSelectedCount()
        adapter.refreshNotifyItemChanged(position)
    }

    /**
     * 设置是否全选
     */
    fun setSelectAll(selected: Boolean) {
        // Drops single picks in both directions, so switching mode starts from none, or from all
        // with no exceptions.
        selectedProducts.clear()
        adapter.selectAll = selected
        adapter.notifyDataSetChanged()
        refreshSelectedCount()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ReplenishmentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
