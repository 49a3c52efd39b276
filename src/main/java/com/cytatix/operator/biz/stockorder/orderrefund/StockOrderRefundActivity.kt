/*
 * Lets the operator record a refund against a stock order passed in serialized form through the
 * intent. onPreInit restores the order. initData fills the payable, paid and refund-or-debt lines,
 * sets refundLimit and asks the presenter for pay types, which come back through showRefundItems.
 * A text watcher on the amount field keeps the save button enabled only for numeric amounts within
 * refundLimit. Saving sends order id, amount, pay type, remark and the order's sysVersion to the
 * presenter, which answers with showEmptyRefunds, showLoading or showRefundStatus.
 */
package com.cytatix.operator.biz.stockorder.orderrefund

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.databinding.ActivityStockOrderRefundBinding
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.StockOrder
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import ui.setClickListeners
import javax.inject.Inject
import app.keyboard.NumberKeyboardHelper
import remark.RemarkDialog

@AndroidEntryPoint
class StockOrderRefundActivity : Hilt_StockOrderRefundActivity<ActivityStockOrderRefundBinding, StockOrderRefundView>(), StockOrderRefundListView, View.OnClickListener {

    @Inject
    lateinit var stockOrderRefundPresenter: StockOrderRefundPresenter

    /**
     * Decimal places for every displayed amount and for the amount input filter; also passed to
     * RemarkDialog.
     */
    private val moneyScale = 2

    /**
     * Assigned in onPreInit; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var order: StockOrder

    /**
     * Stays null until pay types load, and onClick uses that null to retry the load.
     */
    private var payTypeDialog: BottomListDialog<PayType>? = null

    /**
     * Upper bound for the entered amount; stays 0 until initData computes it, and both validation
     * and the tip text read it.
     */
    private var refundLimit: Double = 0.toDouble()

    /**
     * Null until pay types arrive; submitRefund refuses to send while it is null.
     */
    private var selectedPayType: PayType? = null

    override fun createPresenter(): StockOrderRefundPresenter = stockOrderRefundPresenter

    override fun createBinding(): ActivityStockOrderRefundBinding = ActivityStockOrderRefundBinding.inflate(layoutInflater)

    override fun onPreInit() {
        // Reads the bytes that createIntent stores under the same "order" key.
        order = SerializeUtils.deserialize(intent.getByteArrayExtra("order"))
    }

    override fun showRefundItems(payTypeList: List<PayType>) {
        // The first pay type becomes the default, so the list must be non-empty or the index
        // throws.
        val type = payTypeList[0]
        type.selected = true
        selectedPayType = type
        val dialog = BottomListDialog<PayType>(this, payTypeList, getString(R.string.choose_pay_type), R.style.BottomDialog)
        payTypeDialog = dialog
        // A pick in the dialog replaces both the selection and the label.
        dialog.setOnItemSelectedListener { _, data -> selectedPayType = data as PayType; binding.tvType.text = data.title }
        binding.tvType.text = selectedPayType?.title
    }

