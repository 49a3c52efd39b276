/*
 * Shows one outbound delivery order: its header fields, receiver, remark, status-dependent action
 * buttons and a paged product list with totals. The order either comes serialized in the intent or
 * is fetched by id through presenter.loadDetail. showOrder receives each loaded order, stores it,
 * builds the detail-list request and rebinds the screen through initData when asked to. The other
 * view callbacks fill the shared products list, the formatted quantity used for printing, and the
 * associated order used for access checks. Button taps confirm actions and forward them to the
 * presenter, open the print, remark, spec and web detail screens, and post EventBus events.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ThreadManager
import com.cytatix.operator.base.KpWebViewActivity
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivityOutBoundOrderDetailBinding
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.OutBoundDeliveryReceiverEntity
import com.cytatix.operator.remote.model.request.OutBoundOrderDetailReq
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.CodecUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.OutboundOrderConverter
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import logging.Logger
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 出库明细
 */
class OutBoundOrderDetailActivity : Hilt_OutBoundOrderDetailActivity<ActivityOutBoundOrderDetailBinding, OutBoundOrderDetailPresenter>(), OutBoundOrderDetailView, View.OnClickListener {

  /**
   * Supplied by injection; createPresenter returns this same instance, and every load and action
   * call in this activity goes through it.
   */
  @Inject
  lateinit var presenter: OutBoundDetailPresenter

  /**
   * Provides the staff role, function flags and corpId used for button visibility and the detail
   * request; openAssociatedOrder reads the staff id from UserSession.getInstance() instead.
   */
  @Inject
  lateinit var sessionManager: UserSession

  /**
   * The current order. It stays null until it is deserialized from the intent or handed to
   * showOrder, and nearly every action returns early while it is null.
   */
  private var outboundOrder: OutBoundDeliveryOrder? = null
  /**
   * Set by showOrderInfo; openAssociatedOrder compares its followId with the staff id when the
   * extended order authority is missing.
   */
  private var associatedOrder: Order? = null
  /**
   * Created in initData around the products list, so it stays null until an order is bound.
   */
  private var adapter: OutboundOrderDetailAdapter? = null
  /**
   * Only assigned in showOrder, which is why the load-more listener checks isInitialized before
   * using it.
   */
  private lateinit var request: OutBoundOrderDetailReq
  /**
   * Holds the last hasMore flag from showProducts; it decides whether a load-more pull queries
   * again or just stops the spinner.
   */
  private var hasMore = false
  /**
   * True only when the first receiver has both a name and an address; toggleShowMore reads it so
   * that expanding never reveals empty receiver rows.
   */
  private var hasReceiver = false

  /**
   * Holds the formatted product total from showTotals and stays empty until that arrives.
   */
  private var quantity = ""
  /**
   * The same list instance is handed to the adapter. It is only cleared and refilled, never
   * reassigned, so notifyDataSetChanged shows the new rows.
   */
  private var products: MutableList<OutBoundDeliveryOrderProduct> = ArrayList()

  /**
   * 显示作废出库对话框
   */
  private fun showInvalidConfirm() {
    // The order is captured when the dialog opens, so the confirm button sends that order's id to
    // removeDelivery even if the field changes while the dialog is showing.
    val t = outboundOrder
    if (null != t) {
      ChooseDialog.createBuilder(hostActivity)
          .setMessageRes(R.string.stock_out_invalid_confirm)
          .setRightListener { presenter.removeDelivery(t.outboundOrderId) }
          .buildAndShow()
    }
  }

  /**
   * Asks for confirmation with the stock_out_confirm3 message; the right button passes the current
   * order's id to presenter.cancelDelivery. Nothing happens while no order is loaded.
   */
  private fun showStockOutConfirm() {
    val t = outboundOrder
    if (null != t) {
      ChooseDialog.createBuilder(hostActivity)
          .setMessageRes(R.string.stock_out_confirm3)
          .setRightListener { presenter.cancelDelivery(t.outboundOrderId) }
          .buildAndShow()
    }
  }

