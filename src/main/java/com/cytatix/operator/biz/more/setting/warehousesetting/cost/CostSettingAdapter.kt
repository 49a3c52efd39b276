/*
 * Renders the cost method rows for CostSettingActivity, choosing each row's layout from its item
 * type. Every row shows its title and checked state and reports taps on view_click as child
 * clicks, which the activity handles. A type 2 row also shows a cost field bound to freightRate,
 * but only while it is selected. Each bind refills the field from freightRate, and every text
 * change parses back into it. The activity therefore reads the current value from this property.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import app.keyboard.NumberKeyboardHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.entity.MultiItemListSelectBean
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.widget.NumberEditTextView
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R

/**
 * freightRate starts as the stored setting and is overwritten by each edit of the cost field.
 */
class CostSettingAdapter(
    data: MutableList<MultiItemListSelectBean>,
    val keyboardUtil: NumberKeyboardHelper?,
    var freightRate: Double
) : BaseMultiItemQuickAdapter<MultiItemListSelectBean, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.item_of_cost_setting)

        addItemType(2, R.layout.item_of_cost_setting1)

    }

    override fun convert(helper: BaseViewHolder, item: MultiItemListSelectBean) {
        helper.setText(R.id.tv_title, item.title)
            .setChecked(R.id.sc_check, item.selected)

        // Reports taps as child clicks, so the activity's setOnItemChildClickListener receives
        // them, not an item click listener.
        helper.addOnClickListener(R.id.view_click)

        // Only type 2 rows have the cost group; type 1 rows skip this block.
        if (helper.itemViewType == 2) {
            helper.setGone(R.id.group_cost, item.selected)
            if (item.selected) {
                val editText = helper.getView<NumberEditTextView>(R.id.et_cost)
                editText.setSelectAllOnFocus(true)
                // Uses the same getSaleConfigValue() setting that formats the displayed value
                // below, so the input filter and the formatted text agree.
                EditTextUtils.setDecimalFilter(
                        editText,
                        8,
                        StoreDataUtils.getSaleConfigValue())

                // Uses the custom number keyboard when the activity created one; otherwise the
                // field gets no soft keyboard at all.
                if (keyboardUtil != null) {
                    keyboardUtil.attach(editText)
                } else {
                    // disable soft input
                    EditTextUtils.disableSoftInput(editText)
                }
                // Old watchers are dropped and the text is set before the watcher is added, so this initial value does not pass
                // through the watcher.
                editText.removeAllWatchers()
                editText.setText(
                    NumberFormatUtils.formatDecimal(
                        freightRate,
                        StoreDataUtils.getSaleConfigValue()
                    )
                )
                editText.addTextChangedListener(object : SimpleTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Each keystroke is parsed straight into freightRate, so onBackPressed
                        // sees the latest typed value without any confirm step.
                        freightRate = NumberUtils.parseDouble(s.toString())
                    }
                })
            }
        }

    }
}
