/*
 * Shows the outcome of one order payment and polls its status until it reaches a final state.
 * initData reads the status from the intent and fills the shared OrderPayReq. If there is an auth
 * code it submits that first; otherwise it starts polling at once. Presenter callbacks pass each
 * new status through updateStatusView, which records payStatus. That field then drives the next
 * button and finish: on success (7) a ten-second countdown closes the screen, and finish starts
 * whatever printing the sticky PrintOrderData event requested.
 */
package com.cytatix.operator.biz.order.pay.paystatus

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayView
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.common.scan.ScanHelper
import com.cytatix.operator.databinding.ActivityPayStatusBinding
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.PrintOrderData
import com.cytatix.operator.remote.model.request.OrderPayReq
import com.cytatix.operator.remote.model.response.OrderPayStatusResp
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.Observable

@AndroidEntryPoint
class PayStatusActivity : Hilt_PayStatusActivity<ActivityPayStatusBinding, QRCodePayPresenter>(), QRCodePayView {

    @Inject
    lateinit var qRCodePayPresenter: QRCodePayPresenter

    @Inject
    lateinit var printManager: ReceiptManager

    /**
     * Set in initData and reused by the retry paths and by the countdown's clearDebtOrderRequest
     * lookup.
     */
    private lateinit var status: OrderPayStatusResp
    /**
     * Chooses the retry route for a failed payment: scanner when true, QR code screen when false.
     */
    private var hasAuthCode = false
    /**
     * Last status shown, as handled here: -1 means code not recognised, 2 means paying, 7 means
     * success, and 4 or 8 mean failure.
     */
    private var payStatus = 0
    private var payFromType = 0
    /**
     * Stays null unless the sticky event arrives; null means finish prints nothing.
     */
    private var printOrderData: PrintOrderData? = null
    /**
     * Shared by initData and onScanPayInfo, so the ids from a scan response replace those from the
     * intent while the auth code is kept.
     */
    private val payRequest = OrderPayReq()
    /**
     * Polling can report 7 more than once, so this flag ensures the result event is posted and the
     * countdown started only once.
     */
    private var paySuccessHandled = false

    override fun createBinding() = ActivityPayStatusBinding.inflate(layoutInflater)

    override fun createPresenter(): QRCodePayPresenter = qRCodePayPresenter

    /**
     * Polling begins only here for scanned payments, after the server has returned the ids the
     * status query needs.
     */
    override fun onScanPayInfo(resp: OrderPayStatusResp) {
        binding.tvPrice.text = NumberFormatUtils.formatDecimal(resp.payAmount, 2)
        binding.tvPriceSymbol.visibility = View.VISIBLE
        payRequest.thirdOrderId = resp.thirdOrderId
        payRequest.clearPayOrderId = resp.clearPayOrderId
        payRequest.orderId = resp.orderId
        qRCodePayPresenter.pollPayStatus(payRequest)
    }

    override fun onQrPayResult(resp: OrderPayStatusResp) {
        onScanPayInfo(resp)
    }

    override fun showPayInfo(resp: OrderPayStatusResp) {
        // no-op
    }

    override fun onPaymentClosed() {
        // no-op
    }

