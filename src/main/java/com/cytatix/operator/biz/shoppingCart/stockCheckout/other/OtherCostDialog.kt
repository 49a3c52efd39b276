/*
 * Shows a bottom dialog where the user enters an amount for each custom expense type and, in mode
 * 2, picks a pay type per row. Rows are rebuilt from the type list by refreshExpenses, which keeps
 * existing entries matched by flowType, so typed amounts survive a type change made in the
 * settings fragment. ExpenseAdapter writes amounts into the shared expenseInfos list and triggers
 * updateTotal. Confirming hands back only entries with a positive amount.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.NumberKeyboardHelper
import ui.setClickListeners
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment
import com.cytatix.operator.databinding.DialogOtherCostBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.BottomListDialog
import com.paifa.operator.R

class OtherCostDialog(
        private val activity: FragmentActivity,
        // 2：其他费用；1：其它应付
        private val mode: Int,
        private val oldExpenseInfoList: List<ExpenseInfo>,
        private var payList: MutableList<PayType>,
        private val customFlowTypeList: List<CustomFlowType>,
        private val onConfirmListener: OnConfirmListener
) : BaseDialog(activity, R.style.common_dialog), View.OnClickListener {

    interface OnConfirmListener {
        /**
         * JvmSuppressWildcards keeps the Java signature as List<ExpenseInfo> rather than a
         * wildcard type, so Java code can implement it directly.
         */
        fun onConfirm(list: List<@JvmSuppressWildcards ExpenseInfo>)
    }

    private val binding = DialogOtherCostBinding.inflate(layoutInflater)
    private lateinit var keyboardUtil: NumberKeyboardHelper
    /**
     * This is the same list object the adapter is built on, and it is refilled in place, never
     * reassigned.
     */
    private val expenseInfos: MutableList<ExpenseInfo> = mutableListOf()
    private lateinit var expenseAdapter: ExpenseAdapter

    /**
     * This runs after the properties above are initialized. Mode 2 seeds the old entries first so
     * refreshExpenses reuses their amounts and pay types. initListeners must follow initView
     * because it touches expenseAdapter, which initView assigns.
     */
    init {
        if (mode == 2) {
            expenseInfos.addAll(oldExpenseInfoList)
        }
        initView()
        initListeners()
    }

    private fun initView() {
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
        binding.tvTitle.text = context.getString(if (mode == 2) R.string.other_expense else R.string.add_payable)
        AuthorityChecker.setVisibilityByAuthority(3, 131072L, binding.ivSetting)

        keyboardUtil = NumberKeyboardHelper(activity, binding.root)
        keyboardUtil.setHideOnFocusLoss(true)

        expenseAdapter = ExpenseAdapter(expenseInfos, keyboardUtil, mode == 2)
        binding.listView.layoutManager = LinearLayoutManager(context)
        expenseAdapter.bindToRecyclerView(binding.listView)
        refreshExpenses(customFlowTypeList)
    }

    private fun initListeners() {
        setClickListeners(this, binding.ivCancel, binding.ivSetting, binding.tvConfirm)
        expenseAdapter.setOnItemChildClickListener { _, _, position -> showPayTypeDialog(position) }
        expenseAdapter.onAmountChangeListener = object : ExpenseAdapter.OnAmountChangeListener {
            override fun onAmountChanged() {
                updateTotal()
            }
        }
    }

    fun refreshExpenses(list: List<CustomFlowType>) {
        var data = list
        if (mode == 1) {
            // Mode 1 omits types already present in oldExpenseInfoList: with old type A and list
            // [A, B], only B gets a row.
            data = list.filter { f -> oldExpenseInfoList.none { it.flowType == f.flowType } }
        }
        // Reused entries keep their amount and pay type but take the latest name and
        // shareCostType, and types missing from the list lose their rows. For example, in mode 2
        // an old entry A at 50 with list [A, C] gives A still at 50 plus a new C.
        val expenseInfoList = data.map {
            expenseInfos.find { e -> e.flowType == it.flowType }?.apply {
                flowTypeName = it.flowTypeName
                shareCostType = it.shareCostType
            } ?: createExpenseInfo(mode == 2, it)
        }
        expenseInfos.clear()
        expenseInfos.addAll(expenseInfoList)
        expenseAdapter.notifyDataSetChanged()
        updateTotal()
    }

    private fun createExpenseInfo(selectPayType: Boolean, custom: CustomFlowType) = ExpenseInfo().apply {
        // The default pay type is the first entry, so mode 2 needs a non-empty payList.
        if (selectPayType) {
            payTypeName = payList[0].payTypeName
            payTypeId = payList[0].payTypeId
        }
        flowType = custom.flowType
        flowTypeName = custom.flowTypeName
        shareCostType = custom.shareCostType
    }

    private fun showPayTypeDialog(index: Int) {
        // Flags are reset on the shared payList so only the row's current pay type shows as
        // selected, and an unmatched payTypeId leaves none selected.
        payList.forEach { it.selected = false }
        payList.find { it.payTypeId == expenseInfos[index].payTypeId }?.apply { selected = true }
        BottomListDialog<PayType>(activity, payList, context.getString(R.string.choose_receive_type), R.style.BottomDialog)
                .apply { setOnItemSelectedListener { pos, data -> updatePayType(index, pos, data as PayType) } }
                .show()
    }

    private fun updatePayType(payPosition: Int, selectedPosition: Int, entity: PayType) {
        expenseInfos[payPosition].apply {
            payTypeId = entity.payTypeId
            payTypeName = entity.payTypeName
        }
        expenseAdapter.notifyItemChanged(payPosition)
    }

    private fun updateTotal() {
        // reduce throws on an empty collection, hence the explicit 0.0. Amounts [10.0, 0.0, 5.5]
        // give a count of 2 and a sum of 15.5.
        val sum = if (expenseInfos.isEmpty())
            0.0
        else expenseInfos.map { it.amount }.reduce { acc, d ->
            DoubleUtils.add2(acc, d)
        }
        binding.tvTotal.text = String.format(context.getString(R.string.other_expense_total_format),
                expenseInfos.filter { it.amount > 0 }.size, NumberFormatUtils.formatWithCurrency(sum, 2))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_cancel -> dismiss()
            // The settings fragment returns the edited type list, and rows are rebuilt from it
            // with amounts kept by flowType.
            R.id.iv_setting -> CustomTypeDialogFragment(object : CustomTypeDialogFragment.OnResultListener {
                override fun onResult(list: MutableList<CustomFlowType>) {
                    keyboardUtil.hideKeyboard()
                    refreshExpenses(list)
                }
            }).show(activity.supportFragmentManager, "CustomTypeDialogFragment")

            R.id.tv_confirm -> {
                // Rows left at zero or cleared are dropped, so the listener may receive an empty
                // list, while cancel closes without calling it.
                onConfirmListener.onConfirm(expenseInfos.filter { it.amount > 0 })
                dismiss()
            }
            else -> {
            }
        }
    }
}
