/*
 * Lets the user pick one allocation method from a list and reports it to OnSelectListener. Taps
 * change the selected flags on the shared list, so the adapter and the affirm button read the same
 * state. Cancel reports and closes the dialog, while affirm leaves closing to the caller.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.DialogAllocationBinding
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.widget.BaseDialog
import com.paifa.operator.R

class AllocationDialog(context: Context, private val adapterType:Int, private val allocationMethods: MutableList<AllocationMethod>, private val listener: OnSelectListener) : BaseDialog(context, R.style.common_dialog) {

    private val binding = DialogAllocationBinding.inflate(layoutInflater)
    /**
     * The adapter holds this same list, so flag changes made in the click listener appear after
     * notifyDataSetChanged.
     */
    private val adapter = AllocationAdapter(allocationMethods, adapterType)

    init {
        setContentView(binding.root)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.tvAffirm.setTextColor(context.resources.getColor(R.color.kpBlue));
        adapter.bindToRecyclerView(binding.rvList)
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // cancel button or the caller.
        setCancelable(false)

        adapter.setOnItemClickListener { _, _, position ->
            allocationMethods.forEachIndexed { index, item -> item.selected = position == index }
            adapter.notifyDataSetChanged()
        }
        // Needs one item already selected, either preset or tapped; otherwise the tap is ignored. This
        // does not dismiss; the caller closes the dialog.
        binding.tvAffirm.setOnClickListener {
            val allocationMethod = allocationMethods.firstOrNull { it.selected } ?: return@setOnClickListener
            listener.onAllocationSelected(allocationMethod.allocationType)
        }

        binding.tvCancel.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
    }

    interface OnSelectListener {
        fun onAllocationSelected(allocateType: Int)
        fun onCancel()
    }
}
