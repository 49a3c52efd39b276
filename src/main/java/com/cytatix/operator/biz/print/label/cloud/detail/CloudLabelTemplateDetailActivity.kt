/*
 * Edits one cloud label print template, either a new one or one passed in serialized form, and
 * mirrors every change in a live label preview. onPreInit builds or restores the
 * LabelPrintTemplate, and initData reconciles its attribute labels with the presenter's sorted
 * attribute list. bindTemplateToViews then pushes the model into the widgets and rebuilds the
 * preview. Checkbox and dialog handlers write back into the same template, and countCheckedLines
 * keeps the selected content within the template's maxLine. saveTemplate normalises the attribute
 * item and hands the template to the presenter; refreshView then returns RESULT_OK and closes the
 * screen.
 */
package com.cytatix.operator.biz.print.label.cloud.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.cytatix.operator.databinding.ActivityCloudLabelTemplateDetailBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.inject.module.PrintModule
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.MultipleChoiceDialog
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.label.LabelView2010
import com.cytatix.operator.widget.label.LabelView3010
import com.cytatix.operator.widget.label.LabelView3020
import com.cytatix.operator.widget.label.LabelView3025
import com.cytatix.operator.widget.label.LabelView4030
import com.cytatix.operator.widget.label.LabelView5015
import com.cytatix.operator.widget.label.LabelView7025
import com.cytatix.operator.widget.label.LabelView7038
import com.paifa.operator.R
import javax.inject.Inject
import javax.inject.Provider
import labelprint.LabelPreview
import ui.setClickListeners

/**
 * labelPrintTemplate is the single model shared by all handlers, and labelPreview renders it.
 * Nearly every edit mutates the template and then calls labelPreview.refresh().
 */
