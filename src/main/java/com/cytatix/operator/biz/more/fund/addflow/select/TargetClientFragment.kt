/*
 * Shows one searchable, paged list, either customers (type 0) or suppliers (type 1), chosen by the
 * client_type argument, and reports a tapped row to the activity-scoped SelectTargetViewModel.
 * onPreInit reads the type and gets the ViewModel. initData builds the list, adapter and request
 * for that type only. onPostInit then adds the click, refresh, load-more and search listeners and
 * starts an auto-refresh, so it needs initData to have run first. Loads go through the injected
 * presenter, whose callbacks showCustomers and showSuppliers refill the same list object the
 * adapter holds.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.databinding.FragmentTargetClientBinding
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.SupplierListBean
import com.cytatix.operator.pojo.TargetClient
import com.cytatix.operator.remote.model.request.CustomerPageRequest
import com.cytatix.operator.remote.model.request.SupplierPageRequest
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 选择客户或者供应商
 */
@AndroidEntryPoint
class TargetClientFragment :
  Hilt_TargetClientFragment<FragmentTargetClientBinding, TargetClientPresenter>(),
  TargetClientView {

  @Inject
  lateinit var targetClientPresenter: TargetClientPresenter2

  override fun createPresenter(): TargetClientPresenter {
    return targetClientPresenter
  }

  private var clientAdapter: TargetClientAdapter? = null
  private var supplierAdapter: TargetSupplierAdapter? = null
  /**
   * Only the pair for the current clientType is ever created, and the other stays null. The !!
   * uses below rely on clientType not changing after onPreInit.
   */
  private var clientList: MutableList<Customer>? = null
  private var supplierList: MutableList<SupplierListBean>? = null
  private var customerRequest: CustomerPageRequest? = null
  private var supplierRequest: SupplierPageRequest? = null
  private lateinit var targetViewModel: SelectTargetViewModel

  /**
   * 当前 clientList 的类型，0客户，1供应商
   */
  private var clientType: Int = 0

  /**
   * A single listener instance is given to whichever adapter exists, so onItemClick takes the type
   * from the fragment rather than from the adapter.
   */
  private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
    onItemClick(this, adapter, view, position)
  }

  companion object {
    fun newInstance(clientType: Int): TargetClientFragment {
      val fragment = TargetClientFragment()
      val bundle = Bundle()
      bundle.putInt("client_type", clientType)
      fragment.arguments = bundle
      return fragment
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(
      fragment: TargetClientFragment,
      adapter: BaseQuickAdapter<*, *>,
      view: View,
      position: Int,
    ) {
      // position indexes directly into the backing list. It lines up with the adapter because
      // showCustomers and showSuppliers refill that same list object.
      val target = TargetClient()
      target.type = fragment.clientType
      if (target.type == 0) {
        target.customer = fragment.clientList!![position]
      } else {
        target.supplier = fragment.supplierList!![position]
      }

      // Observers of the activity's SelectTargetViewModel receive the new TargetClient. The
      // fragment itself does nothing else on click.
      fragment.targetViewModel.selectTarget(target)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    private fun refreshList(fragment: TargetClientFragment, refreshLayout: RefreshLayout) {
      if (fragment.clientType == 0) {
        // Passing true restarts from the first page, while loadMoreList passes false to fetch the
        // next page of the same request.
        fragment.createPresenter().loadCustomers(true, fragment.customerRequest!!)
      } else {
        fragment.createPresenter().loadSuppliers(true, fragment.supplierRequest!!)
      }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    private fun loadMoreList(fragment: TargetClientFragment, refreshLayout: RefreshLayout) {
      if (fragment.clientType == 0) {
        fragment.createPresenter().loadCustomers(false, fragment.customerRequest!!)
      } else {
        fragment.createPresenter().loadSuppliers(false, fragment.supplierRequest!!)
      }
    }
  }

  override fun onPreInit() {
    // Missing arguments or a missing key both give type 0. Using the activity as owner means both
    // pages of the dialog write to the same SelectTargetViewModel instance.
    clientType = arguments?.getInt("client_type") ?: 0
    // init viewmodel that hosted on parent activity
    targetViewModel = ViewModelProvider(
      requireActivity(),
      ViewModelProvider.AndroidViewModelFactory.getInstance(
        requireActivity().application
      )
    ).get(SelectTargetViewModel::class.java)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): FragmentTargetClientBinding {
    return FragmentTargetClientBinding.inflate(inflater, container, false)
  }

  override fun initData() {
    binding.rvList.layoutManager = LinearLayoutManager(context)
    binding.rvList.addItemDecoration(ListDividerDecoration(0, true))

    if (clientType == 0) {
      initClientList()
    } else {
      initSupplierList()
    }

    // bind search box hint
    binding.cetSearch.hint = if (clientType == 0)
      getString(R.string.new_search_customer_hint)
    else
      getString(R.string.search_customer_hint)
  }

  override fun onPostInit() {
    // Only one of these adapters is non-null, so the safe calls attach the listener to exactly
    // that one.
    clientAdapter?.setOnItemClickListener(itemClickListener)
    supplierAdapter?.setOnItemClickListener(itemClickListener)

    binding.refreshLayout
      .setOnRefreshListener { refreshList(this, it) }
      .setOnLoadMoreListener { loadMoreList(this, it) }

    // add input listener
    binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (clientType == 0) {
          // The search text is written into the same request object passed on every load, and the
          // list restarts from the first page.
          customerRequest!!.searchText = text.toString()
          createPresenter().loadCustomers(true, customerRequest!!)
        } else {
          supplierRequest!!.searchText = text.toString()
          createPresenter().loadSuppliers(true, supplierRequest!!)
        }
      }
    })

    // autoRefresh fires the refresh listener set above, which triggers the first load. That is why
    // the listeners are registered before this call.
    binding.refreshLayout.autoRefresh()
  }

  private fun initClientList() {
    clientList = ArrayList()
    clientAdapter = TargetClientAdapter(clientList!!)
    clientAdapter!!.bindToRecyclerView(binding.rvList)

    customerRequest = CustomerPageRequest()
    // Customers are requested with this sortKey from the first load on, while the supplier request
    // gets no sort key.
    customerRequest!!.sortKey = "lastSaleTime"
  }

  private fun initSupplierList() {
    supplierList = ArrayList()
    supplierAdapter = TargetSupplierAdapter(supplierList!!)
    supplierAdapter!!.bindToRecyclerView(binding.rvList)

    supplierRequest = SupplierPageRequest()
  }

  override fun showSuppliers(list: List<SupplierListBean>, hasMore: Boolean) {
    // The contents are replaced, not appended to, and the list stays the same object the adapter
    // was built with.
    supplierList!!.clear()
    supplierList!!.addAll(list)

    binding.ivEmpty.visibility = if (supplierList!!.isEmpty()) View.VISIBLE else View.GONE

    finishRefresh(supplierAdapter!!, hasMore)
  }

  override fun showCustomers(list: List<Customer>, hasMore: Boolean) {
    clientList!!.clear()
    clientList!!.addAll(list)

    binding.ivEmpty.visibility = if (clientList!!.isEmpty()) View.VISIBLE else View.GONE

    finishRefresh(clientAdapter!!, hasMore)
  }

  /**
   * Both the refresh and load-more indicators are stopped because the show callbacks carry no flag
   * saying which one produced the data. Load-more stays enabled only while hasMore is true.
   */
  private fun finishRefresh(adapter: RecyclerView.Adapter<*>, hasMore: Boolean) {
    adapter.notifyDataSetChanged()
    binding.refreshLayout.finishLoadMore().finishRefresh()
    binding.refreshLayout.setEnableLoadMore(hasMore)
  }
}
