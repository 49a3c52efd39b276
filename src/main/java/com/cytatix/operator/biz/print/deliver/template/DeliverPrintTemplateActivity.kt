/*
 * Lets the operator pick a delivery print template. The presenter loads the list, showTemplates
 * keeps the matching entries sorted by media size, and filterTemplates narrows them to the group
 * chosen by the two tabs, which is the list the adapter shows. templateType comes from the launch
 * intent and decides which tabs appear, which saved template starts selected, and which
 * ReceiptManager save method a tap uses. A tap stores the choice at once; there is no confirm
 * step. initData builds the adapter before calling refresh, because each load ends in
 * filterTemplates, which notifies it.
 */
package com.cytatix.operator.biz.print.deliver.template

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.setClickListeners
import com.cytatix.operator.databinding.ActivityDeliverPrintTemplateBinding
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.PrintTemplate
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliverPrintTemplateActivity :
    Hilt_DeliverPrintTemplateActivity<ActivityDeliverPrintTemplateBinding,
                DeliverPrintTemplatePresenter>(),
    DeliverPrintTemplateView, View.OnClickListener {
    /**
     * Groups of mediaSize codes, filled in onPreInit; a template shows under a tab when its
     * mediaSize is in that tab's list.
     */
    private lateinit var template100: List<Int>
    private lateinit var template6080: List<Int>
    private lateinit var template5070: List<Int>

    @Inject
    lateinit var printManager: ReceiptManager

    @Inject
    lateinit var deliverPrintTemplatePresenter: DeliverPrintTemplatePresenterImpl

    // 为 0 时只显示 50×70mm 模板
    private var templateType = 0

    lateinit var adapter: DeliverPrintTemplateAdapter

    companion object {
        /**
         * The extra key must match the one read in onPreInit; a missing extra reads as 0, the
         * 50×70mm mode.
         */
        fun start(context: Context, templateType: Int) {
            val intent = Intent(context, DeliverPrintTemplateActivity::class.java)
            intent.putExtra("deliver_template_type", templateType)
            context.startActivity(intent)
        }
    }

    override fun createPresenter() = deliverPrintTemplatePresenter

    override fun createBinding(): ActivityDeliverPrintTemplateBinding {
        return ActivityDeliverPrintTemplateBinding.inflate(layoutInflater)
    }

    /**
     * The presenter calls this when loading fails, so a failed load closes the screen.
     */
    override fun hideLoading() {
        finish()
    }

    override fun onPreInit() {
        templateType = intent.getIntExtra("deliver_template_type", 0)
        template100 = listOf(0, 1, 4, 5, 6)
        template6080 = listOf(2)
        template5070 = listOf(3)
    }

    override fun onPostInit() {
        setClickListeners(this, binding.tv100100, binding.tv6080)
    }

    override fun initData() {
        // 保存的模板
        val selectTemplate =
            if (templateType == 1) {
                // Type 1 starts from deliverTemplate; any other type starts from
                // deliverCloudTemplate.
                printManager.deliverTemplate
            } else {
                printManager.deliverCloudTemplate
            }
        adapter = DeliverPrintTemplateAdapter(filteredTemplates, selectTemplate)
        binding.listView.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.listView)
        // Rows are matched by templateId, not object identity, so a selection still matches after
        // a reload. Tapping the selected row clears it, and tapping another row replaces it. Each
        // change is saved through ReceiptManager before the adapter redraws.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectPrintTemplate?.templateId == filteredTemplates[position].templateId) {
                //取消选中
                applySelectedTemplate(null)
                adapter.selectPrintTemplate = null
            } else {
                applySelectedTemplate(filteredTemplates[position])
                adapter.selectPrintTemplate = filteredTemplates[position]
            }
            adapter.notifyDataSetChanged()
        }
        // Type 0 hides the 100 tab and keeps the other tab selected, so filtering always uses
        // template5070. Otherwise the tabs follow the saved template's size: mediaSize 2 selects
        // only the 60×80mm tab. With nothing saved, the 100 tab is chosen.
        if (templateType == 0) {
            binding.tv100100.visibility = View.GONE
            binding.tv6080.isSelected = true
            binding.tv6080.setText(R.string.template_50_70mm)
        } else {
            binding.tv6080.setText(R.string.template_60_80mm)
            if (selectTemplate == null) {
                binding.tv100100.isSelected = true
            } else {
                binding.tv100100.isSelected = selectTemplate.mediaSize in template100
                binding.tv6080.isSelected = selectTemplate.mediaSize in template6080
            }
        }
        presenter.refresh()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_100_100 -> {
                binding.tv100100.isSelected = true
                binding.tv6080.isSelected = false
            }
            R.id.tv_60_80 -> {
                binding.tv100100.isSelected = false
                binding.tv6080.isSelected = true
            }
        }
        // Filters again from the full loaded list, so switching tabs needs no reload.
        filterTemplates(templates)
    }

    /**
     * templates holds every kept template from the last load; filteredTemplates is the adapter's
     * data and is only cleared and refilled, never reassigned.
     */
    private val templates = ArrayList<PrintTemplate>()
    private val filteredTemplates = ArrayList<PrintTemplate>()

    override fun showTemplates(list: MutableList<PrintTemplate>) {
        templates.clear()
        // Keeps only entries whose type is 15 and sorts them ascending by mediaSize, e.g. sizes 4,
        // 0, 2 become 0, 2, 4.
        templates.addAll(list.filter { it.type == 15 }.sortedWith(MediaSizeComparator()))
        filterTemplates(templates)
    }

    private fun filterTemplates(list: MutableList<PrintTemplate>) {
        filteredTemplates.clear()
        filteredTemplates.addAll(list.filter {
            // With the 100 tab selected the group is template100; otherwise type 0 uses
            // template5070 and any other type uses template6080.
            it.mediaSize in
                    if (binding.tv100100.isSelected) template100 else (if (templateType == 0) template5070 else template6080)
        })
        adapter.notifyDataSetChanged()
    }

    private fun applySelectedTemplate(selectedTemplate: PrintTemplate?) {
        // Type 0 writes through saveDeliverCloudTemplate and any other type through
        // saveDeliverTemplateType; null is passed when a row is deselected.
        if (templateType == 0) {
            printManager.saveDeliverCloudTemplate(selectedTemplate)
        } else {
            printManager.saveDeliverTemplateType(selectedTemplate)
        }
    }

    class MediaSizeComparator : Comparator<PrintTemplate> {
        override fun compare(o1: PrintTemplate, o2: PrintTemplate): Int {
            return o1.mediaSize.compareTo(o2.mediaSize)
        }

    }
}