  /**
   * Opens the order linked to this outbound order, choosing the target by outboundType. Type 0
   * opens the delivery order screen after permission checks, type 1 opens the purchase order web
   * page, and any other type does nothing.
   */
  private fun openAssociatedOrder() {
    val t = outboundOrder
    if (null != t) {
      if (t.outboundType == 0) {
        if (!TextUtils.isEmpty(t.associatedOrderNo)) {
          // Authority bit 512 is required before any delivery order opens; the same bit gates the
          // print buttons in showPrintButtons.
          if (!AuthorityChecker.hasCommonAuthority(512L)) {
            ToastUtils.showShortRes(R.string.no_authority_for_delivery)
            return
          }
          // Without extended authority 4, staff may only open orders whose followId matches their
          // staff id. That needs associatedOrder to be loaded already; if showOrderInfo has not
          // delivered it, access is refused.
          if (!AuthorityChecker.hasOrderExtendAuthority(4L)) {
            val order = associatedOrder
            if (order == null) {
              ToastUtils.showShortRes(R.string.no_access_for_others_delivery_order)
              return
            } else {
              if (order.followId != UserSession.getInstance().staffId) {
                ToastUtils.showShortRes(R.string.no_access_for_others_delivery_order)
                return
              }
            }
          }
          DeliveryOrderDetailWebActivity.start(hostActivity, t.associatedOrderId)
        }
      } else if (t.outboundType == 1) {
        // For associatedOrderId 42 the page path gets "/42?source=app-outbound"; an id of 0 or
        // below opens nothing.
        if (t.associatedOrderId > 0) {
          KpWebViewActivity.start(this,
              HttpServerManager.buildUrl("purchase/order-detail", "/${t.associatedOrderId}?source=app-outbound", true))
        }
      }
    }
  }

