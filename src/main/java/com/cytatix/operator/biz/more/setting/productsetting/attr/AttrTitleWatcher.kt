/*
 * Copies the field's whole current text into the attribute's title on each change, writing edits
 * straight to the model.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.widget.SimpleTextWatcher

class AttrTitleWatcher(private val attr: ProductSetting.Attr) : SimpleTextWatcher() {

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        attr.title = sequence.toString()
    }
}
