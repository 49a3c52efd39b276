/*
 * Shows one return order: its status, amounts, reason photos, returned products, and the cancel,
 * confirm and refund buttons the user's authorities allow. The screen opens from either a
 * serialized ReturnOrderInfo or a bare order id, both read in onPreInit. onOrderReturnLoaded then
 * asks the presenter for the product list and the linked sale order, and renderReturnInfo draws
 * the screen once that order arrives. The presenter reports back through the public callbacks.
 * returnOrderInfo, order and the adapter-owned productList are the state these steps share, and
 * the refund path also branches on order tag bits and the device type.
 */
package com.cytatix.operator.biz.order.orderreturn.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.KpWebViewActivity
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityOrderReturnDetailBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.remote.model.request.ReturnOrderProductListReq
import com.cytatix.operator.remote.model.response.ReturnOrderInfo
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.TwoButtonDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import javax.inject.Inject

/**
 * Hilt injects presenter and sessionManager before onPreInit reads them, so the lateinit fields
 * are set by the time the load chain starts.
 */
@AndroidEntryPoint
class OrderReturnDetailActivity : Hilt_OrderReturnDetailActivity<ActivityOrderReturnDetailBinding, OrderReturnDetailPresenter>(), View.OnClickListener {
    private var hasMore = false
    @Inject
    lateinit var presenter: OrderReturnDetailPresenter
    @Inject
    lateinit var sessionManager: UserSession
    /**
     * The sale order linked to the return. It stays null until onOrderLoaded, so the render and
     * refund paths check it before use.
     */
    private var order: Order? = null
    /**
     * Set from the launch extra or by onOrderReturnLoaded. Every button handler reads its corpId,
     * orderId and sysVersion from here.
     */
    private var returnOrderInfo: ReturnOrderInfo? = null
    /**
     * Starts as the launch extra, then onOrderReturnLoaded overwrites it with the loaded record's
     * orderId. The reload calls after a refund or a stock-in visit use that value.
     */
    private var orderId: Long = 0
    /**
     * The same list instance is handed to OrderReturnDetailAdapter in initData. It must stay a val
     * and be refilled in place, or the adapter would keep showing a stale list.
     */
    private val productList: MutableList<ReturnOrderProductExtend> = ArrayList()
    private var photoAdapter: OrderReturnPhotoAdapter? = null
    /**
     * Rebuilt from reasonImage on each render. Its contents are what the image preview receives.
     */
    private var photoList: List<MediaBean> = ArrayList()
    private var productAdapter: OrderReturnDetailAdapter? = null
    private var productListRequest: ReturnOrderProductListReq? = null
    /**
     * Decimal places passed to every currency format call, except the tax value, which uses a
     * literal 2.
     */
    private val scale = 2

    /**
     * Shown when nothing can be loaded. The screen is closed rather than left empty.
     */
    fun onLoadFailed() {
        dismissDialog()
        ToastUtils.showShortRes(R.string.load_data_error)
        closeScreen()
    }

    /**
     * Chains the next two loads: the products keyed by the return's orderId, and the sale order
     * keyed by saleOrderId. Copying into the local info lets Kotlin smart-cast the mutable field.
     */
    fun onOrderReturnLoaded(orderInfo: ReturnOrderInfo) {
        dismissDialog()
        returnOrderInfo = orderInfo
        orderId = orderInfo.orderId
        val info = returnOrderInfo
        if (info != null) {
            requestProductList(info.orderId)
            presenter.loadOrderDetail(info.saleOrderId)
        }
    }

    /**
     * Rendering waits for this callback because the refund button and the tax suffix both depend
     * on order.
     */
    fun onOrderLoaded(response: Order) {
        order = response
        renderReturnInfo()
    }

