/*
 * Binds each supplier row's name and phone. The name is the company name alone when supplierName
 * is empty; otherwise it is the dot2 string formatted with the company name first and the supplier
 * name second.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.SupplierListBean
import com.paifa.operator.R

class TargetSupplierAdapter(list: List<SupplierListBean>) :
  BaseQuickAdapter<SupplierListBean, BaseViewHolder>(
    R.layout.item_of_target_supplier, list
  ) {

  override fun convert(helper: BaseViewHolder, item: SupplierListBean) {
    // TextUtils.isEmpty treats null and an empty string alike, so both take the company-name-only
    // branch.
    val supplierName = if (TextUtils.isEmpty(item.supplier.supplierName)) {
      item.supplier.companyName
    } else {
      String.format(mContext.getString(R.string.dot2), item.supplier.companyName, item.supplier.supplierName)
    }
    helper.setText(R.id.tv_name, supplierName)
    helper.setText(R.id.tv_phone, item.supplier.supplierPhone)
  }
}
