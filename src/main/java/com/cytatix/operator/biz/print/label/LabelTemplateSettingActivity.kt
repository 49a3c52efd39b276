/*
 * Screen for label printing settings that shows the local (old-format) label template, the cloud
 * label template and the price type printed on tags, each in a clickable row. On every resume it
 * binds both templates from ReceiptManager's cache and asks the presenter to fetch only the lists
 * whose cached template is missing. It then shows the saved price type. The template rows open
 * their list screens. The price row opens a bottom dialog whose choice is written into the
 * CorporationSetting and saved by the presenter, whose success callback calls showTemplateList to
 * redraw the row.
 */
package com.cytatix.operator.biz.print.label

import android.content.Intent
import android.view.View
import ui.setClickListeners
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity
import com.cytatix.operator.databinding.ActivityLabelTemplateSettingBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.OldLabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.widget.BottomListDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * des:标签打印模板设置
 */
@AndroidEntryPoint
class LabelTemplateSettingActivity :
    Hilt_LabelTemplateSettingActivity<ActivityLabelTemplateSettingBinding, LabelTemplateSettingView>(),
    LabelPrintTemplateView, View.OnClickListener {
    @Inject
    lateinit var labelTemplateSettingPresenter: LabelTemplateSettingPresenterImpl

    @Inject
    lateinit var corporationManager: BasicDataManager

    @Inject
    lateinit var printManager: ReceiptManager

    /**
     * Set true when ReceiptManager has no cached template, so refreshAll asks the presenter to fetch
     * only the missing lists.
     */
    private var noLocalTemplate = false
    /**
     * Same role for the cloud template; it is set by showLoading.
     */
    private var noCloudTemplate = false

    override fun createPresenter(): LabelTemplateSettingPresenterImpl = labelTemplateSettingPresenter

    override fun initData() {
    }

    override fun onPostInit() {
        // The activity itself listens to all three rows, and onClick routes the taps by view id.
        setClickListeners(this, binding.sjiPrice, binding.sjiCloudTemplate, binding.sjiLocalTemplate)
    }

    override fun showTemplateList() {
        val corSetting = corporationManager.corporationSetting
        var priceTypes = corporationManager.productSettingCopy.priceTypeAuthorityList()
        priceTypes = priceTypes.filter { it.priceTypeStatus }
        // The row shows the price type whose id equals the saved tagPrintPrice, looked up among
        // enabled types only.
        var priceType = priceTypes.firstOrNull { it.priceTypeId == corSetting.tagPrintPrice }

        // When no enabled type matches, for example because the saved type was disabled, the save
        // triggers the presenter's success callback. That callback calls this method again, which
        // then finds the new id and sets the text. If no type is enabled at all, nothing is saved
        // and the row text stays unchanged.
        if (priceType == null) {
            // Fall back to the first enabled price type and save it
            priceType = corporationManager.productSettingCopy.priceTypeAuthorityList()
                .firstOrNull { it.priceTypeStatus }
            if (priceType != null) {
                corSetting.tagPrintPrice = priceType.priceTypeId
                presenter.showCorporationSetting(corSetting)
            }
        } else {
            binding.sjiPrice.setSettingText(priceType.title)
        }
    }

    override fun refreshLocalTemplate() {
        // Runs here on resume, and the presenter calls it again after a local template list fetch
        // so the row reflects the refreshed cache.
        val template = printManager.oldLabelTemplate
        bindLocalTemplate(template)
        noLocalTemplate = template == null
    }

    private fun refreshAll() {
        // Both cache reads must run before loadTemplates because they set the two flags passed to
        // it. For example, a cached local template with no cloud one fetches only the cloud list.
        refreshLocalTemplate()
        showLoading()
        labelTemplateSettingPresenter.loadTemplates(noLocalTemplate, noCloudTemplate)
        // Runs immediately and does not wait for the template fetches started above.
        showTemplateList()
    }

    private fun bindLocalTemplate(template: OldLabelPrintTemplate?) {
        binding.sjiLocalTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.paperSpec)
        // The price row is hidden only when a local template exists with itemType 0; with no
        // template it stays visible.
        binding.sjiPrice.visibility = if (template != null && template.itemType == 0) View.GONE else View.VISIBLE
    }

    /**
     * Rebinds the cloud template from ReceiptManager's cache and records whether it is missing; the
     * presenter calls this again after a cloud fetch.
     */
    override fun showLoading() {
        val template = printManager.cloudLabelTemplate
        bindCloudTemplate(template)
        noCloudTemplate = (template == null)
    }

    private fun bindCloudTemplate(template: LabelPrintTemplate?) {
        binding.sjiCloudTemplate.setSettingText(if (template == null) getString(R.string.no_setting) else template.name)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sji_local_template -> startActivity(Intent(this, LabelPrintTemplateListActivity::class.java))
            R.id.sji_cloud_template -> CloudLabelTemplateListActivity.start(this, 1)
            R.id.sji_price -> {
                val corSetting = corporationManager.corporationSetting
                var priceTypes = ArrayList<ProductSetting.PriceType>()
                for (item in corporationManager.productSettingCopy.priceTypeAuthorityList()) {
                    if (item.priceTypeStatus)
                        priceTypes.add(item)
                }
                // The dialog lists only enabled price types, and their selected flags are reset so
                // one item is marked: the saved type, or the first one when the saved id is not
                // among them.
                priceTypes.forEach {
                    it.selected = false
                }

                var selectItem = priceTypes.firstOrNull { corSetting.tagPrintPrice == it.priceTypeId }
                if (selectItem == null) {
                    priceTypes.firstOrNull()?.selected = true
                } else {
                    selectItem.selected = true
                }

                val dlg = BottomListDialog<ProductSetting.PriceType>(
                    this, priceTypes, getString(R.string.label_price_setting), R.style.BottomDialog
                )
                // Picking an item saves it through updateTagPrintPrice. The row text changes only
                // after the save succeeds.
                dlg.setOnItemSelectedListener { position, data ->
                    updateTagPrintPrice(corSetting, data as ProductSetting.PriceType)
                }
                dlg.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume picks up templates chosen in the list screens opened from
        // onClick.
        refreshAll()
    }

    private fun updateTagPrintPrice(corSetting: CorporationSetting, priceType: ProductSetting.PriceType) {
        // The new id is set on the setting object before the save request, and the presenter's
        // error path only closes its dialog without redrawing the row.
        corSetting.tagPrintPrice = priceType.priceTypeId
        presenter.showCorporationSetting(corSetting)
    }

    override fun createBinding(): ActivityLabelTemplateSettingBinding {
        return ActivityLabelTemplateSettingBinding.inflate(layoutInflater)
    }

    companion object
}