    /**
     * Printing starts in finish so that every exit after success prints, whether through the
     * button or the countdown.
     */
    override fun finish() {
        if (payStatus == 7) { //支付成功,打印订单
            val data = printOrderData
            if (data != null) {
                if (data.isStartLocalPrint) { //本地打印有效
                    PrintEntryActivity.startPrintOrder(this, data.order, true)
                }
                if (data.isStartCloudPrint) { //云打印有效
                    PrintEntryActivity.startPrintCloud(this, data.order.orderId, true)
                }
                if (data.isStartRemotePrint) { //远程打印有效
                    printManager.cloudPrint(data.order.orderId, 0, null)
                }
                if (data.isStartDeliverPrint) {
                    DeliveryPrintEntryActivity.start(this, data.order.orderId, data.deliverNum, false)
                }
            }
            // Removing the sticky event stops a later subscriber from printing the same order
            // again.
            EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent::class.java)
        }
        super.finish()
    }

    override fun onPostInit() {
        binding.btnNext.setOnClickListener {
            when (payStatus) {
                -1 -> { //二维码识别失败
                    // A failed recognition always reopens the scanner, even without an auth code.
                    ScanHelper.startScanPay(this, status, payFromType)
                    finish()
                }
                7 -> { //支付成功
                    finish()
                }
                4, 8 -> { //支付失败，继续支付
                    // On failure, scanned payments return to the scanner and all other payments go
                    // to the QR code screen.
                    if (hasAuthCode) {
                        ScanHelper.startScanPay(this, status, payFromType)
                    } else {
                        QRCodePayActivity.start(this, status, payFromType)
                    }
                    finish()
                }
                else -> finish()
            }
        }
    }

    override fun initData() {
        // The extra must hold a serialized OrderPayStatusResp, as start writes it; otherwise the
        // cast throws.
        status = SerializeUtils.deserialize(intent.getByteArrayExtra("order_pay_status")) as OrderPayStatusResp
        updateStatusView(status)
        // If the extra is missing it defaults to 1, which selects the shopping cart countdown
        // text.
        payFromType = intent.getIntExtra("pay_from_type", 1)
        payRequest.orderId = status.orderId
        payRequest.authCode = status.authCode
        payRequest.thirdOrderId = status.thirdOrderId
        payRequest.clearPayOrderId = status.clearPayOrderId
        // An auth code marks a scanned payment: it is submitted first, and polling starts later
        // from onScanPayInfo.
        if (!TextUtils.isEmpty(status.authCode)) {
            hasAuthCode = true
            // Type 3 sends the clear-debt order request instead of fetching scan pay info; both
            // answers arrive in onScanPayInfo or onQrPayResult.
            if (payFromType == 3) {
                qRCodePayPresenter.submitClearDebtOrder(status.clearDebtOrderRequest)
            } else {
                qRCodePayPresenter.fetchScanPayInfo(payRequest)
            }
        } else {
            // With no auth code the payment already exists, so the amount is shown and polling
            // starts at once.
            binding.tvPrice.text = NumberFormatUtils.formatDecimal(status.payAmount, 2)
            qRCodePayPresenter.pollPayStatus(payRequest)
        }
    }

    override fun onPayStatusChanged(resp: OrderPayStatusResp) {
        updateStatusView(resp)
    }

    /**
     * Sticky delivery means print data posted before this screen subscribes still reaches it.
     */
    @Subscribe(sticky = true)
    fun onPrintOrderDataEvent(event: PrintOrderData.PrintOrderDataEvent) {
        printOrderData = event.data
    }

    override fun onRequestError() {
        // Any request error is shown as status -1, so the user gets the re-scan button.
        updateStatusView(OrderPayStatusResp().apply { payStatus = -1 })
    }

    private fun updateStatusView(resp: OrderPayStatusResp) {
        // The button is hidden first. Only -1, 7, 4 and 8 show it again, so while paying (2) or on
        // an unknown code there is no way out.
        binding.btnNext.visibility = View.GONE
        // A zero amount leaves the shown price as it was, so the synthetic error response does not
        // blank it.
        if (resp.payAmount != 0.0) {
            binding.tvPriceSymbol.visibility = View.VISIBLE
            binding.tvPrice.text = NumberFormatUtils.formatDecimal(resp.payAmount, 2)
        }
        payStatus = resp.payStatus
        when (resp.payStatus) {
            -1 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_code_identification_failed)
                binding.btnNext.text = getString(R.string.re_scan)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_fail)
            }
            2 -> {
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_wait)
                binding.tvStatus.text = getString(R.string.during_the_payment)
            }
            7 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_success)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_success)
                // Success and failure are final, so polling stops before any further status can
                // overwrite the view.
                qRCodePayPresenter.cancelPolling()
                startPaySuccessCountdown()
            }
            4,
            8 -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.tvStatus.text = getString(R.string.payment_failure)
                binding.btnNext.text = getString(R.string.re_scan)
                binding.ivStatus.setImageResource(R.mipmap.ic_pay_fail)
                qRCodePayPresenter.cancelPolling()
            }
        }
    }

    /**
     * Back is ignored, so leaving goes through the button or the countdown.
     */
    override fun onBackPressed() {
        // no-op
    }

    private fun startPaySuccessCountdown() {
        if (paySuccessHandled) return
        paySuccessHandled = true
        // Posted once per screen, with payTime taken from the clear-debt request or 0 when there
        // is none.
        EventBus.getDefault().post(FinanceManager.ScanPayResultEvent(payFromType, status.clearDebtOrderRequest?.payTime ?: 0L))
        // The interval emits 0 to 9, one per second, and the label shows 10 minus the tick: tick 3
        // shows 7. take completes right after the tenth tick, about nine seconds in, and finish
        // then prints.
        addSubscription(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { binding.btnNext.text = String.format(getString(getTitleResId()), 10 - it) },
                    {},
                    { finish() }
                )
        )
    }

    /**
     * Type 1 selects the cart text, type 2 the order text, and any other value, including 3, the
     * customer detail text.
     */
    private fun getTitleResId(): Int {
        return when (payFromType) {
            1 -> R.string.return_shopping_cart_time
            2 -> R.string.back_order_time
            else -> R.string.back_customer_detail_time
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, resp: OrderPayStatusResp, fromType: Int) {
            val intent = Intent(context, PayStatusActivity::class.java)
            intent.putExtra("order_pay_status", SerializeUtils.serialize(resp))
            intent.putExtra("pay_from_type", fromType)
            context.startActivity(intent)
        }
    }
}
