/*
 * Shows a searchable, paged list of customers and posts the one tapped to the outbound order
 * screen through EventBus. Loads come from the pull-to-refresh layout, the search box and the
 * barcode scanner, and each calls CustomerListPresenter.loadCustomers with the one shared
 * LenderReq. The presenter answers through showCustomers on success or finishRefresh on error,
 * which store the page state used by later loads and taps.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity
import com.cytatix.operator.databinding.FragmentLightClueListBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.LenderCustomer
import com.cytatix.operator.remote.model.request.LenderReq
import com.cytatix.operator.utils.EditTextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.scanner.KeyLifecycleListener

@AndroidEntryPoint
class CustomerListFragment : Hilt_CustomerListFragment<FragmentLightClueListBinding, CustomerListPresenter>(),
    KeyLifecycleListener.ScanCallback {

    @Inject
    lateinit var accountManager: BasicDataManager

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var presenter: CustomerListPresenter

    private lateinit var mAdapter: CustomerListAdapter
    /**
     * Stays null until the first showCustomers, so taps made before any data arrives are ignored.
     */
    private var datas: List<LenderCustomer>? = null

    /**
     * Holds the last value reported by the presenter; load-more requests are sent only while it is
     * true.
     */
    private var hasMore = true
    /**
     * The same request object is reused for every load, so the search text and address flag set
     * here carry into each refresh and next-page call.
     */
    private val request = LenderReq()

    override fun initEvents() {
        request.includeAddress = true
    }

    override fun initData() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            datas?.let {
                // Reads from the adapter's own list rather than from datas, and casts the row to
                // LenderCustomer.
                val customer = mAdapter.data[position] as LenderCustomer
                val event = OutBoundOrderCreateActivity.CustomerSelectedEvent(customer)
                EventBus.getDefault().post(event)
            }
        }
        binding.etSearch.setDelayTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every text change replaces the search text and reloads from the first page
            // (requestDirect true) rather than appending.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                request.searchText = s.toString()
                presenter.loadCustomers(true, request)
            }
        })
    }

    override fun initViews() {
        mAdapter = CustomerListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mAdapter
        // The listeners are attached before autoRefresh so that the automatic refresh reaches
        // refreshData and starts the first load.
        setupRefreshLayout()
        binding.ptrLayout.autoRefresh()
    }

    private fun setupRefreshLayout() {
        binding.ptrLayout.setEnableLoadMore(true)
        binding.ptrLayout.setOnRefreshListener {
            refreshData()
        }
        binding.ptrLayout.setOnLoadMoreListener {
            if (hasMore) {
                presenter.loadCustomers(false, request)
            } else {
                it.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun refreshData() {
        presenter.loadCustomers(true, request)
    }

    /**
     * Replaces the adapter's list with whatever is passed. An empty result, such as a search with
     * no matches, shows llEmpty, and the next non-empty result hides it again.
     */
    fun showCustomers(datas: List<LenderCustomer>, hasMore: Boolean) {
        this.hasMore = hasMore
        binding.ptrLayout.setEnableLoadMore(hasMore)
        finishRefresh()
        this.datas = datas
        mAdapter.setNewData(datas)
        binding.llEmpty.visibility = if (datas.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLightClueListBinding = FragmentLightClueListBinding.inflate(inflater)

    override fun createPresenter(): CustomerListPresenter = presenter

    /**
     * Ends both the refresh and the load-more indicators, since either one may be running; the
     * presenter also calls this after a failed load.
     */
    fun finishRefresh() {
        binding.ptrLayout.finishRefresh(0)
        binding.ptrLayout.finishLoadMore(0)
    }

    override fun onScanned(barcode: String?) {
        // A null scan is dropped; otherwise the code becomes the search text and the cursor moves
        // to its end.
        barcode?.let {
            binding.etSearch.setText(it)
            EditTextUtils.moveCursorToEnd(binding.etSearch)
        }
    }

    override fun getScanCallback(): KeyLifecycleListener.ScanCallback {
        return this
    }
}
