/*
 * Shows a payment QR code for an order or a debt clearance and waits for the customer to pay it.
 * The serialized OrderPayStatusResp from the intent becomes status. initData uses it to choose the
 * layout and ask QRCodePayPresenter for a code. The presenter's reply reaches showPayInfo, which
 * draws the code, copies the returned ids back into status and starts polling. A poll result with
 * payStatus 2 or 7 hands off to PayStatusActivity. The back arrow instead launches any pending
 * prints and asks the server to close the pay order before the screen leaves.
 */
package com.cytatix.operator.biz.order.pay.qrcode

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.databinding.ActivityQrCodePayBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.PrintOrderData
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.QrCodeUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SoundPlayer
import com.paifa.operator.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QRCodePayActivity : Hilt_QRCodePayActivity<ActivityQrCodePayBinding, QRCodePayPresenter>(), QRCodePayView {

    @Inject
    lateinit var printManager: ReceiptManager

    @Inject
    lateinit var corporationManager: BasicDataManager
    /**
     * Null until the first code arrives; later requests from refresh or switching type send the id
     * returned with the previous code.
     */
    private var thirdOrderId: String? = null
    /**
     * Stays null unless the type chooser is shown; requests send its ordinal, and null sends 0,
     * the same value as WECHAT, so reordering the enum changes what the server receives.
     */
    private var payType: QRCodeType? = null
    /**
     * Filled in onPreInit and updated by showQrCode, so the close and clear-debt calls always use
     * the ids of the latest code.
     */
    private lateinit var status: OrderPayStatusResp

    @Inject
    lateinit var qRCodePayPresenter: QRCodePayPresenter
    /**
     * Amount from the last code response, copied into the success result because the polled
     * response's own payAmount is overwritten.
     */
    private var payAmount: Double = 0.0
    private var printOrderData: PrintOrderData? = null
    /**
     * Defaults to 1; 3 switches to debt clearing and closing with clearFlag 1, and 1 opens the
     * order detail after a close.
     */
    private var payFromType = 0

    override fun configImmersionBar(immersionBar: ImmersionBar, hasKeyboard: Boolean, keyboardHeight: Int) {
        immersionBar.fitsSystemWindows(true)
            .statusBarColor(R.color.kpBlue)
            .supportActionBar(false)
        immersionBar.statusBarDarkFont(false, 0f)
    }

    override fun createBinding(): ActivityQrCodePayBinding = ActivityQrCodePayBinding.inflate(layoutInflater)

    override fun onPreInit() {
        // The cast fails if the extra is missing or holds another type; start writes this key.
        status = SerializeUtils.deserialize(intent.getByteArrayExtra("order_pay_status")) as OrderPayStatusResp
        payFromType = intent.getIntExtra("pay_from_type", 1)
    }

    override fun createPresenter(): QRCodePayPresenter = qRCodePayPresenter

    // Hardware back is ignored; leaving goes through ivBack, which closes the pay order.
    override fun onBackPressed() {
    }

    override fun onPostInit() {
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.ivRefresh.setOnClickListener { onRefreshClick() }
        binding.llAli.setOnClickListener { onAliClick() }
        binding.llWechat.setOnClickListener { onWechatClick() }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // Only the first config with configStatus 1 decides the layout; if none is active, no code
        // is requested and the screen stays without one.
        corporationManager.corporationSetting.payConfigs?.let { list ->
            for (merchantInfo in list) {
                if (merchantInfo.configStatus == 1) {

                    // merchantType 8 shows the WeChat/Alipay chooser and requests through
                    // selectPayType; any other type requests once with payType null.
                    if (merchantInfo.merchantType == 8) {
                        binding.ivAliPay.visibility = View.GONE
                        binding.ivWxPay.visibility = View.GONE
                        binding.tvScanTips.visibility = View.VISIBLE
                        binding.tvTips.visibility = View.GONE
                        binding.clType.visibility = View.VISIBLE
                        selectPayType(QRCodeType.WECHAT)
                    } else {
                        binding.ivAliPay.visibility = View.VISIBLE
                        binding.ivWxPay.visibility = View.VISIBLE
                        binding.tvScanTips.visibility = View.GONE
                        binding.tvTips.visibility = View.VISIBLE
                        binding.clType.visibility = View.GONE
                        requestPay()
                    }
                    break
                }
            }
        }
        // Tests bit 5 (mask 32): voiceBroadcast 33 (binary 100001) plays the sound, 31 (binary
        // 011111) does not.
        if (corporationManager.staffConfig.voiceBroadcast and (1 shl 5) != 0) {
            SoundPlayer.getInstance().playSound("customers_scan_code")
        }
    }

    private fun requestPay() {
        // pay from type 3 clears a debt instead of paying an order
        if (payFromType == 3) {
            status.clearDebtOrderRequest.thirdOrderId = status.thirdOrderId
            status.clearDebtOrderRequest.clearPayOrderId = status.clearPayOrderId
            status.clearDebtOrderRequest.orderPayType = payType?.ordinal ?: 0
            qRCodePayPresenter.submitClearDebtOrder(status.clearDebtOrderRequest)
        } else {
            qRCodePayPresenter.fetchPayQrCode(status.orderId, thirdOrderId, payType?.ordinal ?: 0)
        }
    }

    private fun onBackClick() {
        // Prints run before the close request, and printOrder removes the sticky print event, so
        // the same print data is not launched twice.
        printOrder()
        qRCodePayPresenter.closePayOrder(
            status.orderId,
            status.clearPayOrderId,
            thirdOrderId,
            null,
            if (payFromType == 3) {
                1
            } else {
                0
            }
        )
    }

    private fun onRefreshClick() {
        requestPay()
    }

    private fun onAliClick() {
        selectPayType(QRCodeType.ALI)
    }

    private fun onWechatClick() {
        selectPayType(QRCodeType.WECHAT)
    }

    private fun selectPayType(type: QRCodeType) {
        // Tapping the already selected type sends nothing; only the refresh button re-requests a
        // code for the same type.
        if (payType == type) return
        payType = type
        binding.llWechat.isSelected = type == QRCodeType.WECHAT
        binding.llAli.isSelected = type == QRCodeType.ALI
        binding.llWechat.alpha = if (type == QRCodeType.WECHAT) 1f else 0.5f
        binding.llAli.alpha = if (type == QRCodeType.ALI) 1f else 0.5f
        updateScanTips()
        requestPay()
    }

    private fun updateScanTips() {
        // The !! holds because selectPayType assigns payType before calling this.
        val pair = when (payType!!) {
            QRCodeType.ALI -> Pair(getString(R.string.ali), R.color.color_06B4FD)
            QRCodeType.WECHAT -> Pair(getString(R.string.we_chat), R.color.color_09BB07)
        }
        val scanTips = getString(R.string.customer_pay_with_format, pair.first)
        val spannable = SpannableString(scanTips)
        val span = ForegroundColorSpan(ContextCompat.getColor(this, pair.second))
        // Colours only the first occurrence of the payment name inside the formatted tip.
        spannable.setSpan(span, scanTips.indexOf(pair.first), scanTips.indexOf(pair.first) + pair.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvScanTips.text = spannable
    }

    override fun onQrPayResult(orderPayStatusResp: OrderPayStatusResp) {
        showPayInfo(orderPayStatusResp)
    }

    private fun showQrCode(orderPayStatusResp: OrderPayStatusResp) {
        val bitmap = QrCodeUtils.createQrCodeWithScaledLogo(orderPayStatusResp.codeUri, 500, 0, BitmapFactory.decodeResource(resources, R.mipmap.ic_pay_logo), 0.14444445f)
        binding.ivQRCode.setImageBitmap(bitmap)
        val orderPayReq = OrderPayReq()
        // Saving the returned ids before polling lets refresh, close and a clear-debt retry refer
        // to this code rather than an older one.
        thirdOrderId = orderPayStatusResp.thirdOrderId
        status.orderId = orderPayStatusResp.orderId
        status.thirdOrderId = orderPayStatusResp.thirdOrderId
        status.clearPayOrderId = orderPayStatusResp.clearPayOrderId
        orderPayReq.orderId = orderPayStatusResp.orderId
        orderPayReq.clearPayOrderId = orderPayStatusResp.clearPayOrderId
        orderPayReq.thirdOrderId = orderPayStatusResp.thirdOrderId
        // The presenter cancels any earlier poll first, so a refreshed code replaces the old poll
        // instead of running beside it.
        qRCodePayPresenter.pollPayStatus(orderPayReq)
    }

    override fun showPayInfo(orderScanPayResp: OrderPayStatusResp) {
        binding.tvPrice.text = NumberFormatUtils.formatDecimal(orderScanPayResp.payAmount, 2)
        binding.tvPriceSymbol.visibility = View.VISIBLE
        payAmount = orderScanPayResp.payAmount
        showQrCode(orderScanPayResp)
    }

    /**
     * Reached only after the close request succeeds; a failed close leaves this screen open.
     */
    override fun onPaymentClosed() {
        if (payFromType == 1) {
            startActivity(Intent(hostActivity, OrderDetailActivity::class.java).apply { putExtra("order_id", status.orderId) })
        }
        finish()
    }

    /**
     * Sticky delivery hands over print data posted before initData registers this activity.
     */
    @Subscribe(sticky = true)
    fun onPrintOrderDataEvent(event: PrintOrderData.PrintOrderDataEvent) {
        printOrderData = event.data
    }

    fun printOrder() {
        printOrderData?.let {
            if (it.isStartLocalPrint){
                PrintEntryActivity.startPrintOrder(this,it.order,true)
            }
            if(it.isStartCloudPrint){
                PrintEntryActivity.startPrintCloud(this,it.order.orderId, true)
            }
            if (it.isStartRemotePrint) {
                printManager.cloudPrint(it.order.orderId, 0, null)
            }
            if (it.isStartDeliverPrint) {
                DeliveryPrintEntryActivity.start(this,it.order.orderId,it.deliverNum,false)
            }
        }
        // Removed even when no data arrived, so a later subscriber does not receive stale print
        // data.
        EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent::class.java)
    }

    override fun onPayStatusChanged(orderPayStatusResp: OrderPayStatusResp) {
        val status = orderPayStatusResp.payStatus
        // Only statuses 2 and 7 leave the screen; any other value keeps the poll running.
        if (status == 2 || status == 7) {
            qRCodePayPresenter.cancelPolling()
            // Restores the amount shown on screen and passes on the clear-debt request that came
            // from the intent status.
            orderPayStatusResp.payAmount = payAmount
            orderPayStatusResp.clearDebtOrderRequest = this.status.clearDebtOrderRequest
            PayStatusActivity.start(this, orderPayStatusResp, payFromType)
            finish()
        }
    }

    /**
     * Ordinals go to the server as the pay type: WECHAT is 0, ALI is 1.
     */
    enum class QRCodeType {
        WECHAT, ALI
    }

    companion object {

        @JvmStatic
        fun start(context: Context, status: OrderPayStatusResp, fromType: Int) {
            val intent = Intent(context, QRCodePayActivity::class.java)
            intent.putExtra("order_pay_status", SerializeUtils.serialize(status))
            intent.putExtra("pay_from_type", fromType)
            context.startActivity(intent)
        }
    }

}
