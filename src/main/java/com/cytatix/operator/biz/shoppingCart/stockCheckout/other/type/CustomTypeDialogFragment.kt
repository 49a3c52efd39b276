/*
 * Bottom-sheet dialog that lists the custom flow types for flow mode 2 and lets the user add, edit
 * and delete them. The adapter draws straight from customFlowTypes, so both presenter callbacks
 * that change the list edit that shared list and then call notifyDataSetChanged. The add button
 * and row clicks open an AddTypeDialog, whose name checks run here before the presenter is asked
 * to add or update. The delete icon and the allocation choice are handed to the injected
 * presenter. On dismissal, the current list goes to onResultListener only if setResult was called
 * first.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.more.fund.addflow.select.BottomFragmentDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter2
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeView
import com.cytatix.operator.databinding.DialogFragmentCustomTypeBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@AndroidEntryPoint
class CustomTypeDialogFragment(private val onResultListener: OnResultListener) :
    Hilt_CustomTypeDialogFragment<DialogFragmentCustomTypeBinding, FlowTypePresenter>(), FlowTypeView {

    private val customFlowTypes = arrayListOf<CustomFlowType>()
    /**
     * The adapter holds this same ArrayList instance, so clearing or filling customFlowTypes
     * changes what it shows once refreshList runs.
     */
    private val adapter = DialogCustomTypeAdapter(customFlowTypes)
    /**
     * Passed unchanged to loadFlowTypes, addFlowType and AddTypeDialog, so every request here uses
     * the same mode.
     */
    private val flowMode = 2
    private var allocationDialog: AllocationDialog? = null
    @Inject
    lateinit var presenter: FlowTypePresenter2
    /**
     * Set only by setResult; onDismiss reads it to decide whether onResultListener hears about the
     * list.
     */
    private var resultSet = false

    override fun afterInit() {
        binding.ivAdd.setOnClickListener {
            onAddClick()
        }
        binding.ivCancel.setOnClickListener {
            onCancelClick()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogFragmentCustomTypeBinding {
        return DialogFragmentCustomTypeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(binding.rvList)
        presenter.loadFlowTypes(flowMode)
    }

    override fun createPresenter(): FlowTypePresenter {
        // The injected FlowTypePresenter2 also serves as the base class presenter, so both paths
        // talk to one instance.
        return presenter
    }

    /**
     * Here closeScreen closes the whole dialog, not just a progress view.
     */
    override fun closeScreen() {
        dismiss()
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    private fun onAddClick() {
        // Caps the list at 20: with 20 or more entries, a hint is shown instead of the add dialog.
        if (customFlowTypes.size >= 20) {
            showMessage(getString(R.string.add_flow_type_hint))
        } else {
            showTypeDialog(null)
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    override fun showFlowType(customFlowType: CustomFlowType) {
        val builder = ChooseDialog.createBuilder(context)
            .setTitle(getString(R.string.del_flow_type))
        val hint = getString(R.string.del_flow_type_hint)
        val content = String.format(hint, customFlowType.flowTypeName)
        builder.setMessage(content).setRightListener {
            // Deletion runs only from the confirm dialog's right button; showing the dialog
            // changes nothing in the list.
            presenter.deleteFlowType(customFlowType)
        }.buildAndShow()
    }

    /**
     * Replaces the whole list, then posts the new list on the EventBus.
     */
    override fun showFlowTypes(customFlowTypeList: MutableList<CustomFlowType>) {
        customFlowTypes.clear()
        customFlowTypes.addAll(customFlowTypeList)
        refreshList()
        // Posts the list passed in, not customFlowTypes, so receivers get the presenter's list
        // object.
        EventBus.getDefault().post(customFlowTypeList)
    }

    /**
     * Removes the entry that equals customFlowType, then posts the shortened list on the EventBus
     * before redrawing.
     */
    override fun showEditFlowType(customFlowType: CustomFlowType) {
        customFlowTypes.remove(customFlowType)
        EventBus.getDefault().post(customFlowTypes)
        refreshList()
    }

    private fun onItemChildClick(view: View, position: Int) {
        val customFlowType = customFlowTypes[position]
        // The delete icon goes to presenter. Any other child click (the row root) opens the edit
        // dialog.
        when (view.id) {
            R.id.iv_delete -> {
                presenter.onTypeSelected(customFlowType)
            }
            else -> {
                showTypeDialog(customFlowType)
            }
        }
    }

    private fun showTypeDialog(customFlowType: CustomFlowType?) {
        val isNew = customFlowType == null
        AddTypeDialog(requireContext(), customFlowType, 2, flowMode, object : AddTypeDialog.OnAffirmListener {
            override fun onAffirm(dialog: AddTypeDialog, flowTypeName: String?, shareCostType: Boolean) {
                // An empty name or one already in the list is only accepted when it is the edited type's own name
                if (TextUtils.isEmpty(flowTypeName) || TextUtils.isEmpty(flowTypeName!!.trim()) || contains(flowTypeName)) {
                    if (TextUtils.isEmpty(flowTypeName)) {
                        showToast(R.string.plz_input_the_type_name)
                        return
                    } else if (TextUtils.isEmpty(flowTypeName!!.trim())) {
                        showToast(R.string.plz_input_the_type_name)
                        return
                    } else if (isNew || customFlowType?.flowTypeName != flowTypeName.trim()) {
                        showToast(R.string.the_type_already_exists)
                        return
                    }
                }

                if (isNew) {
                    // The name goes to the presenter as typed, without trimming, and the checkbox
                    // becomes shareCostType 1 or 0.
                    presenter.addFlowType(flowMode, flowTypeName!!, if (shareCostType) 1 else 0)
                } else {
                    // The new name and flag are set on the object copyObject returns rather than
                    // on customFlowType; the !! throws if that call returns null.
                    val flowType = SerializeUtils.copyObject<CustomFlowType>(customFlowType)!!
                    flowType.flowTypeName = flowTypeName
                    flowType.shareCostType = if (shareCostType) 1 else 0
                    presenter.updateFlowType(flowType)
                }
                // Dismissed only after a request is sent; each failed check above returns first
                // and leaves the dialog open.
                dialog.dismiss()
            }

            override fun onUseAllocationChanged(dialog: AddTypeDialog, shareCostType: Boolean) {
                // The allocation picker appears only when the option is switched on and the
                // presenter reports allocation by quantity.
                if (shareCostType && presenter.isAllocateByQuantity()) {
                    allocationDialog = AllocationDialog(context!!, 2, presenter.getAllocationMethods().toMutableList(),
                        object : AllocationDialog.OnSelectListener {
                            override fun onAllocationSelected(allocateType: Int) {
                                // Writes the chosen type into the corporation setting object and
                                // sends that whole setting through the presenter.
                                val setting = presenter.getCorporationManager().corporationSetting
                                setting.allocateType = allocateType
                                presenter.updateCorporationSetting(setting)
                            }

                            override fun onCancel() {
                                // Cancelling the picker calls resetAllocation on the type dialog.
                                dialog.resetAllocation()
                            }
                        })
                    allocationDialog!!.show()
                }
            }

        }).show()
    }

    private fun contains(flowTypeName: String?): Boolean {
        // Compares the trimmed input with the stored names exactly, so "rent" does not match
        // "Rent".
        return customFlowTypes.any { it.flowTypeName == flowTypeName?.trim() }
    }

    override fun dismissAllocationDialog() {
        // Needs the allocation picker to have been created in onUseAllocationChanged; before that,
        // the !! throws.
        allocationDialog!!.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomFragmentDialog(context!!).apply {
            // With ADJUST_PAN, the window pans to keep the focused field visible instead of being
            // resized for the keyboard.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (resultSet) {
            // The listener receives the customFlowTypes field itself.
            onResultListener.onResult(customFlowTypes)
        }
    }

    override fun setResult(resultCode: Int) {
        resultSet = true
    }

    interface OnResultListener {
        fun onResult(customFlowTypes: MutableList<CustomFlowType>)
    }
}