  /**
   * Opens the remark editor with the current text, type 79 and the order id. On RESULT_OK with
   * data, it stores the returned remark, rebinds it and posts a stock-change marker.
   */
  private fun editRemark() {
    val t = outboundOrder
    if (null != t) {
      val intent = Intent(hostActivity, AddRemarkActivity::class.java)
      intent.putExtra("productRemark", t.remark)
      intent.putExtra("add_remark_type", 79)
      intent.putExtra("order_id", t.outboundOrderId)
      // The result callback reads the outboundOrder field rather than t, so the remark lands on
      // whichever order is current when the editor returns.
      ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent) { resultCode, data ->
        if (resultCode == RESULT_OK) {
          if (data != null) {
            val remark = data.getStringExtra("productRemark")
            outboundOrder?.remark = remark
            bindRemark()
            postStockChangeEvent()
          }
        }
      }
    }
  }

  /**
   * Passes the product to the specs screen both serialized and by productId; the call is ignored
   * until an order is loaded.
   */
  private fun openSpecs(product: OutBoundDeliveryOrderProduct) {
    if (null != outboundOrder) {
      val intent = Intent(hostActivity, OutBoundDetailSpecsActivity::class.java)
      intent.putExtra("outbound_product", SerializeUtils.serialize(product))
      intent.putExtra("product_id", product.productId)
      startActivity(intent)
    }
  }

  /**
   * Posts two EventBus events keyed by the associated order id: a DeliveryManager.OrderAction with
   * code 2 and an OrderManager.IdEvent.
   */
  private fun postRefreshEvents() {
    val t = outboundOrder
    if (null != t) {
      EventBus.getDefault().post(DeliveryManager.OrderAction(2, t.associatedOrderId))
      EventBus.getDefault().post(OrderManager.IdEvent(t.associatedOrderId))
    }
  }

  /**
   * Posts a bare DeliveryManager.Marker; this happens after a remark edit and after a stock-out.
   */
  private fun postStockChangeEvent() {
    EventBus.getDefault().post(DeliveryManager.Marker())
  }

  /**
   * Cloud printing passes only the associated order id; local printing also needs the product
   * count taken from quantity. Any exception is logged and swallowed, so a failed start shows
   * nothing to the user.
   */
  private fun printOrder(isCloudPrint: Boolean) {
    val t = outboundOrder
    if (null != t) {
      try {
        val associatedOrderId = t.associatedOrderId
        if (isCloudPrint) {
          PrintEntryActivity.startPrintCloudPayment(this, associatedOrderId, true)
        } else {
          // quantity is the text that showTotals formatted, with grouping commas, truncated to a
          // whole count; parsing throws if it is still empty, and then the catch only logs, so no
          // print screen opens.
          PrintEntryActivity.startPrintProductCount(this, associatedOrderId, quantity.replace(",", "").toDouble().toInt())
        }
      } catch (e: Exception) {
        Logger.logThrowable(e)
      }
    }
  }

  /**
   * Only the first receiver is shown. hasReceiver is reset first, so a rebind without a usable
   * receiver hides the receiver, phone and address rows. With a usable receiver, the rows'
   * visibility is left to the layout and toggleShowMore.
   */
  private fun bindRecipients() {
    hasReceiver = false
    val t = outboundOrder
    if (null != t) {
      if (t.receivers != null && t.receivers!!.isNotEmpty()) {
        val customerAddress = t.receivers!![0]
        if (!TextUtils.isEmpty(customerAddress.receiverName) && !TextUtils.isEmpty(customerAddress.receiverAddress))
          hasReceiver = true
        // The arrow is hidden whenever receivers exist and turned back on only for outboundType 2,
        // the only type openCustomerDetail acts on.
        binding.tvRecipientsNext.visibility = View.GONE
        if (hasReceiver) {
          binding.tvRecipientsValue.text = "" + customerAddress.receiverName
          if (outboundOrder != null && outboundOrder!!.outboundType == 2) {
            binding.tvRecipientsNext.visibility = View.VISIBLE
            binding.llRecipientsInfo.setOnClickListener { v: View -> openCustomerDetail(customerAddress) }
          }
          if (!TextUtils.isEmpty(customerAddress.receiverCompanyName)) {
            binding.tvRecipientsCompany.text = "@" + customerAddress.receiverCompanyName
            binding.tvRecipientsCompany.visibility = View.VISIBLE
          } else {
            binding.tvRecipientsCompany.visibility = View.GONE
          }
          var phone = customerAddress.receiverPhone
          // The country code is added only when both parts exist: phoneCountry "44" and phone
          // "1234" give "(44) 1234". A missing phone shows "-".
          if (!TextUtils.isEmpty(customerAddress.phoneCountry) && !TextUtils.isEmpty(phone)) {
            phone = String.format("(%s) %s", customerAddress.phoneCountry, phone)
          }
          if (!TextUtils.isEmpty(phone)) {
            binding.tvPhoneValue.text = "" + phone
          } else {
            binding.tvPhoneValue.text = "-"
          }
          val address: String
          // When receiverCountryId is 17230 the country name is left out of the joined address;
          // any other id puts it first.
          address = if (customerAddress.receiverCountryId == 17230L) {
            CodecUtils.joinNonEmpty(customerAddress.receiverProvinceName,
                customerAddress.receiverCityName,
                customerAddress.receiverDistrictName,
                customerAddress.receiverAddress)
          } else {
            CodecUtils.joinNonEmpty(customerAddress.receiverCountryName,
                customerAddress.receiverProvinceName,
                customerAddress.receiverCityName,
                customerAddress.receiverDistrictName,
                customerAddress.receiverAddress)
          }
          binding.tvAddressValue.text = address
        }
      }
    }
    if (!hasReceiver) {
      binding.llRecipients.visibility = View.GONE
      binding.llPhone.visibility = View.GONE
      binding.llAddress.visibility = View.GONE
      binding.lineRecipients.visibility = View.GONE
      binding.linePhone.visibility = View.GONE
      binding.lineAddress.visibility = View.GONE
    }
  }

  /**
   * Acts only for outboundType 2 with a non-zero receiverType and a non-null, non-zero
   * receiverBizId. receiverType 2 opens customer/detail?customerId=<id>, and every other type
   * opens leads/detail?clueId=<id>. Both pages use the title colour #fe6a00.
   */
  private fun openCustomerDetail(customerAddress: OutBoundDeliveryReceiverEntity) {
    val t = outboundOrder
    if (null != t
        && t.outboundType == 2
        && customerAddress.receiverType != 0) {
      if (null != customerAddress.receiverBizId && customerAddress.receiverBizId != 0L) {
        if (customerAddress.receiverType == 2) {
          KpWebViewActivity.startWithTitle(this,
              HttpServerManager.buildUrl("customer/detail", "?customerId=${customerAddress.receiverBizId}", true),
              "#fe6a00")
        } else {
          KpWebViewActivity.startWithTitle(this,
              HttpServerManager.buildUrl("leads/detail", "?clueId=${customerAddress.receiverBizId}", true),
              "#fe6a00")
        }
      }
    }
  }

  /**
   * All four action buttons are hidden first, so a rebind after a status change drops stale ones.
   * Status 0 shows stock-out, invalidate when isAdminOrBoss is true, and print. Status 1 drops
   * stock-out, status 2 shows only print, and any other status shows none.
   */
  private fun bindStatusButtons() {
    val t = outboundOrder
    if (null != t) {
      binding.tvOrderStatus.setText(OutboundOrderConverter.waitingStockOutStatusStringRes(t.orderStatus))
      binding.tvInvalid.visibility = View.GONE
      binding.tvPrint.visibility = View.GONE
      binding.tvCloudPrint.visibility = View.GONE
      binding.tvStockOut.visibility = View.GONE
      when (t.orderStatus) {
        0 -> {
          binding.tvStockOut.visibility = View.VISIBLE
          if (sessionManager.staff.isAdminOrBoss()) {
            binding.tvInvalid.visibility = View.VISIBLE
          }
          showPrintButtons()
        }
        1 -> {
          if (sessionManager.staff.isAdminOrBoss()) {
            binding.tvInvalid.visibility = View.VISIBLE
          }
          showPrintButtons()
        }
        2 -> showPrintButtons()
      }
    }
  }

  private fun bindRemark() {
    val t = outboundOrder
    if (null != t) {
      binding.tvRemark.text = "" + t.remark
    }
  }

  /**
   * Print buttons appear only for outboundType 0 with authority 512; cloud print also needs
   * function flag 8. Callers hide both buttons first, so an early return leaves them hidden.
   */
  private fun showPrintButtons() {
    val t = outboundOrder
    if (null != t && t.outboundType == 0 && AuthorityChecker.hasCommonAuthority(512L)) {
      if (sessionManager.hasFunctionFlag(8)) {
        binding.tvCloudPrint.visibility = View.VISIBLE
      }
      binding.tvPrint.visibility = View.VISIBLE
    }
  }

  /**
   * ivShowMore's selected state records whether the extra rows are expanded. Collapsing hides
   * every extra row, including the receiver ones; expanding shows the receiver rows only when
   * hasReceiver is true.
   */
  private fun toggleShowMore() {
    if (binding.ivShowMore.isSelected) {
      binding.ivShowMore.isSelected = false
      binding.tvShowMore.setText(R.string.expandable_more)
      binding.llDeliveryType.visibility = View.GONE
      binding.llDeliveryTime.visibility = View.GONE
      binding.llCreateTime.visibility = View.GONE
      binding.llCreator.visibility = View.GONE
      binding.llRecipients.visibility = View.GONE
      binding.llPhone.visibility = View.GONE
      binding.llAddress.visibility = View.GONE
      binding.lineDeliveryType.visibility = View.GONE
      binding.lineDeliveryTime.visibility = View.GONE
      binding.lineCreateTime.visibility = View.GONE
      binding.lineCreator.visibility = View.GONE
      binding.lineRecipients.visibility = View.GONE
      binding.linePhone.visibility = View.GONE
      binding.lineAddress.visibility = View.GONE
    } else {
      binding.ivShowMore.isSelected = true
      binding.tvShowMore.setText(R.string.pack_up)
      binding.llDeliveryType.visibility = View.VISIBLE
      binding.llDeliveryTime.visibility = View.VISIBLE
      binding.llCreateTime.visibility = View.VISIBLE
      binding.llCreator.visibility = View.VISIBLE
      binding.lineDeliveryType.visibility = View.VISIBLE
      binding.lineDeliveryTime.visibility = View.VISIBLE
      binding.lineCreateTime.visibility = View.VISIBLE
      binding.lineCreator.visibility = View.VISIBLE
      if (hasReceiver) {
        binding.llRecipients.visibility = View.VISIBLE
        binding.llPhone.visibility = View.VISIBLE
        binding.llAddress.visibility = View.VISIBLE
        binding.lineRecipients.visibility = View.VISIBLE
        binding.linePhone.visibility = View.VISIBLE
        binding.lineAddress.visibility = View.VISIBLE
      }
    }
  }

  override fun createBinding(): ActivityOutBoundOrderDetailBinding = ActivityOutBoundOrderDetailBinding.inflate(layoutInflater)

  override fun createPresenter(): OutBoundDetailPresenter = presenter

  /**
   * Without a serialized order, the intent must carry at least one id extra, or the screen closes
   * with an error. With need_delay set, the load waits 1500 ms behind a loading dialog. A
   * serialized order is shown at once without a rebind and then reloaded by id.
   */
  override fun onPreInit() {
    outboundOrder = SerializeUtils.deserialize(intent.getByteArrayExtra("outbound_order")) as OutBoundDeliveryOrder?
    if (null == outboundOrder) {
      if (!intent.extras!!.containsKey("associatedOrderId") && !intent.extras!!.containsKey("outboundOrderId")) {
        finishView()
      } else {
        if (!intent.getBooleanExtra("need_delay", false)) {
          presenter.loadDetail(intent.getLongExtra("associatedOrderId", 0),
              intent.getLongExtra("outboundOrderId", 0))
        } else {
          showLoadingDialog("")
          ThreadManager.getInstance().scheduleDelayed({
            presenter.loadDetail(intent.getLongExtra("associatedOrderId", 0),
                intent.getLongExtra("outboundOrderId", 0))
          }, 1500)
        }
      }
    } else {
      // outboundOrder already holds this order, so showOrder sees no status change and posts no
      // refresh events. It still builds the request and queries the first product page.
      showOrder(outboundOrder!!, false)
      presenter.loadDetail(outboundOrder!!.associatedOrderId,
          outboundOrder!!.outboundOrderId)
    }
  }

  /**
   * Wires every clickable view to onClick. The load-more handler queries the next page only when
   * the last response reported more and showOrder has built the request; otherwise it ends the
   * spinner at once.
   */
  override fun onPostInit() {
    setClickListeners(this, binding.llShowMore,
        binding.tvInvalid,
        binding.tvPrint,
        binding.tvCloudPrint,
        binding.tvStockOut,
        binding.tvRemark,
        binding.tvOrderNumberValue)
    binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
      if (hasMore) {
        if (::request.isInitialized) presenter.queryDetailList(request, false)
      } else {
        refreshLayout.finishLoadMore()
      }
    }
  }

  /**
   * Binds the header fields, buttons, receiver and remark from the current order and sets up the
   * product list; it does nothing while no order is loaded.
   */
  override fun initData() {
    val t = outboundOrder
    if (null != t) {
      binding.tvOrderId.text = "" + t.outboundOrderNo
      binding.tvOrderTypeValue.setText(OutboundOrderConverter.stockOutOrderTypeStringRes(t.outboundType))
      // Chooses the label for the associated number: outboundType 0 and 1 have their own strings,
      // and any other type uses the generic one.
      binding.tvOrderNumber.text = getString(when (t.outboundType) {
        0 -> R.string.associated_po_delivery
        1 -> R.string.associated_po_purchase
        else -> R.string.associated_po_other
      })
      binding.tvOrderNumberValue.text = "" + t.associatedOrderNo
      binding.tvOrderNumberValue.postDelayed({ binding?.tvOrderNumberValue?.requestFocus() }, 100)
      binding.tvDeliveryTypeValue.setText(OutboundOrderConverter.distributeTypeStringRes(t.distributeType))
      // Type 2 hides the associated-order row and its divider, and other types show them again,
      // which matters when initData rebinds.
      if (t.outboundType == 2) {
        binding.llBoundOrder.visibility = View.GONE
        binding.lineBoundOrder.visibility = View.GONE
      } else {
        binding.llBoundOrder.visibility = View.VISIBLE
        binding.lineBoundOrder.visibility = View.VISIBLE
      }
      // A time of 0 is shown as "-" rather than being formatted.
      if (t.outboundTime == 0L) binding.tvDeliveryTimeValue.text = "-"
      else binding.tvDeliveryTimeValue.text = DateUtils.formatDateTime(t.outboundTime)
      bindStatusButtons()
      bindRecipients()
      bindRemark()
      binding.tvWarehouseValue.text = "" + t.warehouseName
      if (t.createTime == 0L) binding.tvCreateTimeValue.text = "-"
      else binding.tvCreateTimeValue.text = DateUtils.formatDateTime(t.createTime)
      binding.tvCreatorValue.text = "" + t.creatorName
      // A new adapter is made on every initData call, but it wraps the same products list, so rows
      // loaded before a rebind are kept.
      adapter = OutboundOrderDetailAdapter(products)
      binding.rvProducts.layoutManager = LinearLayoutManager(this)
      binding.rvProducts.setHasFixedSize(true)
      binding.rvProducts.itemAnimator = DefaultItemAnimator()
      binding.rvProducts.adapter = adapter
      // Item taps open the order-placing screen with a Product that carries only the row's
      // productId.
      adapter!!.setOnItemClickListener { _, _, position ->
        val productExtend = ProductExtend()
        val product = Product()
        product.productId = products[position].productId
        productExtend.product = product
        OrderPlacingActivity.launch(this, productExtend, 1, 0, -1L, null, null, false)
      }
      // Child taps are handled only for the specs view.
      adapter!!.setOnItemChildClickListener { _, view, position ->
        val product = products[position]
        if (view.id == R.id.tv_specs) {
          openSpecs(product)
        }
      }
    }
  }

  /**
   * Only stores the order; nothing is redrawn here.
   */
  override fun showOrderInfo(response: Order) {
    associatedOrder = response
  }

  /**
   * The status comparison and the refresh events use the old order before it is replaced, so those
   * events carry the previous associatedOrderId. The associated order is loaded only when a
   * previous order exists with a non-zero saleOrderId. The request is rebuilt and the first page
   * queried on every call; initData runs only when needUpdate is true.
   */
  override fun showOrder(order: OutBoundDeliveryOrder, needUpdate: Boolean) {
    if (null != outboundOrder) {
      if (outboundOrder!!.orderStatus != order.orderStatus) {
        postRefreshEvents()
      }
      if (outboundOrder!!.saleOrderId != 0L) {
        presenter.loadOrder(outboundOrder!!.saleOrderId)
      }
    }
    outboundOrder = order
    request = OutBoundOrderDetailReq()
    request.corpId = sessionManager.sessionExt.corpId
    request.outboundOrderId = order.outboundOrderId
    presenter.queryDetailList(request, true)
    if (needUpdate) {
      initData()
    }
  }

  /**
   * Also reached from onPreInit when neither id extra is present.
   */
  override fun finishView() {
    showToastResId(R.string.load_data_error)
    onBackPressed()
  }

  /**
   * Replaces the shared list's contents with the response, enables load-more according to hasMore,
   * and stops both refresh indicators through showEmptyState.
   */
  override fun showProducts(response: MutableList<OutBoundDeliveryOrderProduct>, hasMore: Boolean, needInitSort: Boolean) {
    this.hasMore = hasMore
    binding.refreshLayout.setEnableLoadMore(hasMore)
    binding.tvTotal.visibility = View.VISIBLE
    products.clear()
    products.addAll(response)
    adapter?.notifyDataSetChanged()
    showEmptyState()
  }

  override fun showEmptyState() {
    binding.refreshLayout.finishLoadMore()
    binding.refreshLayout.finishRefresh()
  }

  /**
   * Shows the stock-out success toast and marks the local order as status 1 before reloading it.
   * If the reload also reports 1, showOrder sees no change and posts nothing, so this method posts
   * the refresh events itself.
   */
  override fun showNoData() {
    ToastUtils.showShortRes(R.string.stock_out_successfully)
    outboundOrder?.let {
      it.orderStatus = 1
      presenter.loadDetail(it.associatedOrderId, it.outboundOrderId)
      postStockChangeEvent()
    }
    postRefreshEvents()
  }

  /**
   * Formats quantity and amount with quantityDecimals and priceDecimals, and keeps quantity for
   * printOrder. Chinese locales put the amount in full-width brackets. Other locales turn quantity
   * "3" and amount "10.00" into "3 <product_sum>, <total> 10.00".
   */
  override fun showTotals(totalProduct: Double, totalPrice: Double) {
    quantity = NumberFormatUtils.formatDecimal(totalProduct, quantityDecimals)
    val money = NumberFormatUtils.formatDecimal(totalPrice, priceDecimals)
    val text: String
    text = if (LocaleUtils.isChinese()) {
      String.format(getString(R.string.product_sum) + "%s（" + getString(R.string.total) + "%s）",
          quantity,
          money)
    } else {
      String.format("%s " + getString(R.string.product_sum) + ", " + getString(R.string.total) + " %s", quantity, money)
    }
    binding.tvTotal.text = String.format(text)
  }

  /**
   * Every id here was registered through setClickListeners in onPostInit.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.ll_show_more -> toggleShowMore()
      R.id.tv_invalid -> showInvalidConfirm()
      R.id.tv_cloud_print -> printOrder(true)
      R.id.tv_print -> printOrder(false)
      R.id.tv_stock_out -> showStockOutConfirm()
      R.id.tv_remark -> editRemark()
      R.id.tv_order_number_value -> openAssociatedOrder()
    }
  }

  /**
   * Finishes the screen after a successful save. It posts refresh events and returns RESULT_OK
   * with outbound_order_invalided set to true for the caller.
   */
  override fun showLoading() {
    ToastUtils.showShortRes(R.string.save_succeed)
    postRefreshEvents()
    val intent = Intent()
    intent.putExtra("outbound_order_invalided", true)
    setResult(RESULT_OK, intent)
    finish()
  }

  override fun hideLoading() {

  }

  /**
   * Both ids are always written, so onPreInit takes the loading path even when one of them is 0,
   * which is also the default it reads back. needDelay adds the 1500 ms wait.
   */
  companion object Launcher {
    fun start(context: Context, associatedOrderId: Long, outboundOrderId: Long, needDelay: Boolean = false) {
      val intent = Intent(context, OutBoundOrderDetailActivity::class.java)
      intent.putExtra("need_delay", needDelay)
      intent.putExtra("outboundOrderId", outboundOrderId)
      intent.putExtra("associatedOrderId", associatedOrderId)
      context.startActivity(intent)
    }
  }
}
