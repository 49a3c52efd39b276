/*
 * Binds each LenderBase to an item_of_lender row: customer name, plus the company name prefixed
 * with "@".
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectClue

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.LenderBase
import com.paifa.operator.R

class ClueListAdapter : BaseQuickAdapter<LenderBase, BaseViewHolder>(R.layout.item_of_lender, null) {

    override fun convert(helper: BaseViewHolder, item: LenderBase) {
        helper.setText(R.id.tv_customer_name, item.customerName)
        if (!TextUtils.isEmpty(item.companyName)) {
            helper.setText(R.id.tv_customer_company, "@" + item.companyName)
        } else {
            // Cleared explicitly because rows are reused, so a previous row's company would
            // otherwise stay visible.
            helper.setText(R.id.tv_customer_company, "")
        }
    }
}
