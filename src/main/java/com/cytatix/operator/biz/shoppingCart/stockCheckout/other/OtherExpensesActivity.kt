/*
 * Lets the user edit a list of extra expense rows, each with a flow type, a pay type and an
 * amount, and hands the list back to the caller. The list arrives as a serialized byte array under
 * "expenses_info" and is the same list object that ExpenseListAdapter displays, so every edit here
 * is followed by a notify call. initData asks the presenter for pay types. showTypes then seeds a
 * default row if needed and requests flow types for direction 2, which arrive in showExpenses.
 * Complete checks each row's flow type, drops zero-amount rows and returns the list serialized
 * under the same key.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity
import com.cytatix.operator.databinding.ActivityExpenseInfoBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.paifa.operator.R
import app.keyboard.NumberKeyboardHelper
import javax.inject.Inject

class OtherExpensesActivity : Hilt_OtherExpensesActivity<ActivityExpenseInfoBinding, OtherExpensesView>(), OtherExpensesListView {

    /**
     * createPresenter returns this injected instance, and the calls below reach it through
     * presenter.
     */
    @Inject
    lateinit var otherExpensesPresenter: OtherExpensesPresenterImpl
    private lateinit var expenseInfoList: MutableList<ExpenseInfo>
    private lateinit var expenseListAdapter: ExpenseListAdapter
    private lateinit var keyboardUtil: NumberKeyboardHelper
    /**
     * This is set only in showTypes. getDefaultExpenseInfo and the pay type dialog both read it,
     * so they rely on showTypes having run first.
     */
    private lateinit var payList: List<PayType>

    companion object

    /**
     * A new row takes the first pay type. payList must hold at least one entry, since index 0 is
     * read directly.
     */
    private fun getDefaultExpenseInfo(): ExpenseInfo {
        return ExpenseInfo().apply {
            payTypeName = payList[0].payTypeName
            payTypeId = payList[0].payTypeId
        }
    }

    /**
     * reduce throws on an empty collection, so the empty case gives 0.0 on its own. Otherwise
     * amounts are folded pairwise through DoubleUtils.add2: 1.5, 2.25 and 3.0 become
     * add2(add2(1.5, 2.25), 3.0). The label shows the row count and the total from
     * formatWithCurrency with 2 as its second argument.
     */
    private fun updateTotalExpense() {
        val totalExpense = if (expenseInfoList.isEmpty()) {
            0.0
        } else {
            expenseInfoList.map { expenseInfo -> expenseInfo.amount }
                    .reduce { acc, amount ->
                        DoubleUtils.add2(acc, amount)
                    }
        }
        binding.tvTotal.text = String.format(getString(R.string.other_expense_total_format),
                expenseInfoList.size,
                NumberFormatUtils.formatWithCurrency(totalExpense, 2))
    }

    /**
     * payList is reused across calls, so every flag is cleared first. Only the pay type whose id
     * matches this row's payTypeId is then marked, and none is marked if no id matches. Picking an
     * item writes its id and name into the row and redraws the whole list.
     */
    private fun showPayTypeSelectDialog(position: Int) {
        payList.forEach {
            it.selected = false
        }
        payList.find {
            it.payTypeId == expenseInfoList[position].payTypeId
        }?.selected = true

        val dialog = BottomListDialog<PayType>(hostActivity, payList, getString(R.string.choose_receive_type), R.style.BottomDialog)
        dialog.setOnItemSelectedListener { _, item ->
            val payType = item as PayType
            expenseInfoList[position].payTypeId = payType.payTypeId
            expenseInfoList[position].payTypeName = payType.payTypeName
            expenseListAdapter.notifyDataSetChanged()
        }
        dialog.show()
    }

    protected override fun createBinding(): ActivityExpenseInfoBinding {
        return ActivityExpenseInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OtherExpensesPresenterImpl = otherExpensesPresenter

    protected override fun onPreInit() {
        // A null or empty extra both yield a fresh ArrayList, so the list is never null after
        // this.
        val deserializeList = SerializeUtils.deserialize<MutableList<ExpenseInfo>>(intent.getByteArrayExtra("expenses_info"))
        expenseInfoList = if (deserializeList.isNullOrEmpty()) ArrayList() else deserializeList
    }

    override fun showTypes(payList: List<PayType>) {
        this.payList = payList

        // A default row is added only when no expenses came in, and the total is refreshed to
        // count it. The adapter is redrawn later by showExpenses.
        if (expenseInfoList.isEmpty()) {
            expenseInfoList.add(getDefaultExpenseInfo())
            updateTotalExpense()
        }

        // Flow types are requested only after pay types, so any default row already exists when
        // showExpenses checks the rows.
        presenter.showTotal(2)
    }

    override fun showExpenses(customFlowTypeList: List<CustomFlowType>) {
        expenseListAdapter.typeList = customFlowTypeList.toMutableList()

        //先清空流水类型已被删除的
        expenseInfoList.forEach {
            // A row whose flowType is missing from the loaded list gets flowType 0 and no name. 0
            // is the value that complete treats as "no type chosen".
            val customFlowType = customFlowTypeList.find {
                customFlowType -> customFlowType.flowType == it.flowType
            }
            if (customFlowType == null) {
                it.flowType = 0
                it.flowTypeName = null
            }
        }
        expenseListAdapter.notifyDataSetChanged()
    }

    /**
     * The presenter calls this when either load fails. It dismisses the loading dialog before
     * finishing.
     */
    override fun closeScreen() {
        dismissDialog()
        finish()
    }

    protected override fun onPostInit() {
        // Any child click other than the type icon or delete opens the pay type dialog for that
        // row.
        expenseListAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_type -> {
                    // Opens the flow type list with direction 2 and true. On RESULT_OK the flow
                    // types are reloaded, so added or removed types reach the rows through
                    // showExpenses.
                    ActivityLauncher.forSupportActivity(this@OtherExpensesActivity).startActivityForResult(FlowTypeListActivity.createIntent(this@OtherExpensesActivity, 2, true))
                    { resultCode, _ ->
                        if (resultCode == RESULT_OK) {
                            presenter.showTotal(2)
                        }
                    }
                }
                R.id.tv_delete -> {
                    // notifyItemRangeChanged rebinds the rows after the removed one so their
                    // positions stay current. Removing index 1 of 4 leaves 3 rows and rebinds 2
                    // rows from index 1. The keyboard's edit text is cleared, and the keyboard is
                    // hidden once no rows remain.
                    expenseInfoList.removeAt(position)
                    expenseListAdapter.notifyItemRemoved(position)
                    expenseListAdapter.notifyItemRangeChanged(position, expenseInfoList.size - position)
                    keyboardUtil.clearEditText()
                    if (expenseInfoList.isEmpty()) {
                        keyboardUtil.hideKeyboard()
                    }
                    updateTotalExpense()
                }
                else -> showPayTypeSelectDialog(position)
            }
        }
        // Amount edits made inside the adapter report back here, so the total label stays in step.
        expenseListAdapter.onAmountChangeListener = object : ExpenseListAdapter.OnAmountChangeListener {
            override fun onAmountChanged() {
                updateTotalExpense()
            }

        }
        // At most 10 rows are allowed. At 10 a toast is shown and nothing is added.
        binding.topBar.setRightOnClickListener { view ->
            if (expenseInfoList.size == 10) {
                showToastMessage(getString(R.string.add_expenses_toast))
            } else {
                expenseInfoList.add(getDefaultExpenseInfo())
                expenseListAdapter.notifyDataSetChanged()
                updateTotalExpense()
            }
        }
        binding.tvComplete.setOnClickListener {
            if (expenseInfoList.isNotEmpty()) {
                // Rows are checked in order. The first row with flowType 0 stops completion with a
                // toast giving its 1-based number (index 2 shows 3), and the screen stays open.
                expenseInfoList.forEachIndexed { index, expenseInfo ->
                    if (expenseInfo.flowType == 0) {
                        showToastMessage(String.format(getString(R.string.select_expense_toast), index + 1))
                        return@setOnClickListener
                    }
                }
            }
            //过滤掉金额为0的费用
            expenseInfoList = expenseInfoList.filter {
                // Zero-amount rows are dropped only after the type check passes, so they still
                // need a type. An empty list is still returned as a result.
                it.amount != 0.0
            }.toMutableList()
            val intent = Intent()
            intent.putExtra("expenses_info", SerializeUtils.serialize(expenseInfoList));
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    protected override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_10), 1))

        // The keyboard helper must exist before the adapter, which receives it in its constructor.
        this.keyboardUtil = NumberKeyboardHelper(this)
        this.keyboardUtil.setHideOnFocusLoss(true)
        this.expenseListAdapter = ExpenseListAdapter(this.expenseInfoList, this.keyboardUtil)
        this.expenseListAdapter.bindToRecyclerView(binding.rvList)
        // Loading starts only after the adapter exists, because showTypes and showExpenses both
        // use it.
        presenter.showEmpty()
        updateTotalExpense()
    }
}
