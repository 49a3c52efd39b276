/*
 * Runs the refund screen for a returned order: it reads a serialized ReturnOrderInfo from the
 * intent, prefills the amount still open for refund, lets the user choose a pay type and sends a
 * ReturnOrderRefundReq through the injected presenter. The presenter works asynchronously and
 * reports back through onPayTypesLoaded, onRefundSaved, showSaveError and showLoadError. onPreInit
 * must run before initData, because initData reads the deserialized order info. The amount field
 * is capped at refundableAmount minus refundedAmount while the user types, and the last pay type
 * applied is the one copied into the request.
 */
package com.cytatix.operator.biz.order.orderreturn.refund

import android.text.TextUtils
import android.view.View
import com.cytatix.operator.databinding.ActivityOrderReturnRefundBinding
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.ReturnOrderRefundReq
import com.cytatix.operator.remote.model.response.ReturnOrderInfo
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 退款
 *
 */
class OrderReturnRefundActivity :
    Hilt_OrderReturnRefundActivity<ActivityOrderReturnRefundBinding, OrderReturnRefundPresenter>(),
    View.OnClickListener {
    
    @Inject
    lateinit var presenter: OrderReturnRefundPresenter

    @Inject
    lateinit var sessionManager: UserSession

    /**
     * Set only from the "order_return_info" extra; while it is null, initData leaves both amount
     * fields untouched and submitRefund sends 0 as orderId and sysVersion.
     */
    private var orderReturnInfo: ReturnOrderInfo? = null
    private val refundDecimals = 2
    /**
     * Filled only by onPayTypesLoaded; selectedPayType changes only through applyPayType.
     */
    private var payTypes: MutableList<PayType> = mutableListOf()
    private var selectedPayType: PayType? = null

    override fun createPresenter(): OrderReturnRefundPresenter = presenter

    /**
     * Deserializes the order info before initData needs it; the pay-type result arrives later
     * through onPayTypesLoaded.
     */
    override fun onPreInit() {
        super.onPreInit()
        if (intent.extras!!.containsKey("order_return_info")) {
            orderReturnInfo = SerializeUtils.deserialize(
                intent.getByteArrayExtra("order_return_info")
            ) as ReturnOrderInfo?
        }
        if (orderReturnInfo == null) {
            showLoadError()
        }
        presenter.loadPayTypes()
    }

    override fun onPostInit() {
        setClickListeners(this, binding.llPayType, binding.tvSave)
    }

    override fun initData() {
        binding.tvRefundCurrency.text = LocaleUtils.getCurrencySymbol()
        // The open amount is refundableAmount - refundedAmount; for example, 100.0 and 30.0 give
        // 70.0, formatted to refundDecimals places in the read-only label and, through
        // fillRefundAmount, in the editable field.
        orderReturnInfo?.let {
            binding.tvRefundAmount.setText(
                NumberFormatUtils.formatDecimal(
                    it.refundableAmount - it.refundedAmount,
                    refundDecimals
                )
            )
        }
        fillRefundAmount()
        // Focus plus select-all let the first keystroke replace the prefilled amount.
        binding.etRefundValue.requestFocus()
        binding.etRefundValue.selectAll()
        binding.etRefundValue.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val input = binding.etRefundValue.text.toString()
                if (!TextUtils.isEmpty(input)) {
                    // Commas are stripped so that grouped text such as "1,200.50" parses as
                    // 1200.5.
                    val value = NumberUtils.parseDouble(input.replace(",", ""))
                    // Any value above the remaining amount is replaced with it and selected, so
                    // the next keystroke overwrites it.
                    if (value > orderReturnInfo!!.refundableAmount - orderReturnInfo!!.refundedAmount) {
                        // With a 70.0 limit, typing 85 resets the field to the formatted 70; the
                        // setText call fires this watcher again, but the new value is not above
                        // the limit, so it does not loop.
                        fillRefundAmount()
                        binding.etRefundValue.selectAll()
                    }
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_save -> submitRefund()
            R.id.ll_pay_type -> showPayTypeDialog()
        }
    }

    override fun createBinding(): ActivityOrderReturnRefundBinding {
        return ActivityOrderReturnRefundBinding.inflate(layoutInflater)
    }

    /**
     * ApiException.wrap gives the code; code 100005 shows save_failure2 and disables the save
     * button so no further submits happen, while any other error keeps the button enabled for a
     * retry.
     */
    fun showSaveError(th: Throwable) {
        val apiException = ApiException.wrap(th)
        if (apiException.code == 100005) {
            showToastResId(R.string.save_failure2)
            binding.tvSave.isEnabled = false
        } else {
            showToastResId(R.string.save_failure)
        }
    }

    /**
     * Posts an OrderRefreshEvent keyed by saleOrderId for listeners, then waits 500 ms on the top
     * bar's handler before the success toast and closing the screen.
     */
    fun onRefundSaved() {
        orderReturnInfo?.let {
            EventBus.getDefault().post(OrderManager.OrderRefreshEvent(it.saleOrderId))
        }
        binding.topBar.postDelayed({
            ToastUtils.showShortRes(R.string.order_refund_success)
            onBackPressed()
        }, 500)
    }

    fun showLoadError() {
        showToastResId(R.string.load_data_error)
        onBackPressed()
    }

    /**
     * Replaces the list contents rather than the list, so the dialog and the selection always use
     * one list instance; the first entry becomes the active pay type.
     */
    fun onPayTypesLoaded(payTypeList: List<PayType>) {
        this.payTypes.clear()
        this.payTypes.addAll(payTypeList)
        applyPayType(this.payTypes.first())
    }

    private fun fillRefundAmount() {
        orderReturnInfo?.let {
            binding.etRefundValue.setText(
                NumberFormatUtils.formatDecimal(
                    it.refundableAmount - it.refundedAmount,
                    refundDecimals
                )
            )
        }
    }

    private fun applyPayType(payType: PayType) {
        selectedPayType = payType
        binding.tvPayType.text = payType.payTypeName
        // Pay type id 992 switches the save label to scan_qrcode_gathering; every other id shows
        // complete.
        binding.tvSave.setText(
            getString(if (payType.payTypeId == 992L) R.string.scan_qrcode_gathering else R.string.complete)
        )
    }

    /**
     * When the list is empty, a reload is started instead of opening the dialog.
     */
    private fun showPayTypeDialog() {
        if (payTypes.isEmpty()) {
            presenter.loadPayTypes()
            return
        }

        if (payTypes.isNotEmpty()) {
            var selected = false
            // Clears every flag, then marks only the first entry whose id matches the current
            // selection, so the dialog highlights the active choice.
            payTypes.forEach {
                it.selected = false
                if (!selected) {
                    selected = selectedPayType?.payTypeId == it.payTypeId
                    if (selected) {
                        it.selected = true
                    }
                }
            }
        }
        BottomListDialog<PayType>(
            hostActivity,
            payTypes,
            getString(R.string.please_choose_return_money_way),
            R.style.BottomDialog
        ).apply {
            // A pick from the dialog goes through applyPayType, which updates the label, the
            // button text and the selection used on submit.
            setOnItemSelectedListener { _, entity ->
                applyPayType(entity as PayType)
            }
        }.show()
    }

    /**
     * Rejects an empty field or an amount that parses to 0.0, with the same toast in both cases.
     */
    private fun submitRefund() {
        val reason = binding.etRemark.text.toString()
        val refundValue = binding.etRefundValue.text.toString()
        if (TextUtils.isEmpty(refundValue)) {
            ToastUtils.showShortRes(R.string.plz_input_refund_money)
            return
        }
        val refundAmount = NumberUtils.parseDouble(refundValue.replace(",", ""))
        if (refundAmount == 0.0) {
            ToastUtils.showShortRes(R.string.plz_input_refund_money)
            return
        }
        val request = ReturnOrderRefundReq().apply {
            this.amount = refundAmount
            this.corpId = sessionManager.sessionExt.corpId
            this.orderId = orderReturnInfo?.orderId ?: 0L
            // When no pay type is selected, the request's pay type fields are left at their
            // defaults.
            selectedPayType?.let {
                this.payTypeId = it.payTypeId
                this.payTypeName = it.payTypeName
            }
            this.remark = reason
            this.sysVersion = orderReturnInfo?.sysVersion ?: 0
        }
        presenter.submitRefund(request)
    }
}
