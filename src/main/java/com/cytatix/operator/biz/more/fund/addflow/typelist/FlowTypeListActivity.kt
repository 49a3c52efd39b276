/*
 * Lists custom flow types for one payment type and lets the user add, rename or delete them
 * through a presenter. The tabs switch between expense and income (paymentType 2 and 1) and reload
 * the list. The presenter answers through FlowTypeView callbacks that replace or shrink flowTypes,
 * the list the adapter draws. Adding and editing both go through AddTypeDialog, whose checkbox can
 * open AllocationDialog to save a corporation-wide allocation type.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityFlowTypeListBinding
import com.cytatix.operator.entity.TabBean
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import javax.inject.Inject

class FlowTypeListActivity : Hilt_FlowTypeListActivity<ActivityFlowTypeListBinding, FlowTypePresenter>(), FlowTypeView {

    companion object {
        /**
         * When hide_tap is true the tab bar is hidden, which fixes the screen to the given payment
         * type.
         */
        fun createIntent(context: Context, paymentType: Int, hideTap: Boolean): Intent {
            val intent = Intent(context, FlowTypeListActivity::class.java)
            intent.putExtra("payment_type", paymentType)
            intent.putExtra("hide_tap", hideTap)
            return intent
        }

        fun start(context: Context, paymentType: Int) {
            startWithTabOption(context, paymentType, false)
        }

        fun startWithTabOption(context: Context, paymentType: Int, hideTap: Boolean) {
            context.startActivity(createIntent(context, paymentType, hideTap))
        }
    }

    /**
     * createPresenter returns this same injected object, so both names refer to one presenter.
     */
    @Inject
    lateinit var presenter: FlowTypePresenter2

    var paymentType = 0
    private val flowTypes = mutableListOf<CustomFlowType>()

    private val adapter = FlowTypeListAdapter(flowTypes)

    override fun createPresenter(): FlowTypePresenter {
        return presenter
    }

    override fun onPreInit() {
        // A missing extra falls back to 2, the expense side.
        paymentType = intent.getIntExtra("payment_type", 2)
    }

    override fun onPostInit() {
        binding.topBar.setRightOnClickListener {
            // The cap of 20 applies only to adding; editing an existing type is not checked.
            if (flowTypes.size >= 20) {
                showToastMessage(getString(R.string.add_flow_type_hint))
                return@setRightOnClickListener
            }
            showAddTypeDialog(null)
        }
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}

            override fun onTabSelect(position: Int) {
                // The tabs are expense then income, so position 0 maps to paymentType 2 and
                // position 1 maps to 1.
                paymentType = if (position == 1) 1 else 2
                presenter.loadFlowTypes(paymentType)
            }
        })
        // FlowTypeListAdapter registers clicks on tv_del and on the row root. Delete hands the
        // type to the presenter, and any other child opens the edit dialog.
        adapter.setOnItemChildClickListener { _, view, position ->
            val type = flowTypes[position]
            if (view.id == R.id.tv_del) {
                presenter.onTypeSelected(type)
            } else {
                showAddTypeDialog(type)
            }
        }
    }

    override fun createBinding(): ActivityFlowTypeListBinding {
        return ActivityFlowTypeListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.commonTabLayout.visibility = if (intent.getBooleanExtra("hide_tap", false)) View.GONE else View.VISIBLE
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        val tabs = ArrayList<CustomTabEntity>()
        tabs.add(TabBean(getString(R.string.expense)))
        tabs.add(TabBean(getString(R.string.income)))
        binding.commonTabLayout.setTabData(tabs)
        // Mirrors the mapping in onTabSelect: paymentType 1 selects tab 1, and anything else
        // selects tab 0.
        binding.commonTabLayout.currentTab = if (paymentType == 1) 1 else 0
        adapter.bindToRecyclerView(binding.rvList)
        presenter.loadFlowTypes(paymentType)
    }

    /**
     * Holds the latest AllocationDialog; each showAllocationDialog call replaces it.
     */
    private var allocationDialog: AllocationDialog? = null

    private fun showAddTypeDialog(c: CustomFlowType?) {
        // b is true when adding and false when editing c.
        val b = c == null
        val addFlowDialog = AddTypeDialog(
            this@FlowTypeListActivity,
            c,
            1,
            paymentType,
            object : AddTypeDialog.OnAffirmListener {
                override fun onUseAllocationChanged(dialog: AddTypeDialog, checked: Boolean) {
                    // Only checking opens the allocation picker, and only when
                    // isAllocateByQuantity() is true. Unchecking, including the reset from
                    // onCancel, does nothing.
                    if (checked && presenter.isAllocateByQuantity()) {
                        showAllocationDialog(dialog)
                    }
                }

                override fun onAffirm(
                    dialog: AddTypeDialog,
                    flowTypeName: String?,
                    shareCostType: Boolean
                ) {
                    // True when the name is empty or blank, or when a type with this name, ignoring
                    // leading and trailing spaces, already exists.
                    if (run output@{
                            //编辑的时候如果名字相同 就不做这步校验
                            if (!TextUtils.isEmpty(flowTypeName?.trim())) {
                                val ftp = flowTypes.firstOrNull { it.flowTypeName == flowTypeName?.trim() }
                                if (ftp == null) {
                                    return@output false
                                }
                            }
                            return@output true
                        }
                    ) { //为空或已经存在
                        // Trace: adding "Rent" when "Rent" exists shows the exists toast. Editing
                        // "Rent" and keeping the name passes, because c's name equals the trimmed
                        // input. Editing "Food" to "Rent" shows the exists toast.
                        var isEdit = false
                        if (TextUtils.isEmpty(flowTypeName)) {
                            showToastResId(R.string.plz_input_the_type_name)
                            isEdit = true
                        } else if (TextUtils.isEmpty(flowTypeName!!.trim())) {
                            showToastResId(R.string.plz_input_the_type_name)
                            isEdit = true
                        } else if (b) {
                            showToastResId(R.string.the_type_already_exists)
                            isEdit = true
                        } else {
                            //有相同名字的但是不是编辑的这条，也要提示
                            if (c?.flowTypeName != flowTypeName.trim()) {
                                showToastResId(R.string.the_type_already_exists)
                                isEdit = true
                            }
                        }
                        if (isEdit) {
                            // Returning here leaves the dialog open so the user can correct the
                            // name.
                            return
                        }
                    }
                    if (b) { //新增类型
                        presenter.addFlowType(paymentType, flowTypeName!!, if (shareCostType) 1 else 0)
                    } else {
                        // The new name and share flag go onto the object returned by
                        // SerializeUtils.copyObject(c), not onto c, so c in flowTypes keeps its
                        // old values here.
                        val t = SerializeUtils.copyObject(c) as CustomFlowType
                        t.flowTypeName = flowTypeName
                        t.shareCostType = if (shareCostType) 1 else 0
                        presenter.updateFlowType(t)
                    }
                    // Reached only after validation passes; the dialog closes without waiting for
                    // the presenter's result.
                    dialog.dismiss()
                }
            })
        addFlowDialog.show()
    }

    private fun showAllocationDialog(dialog: AddTypeDialog) {
        // Kept in a field so dismissAllocationDialog can close it once the setting is saved.
        allocationDialog = AllocationDialog(this, 1, presenter.getAllocationMethods().toMutableList(), object : AllocationDialog.OnSelectListener {
            override fun onAllocationSelected(allocateType: Int) {
                // Changes allocateType on the setting object from the corporation manager, then
                // hands it to the presenter to save. The dialog is not closed here.
                val corporationSetting = presenter.getCorporationManager().getCorporationSetting()
                corporationSetting.allocateType = allocateType
                presenter.updateCorporationSetting(corporationSetting)
            }

            override fun onCancel() {
                // Unchecks the box in AddTypeDialog, so a cancelled pick does not leave sharing
                // checked.
                dialog.resetAllocation()
            }
        }).apply { show() }
    }

    private fun showDeleteConfirm(type: CustomFlowType) {
        ChooseDialog.createBuilder(this).setTitle(getString(R.string.del_flow_type))
            .setMessage(
                String.format(
                    getString(R.string.del_flow_type_hint),
                    type.flowTypeName
                )
            )
            .setRightListener { _ ->
                presenter.deleteFlowType(type)
            }.buildAndShow()
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun showFlowTypes(customFlowTypeList: MutableList<CustomFlowType>) {
        // The list is cleared and refilled in place because the adapter was built on this same
        // list object.
        flowTypes.clear()
        flowTypes.addAll(customFlowTypeList)
        refreshList()
    }

    override fun showFlowType(customFlowType: CustomFlowType) {
        // Every showFlowType call leads to the delete confirmation, not to an edit.
        showDeleteConfirm(customFlowType)
    }

    override fun showEditFlowType(customFlowType: CustomFlowType) {
        // Removes the first entry equal to customFlowType and redraws; nothing is reloaded.
        flowTypes.remove(customFlowType)
        refreshList()
    }

    override fun closeScreen() {
        finish()
    }

    override fun dismissAllocationDialog() {
        // Valid only after showAllocationDialog has run at least once.
        allocationDialog!!.dismiss()
    }
}
