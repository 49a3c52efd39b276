/*
 * Shows a pageable list of shipping options for the current cart and returns the chosen one to the
 * caller. The caller passes its current choice as serialized bytes under "LogisticsEntity", and
 * initData builds the adapter and starts an automatic refresh. The pull listeners ask the
 * presenter for the first or the next page, and the presenter answers through showShippingOptions
 * or showEmptyState, which store the paging flag and the COD bounds and restore the earlier
 * choice. Tapping save writes the adapter's selected row back under the same key with RESULT_OK
 * and closes the screen.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityShippingOptionBinding
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.LogisticsEntity
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShippingOptionActivity : Hilt_ShippingOptionActivity<ActivityShippingOptionBinding, ShippingOptionPresenter>(),
    ShippingOptionView, View.OnClickListener {
    /**
     * createPresenter hands this injected instance to the base class.
     */
    @Inject
    lateinit var shippingOptionPresenter: ShippingOptionPresenter2
    @Inject
    lateinit var orderManager: OrderManager

    companion object

    /**
     * The caller's choice is used only for its logisticsId, to re-select the matching row whenever
     * a page arrives.
     */
    private var selectedLogistics: LogisticsEntity? = null
    private lateinit var mAdapter: ShippingOptionAdapter
    /**
     * These hold the COD amount bounds from the latest response and are 0.0 until one arrives;
     * they are shown in the dialog for rows with confStatus 0.
     */
    private var codMax: Double = 0.0
    private var codMin: Double = 0.0
    /**
     * This holds the last hasMore flag, not whether a refresh is running; the load-more listener
     * reads it.
     */
    private var refreshing: Boolean = false

    override fun onPreInit() {
        // The current choice is deserialized from the same key that onClick writes back.
        selectedLogistics = SerializeUtils.deserialize<LogisticsEntity>(intent.getByteArrayExtra("LogisticsEntity"))
    }

    override fun onPostInit() {
        super.onPostInit()
        // Only the save button is routed to onClick.
        setClickListeners(this, binding.tvSave)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Rows with confStatus 0 cannot be chosen. Instead, a one-button dialog shows the COD
            // min and max, and the selection stays where it was.
            if (item != null && item.confStatus == 0) {
                ChooseDialog.Builder(hostActivity).setMessage(
                    String.format(
                        getString(R.string.shipping_cod_error_format),
                        NumberFormatUtils.formatWithCurrency(codMin, priceDecimals),
                        NumberFormatUtils.formatWithCurrency(codMax, priceDecimals)
                    )
                )
                    .hideLeftButton().build().show()
                return@setOnItemClickListener
            }
            // Both the old and the new positions are rebound, so the old row loses its selected
            // look and the new one gains it.
            val selectItem = mAdapter.selectItem
            mAdapter.selectItem = position
            mAdapter.notifyItemChanged(selectItem)
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        val languageId = LocaleUtils.resolveLanguageId()
        // Language ids 1 and 2 make the adapter format dates as month and day; any other id uses
        // the ordinal date format.
        mAdapter = ShippingOptionAdapter(languageId == 1 || languageId == 2)
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        // 设置固定大小
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter

        //下拉刷新和加载更多
        initPtrLayout()
        // This fires the refresh listener, which loads the first page.
        binding.ptrLayout.autoRefresh()
    }

    /**
     * 初始化下拉刷新和加载更多
     */
    private fun initPtrLayout() {
        binding.ptrLayout.apply {
            setEnableLoadMore(true)
            // The next page loads only while the last response reported more; otherwise the
            // load-more indicator is closed at once.
            setOnLoadMoreListener {
                if (refreshing) {
                    presenter.setSubmitEnabled(false)
                } else {
                    it.finishLoadMore()
                }
            }
            // Passing true means the list reloads from the first page.
            setOnRefreshListener { presenter.setSubmitEnabled(true) }
        }
    }

    override fun createPresenter(): ShippingOptionPresenter2 = shippingOptionPresenter

    override fun createBinding(): ActivityShippingOptionBinding = ActivityShippingOptionBinding.inflate(
        layoutInflater
    )

    /**
     * This ends both indicators and is called on success and on error, so neither one stays
     * visible.
     */
    fun stopRefreshing() {
        binding.ptrLayout.finishLoadMore(0)
        binding.ptrLayout.finishRefresh(0)
    }

    override fun showEmptyState() {
        stopRefreshing()
        binding.ivEmptyImage.visibility = View.VISIBLE
    }

    override fun showShippingOptions(list: List<LogisticsEntity>, hasMore: Boolean, codMin: Double, codMax: Double) {
        this.refreshing = hasMore
        this.codMin = codMin
        this.codMax = codMax
        stopRefreshing()
        // Load-more is turned off on the last page, so after a response with hasMore false,
        // pulling up does nothing.
        binding.ptrLayout.setEnableLoadMore(hasMore)

        val empty = list.isEmpty()
        binding.ivEmptyImage.visibility = if (empty) View.VISIBLE else View.GONE

        // Keep the previously chosen logistics selected
        val entity = selectedLogistics
        if (entity != null) {
            val size = list.size
            for (i in 0 until size) {
                if (list[i].logisticsId == entity.logisticsId) {
                    mAdapter.selectItem = i
                    break
                }
            }
        }
        mAdapter.setNewData(list)
    }

    override fun onClick(v: View) {
        // If nothing is selected (-1) or the index is out of range, no result is set; the screen
        // closes either way.
        if (mAdapter.selectItem != -1) {
            val entity = mAdapter.selectedItem
            if (entity != null) {
                Intent().let {
                    it.putExtra("LogisticsEntity", SerializeUtils.serialize(entity))
                    setResult(Activity.RESULT_OK, it)
                }
            }
        }
        onBackPressed()
    }

}
