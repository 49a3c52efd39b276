/*
 * Binds each LenderBase row of the item_of_lender layout, showing the customer name as given and
 * the company name prefixed with "@", or blank when the company name is null or empty.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.LenderBase
import com.paifa.operator.R

class CustomerListAdapter :
    BaseQuickAdapter<LenderBase, BaseViewHolder>(R.layout.item_of_lender, null) {
    override fun convert(helper: BaseViewHolder, item: LenderBase) {
        helper.setText(R.id.tv_customer_name, item.customerName)
        if (!TextUtils.isEmpty(item.companyName)) {
            helper.setText(R.id.tv_customer_company, "@" + item.companyName)
        } else {
            // The explicit blank clears a company name left over from a recycled row.
            helper.setText(R.id.tv_customer_company, "")
        }
    }

}
