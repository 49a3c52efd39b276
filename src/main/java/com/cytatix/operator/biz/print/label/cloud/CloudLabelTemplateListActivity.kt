/*
 * Lists the label templates for one print way and lets the user pick the template used for
 * printing, create or edit one, preview custom templates, or delete them. The print way comes from
 * the launching intent and goes to the presenter, where it chooses the template store. The
 * presenter loads the data and calls back showTemplates on success or showEmptyState on failure.
 * Row clicks are mapped back to entries by position in the shared templates list. An OK result
 * from the detail screen triggers a reload.
 */
package com.cytatix.operator.biz.print.label.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity
import com.cytatix.operator.databinding.ActivityCloudLabelTemplateBinding
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.utils.PermissionDialogs
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.PreviewPictureDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CloudLabelTemplateListActivity :
    Hilt_CloudLabelTemplateListActivity<ActivityCloudLabelTemplateBinding, CloudLabelTemplateListPresenter>(),
    CloudLabelTemplateListView {

    /**
     * Created in initData. onPostInit and showTemplates rely on it already existing; if it
     * doesn't, the lateinit access throws.
     */
    private lateinit var cloudLabelTemplateListAdapter: CloudLabelTemplateListAdapter
    /**
     * The same list object is given to the adapter and is only cleared and refilled, never
     * reassigned. This keeps the adapter's rows and the position lookup in the click handler in
     * the same order.
     */
    private val templates = ArrayList<LabelPrintTemplate>()
    private var printWay: Int = 1

    @Inject
    lateinit var cloudLabelTemplateListPresenter: CloudLabelTemplateListPresenter

    @Inject
    lateinit var printManager: ReceiptManager

    override fun onPreInit() {
        printWay = intent.getIntExtra("print_way", 1)
    }

    override fun onPostInit() {
        binding.topBar.setRightOnClickListener {
            showEditTemplate(null)
        }

        binding.tvContactCustomerService.setOnClickListener {
            PermissionDialogs.requestPermissions(hostActivity)
        }

        // The position indexes templates directly, which works because the adapter displays that
        // same list.
        cloudLabelTemplateListAdapter.setOnItemChildClickListener { _, view, position ->
            val labelPrintTemplate = templates[position]
            when (view.id) {
                R.id.iv_edit -> {
                    showEditTemplate(labelPrintTemplate)
                }
                // The adapter shows the delete button only for custom templates, so only those
                // rows reach this branch.
                R.id.tv_del -> {
                    // The swiped row closes before the question appears, so it ends up closed
                    // whether the user confirms or cancels.
                    cloudLabelTemplateListAdapter.smoothCloseItem(position)
                    ChooseDialog.createBuilder(this)
                        .setMessageRes(R.string.delete_cloud_label_template_hint)
                        .setRightListener {
                            // Deletion runs only from the confirm button. The presenter reloads
                            // the list when the delete succeeds.
                            cloudLabelTemplateListPresenter.deleteTemplate(labelPrintTemplate)
                        }.buildAndShow()
                }
                else -> {
                    // Any other registered child (the row root) makes this the chosen template.
                    // The presenter stores it, and every row is redrawn so only the chosen row's
                    // check box is set.
                    cloudLabelTemplateListPresenter.selectTemplate(labelPrintTemplate)
                    cloudLabelTemplateListAdapter.selectPrintTemplate = labelPrintTemplate
                    cloudLabelTemplateListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        // This must run before the adapter is built, because selectedTemplate reads a different
        // store for each print way.
        cloudLabelTemplateListPresenter.setPrintWay(printWay)
        if (printWay == 1) {
            binding.tvTip.visibility = View.GONE
        }
        cloudLabelTemplateListAdapter = CloudLabelTemplateListAdapter(
            templates, cloudLabelTemplateListPresenter.selectedTemplate
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_ebebeb_height_10dp, false
            )
        )
        cloudLabelTemplateListAdapter.bindToRecyclerView(binding.recyclerView)
        cloudLabelTemplateListPresenter.loadTemplates()
    }

    override fun showTemplates(labelPrintTemplateList: MutableList<LabelPrintTemplate>) {
        // The selection is re-read from the presenter because one may have been saved since the
        // adapter was created.
        cloudLabelTemplateListAdapter.selectPrintTemplate = cloudLabelTemplateListPresenter.selectedTemplate
        templates.clear()
        templates.addAll(labelPrintTemplateList)
        templates.forEach {
            it.initPaperSpec()
        }
        cloudLabelTemplateListAdapter.notifyDataSetChanged()
        // A successful but empty load shows the no-data text; a failed load closes the screen
        // instead.
        binding.tvNoData.visibility = if (templates.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showEmptyState() {
        // The presenter calls this when a load fails, so the screen closes rather than showing an
        // empty list.
        finish()
    }

    private fun showEditTemplate(labelPrintTemplate: LabelPrintTemplate?) {
        // The edit icon of a custom template only previews its image. A non-custom template, or
        // null for a new one, opens the detail screen together with the current template count and
        // the print way.
        if (labelPrintTemplate != null && labelPrintTemplate.customType) {
            val previewDialog = PreviewPictureDialog(hostActivity)
            previewDialog.showPreview(
                getString(R.string.style_preview),
                labelPrintTemplate.previewUrl
            )
            previewDialog.show()
        } else {
            ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(
                    CloudLabelTemplateDetailActivity.createIntent(
                        this,
                        labelPrintTemplate,
                        templates.size,
                        printWay
                    )
                ) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        // Only an OK result reloads; a cancelled detail screen leaves the list
                        // unchanged.
                        cloudLabelTemplateListPresenter.loadTemplates()
                    }
                }
        }
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context, printWay: Int) {
            val intent = Intent(context, CloudLabelTemplateListActivity::class.java)
            intent.putExtra("print_way", printWay)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): CloudLabelTemplateListPresenter {
        return cloudLabelTemplateListPresenter
    }

    override fun createBinding(): ActivityCloudLabelTemplateBinding =
        ActivityCloudLabelTemplateBinding.inflate(layoutInflater)
}