class CloudLabelTemplateDetailActivity :
    Hilt_CloudLabelTemplateDetailActivity<ActivityCloudLabelTemplateDetailBinding, CloudLabelTemplateDetailPresenter>(),
    CloudLabelTemplateDetailView,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var cloudLabelTemplateDetailPresenter: CloudLabelTemplateDetailPresenter

    @Inject
    lateinit var corporationManager: BasicDataManager

    /**
     * Set in onPreInit to the caller's count plus one; it is only used to number the default name
     * of a new template.
     */
    private var totalCount = 0
    private lateinit var labelPreview: LabelPreview
    private lateinit var attrList: List<ProductSetting.Attr>
    /**
     * True when a template was passed in. It selects the edit title and the attribute
     * reconciliation in initData.
     */
    private var isEditing = false
    /**
     * Only a restored template with paper spec 8 sets this. It disables the size, row, code type
     * and name-line dialogs and changes the layout in bindTemplateToViews.
     */
    private var isFixedSize = false
    /**
     * Copied onto the template in onPreInit. When it is 2, getPaperSpecOptions offers two extra
     * paper specs.
     */
    private var printWay = 1

    /**
     * get() supplies a new default template, and also supplies default items when the paper size
     * changes.
     */
    @Inject
    lateinit var labelPrintTemplateProvider: Provider<LabelPrintTemplate>
    private lateinit var labelPrintTemplate: LabelPrintTemplate
    override fun onPreInit() {
        // The "total" extra defaults to 1, so a missing extra numbers the new template 2; a total
        // of 3 numbers it 4.
        totalCount = intent.getIntExtra("total", 1) + 1
        printWay = intent.getIntExtra("print_way", 1)
        // A null result from deserialization means create mode; anything else is edited in place.
        val template = SerializeUtils.deserialize<LabelPrintTemplate?>(intent.getByteArrayExtra("cloud_template"))
        if (template == null) {
            labelPrintTemplate = labelPrintTemplateProvider.get().also {
                it.name = getString(R.string.label_template_name_format).format(totalCount)
            }
        } else {
            isEditing = true
            labelPrintTemplate = template
            // Appending the missing attributes and spec items lets later code read
            // attributesItem.attrList and specItem.select without null checks.
            if (labelPrintTemplate.attributesItem == null) {
                labelPrintTemplate.items.add(PrintModule.createAttributesItem())
            }
            if (labelPrintTemplate.specItem == null) {
                labelPrintTemplate.items.add(PrintModule.createSpecItem())
            }
            // paper spec 8 (70x38) has a fixed layout
            isFixedSize = labelPrintTemplate.paperSpecType == 8
        }
        // The template is always stamped with the current print way, overriding whatever a
        // restored template carried.
        labelPrintTemplate.printWay = printWay
    }

    override fun createPresenter(): CloudLabelTemplateDetailPresenter = cloudLabelTemplateDetailPresenter

    override fun createBinding(): ActivityCloudLabelTemplateDetailBinding {
        return ActivityCloudLabelTemplateDetailBinding.inflate(layoutInflater)
    }

    /**
     * Reports success to the caller and closes; this method itself does nothing else after a save.
     */
    override fun refreshView() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The topBar right button is the only path to saveTemplate. The name watcher keeps the
     * template name in step with every keystroke.
     */
    override fun onPostInit() {
        setClickListeners(this, binding.llProductName, binding.llPrice, binding.cbCode, binding.cbPrice, binding.cbProductName, binding.cbProductNo
                , binding.cbAttr, binding.sjiSize, binding.sjiLabelRow, binding.llAttr, binding.cbSpec, binding.cbUnit, binding.sjiBarcodeType, binding.ivPrintFieldName)
        binding.cbCode.setOnCheckedChangeListener(this)
        binding.cbPrice.setOnCheckedChangeListener(this)
        binding.cbProductNo.setOnCheckedChangeListener(this)
        binding.cbProductName.setOnCheckedChangeListener(this)
        binding.cbAttr.setOnCheckedChangeListener(this)
        binding.cbSpec.setOnCheckedChangeListener(this)
        binding.cbUnit.setOnCheckedChangeListener(this)
        binding.topBar.setRightOnClickListener {
            saveTemplate()
        }
        binding.etName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                sequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
                labelPrintTemplate.name = sequence?.toString() ?: ""
            }
        })
        // A checked toggle means printFieldName 0 and unchecked means 1, matching the reverse
        // mapping in bindTemplateToViews.
        binding.tbPrintFieldName.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                labelPrintTemplate.printFieldName = 0
            } else {
                labelPrintTemplate.printFieldName = 1
            }
            // labelPreview is only assigned in refreshPreview, so this and the other refresh calls
            // rely on bindTemplateToViews having run first.
            labelPreview.refresh()
        }
    }


    override fun initData() {
        binding.topBar.setTitle(if (isEditing) R.string.edit_label_template else R.string.create_template)
        // The presenter's list is the source of truth for which attributes still exist and for
        // their selected flags.
        attrList = cloudLabelTemplateDetailPresenter.sortAttrList
        // With no attributes available the row is hidden, and the item is forced empty and
        // unselected so it can neither be chosen nor count toward lines.
        if (attrList.isEmpty()) {
            binding.llAttr.visibility = View.GONE
            labelPrintTemplate.attributesItem.attrList = mutableListOf()
            labelPrintTemplate.attributesItem.select = false
        }

        // Keeps only the template's attribute labels whose id still exists in attrList, and marks
        // those attributes selected. For example, labels with ids 5 and 9 against a list holding
        // only 5 leave label 5, with attribute 5 selected.
        if (isEditing) {
            labelPrintTemplate.attributesItem?.let { it ->
                it.attrList?.takeIf { it.isNotEmpty() }?.let { list ->
                    it.attrList = it.attrList.mapNotNull { t ->
                        val attr = attrList.find { attr -> attr.attrId == t.id }
                        attr?.selected = true
                        t.takeIf { attr != null }
                    }
                }
            }
        }
        bindTemplateToViews()
    }

    /**
     * Each checkbox change is first checked against the line budget, using the checkbox states
     * already updated by the toggle.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val linesCount = countCheckedLines()
        if (linesCount > labelPrintTemplate.maxLine) {
            // Unchecking the box fires this listener again with isChecked false. That nested call
            // now fits the budget and writes select = false into the model, so this call only
            // shows the tip and returns. cb_unit has no branch here because the unit never counts
            // as a line.
            when (buttonView.id) {
                R.id.cb_price -> binding.cbPrice.isChecked = false
                R.id.cb_product_name -> binding.cbProductName.isChecked = false
                R.id.cb_attr -> binding.cbAttr.isChecked = false
                R.id.cb_code -> binding.cbCode.isChecked = false
                R.id.cb_product_no -> binding.cbProductNo.isChecked = false
                R.id.cb_spec -> binding.cbSpec.isChecked = false
                else -> Unit
            }
            showMaxLineTip()
            return
        }

        // Reached only when the budget holds; it copies the new state into the matching item's
        // select flag.
        when (buttonView.id) {
            R.id.cb_price -> labelPrintTemplate.priceItem.select = isChecked
            R.id.cb_product_name -> labelPrintTemplate.productNameItem.select = isChecked
            R.id.cb_attr -> labelPrintTemplate.attributesItem.select = isChecked
            R.id.cb_code -> labelPrintTemplate.barCodeItem.select = isChecked
            R.id.cb_product_no -> labelPrintTemplate.productNoItem.select = isChecked
            R.id.cb_spec -> labelPrintTemplate.specItem.select = isChecked
            R.id.cb_unit -> labelPrintTemplate.unitItem.select = isChecked
            else -> Unit
        }
        labelPreview.refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_product_name -> {
                showProductNameLineDialog()
            }

            R.id.ll_attr -> {
                showAttrDialog()
            }

            R.id.sji_label_row -> {
                showRowNumDialog()
            }

            R.id.ll_price -> {
                showPriceDialog()
            }

            R.id.sji_size -> {
                showPaperSizeDialog()
            }

            R.id.sji_barcode_type -> {
                showCodeTypeDialog()
            }

            R.id.iv_print_field_name -> {
                showOneButtonDialog(getString(R.string.print_field_name_hint))
            }

            else -> {}
        }
    }

    /**
     * Offers type 0 (barcode) and type 1 (QR code); the chosen type is written to codeType and
     * shown on the barcode row.
     */
    private fun showCodeTypeDialog() {
        if (isFixedSize) {
            return
        }
        // 0: barcode, 1: QR code
        val list = buildCodeTypeItems(0, 1)
        val dialog = BottomListDialog<ListSelectBean>(
            this,
            list,
            getString(R.string.barcode_type),
            R.style.BottomDialog
        )
        binding.sjiLabelRow.setSettingText(getRowNumName(labelPrintTemplate.rowNums))

        dialog.setOnItemSelectedListener { _, bean ->
            labelPrintTemplate.codeType = (bean as ListSelectBean).type
            binding.sjiBarcodeType.setSettingText(getCodeTypeName(labelPrintTemplate.codeType))
            labelPreview.refresh()
        }
        dialog.show()
    }

    private fun showRowNumDialog() {
        if (isFixedSize) {
            return
        }
        val list = getRowNumOptions()
        val dialog = BottomListDialog<ListSelectBean>(
            this,
            list,
            getString(R.string.label_row),
            R.style.BottomDialog
        )
        binding.sjiLabelRow.setSettingText(getRowNumName(labelPrintTemplate.rowNums))
        // Row changes only update the model and the row label; the preview is not refreshed here.
        dialog.setOnItemSelectedListener { _, bean ->
            labelPrintTemplate.rowNums = (bean as ListSelectBean).type
            binding.sjiLabelRow.setSettingText(getRowNumName(labelPrintTemplate.rowNums))
        }
        dialog.show()
    }


    // row values 0..3 stand for one to four rows; the allowed count depends on the paper spec
    private fun getRowNumOptions(): MutableList<ListSelectBean?> {
        // Besides building the options, this clamps rowNums to the allowed range. For example,
        // spec 1 with rowNums 2 is reset to 0 and offers 0 and 1; spec 7 keeps its value and
        // offers all four.
        return when {
            labelPrintTemplate.paperSpecType == 7 -> {
                buildRowNumItems(0, 1, 2, 3)
            }

            labelPrintTemplate.paperSpecType == 4 || labelPrintTemplate.paperSpecType == 5 -> {
                if (labelPrintTemplate.rowNums > 2) {
                    labelPrintTemplate.rowNums = 0
                }
                buildRowNumItems(0, 1, 2)
            }

            labelPrintTemplate.paperSpecType == 1 -> {
                if (labelPrintTemplate.rowNums > 1) {
                    labelPrintTemplate.rowNums = 0
                }
                buildRowNumItems(0, 1)
            }

            else -> {
                // Specs other than 7, 4, 5 and 1 allow only one row, so the stored value is reset
                // unconditionally.
                labelPrintTemplate.rowNums = 0
                buildRowNumItems(0)
            }
        }
    }

    /**
     * Each option carries its row value as type and is preselected when it equals the template's
     * current rowNums.
     */
    private fun buildRowNumItems(vararg rows: Int): MutableList<ListSelectBean?> = rows
        .map { rowCount ->
            ListSelectBean(
                getRowNumName(rowCount),
                labelPrintTemplate.rowNums == rowCount,
                rowCount
            )
        }
        .toMutableList()

    /**
     * Values outside 0..3 give an empty label rather than failing.
     */
    private fun getRowNumName(rowNums: Int): String = when (rowNums) {
        0 -> getString(R.string.label_row1)
        1 -> getString(R.string.label_row2)
        2 -> getString(R.string.label_row3)
        3 -> getString(R.string.label_row4)
        else -> ""
    }

    // print way 2 offers the wider set of paper specs
    private fun getPaperSpecOptions(): MutableList<ListSelectBean?> {
        // Specs 6 and 7 are offered only for print way 2; the other ways get specs 1, 4, 3 and 5
        // in that order.
        return if (printWay == 2) {
            buildPaperSpecItems(1, 4, 6, 3, 5, 7)
        } else {
            buildPaperSpecItems(1, 4, 3, 5)
        }
    }

    /**
     * Labels come from LabelPrintTemplate.sizeToSpec, and the current paperSpecType is
     * preselected.
     */
    private fun buildPaperSpecItems(vararg specTypes: Int): MutableList<ListSelectBean?> =
        specTypes.map { specType ->
            ListSelectBean(
                LabelPrintTemplate.sizeToSpec(specType),
                labelPrintTemplate.paperSpecType == specType,
                specType
            )
        }.toMutableList()

    private fun buildCodeTypeItems(vararg typeValues: Int): MutableList<ListSelectBean?> =
        typeValues.map { type ->
            ListSelectBean(getCodeTypeName(type), labelPrintTemplate.codeType == type, type)
        }.toMutableList()

    /**
     * Only codes 0 and 1 have names; any other value shows blank.
     */
    private fun getCodeTypeName(codeType: Int): String = when (codeType) {
        0 -> getString(R.string.barcode1)
        1 -> getString(R.string.print_qrcode)
        else -> ""
    }


    private fun showPaperSizeDialog() {
        if (isFixedSize) {
            return
        }
        val list = getPaperSpecOptions()
        val dialog = BottomListDialog<ListSelectBean>(
            this,
            list,
            getString(R.string.plz_select_paper_size),
            R.style.BottomDialog
        )
        dialog.setOnItemSelectedListener { _, bean ->
            val type: Int? = (bean as ListSelectBean).type
            val oldSize = labelPrintTemplate.paperSpecType
            // Picking the current size is a no-op, so the user's current selections survive.
            if (oldSize == type) {
                return@setOnItemSelectedListener
            }

            // Unchecking all boxes runs onCheckedChanged for each one that was checked, clearing
            // its select flag on the old items before they are replaced.
            binding.cbProductNo.isChecked = false
            binding.cbProductName.isChecked = false
            binding.cbPrice.isChecked = false
            binding.cbCode.isChecked = false
            binding.cbAttr.isChecked = false
            binding.cbSpec.isChecked = false

            // The dialog's option list only holds spec values built by buildPaperSpecItems, so
            // type is expected to be set here.
            labelPrintTemplate.paperSpecType = type!!
            labelPrintTemplate.initPaperSpec()

            // The old items are discarded for a fresh default set, then revertItem and initSelect
            // are applied for the new spec. Order matters: paperSpecType and initPaperSpec must be
            // set first.
            labelPrintTemplate.items = labelPrintTemplateProvider.get().items
            labelPrintTemplate.revertItem()
            labelPrintTemplate.initSelect()

            // A one-line budget, or spec 4, always forces a single-line product name.
            if (labelPrintTemplate.maxLine == 1 || type == 4) {
                labelPrintTemplate.productNameItem.line = 1
            }

            // Applies the same row limits as getRowNumOptions, so a stored row count that the new
            // spec does not support falls back to one row.
            if (labelPrintTemplate.paperSpecType == 4 || labelPrintTemplate.paperSpecType == 5) {
                if (labelPrintTemplate.rowNums > 2) {
                    labelPrintTemplate.rowNums = 0
                }
            } else if (labelPrintTemplate.paperSpecType == 1) {
                if (labelPrintTemplate.rowNums > 1) {
                    labelPrintTemplate.rowNums = 0
                }
            } else {
                if (labelPrintTemplate.paperSpecType != 7) {
                    // paper spec 7 (20x10) can select 4 row count
                    // clear other size row number to one row count
                    labelPrintTemplate.rowNums = 0
                }
            }

            // Attribute selections are cleared to match the fresh, unselected attributes item.
            attrList.forEach {
                it.selected = false
            }

            // Rebinding re-checks boxes from the new items and rebuilds the preview view for the
            // new spec.
            bindTemplateToViews()
        }
        dialog.show()
    }

    /**
     * Works on productSettingCopy; the dialog's selected flags are reset on that copy.
     */
    private fun showPriceDialog() {
        val setting = corporationManager.productSettingCopy
        // Only enabled price types are offered, and the one whose id matches the template's
        // priceTypeId is preselected.
        val list = setting.priceTypeAuthorityList().filter { it.priceTypeStatus }
        list.forEach { type -> type.selected = false }
        val checkedPriceType =
            list.find { it.priceTypeId == labelPrintTemplate.priceItem.priceTypeId }
        checkedPriceType?.selected = true
        val dialog = BottomListDialog<ProductSetting.PriceType>(
            this, list,
            getString(R.string.label_price_setting),
            R.style.BottomDialog
        )
        // Only priceTypeId is stored; the price item's select flag is left to cb_price.
        dialog.setOnItemSelectedListener { position, selected ->
            val bean = selected as ProductSetting.PriceType
            labelPrintTemplate.priceItem.priceTypeId = bean.priceTypeId
            binding.tvPrice.text = bean.priceTypeName
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * Option position 0 means one line and position 1 means two, so the chosen line count is
     * position + 1.
     */
    private fun showProductNameLineDialog() {
        if (isFixedSize) {
            return
        }
        val list = listOf(
            ListSelectBean(
                getString(R.string.one_line),
                labelPrintTemplate.productNameItem.line == 1
            ),
            ListSelectBean(
                getString(R.string.two_line),
                labelPrintTemplate.productNameItem.line == 2
            )
        )
        val dialog = BottomListDialog<ListSelectBean>(
            this,
            list,
            getString(R.string.product_name_line),
            R.style.BottomDialog
        )

        dialog.setOnItemSelectedListener { position, bean ->
            if (binding.cbProductName.isChecked) {
                // Replaces the name's current lines with the new count. For example, with maxLine
                // 3, price, product number and a one-line name give 3; choosing two lines gives 3
                // - 1 + 2 = 4, which is rejected. The check only runs while the name is checked.
                var checkedCount = countCheckedLines()
                checkedCount -= labelPrintTemplate.productNameItem.line
                val newCount = checkedCount + position + 1
                if (newCount > labelPrintTemplate.maxLine) {
                    showMaxLineTip()
                    return@setOnItemSelectedListener
                }
            }
            labelPrintTemplate.productNameItem.line = position + 1

            binding.tvNameLine.text =
                if (labelPrintTemplate.productNameItem.line == 1) getString(R.string.one_line) else getString(
                    R.string.two_line
                )
            labelPreview.refresh()
        }
        dialog.show()
    }

    /**
     * The dialog receives attrList itself; its result is turned into AttrLabel entries holding the
     * attribute's id, key and value.
     */
    private fun showAttrDialog() {
        val title = getString(R.string.select_attr)
        val dialog = MultipleChoiceDialog(this, title, attrList)
        dialog.setListener { selectedItems ->
            @Suppress("UNCHECKED_CAST")
            val list = selectedItems as List<ProductSetting.Attr>
            // The previous labels are kept so an over-budget choice can be undone.
            val backup = labelPrintTemplate.attributesItem.attrList
            labelPrintTemplate.attributesItem.attrList = list.filter { it.selected }
                .map {
                    LabelPrintTemplate.ItemsBean.AttrLabel().also { label ->
                        label.id = it.attrId
                        label.itemKey = it.attrKey
                        label.itemName = it.attrKeyValue
                    }
                }
            // The budget only applies while the attributes box is checked, because only then do
            // the attributes count one line each.
            if (labelPrintTemplate.attributesItem.select) {
                val lines = countCheckedLines()
                if (lines > labelPrintTemplate.maxLine) {
                    showMaxLineTip()
                    // On overflow the labels are restored and attrList is not replaced.
                    labelPrintTemplate.attributesItem.attrList = backup
                    return@setListener
                }
            }
            attrList = list
            binding.tvAttr.text = TextUtils.join(",", attrList.filter { it.selected }.mapNotNull { it.attrKeyValue })
            labelPreview.refresh()
        }
        dialog.showDialog()
    }

    /**
     * maxLine values 1 to 3 map to their words; any other value, including 0, shows four.
     */
    private fun showMaxLineTip() {
        val dialog = ChooseDialog.createBuilder(this)
        val tips = getString(R.string.max_line_tip)
        val maxLineRes = when (labelPrintTemplate.maxLine) {
            1 -> R.string.one
            2 -> R.string.two
            3 -> R.string.three
            else -> R.string.four
        }
        dialog.setTitle(tips.format(getString(maxLineRes))).hideLeftButton().buildAndShow()
    }

    /**
     * An empty name blocks saving with a toast; otherwise the field text is copied again in case
     * the watcher missed it.
     */
    private fun saveTemplate() {
        if (TextUtils.isEmpty(binding.etName.text.toString())) {
            showToastMessage(getString(R.string.plz_input_template_name))
            return
        }
        labelPrintTemplate.name = binding.etName.text.toString()

        // An unselected attributes item is saved with no labels, and a selected one with no labels
        // is saved as unselected. This way the selection and the content always agree.
        if (!labelPrintTemplate.attributesItem.select) {
            labelPrintTemplate.attributesItem.attrList.clear()
        }

        if (labelPrintTemplate.attributesItem.select) {
            labelPrintTemplate.attributesItem.attrList?.let {
                if (it.isEmpty()) {
                    labelPrintTemplate.attributesItem.select = false
                }
            }
        }

        // The presenter performs the save; refreshView finishes the screen with RESULT_OK.
        cloudLabelTemplateDetailPresenter.saveTemplate(labelPrintTemplate)
    }

    /**
     * Pushes every template field into the widgets and then rebuilds the preview. Setting the
     * checkboxes here also fires onCheckedChanged, which writes the same select values back.
     */
    private fun bindTemplateToViews() {
        binding.etName.setText(labelPrintTemplate.name)
        EditTextUtils.moveCursorToEnd(binding.etName)
        val productNameItem = labelPrintTemplate.productNameItem
        binding.cbProductName.isChecked = productNameItem.select
        binding.tvNameLine.setText(if (productNameItem.line == 1) R.string.one_line else R.string.two_line)

        val productNoItem = labelPrintTemplate.productNoItem
        binding.cbProductNo.isChecked = productNoItem.select

        val priceItem = labelPrintTemplate.priceItem
        // The price shown falls back in order: the template's enabled price type, then
        // firstEnabledPrice, then the first type of the full list. If all three are missing the !!
        // throws. The chosen id is written back so the template always names a real type.
        val setting = corporationManager.productSettingCopy
        val priceTypeList = setting.priceTypeAuthorityList()
        val realPriceList = priceTypeList.filter { it.priceTypeStatus }
        val checkedPriceType =
            (realPriceList.find { it.priceTypeId == priceItem.priceTypeId } ?: setting.firstEnabledPrice
            ?: priceTypeList.firstOrNull())!!
        priceItem.priceTypeId = checkedPriceType.priceTypeId

        binding.cbPrice.isChecked = priceItem.select
        binding.tvPrice.text = checkedPriceType.priceTypeName

        val barCodeItem = labelPrintTemplate.barCodeItem
        binding.cbCode.isChecked = barCodeItem.select

        val attributesItem = labelPrintTemplate.attributesItem
        binding.cbAttr.isChecked = attributesItem.select

        val specItem = labelPrintTemplate.specItem
        binding.cbSpec.isChecked = specItem.select

        // The unit item may be absent, in which case cb_unit keeps its current state.
        labelPrintTemplate.unitItem?.let {
            binding.cbUnit.isChecked = it.select
        }

        binding.tvAttr.text = TextUtils.join(",", attrList.filter { it.selected }.mapNotNull { it.attrKeyValue })

        // The spec row is shown only when the template's showSpec() allows it.
        binding.groupSpec.visibility = if (labelPrintTemplate.showSpec()) View.VISIBLE else View.GONE

        binding.sjiSize.setSettingText(labelPrintTemplate.paperSpec)
        binding.sjiLabelRow.setSettingText(getRowNumName(labelPrintTemplate.rowNums))
        binding.sjiBarcodeType.setSettingText(getCodeTypeName(labelPrintTemplate.codeType))
        binding.tbPrintFieldName.isChecked = labelPrintTemplate.printFieldName == 0

        // A fixed-size template hides the size and row arrows and the name-line text, and instead
        // shows the unit row and its divider.
        if (isFixedSize) {
            binding.sjiSize.setRightIconVisibility(View.GONE)
            binding.sjiLabelRow.setRightIconVisibility(View.GONE)
            binding.tvNameLine.visibility = View.GONE
            binding.llUnit.visibility = View.VISIBLE
            binding.ivNameArrow.visibility = View.GONE
            binding.viewLine7.visibility = View.VISIBLE
        }

        refreshPreview()
    }

    private fun refreshPreview() {
        // A new preview view is created on every call, so labelPreview always points to the view
        // that matches the current paperSpecType.
        binding.llPreview.removeAllViews()
        // Spec 8 uses LabelView7038 and spec 7 uses LabelView2010. Any spec without a branch, such
        // as 1, falls back to LabelView4030.
        val view = when (labelPrintTemplate.paperSpecType) {
            4 -> {
                LabelView3020(this)
            }

            2 -> {
                LabelView3025(this)
            }

            3 -> LabelView5015(this)
            5 -> {
                LabelView3010(this)
            }

            6 -> LabelView7025(this)

            8 -> LabelView7038(this)

            7 -> LabelView2010(this)
            else -> LabelView4030(this)
        }
        // Each chosen view class must implement LabelPreview, or this cast throws.
        labelPreview = view as LabelPreview
        binding.llPreview.addView(view)
        labelPreview.setTemplate(labelPrintTemplate)
        labelPreview.refresh()
        // The code hint is shown only for spec 4.
        binding.tvCodeHint.visibility = if (labelPrintTemplate.paperSpecType == 4) View.VISIBLE else View.GONE
    }

    /**
     * Reads the checkbox states rather than the items' select flags, so it reflects a toggle in
     * progress. The unit never adds a line.
     */
    private fun countCheckedLines(): Int {
        var lines = 0
        // The barcode costs a line only when includeBarCodeLine() says so for this template.
        if (binding.cbCode.isChecked && labelPrintTemplate.includeBarCodeLine()) {
            lines += 1
        }

        if (binding.cbPrice.isChecked) {
            lines += 1
        }

        if (binding.cbProductNo.isChecked) {
            lines += 1
        }

        // The product name costs one or two lines, and each chosen attribute costs one line. For
        // example, name at 2 lines, 2 attributes and price give 5.
        if (binding.cbProductName.isChecked) {
            lines += labelPrintTemplate.productNameItem.line
        }

        if (binding.cbAttr.isChecked) {
            lines += labelPrintTemplate.attributesItem.attrList.size
        }

        if (binding.cbSpec.isChecked) {
            lines += 1
        }
        return lines
    }

    /**
     * The hint dialog cannot be dismissed by back or outside touch, only by its button.
     */
    private fun showOneButtonDialog(content: String?) {
        val dialog = OneButtonDialog.Builder().setTitle(content).create(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            labelPrintTemplate: LabelPrintTemplate?,
            totalCount: Int,
            printWay: Int
        ): Intent {
            // The template travels as serialized bytes under "cloud_template", which onPreInit
            // deserializes; "total" and "print_way" feed totalCount and printWay.
            return Intent(context, CloudLabelTemplateDetailActivity::class.java).also {
                it.putExtra(
                    "cloud_template",
                    SerializeUtils.serialize(labelPrintTemplate))
                it.putExtra("total", totalCount)
                it.putExtra("print_way", printWay)
            }
        }
    }

}
