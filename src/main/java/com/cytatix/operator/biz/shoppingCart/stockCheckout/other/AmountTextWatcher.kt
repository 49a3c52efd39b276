/*
 * Copies each edit of an expense amount field into its ExpenseInfo, then notifies ExpenseAdapter's
 * listener so the dialog can recompute its total.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import android.text.TextUtils
import com.cytatix.operator.pojo.ExpenseInfo
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.widget.SimpleTextWatcher

class AmountTextWatcher(private val info: ExpenseInfo, private val adapter: ExpenseAdapter) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the field stores 0.0 rather than parsing an empty string.
        info.amount = if (TextUtils.isEmpty(s)) 0.0 else NumberUtils.parseDouble(s.toString())
        adapter.onAmountChangeListener?.onAmountChanged()
    }
}
