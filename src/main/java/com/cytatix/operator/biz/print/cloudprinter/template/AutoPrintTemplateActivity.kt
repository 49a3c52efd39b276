/*
 * Lets the user pick one print template from the server's templates, shown in groups by media
 * size, and returns the pick to the caller. The caller starts it through newIntent with a template
 * id, and onPreInit copies that id into selectedTemplate. initData sets up the list and asks the
 * presenter to load, and the presenter answers with showTemplates or showEmpty. The single
 * selectedTemplate instance is shared with the adapters, whose clicks overwrite its id and name.
 * Tab taps scroll the list to the matching group, and onBackPressed sends selectedTemplate back
 * serialized under "template".
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityAutoPrintTemplateBinding
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.print.Template.MediaSize
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import javax.inject.Inject
import com.flyco.tablayout.listener.OnTabSelectListener

class AutoPrintTemplateActivity : Hilt_AutoPrintTemplateActivity<ActivityAutoPrintTemplateBinding, AutoPrintTemplateView>(), PrintTemplateListView {
    @Inject
    lateinit var autoPrintTemplatePresenter: AutoPrintTemplatePresenterImpl

    override fun createPresenter(): AutoPrintTemplatePresenterImpl {
        return autoPrintTemplatePresenter
    }

    lateinit var adapter: CloudOrderTemplateAdapter

    /**
     * Holds one inner list per media size, in the presenter's order; the adapter holds this same
     * list, so it is refilled in place rather than replaced.
     */
    private val groupedTemplates = mutableListOf<List<PrintTemplate>>()
    /**
     * This is the shared, mutable selection; its templateId decides which row shows the check
     * mark.
     */
    private val selectedTemplate = PrintTemplate()

    companion object {
        @JvmStatic
        fun newIntent(context: Context, defaultTemplateId: Long): Intent {
            val intent = Intent(context, AutoPrintTemplateActivity::class.java)
            intent.putExtra("template_id", defaultTemplateId)
            return intent
        }
    }

    /**
     * Maps a tab index to a media size and scrolls the first group whose first template has that
     * size to the top; positions past 4 fall back to W58MM, and if no group matches, the list does
     * not move.
     */
    private fun scrollToMediaSize(position: Int) {
        val mediaSize = when (position) {
            0 -> MediaSize.W210MM.size
            1 -> MediaSize.W241MM.size
            2 -> MediaSize.W150MM.size
            3 -> MediaSize.W120MM.size
            4 -> MediaSize.W80MM.size
            else -> MediaSize.W58MM.size
        }

        groupedTemplates.forEachIndexed { index, templates ->
            if (templates.isNotEmpty() && templates[0].mediaSize == mediaSize) {
                (binding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                (binding.rvList.layoutManager as LinearLayoutManager).stackFromEnd = true
                (binding.rvList.layoutManager as LinearLayoutManager).stackFromEnd = false
                return
            }
        }
    }

    override fun onPreInit() {
        // Without the extra the id is 0, so no row is marked unless some template has id 0.
        selectedTemplate.templateId = intent.getLongExtra("template_id", 0L)
    }

    override fun onPostInit() {
        binding.unTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                scrollToMediaSize(position)
            }

            override fun onTabReselect(position: Int) {
                scrollToMediaSize(position)
            }
        })
    }

    override fun initData() {
        binding.unTabLayout.setTabData(arrayOf(getString(R.string.mm4), getString(R.string.mm5), getString(R.string.mm6), getString(R.string.mm3), getString(R.string.mm2), getString(R.string.mm1)))

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true))

        adapter = CloudOrderTemplateAdapter(groupedTemplates, selectedTemplate, this)
        binding.rvList.adapter = adapter

        // Loads the templates; the presenter shows a loading dialog and replies asynchronously.
        presenter.onTemplateSaved()
    }

    /**
     * Called when loading fails; the screen closes without setResult, so the caller gets no
     * template back.
     */
    override fun showEmpty() {
        dismissDialog()
        finish()
    }

    override fun showTemplates(templateList: List<List<PrintTemplate>>) {
        groupedTemplates.clear()
        groupedTemplates.addAll(templateList)
        // 更新当前selectedTemplate.name
        groupedTemplates.forEach { list ->
            val template = list.firstOrNull {
                it.templateId == selectedTemplate.templateId
            }
            if (template != null) {
                // Only the name is refreshed; if no loaded template has the id, the name keeps its
                // old value.
                selectedTemplate.name = template.name
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Sent even if the user never tapped a row, in which case it carries the starting id.
        intent.putExtra("template", SerializeUtils.serialize(selectedTemplate))
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun createBinding(): ActivityAutoPrintTemplateBinding {
        return ActivityAutoPrintTemplateBinding.inflate(layoutInflater)
    }
}