    override fun onPostInit() {
        with(binding) {
            setClickListeners(this@StockOrderRefundActivity, ivArrow, tvType, tvRemark, ivRemark, tvSave)
            etMoney.addTextChangedListener(etMoney.textWatcher)
            etMoney.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Non-numeric text disables save and returns before the tip is touched, so the
                    // tip keeps its previous visibility.
                    if (!NumberUtils.isNumericInput(s.toString())) {
                        tvSave.isEnabled = false
                        return
                    }
                    val isUseable = isRefundAmountValid(s.toString())
                    tvSave.isEnabled = isUseable
                    // The tip text is refreshed with the current limit on every numeric change,
                    // but shown only when the amount is over it.
                    tvTip.text = getString(R.string.refund_hint).format(NumberFormatUtils.formatDecimal(refundLimit, moneyScale))
                    tvTip.visibility = if (isUseable) View.GONE else View.VISIBLE
                }
            })
        }
    }

    override fun initData() {
        with(binding) {
            // Known POS devices get no soft keyboard; other devices get the number keyboard
            // attached to the field and shown.
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(etMoney)
            } else {
                NumberKeyboardHelper(hostActivity).let { helper ->
                    helper.attach(etMoney)
                    helper.postShow()
                }
            }
            EditTextUtils.setDecimalFilter(etMoney, 8, moneyScale)
            etMoney.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvNameAndCompany.text = getString(R.string.name_and_company).format(order.supplierCompany, order.supplierName)
            tvPayableMoney.text = NumberFormatUtils.formatDecimal(order.payableAmount, moneyScale).format()
            tvPaidMoney.text = getString(R.string.paid_format).format(NumberFormatUtils.formatDecimal(order.realPayAmount, moneyScale))
            // Example: payable 100, paid 120 shows 20 waiting to be refunded; paid 80 shows a debt
            // of 20; equal amounts show a debt of 0.
            tvRefundMoney.text = if (order.payableAmount < order.realPayAmount)
                getString(R.string.order_wait_refund1).format(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(order.realPayAmount, order.payableAmount), moneyScale))
            else
                getString(R.string.the_order_debt).format(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(order.payableAmount, order.realPayAmount), moneyScale))
            // 应付为正时最多退已付金额，否则为已付减应付
            refundLimit = if (order.payableAmount > 0.0) order.realPayAmount else DoubleUtils.subtract2(order.realPayAmount, order.payableAmount)

            etMoney.requestFocus()
            // The history icon appears only if remarks are already stored under the key that
            // openRemarkEditor writes to.
            ivRemark.visibility = if (DataManager.getInstance().getStringList("local.order.stock.refund", false).isEmpty()) View.GONE else View.VISIBLE
        }
        // Starts the pay type load; the answer arrives in showRefundItems.
        presenter.showRefundSaved()
    }

    /**
     * Called by the presenter after a successful refund; returns RESULT_OK to the launching screen
     * and closes.
     */
    override fun showEmptyRefunds() {
        setResult(RESULT_OK)
        showToastResId(R.string.save_succeed)
        finish()
    }

    /**
     * Returns false exactly when the parsed amount exceeds refundLimit. With payable 100 and paid
     * 120 the limit is 120; with payable -20 and paid 30 it is 50, so 60 is rejected.
     */
    private fun isRefundAmountValid(amountStr: String): Boolean {
        val amount = NumberUtils.parseDouble(amountStr)
        // 退款金额不能超过可退上限
        return if (order.payableAmount >= 0 && amount > refundLimit || amount > refundLimit) {
            false
        } else true
    }

    private fun submitRefund() {
        // Guards the non-null assertions below.
        if (selectedPayType == null) {
            showToastResId(R.string.select_received_type)
            return
        }
        with(binding) {
            presenter.showRefundForm(order.orderId,
                    NumberUtils.parseDouble(etMoney.text.toString().trim { it <= ' ' }),
                    selectedPayType!!.payTypeId,
                    selectedPayType!!.payTypeName,
                    tvRemark.text.toString(),
                    order.sysVersion)
        }
    }

    /**
     * Handles the views registered in onPostInit.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // A null dialog means pay types never loaded, so the click retries the load; a
            // successful reload rebuilds the dialog and resets the selection to the first type.
            R.id.iv_arrow, R.id.tv_type -> if (payTypeDialog == null) {
                presenter.showRefundSaved()
            } else payTypeDialog!!.show()

            R.id.tv_remark -> openRemarkEditor()

            R.id.iv_remark -> {
                // Lists remarks stored under the same key; picking one fills tvRemark.
                val remarkDialog = RemarkDialog(hostActivity, moneyScale)
                remarkDialog.setOnRemarkSelectedListener { _, remark -> binding.tvRemark.text = remark }
                remarkDialog.setTitleAndCacheKey(getString(R.string.history_remark), "local.order.stock.refund")
                remarkDialog.showDialog()
            }

            R.id.tv_save -> submitRefund()
        }
    }

    /**
     * Opens the remark editor with the current remark. On RESULT_OK tvRemark is replaced even by
     * an empty value; only a non-empty remark is stored under the history key and reveals the
     * history icon.
     */
    private fun openRemarkEditor() {
        var intent = Intent(hostActivity, AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 56)
        intent.putExtra("productRemark", binding.tvRemark.text.toString())
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent) { resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                val remark = data.getStringExtra("productRemark")
                binding.tvRemark.text = remark
                if (!TextUtils.isEmpty(remark)) {
                    DataManager.getInstance().addRecentItem("local.order.stock.refund", remark, 10, false)
                    binding.ivRemark.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Despite its name, shows a non-cancelable version-expired message whose confirm button
     * returns RESULT_OK and closes the screen; the presenter calls it for one error code.
     */
    override fun showLoading() {
        ChooseDialog.createBuilder(this)
                .setMessageRes(R.string.order_system_version_expire)
                .setCancelable(false)
                .setRightListener { setResult(RESULT_OK); finish() }
                .buildAndShow()
    }

    /**
     * A single-button message dialog; the screen stays open afterwards.
     */
    override fun showRefundStatus(resId: Int) {
        ChooseDialog.createBuilder(this)
                .hideLeftButton()
                .setMessageRes(resId)
                .buildAndShow()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, stockOrder: StockOrder): Intent {
            return Intent(context, StockOrderRefundActivity::class.java).apply {
                putExtra("order", SerializeUtils.serialize(stockOrder))
            }
        }
    }
}