    /**
     * Each call clears productList whatever isFirstPage says, so the list always shows only the
     * latest page. Every SKU is initialised against its product's unitList before display. A null
     * element in response throws at the non-null assertion.
     */
    fun onProductsLoaded(response: List<ReturnOrderProductExtend?>, hasMoreData: Boolean, isFirstPage: Boolean) {
        hasMore = hasMoreData
        binding.refreshLayout.setEnableLoadMore(hasMoreData)
        productList.clear()
        val extendList = ArrayList<ReturnOrderProductExtend>()
        for (returnOrderProductExtend in response) {
            val skuList = returnOrderProductExtend!!.returnProduct.skuList
            for (productSku in skuList) {
                productSku.initMaxUnitAndQty1(returnOrderProductExtend.product.unitList)
            }
            extendList.add(returnOrderProductExtend)
        }
        productList.addAll(extendList.toList())
        productAdapter?.notifyDataSetChanged()
        onLoadFinished()
    }

    /**
     * Redraws from the fields already held, without reloading.
     */
    fun onOrderUpdated() {
        renderReturnInfo()
    }

    /**
     * Reloads the return record so the status and buttons refresh. It also posts a refresh event
     * keyed by the sale order id for other listeners.
     */
    fun onCancelSucceed() {
        ToastUtils.showShortRes(R.string.save_succeed)
        val info = returnOrderInfo
        if (info != null) {
            presenter.loadReturnOrderInfo(info.corpId, info.orderId)
            EventBus.getDefault().post(OrderManager.OrderRefreshEvent(info.saleOrderId))
        }
    }

    fun onSaveFailed() {
        ToastUtils.showShortRes(R.string.save_failure)
    }

