/*
 * Dialog where the user picks which print actions run at checkout (local, remote, cloud and
 * deliver) and sets a deliver count. Each checkbox maps to one PrintTypeInfo in the given list,
 * found by key. Toggling a box changes only the checkboxes. Confirm writes the flags and count
 * into those same PrintTypeInfo objects and closes the dialog, while cancel closes it without
 * writing.
 */
package com.cytatix.operator.biz.shoppingCart.checkout

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.cytatix.operator.databinding.DialogPrintTypeBinding
import com.cytatix.operator.pojo.PrintTypeInfo
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.BaseDialog
import com.paifa.operator.R

class PrintTypeDialog protected constructor(activity: FragmentActivity, printTypes: List<PrintTypeInfo>) : BaseDialog(activity), View.OnClickListener {

    private lateinit var binding: DialogPrintTypeBinding
    private lateinit var activity: FragmentActivity
    private lateinit var printTypes: List<PrintTypeInfo>

    init {
        this.activity = activity
        this.printTypes = printTypes
        binding = DialogPrintTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The boxes start from the saved selections, which confirm writes back.
        binding.cbLocalPrint.isChecked = findPrintType("local.order.checkout.print").isSelect
        binding.cbRemotePrint.isChecked = findPrintType("local.order.checkout.remote.print").isSelect
        binding.cbCloudPrint.isChecked = findPrintType("local.order.checkout.cloud.print").isSelect
        binding.cbDeliverPrint.isChecked = findPrintType("local.order.checkout.deliver.print").isSelect
        listOf(binding.llOrderLocal, binding.llOrderRemote, binding.llOrderCloud, binding.tvCancel,
                binding.viewDeliver, binding.tvConfirm).forEach { it.setOnClickListener(this) }
    }

    private fun findPrintType(key: String): PrintTypeInfo {
        // The list must hold an entry for each of the four keys. A missing key makes !! throw,
        // either in the init block or on confirm.
        return printTypes.find { it.key == key }!!
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_order_local -> {
                binding.cbLocalPrint.isChecked = !binding.cbLocalPrint.isChecked
            }
            // Clicking the remote or cloud row clears the other box, so at most one of the two is
            // checked after such a click.
            R.id.ll_order_remote -> {
                binding.cbRemotePrint.isChecked = !binding.cbRemotePrint.isChecked
                binding.cbCloudPrint.isChecked = false
            }
            R.id.ll_order_cloud -> {
                binding.cbCloudPrint.isChecked = !binding.cbCloudPrint.isChecked
                binding.cbRemotePrint.isChecked = false
            }
            R.id.tv_cancel -> dismiss()
            R.id.view_deliver -> {
                binding.cbDeliverPrint.isChecked = !binding.cbDeliverPrint.isChecked
            }
            R.id.tv_confirm -> {
                val printRemoteInfo = findPrintType("local.order.checkout.remote.print")
                val printDeliverInfo = findPrintType("local.order.checkout.deliver.print")
                val printCloudInfo = findPrintType("local.order.checkout.cloud.print")
                val orderPrintInfo = findPrintType("local.order.checkout.print")
                // A count above 10 shows a hint and returns before anything is written, leaving
                // the dialog open.
                if (!TextUtils.isEmpty(binding.etCount.text) && binding.etCount.text.toString().toInt() > 10) {
                    ToastUtils.showShortRes(R.string.max_print_deliver_surface_order_hint)
                    return
                }
                printRemoteInfo.isSelect = binding.cbRemotePrint.isChecked
                printDeliverInfo.isSelect = binding.cbDeliverPrint.isChecked
                printCloudInfo.isSelect = binding.cbCloudPrint.isChecked
                orderPrintInfo.isSelect = binding.cbLocalPrint.isChecked
                // An empty or zero count becomes 1. For example, "3" gives deliverNum 3, and an
                // empty field gives 1.
                printDeliverInfo.deliverNum = if (!TextUtils.isEmpty(binding.etCount.text) && binding.etCount.text.toString().toInt() != 0) binding.etCount.text.toString().toInt() else 1
                // The final count is formatted into the deliver_num_formal string and stored as
                // the deliver entry's content.
                var formal = activity.getString(R.string.deliver_num_formal)
                formal = String.format(formal, printDeliverInfo.deliverNum)
                printDeliverInfo.content = formal
                dismiss()
            }
        }
    }
}
