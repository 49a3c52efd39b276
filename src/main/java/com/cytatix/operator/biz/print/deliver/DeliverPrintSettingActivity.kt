/*
 * Lets the user choose how deliver notes are printed and shows the current choice. The printer
 * type, cloud or local, is read from ReceiptManager in refreshSettings, which also fills the
 * printer and template rows from that type's saved values. Tapping a row opens the screen for that
 * type, or a dialog that saves a new type. Because refreshSettings also runs in onResume, values
 * changed on the opened screens show up on return.
 */
package com.cytatix.operator.biz.print.deliver

import android.content.Context
import android.content.Intent
import android.view.View
import ui.setClickListeners
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.widget.BottomListDialog
import com.paifa.operator.R
import javax.inject.Inject

class DeliverPrintSettingActivity : Hilt_DeliverPrintSettingActivity<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter>(), BaseView,
    View.OnClickListener {

    @Inject
    lateinit var printManager: ReceiptManager
    @Inject
    lateinit var deliverPrintSettingPresenter: DeliverPrintSettingPresenter

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, DeliverPrintSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onPostInit() {
        // The three setting rows share this activity's onClick, which tells them apart by view id.
        setClickListeners(this, binding.rlType, binding.rlTemplate, binding.rlPrinter)
    }

    override fun createBinding(): ActivityDeliverPrintSettingBinding {
        return ActivityDeliverPrintSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeliverPrintSettingPresenter {
        return deliverPrintSettingPresenter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_printer -> {
                // printerType is the value last loaded by refreshSettings; the local type opens
                // the device list with setting_printer_type 2, and any other value opens the cloud
                // printer screen.
                if (printerType == 1) {
                    val intent = Intent(this, PrintDeviceActivity::class.java)
                    intent.putExtra("setting_printer_type", 2)
                    startActivity(intent)
                } else {
                    CloudPrinterActivity.start(this, 3, true)
                }
            }
            // The template screen receives the current type as its second argument.
            R.id.rl_template -> DeliverPrintTemplateActivity.start(this, printerType)
            R.id.rl_type -> {
                // 0 is the cloud printer, 1 the local one
                val types = listOf(ListSelectBean(getString(R.string.cloud_printer), printerType == 0),
                    ListSelectBean(getString(R.string.local_printer), printerType == 1))
                val dialog = BottomListDialog<ListSelectBean>(this, types, getString(R.string.select_printer_type), R.style.BottomDialog)
                // The list position is saved as the type, which matches because the cloud item
                // comes first and the local item second; picking local saves 1, and
                // refreshSettings then shows the local printer and template.
                dialog.setOnItemSelectedListener { position, _ ->
                    printManager.saveDeliverPrintSettingType(position)
                    refreshSettings()
                }
                dialog.show()
            }
        }
    }

    /**
     * The type is reloaded before choosing which pair of settings to show, so the labels match
     * what is stored.
     */
    private fun refreshSettings() {
        printerType = printManager.getDeliverPrintSettingType()
        if (printerType == 0) {
            val template = printManager.getDeliverCloudTemplate()
            val printer = printManager.getDeliverCloudPrinter()
            // Cloud printers are labelled by device number and local ones by name; an unset
            // printer or template shows the no_setting text.
            binding.rlPrinter.setSettingText(if (printer == null) getString(R.string.no_setting) else printer.deviceNo)
            binding.rlTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
            binding.rlType.setSettingText(R.string.cloud_printer)
        } else {
            val template = printManager.getDeliverTemplate()
            val printer = printManager.getDeliverPrinter()
            binding.rlPrinter.setSettingText(if (printer == null) getString(R.string.no_setting) else printer.name)
            binding.rlTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
            binding.rlType.setSettingText(R.string.local_printer)
        }
    }

    /**
     * Starts at 0 and only reflects the stored type after the first refreshSettings, which
     * onResume runs before the user can tap.
     */
    private var printerType : Int = 0

    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    override fun initData() {

    }

}