    /**
     * Stops both the refresh and the load-more spinners. onProductsLoaded calls it after every
     * page.
     */
    fun onLoadFinished() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    fun onAmountChanged(value: Double, otherValue: Double) {}
    override fun createBinding(): ActivityOrderReturnDetailBinding {
        return ActivityOrderReturnDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returns the injected instance instead of building a new one.
     */
    override fun createPresenter(): OrderReturnDetailPresenter? {
        return presenter
    }

    /**
     * Precedence: a serialized info extra wins and renders straight away. Otherwise a non-zero id
     * triggers a load using the session's corpId, since no record exists yet to supply one. With
     * neither, onLoadFailed closes the screen. extras is asserted non-null, so a launch with no
     * extras throws.
     */
    override fun onPreInit() {
        super.onPreInit()
        val extras = intent.extras
        if (extras!!.containsKey("order_return_info")) {
            returnOrderInfo = SerializeUtils.deserialize(intent.getByteArrayExtra("order_return_info")) as ReturnOrderInfo?
        }
        if (extras.containsKey("order_return_orderid")) {
            orderId = intent.getLongExtra("order_return_orderid", 0L)
        }
        val info = returnOrderInfo
        if (info != null) {
            onOrderReturnLoaded(info)
        } else if (orderId != 0L) {
            presenter.loadReturnOrderInfo(sessionManager.sessionExt.corpId, orderId)
        } else {
            onLoadFailed()
        }
    }

    override fun onPostInit() {
        // One listener, this activity, handles all three buttons, and onClick dispatches by view
        // id.
        setClickListeners(this, binding.tvConfirm, binding.tvCancel, binding.tvRefund)
    }

    /**
     * Wires the product list. An item with bit 4 of productStatus set opens the specs screen with
     * the serialized row and its product id. Any other item is wrapped in a ProductExtend and sent
     * to OrderPlacingActivity.
     */
    override fun initData() {
        productAdapter = OrderReturnDetailAdapter(productList).also { productAdapter = it }
        binding.rvProduct.setLayoutManager(LinearLayoutManager(hostActivity))
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.setItemAnimator(DefaultItemAnimator())
        binding.rvProduct.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false))
        binding.rvProduct.setAdapter(productAdapter)
        val orderReturnDetailAdapter = productAdapter
        if (orderReturnDetailAdapter != null) {
            orderReturnDetailAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                val returnOrderProductExtend = productList[i]
                val product = returnOrderProductExtend.product
                if (product.productStatus and 4L != 0L) {
                    val intent = Intent(hostActivity, OrderReturnDetailSpecsActivity::class.java)
                    intent.putExtra("return_product", SerializeUtils.serialize(returnOrderProductExtend))
                    intent.putExtra("product_id", returnOrderProductExtend.product.productId)
                    startActivity(intent)
                } else {
                    val productExtend = ProductExtend()
                    productExtend.product = product
                    OrderPlacingActivity.launch(this, productExtend, 1, 0, -1, null, null, false)
                }
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_cancel) {
            handleCancelClick()
        } else if (id == R.id.tv_confirm) {
            handleConfirmClick()
        } else if (id == R.id.tv_refund) {
            onRefundClick()
        }
    }

    /**
     * Cancelling is allowed only when there is no inbound order (id 0) or inboundStatus is 4;
     * otherwise a one-button dialog explains the block. If money was already refunded
     * (refundedAmount > 0), a non-cancelable warning comes first, and only its left button goes on
     * to the confirm dialog.
     */
    private fun handleCancelClick() {
        val info = returnOrderInfo
        if (info != null) {
            if (info.inboundOrderId == 0L || info.inboundStatus == 4L) {
                if (info.refundedAmount > 0.0) {
                    val dialog = TwoButtonDialog.Builder().setTitle(getString(R.string.order_return_cancel_refunded_warnming)).setLeftText(getString(R.string.confirm)).setRightText(getString(R.string.cancel)).create(hostActivity)
                    dialog.setCancelable(false)
                    dialog.setListener(object : TwoButtonDialog.OnButtonClickListener {
                        override fun onRightClick(view: View) {}
                        override fun onLeftClick(view: View) {
                            showCancelConfirm(info)
                        }
                    })
                    dialog.show()
                    return
                }
                showCancelConfirm(info)
                return
            }
            OneButtonDialog.Builder().setTitle(getString(R.string.cannot_cancel_with_stockin_order)).create(hostActivity).show()
        }
    }

    /**
     * The right button of the confirm dialog sends the record's corpId, orderId and sysVersion to
     * presenter.confirmReturn.
     */
    private fun showCancelConfirm(returnOrderInfo: ReturnOrderInfo) {
        ChooseDialog.createBuilder(hostActivity).setMessageRes(R.string.confirm_canceled_return).setRightListener { presenter.confirmReturn(returnOrderInfo.corpId, returnOrderInfo.orderId, returnOrderInfo.sysVersion) }.buildAndShow()
    }

    /**
     * Sends the same three values to presenter.cancelReturn at once, with no dialog. Nothing
     * happens before returnOrderInfo is set.
     */
    private fun handleConfirmClick() {
        val info = returnOrderInfo
        if (info != null) {
            presenter.cancelReturn(info.corpId, info.orderId, info.sysVersion)
        }
    }

    /**
     * Keeps the request in productListRequest before asking the presenter for the list.
     */
    private fun requestProductList(returnOrderId: Long) {
        val returnOrderProductListReq = ReturnOrderProductListReq(returnOrderId)
        productListRequest = returnOrderProductListReq
        presenter.loadReturnProductList(returnOrderProductListReq, true)
    }

    /**
     * Returns false while order is null. Off an APOS A8, only orders with tag bit 32768 are
     * refused, with not_hb_pos_not_support. On an A8, the refusal (hb_pos_not_support) applies
     * only to KpPay orders without bit 32768. Example: an A8 device with a KpPay order whose tag
     * lacks 32768 gets false; the same order on another device gets true.
     */
    private fun checkRefundAvailable(): Boolean {
        val isAposA8 = DeviceProperties.DeviceChecks.isAposA8()
        val currentOrder = order
        if (currentOrder == null) {
            return false
        }
        if (!isAposA8 && currentOrder.orderTag and 32768 != 0) {
            showToastResId(R.string.not_hb_pos_not_support)
            return false
        } else if (!isAposA8 || currentOrder.orderTag and 32768 != 0 || !currentOrder.isKpPay) {
            return true
        } else {
            showToastResId(R.string.hb_pos_not_support)
            return false
        }
    }

    /**
     * Opens the refund screen for order and info. On RESULT_OK it posts an OrderEvent with code 2
     * for the sale order and reloads the return record, which refreshes status and buttons. Other
     * result codes change nothing.
     */
    private fun openRefundActivity() {
        val info = returnOrderInfo
        ActivityLauncher.forSupportActivity(this).startActivityForResult(OrderRefundActivity.newIntentWithReturn(order, info, this)) { resultCode: Int, _ ->
            if (resultCode == Activity.RESULT_OK) {
                presenter.orderManager.postOrderEvent(OrderManager.OrderEvent(2, order!!.orderId))
                presenter.loadReturnOrderInfo(sessionManager.sessionExt.corpId, orderId)
            }
        }
    }

    /**
     * With kpPayOnly, the hint shows the KpPay amount. Otherwise the text depends on whether
     * received equals receivable, and the amount is the overpayment when received exceeds
     * receivable, else all of received. Example: receivable 80, received 100 uses
     * order_refund_hint1 with 20. Receivable 100, received 100 uses order_refund_hint with 100.
     * Confirming calls updateSkuSelection with the sale order's id and sysVersion.
     */
    private fun showRefundHint(kpPayOnly: Boolean) {
        val str: String
        if (kpPayOnly) {
            str = String.format(getString(R.string.order_refund_hint), NumberFormatUtils.formatWithCurrency(
                order!!.orderExtendEntity.kpPayAmount, scale))
        } else {
            val currentOrder = order
            val string = getString(if (currentOrder!!.receivable == currentOrder.received) R.string.order_refund_hint else R.string.order_refund_hint1)
            str = String.format(string, NumberFormatUtils.formatWithCurrency(
                if (currentOrder.received > currentOrder.receivable) currentOrder.received - currentOrder.receivable else currentOrder.received, scale))
        }
        ChooseDialog.createBuilder(this).setMessage(str).setRightListener {
            presenter.updateSkuSelection(order!!.orderId, order!!.sysVersion, true, kpPayOnly)
        }.buildAndShow()
    }

    /**
     * All three buttons are hidden first so that a re-render after a status change cannot leave
     * stale ones showing. Status 0 may show confirm and cancel. Statuses 1 and 2 may show cancel,
     * plus refund when order is loaded, received and totalAmount are both above 0 and full-receive
     * authority is held. Any other status shows no buttons.
     */
    private fun renderReturnInfo() {
        val info = returnOrderInfo
        if (info != null) {
            binding.tvStatus.setText(getString(ReturnStatsFormatter.getStatusStringRes(info.status)))
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, ReturnStatsFormatter.getStatusColor(info.status)))
            binding.tvCancel.setVisibility(View.GONE)
            binding.tvConfirm.setVisibility(View.GONE)
            binding.tvRefund.setVisibility(View.GONE)
            when (info.status) {
                0 -> {
                    if (AuthorityChecker.hasReturnAuthority(1)) {
                        binding.tvConfirm.setVisibility(View.VISIBLE)
                    }
                    if (AuthorityChecker.hasReturnAuthority(2)) {
                        binding.tvCancel.setVisibility(View.VISIBLE)
                    }
                }
                1 -> {
                    if (AuthorityChecker.hasReturnAuthority(2)) {
                        binding.tvCancel.setVisibility(View.VISIBLE)
                    }
                    if (order!=null && order!!.received > 0.0 && AuthorityChecker.hasFullReceiveAuthority() && info.totalAmount > 0.0) {
                        binding.tvRefund.setVisibility(View.VISIBLE)
                    }
                }
                2 -> {
                    if (AuthorityChecker.hasReturnAuthority(2)) {
                        binding.tvCancel.setVisibility(View.VISIBLE)
                    }
                    if (order!=null && order!!.received > 0.0 && AuthorityChecker.hasFullReceiveAuthority() && info.totalAmount > 0.0) {
                        binding.tvRefund.setVisibility(View.VISIBLE)
                    }
                }
            }
            binding.tvReason.setText(info.reason)
            // Reset on every render, so the tax suffix added below is appended only once per
            // render rather than piling up.
            binding.tvProductAmountValue.setText(NumberFormatUtils.formatWithCurrency(info.productAmount, scale))
            if (info.discountAmount > 0.0) {
                binding.llDiscount.setVisibility(View.VISIBLE)
                binding.tvDiscountAmountValue.setText("-" + NumberFormatUtils.formatWithCurrency(info.discountAmount, scale))
            }
            binding.tvCodValue.setText(NumberFormatUtils.formatWithCurrency(info.codFee, scale))
            binding.tvVatValue.setText(NumberFormatUtils.formatWithCurrency(info.vatFee, scale))
            binding.tvTotalAmountValue.setText(NumberFormatUtils.formatWithCurrency(info.totalAmount, scale))
            // The tax row appears only when taxAmount > 0. If the sale order also has flag 128,
            // the product amount gets the inclusive-tax suffix.
            if (info.taxAmount > 0.0) {
                binding.llNewVat.setVisibility(View.VISIBLE)
                binding.tvNewVatValue.setText(NumberFormatUtils.formatWithCurrency(info.taxAmount, 2))

                if (order != null) {
                    if (order!!.orderExtendEntity.orderFlag and 128 != 0) {
                        binding.tvProductAmountValue.setText(binding.tvProductAmountValue.text.toString() + getString(R.string.inclusive_tax3))
                    }
                }
            }
            val orderExtendEntity = info.orderExtendEntity
            // Flag 1024 on the return's own extend entity hides the tax row and shows the total
            // net of tax. Example: total 110 with tax 10 displays 100.
            if (orderExtendEntity != null && orderExtendEntity.orderFlag and 1024 != 0) {
                binding.llNewVat.setVisibility(View.GONE)
                binding.tvTotalAmountValue.setText(NumberFormatUtils.formatWithCurrency(DoubleUtils.subtract2(info.totalAmount, info.taxAmount), scale))
            }
            binding.tvStoreValue.setText(info.storeName)
            binding.tvOrderNumberValue.setText(info.orderNo)
            binding.tvTimeValue.setText(DateUtils.formatTime(info.createTime, "yyyy-MM-dd HH:mm"))
            binding.tvHandlerValue.setText(info.followerName)
            // reasonImage is split on commas and empty pieces are dropped, so "a.jpg,,b.jpg"
            // yields two MediaBean entries.
            if (!TextUtils.isEmpty(info.reasonImage)) {
                val imgList: MutableList<MediaBean> = ArrayList()
                val split = info.reasonImage!!.split(",")
                val imageList:ArrayList<String> = ArrayList()
                for (str in split) {
                    if (!TextUtils.isEmpty(str)){
                        imageList.add(str)
                    }
                }

                for (image in imageList){
                    val mediaBean = MediaBean()
                    mediaBean.path = image
                    imgList.add(mediaBean)
                }
                photoList = imgList.toList()
            }
            // The photo grid is rebuilt on each render. The itemDecorationCount check adds the
            // spacing only once, so repeated renders do not widen the gaps.
            if (!photoList.isEmpty()) {
                photoAdapter = OrderReturnPhotoAdapter(photoList).also { photoAdapter = it }
                binding.rvMedia.setVisibility(View.VISIBLE)
                binding.rvMedia.setLayoutManager(GridLayoutManager(hostActivity, 3))
                binding.rvMedia.setHasFixedSize(true)
                binding.rvMedia.setItemAnimator(DefaultItemAnimator())
                if (binding.rvMedia.itemDecorationCount == 0) {
                    binding.rvMedia.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_9), resources.getDimensionPixelOffset(R.dimen.dp_9), 3))
                }
                binding.rvMedia.setAdapter(photoAdapter)
                // The preview gets the whole photo list plus the tapped index, so it can open at
                // that image and page through the rest.
                photoAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
                    val intent = Intent(this, ProductImagePreviewActivity::class.java)
                    intent.putExtra("isProduct", false)
                    intent.putExtra("product_photo_look", true)
                    intent.putExtra("imagePath", photoList as Serializable)
                    intent.putExtra("selected_image", i)
                    startActivity(intent)
                }
            }
            // Shown only when an inbound order exists. Tapping it checks stock-in authority, then
            // opens the stock-in web page for that id. The return record reloads after the page
            // returns, whatever its result.
            if (info.inboundOrderId != 0L) {
                binding.llInboundOrder.setVisibility(View.VISIBLE)
                binding.tvInboundOrderValue.setText("1")
                binding.tvInboundOrderValue.setOnClickListener(View.OnClickListener {
                    if (!AuthorityChecker.hasUltimateInStockAuthority()) {
                        ToastUtils.showShortRes(R.string.no_authority_for_stockin)
                    } else {
                        val intent = KpWebViewActivity.createIntent(this, HttpServerManager.getUrl("stock-in/detail", "?back=1&orderId=" + returnOrderInfo!!.inboundOrderId))
                        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent) { _, _ -> presenter.loadReturnOrderInfo(sessionManager.sessionExt.corpId, orderId) }
                    }
                })
            }
        }
    }

    /**
     * With no sale order loaded, the tap only shows a toast and retries that load. Otherwise,
     * after checkRefundAvailable, tag bits are tested in this order: 8192 blocks the refund, 16384
     * shows the mixed-payment tip, and 4096 goes to startRefund. Without those bits, a KpPay order
     * shows the hint and any other opens the refund screen. Example: a tag with both 8192 and 4096
     * stops at the first check.
     */
    private fun onRefundClick() {
        if (order == null) {
            ToastUtils.showShortRes(R.string.save_failure2)
            presenter.loadOrderDetail(returnOrderInfo!!.saleOrderId)
            return
        }
        if (checkRefundAvailable()) {
            val currentOrder = order
            val orderTag = currentOrder!!.orderTag
            if (orderTag and 8192 != 0) {
                showToastResId(R.string.can_not_refund_tip)
            } else if (orderTag and 16384 != 0) {
                showToastResId(R.string.mixture_payment_tip)
            } else if (orderTag and 4096 != 0) {
                startRefund()
            } else if (currentOrder.isKpPay) {
                showRefundHint(false)
            } else {
                openRefundActivity()
            }
        }
    }

    /**
     * Re-checks availability, then branches on authority. Holding both full-receive and refund
     * authority offers a choice between the KpPay amount and received minus KpPay (KpPay is 0 when
     * the extend entity is null). Full-receive alone opens the refund screen, refund alone shows
     * the KpPay hint, and neither does nothing.
     */
    private fun startRefund() {
        val kpPayAmount: Double
        if (checkRefundAvailable()) {
            if (AuthorityChecker.hasFullReceiveAuthority() && AuthorityChecker.hasRefundAuthority()) {
                val currentOrder = order
                val orderExtendEntity = currentOrder!!.orderExtendEntity
                kpPayAmount = if (orderExtendEntity != null) orderExtendEntity.kpPayAmount else 0.0
                ChooseDialog.createBuilder(this)
                    .setMessage(String.format(getString(R.string.mixture_refund_tip), kpPayAmount.toString(), DoubleUtils.subtract2(currentOrder.received, kpPayAmount).toString()))
                    .setLeftText(getString(R.string.scan_qrcode_gathering))
                    .setRightText(getString(R.string.not_scan_pay))
                    .setLeftListener { showRefundHint(true) }
                    .setRightListener { openRefundActivity() }
                    .buildAndShow()
            } else if (AuthorityChecker.hasFullReceiveAuthority()) {
                openRefundActivity()
            } else if (AuthorityChecker.hasRefundAuthority()) {
                showRefundHint(true)
            }
        }
    }

    companion object {
        /**
         * Puts the id under the key onPreInit checks, so the screen loads the record itself.
         */
        fun start(context: Context, orderId: Long) {
            val intent = Intent(context, OrderReturnDetailActivity::class.java)
            intent.putExtra("order_return_orderid", orderId)
            context.startActivity(intent)
        }

        /**
         * Serializes the record under the key onPreInit reads first, so the screen renders without
         * an extra fetch.
         */
        fun startWithInfo(context: Context, returnOrderInfo: ReturnOrderInfo) {
            val intent = Intent(context, OrderReturnDetailActivity::class.java)
            intent.putExtra("order_return_info", SerializeUtils.serialize(returnOrderInfo))
            context.startActivity(intent)
        }
    }
}
