/*
 * Fragment for picking a lender clue. Search text, pull-to-refresh and load-more all call
 * ClueListPresenter.loadClues with one shared LenderReq, and the presenter answers through
 * showClues or finishRefreshing. Tapping a row posts a ClueSelectedEvent on the default EventBus.
 * initData uses mAdapter, which is lateinit and set in initViews, so initViews must run first.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectClue

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity
import com.cytatix.operator.databinding.FragmentLightClueListBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.LenderClue
import com.cytatix.operator.remote.model.request.LenderReq
import com.cytatix.operator.utils.EditTextUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.scanner.KeyLifecycleListener.ScanCallback
import javax.inject.Inject

@AndroidEntryPoint
class ClueListFragment : Hilt_ClueListFragment<FragmentLightClueListBinding, ClueListPresenter>(), ScanCallback {

    @Inject
    lateinit var lenderManager: BasicDataManager

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var presenter: ClueListPresenter

    private lateinit var mAdapter: ClueListAdapter
    /**
     * Last list shown; item taps are ignored until the first result arrives.
     */
    private var clues: List<LenderClue>? = null

    /**
     * Starts true and is updated by each showClues; it decides whether load-more asks the
     * presenter or ends with no more data.
     */
    private var hasMore: Boolean = true

    /**
     * One instance is mutated by search and initEvents and handed to every loadClues call.
     */
    private val request: LenderReq = LenderReq()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): FragmentLightClueListBinding {
        return FragmentLightClueListBinding.inflate(inflater)
    }

    override fun initEvents() {
        // Because request is shared, every later load from this fragment includes addresses.
        request.includeAddress = true
    }

    override fun initData() {
        // The row is cast from the adapter's LenderBase data to LenderClue before posting.
        mAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (clues != null) {
                EventBus.getDefault().post(OutBoundOrderCreateActivity.ClueSelectedEvent(mAdapter.data[i] as LenderClue))
            }
        }
        binding.etSearch.setDelayTextChangedListener(object : TextWatcher {
            // Each text change overwrites searchText and reloads from the first page; clearing the
            // box searches with empty text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                request.searchText = s.toString()
                presenter.loadClues(true, request)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    override fun initViews() {
        mAdapter = ClueListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setAdapter(mAdapter)
        setupRefresh()
        // The refresh listener is set by setupRefresh just above, so this auto refresh triggers
        // loadFirstPage.
        binding.ptrLayout.autoRefresh()
    }

    /**
     * setNewData replaces the whole adapter list rather than appending, so datas must already hold
     * every loaded page. An empty list shows llEmpty.
     */
    fun showClues(datas: List<LenderClue>, s: Boolean) {
        hasMore = s
        binding.ptrLayout.setEnableLoadMore(s)
        finishRefreshing()
        clues = datas
        mAdapter.setNewData(datas)
        binding.llEmpty.setVisibility(if (datas.isEmpty()) View.VISIBLE else View.GONE)
    }

    fun finishRefreshing() {
        // A delay of 0 ends both indicators at once, whichever one was running.
        binding.ptrLayout.finishRefresh(0)
        binding.ptrLayout.finishLoadMore(0)
    }

    override fun createPresenter(): ClueListPresenter {
        return presenter
    }

    private fun loadFirstPage() {
        presenter.loadClues(true, request)
    }

    private fun setupRefresh() {
        binding.ptrLayout.setEnableLoadMore(true)
        binding.ptrLayout.setOnRefreshListener { loadFirstPage() }
        binding.ptrLayout.setOnLoadMoreListener { refreshLayout ->
            if (hasMore) {
                presenter.loadClues(false, request)
            } else {
                // When the last result said there was no more, no request is made and the footer
                // shows the end state.
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * A scanned code replaces the search text and the cursor moves to its end, so a scan feeds the
     * search like typed text; null is ignored.
     */
    override fun onScanned(barCode: String?) {
        if (barCode != null) {
            binding.etSearch.setText(barCode)
            EditTextUtils.moveCursorToEnd(binding.etSearch)
        }
    }

    /**
     * Returns itself so scans reach onScanned.
     */
    override fun getScanCallback(): ScanCallback? {
        return this
    }

}
