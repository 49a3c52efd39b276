/*
 * Shows a dialog for naming a new flow type or renaming an existing one, with an optional
 * cost-allocation checkbox. The constructor fills the title, name and checkbox from flowType and
 * paymentType, then hands every button press to OnAffirmListener. The dialog itself never
 * validates or saves anything. Checkbox changes are reported as they happen, and the caller can
 * undo one through resetAllocation.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.cytatix.operator.databinding.DialogAddTypeBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R

/**
 * theme only chooses the checkbox drawable: 1 gives selector_multiple_check, and any other value
 * gives the blue variant.
 */
class AddTypeDialog(context: Context, private val flowType: CustomFlowType?, theme: Int, private val paymentType: Int, private val listener: OnAffirmListener) : BaseDialog(context, R.style.common_dialog) {

    private val binding = DialogAddTypeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        val checkSrcId = when (theme) {
            1 -> R.drawable.selector_multiple_check
            else -> R.drawable.selector_multiple_check_blue
        }
        binding.cbUseAllocation.setBackgroundResource(checkSrcId)
        binding.tvAffirm.setTextColor(ContextCompat.getColor(context, R.color.kpBlue))
        // Picks one of four titles: a null flowType means add, otherwise modify; paymentType 1
        // picks the income string, and any other value picks the expenditure one.
        binding.tvTitle.setText(
            if (flowType == null) {
                if (paymentType == 1) {
                    R.string.add_income_type
                } else {
                    R.string.add_expenditure_type
                }
            } else {
                if (paymentType == 1) {
                    R.string.modify_income_type
                } else {
                    R.string.modify_expenditure_type
                }
            }
        )
        flowType?.let {
            binding.etContent.setText(it.flowTypeName)
            // Set before the change listener is attached, so preloading a checked type does not
            // fire onUseAllocationChanged.
            binding.cbUseAllocation.isChecked = it.shareCostType == 1
        }
        // Hides the allocation row for paymentType 1, for staff whose notBoss() is true, or when
        // the corporation's costCalculationType is 1. A preset checked state still reaches
        // onAffirm while the row is hidden.
        if (paymentType == 1 || DIProvider.productManager.getStaff().notBoss() || DIProvider.stockManager.getSyncManager().getCorporationSetting().costCalculationType == 1) {
            binding.clAllocation.isGone = true
        }

        binding.cbUseAllocation.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            listener.onUseAllocationChanged(this@AddTypeDialog, isChecked)
        }
        binding.tvAffirm.setOnClickListener {
            // Passes the raw text and the checkbox state; the dialog stays open until the listener
            // dismisses it.
            listener.onAffirm(this@AddTypeDialog, binding.etContent.text.toString(), binding.cbUseAllocation.isChecked)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivQuestion.setOnClickListener {
            ChooseDialog.createBuilder(context).hideLeftButton().setTitle(context.getString(R.string.custom_allocation_hint)).buildAndShow()
        }
        // Tapping the whole row toggles the checkbox, so the change listener above fires as well.
        binding.clAllocation.setOnClickListener { binding.cbUseAllocation.isChecked = !binding.cbUseAllocation.isChecked }
    }

    override fun show() {
        super.show()
        // The whole name is selected so typing replaces it, and the keyboard request is posted 200
        // ms after the dialog is shown.
        binding.etContent.selectAll()
        binding.etContent.postDelayed({ EditTextUtils.showKeyboard(binding.etContent) }, 200)
    }

    fun resetAllocation() {
        // Unchecking also fires onUseAllocationChanged, with false.
        binding.cbUseAllocation.isChecked = false
    }

    interface OnAffirmListener {
        fun onUseAllocationChanged(dialog: AddTypeDialog, checked: Boolean)
        fun onAffirm(dialog: AddTypeDialog, flowTypeName: String?, shareCostType: Boolean)
    }
}
