/*
 * Binds each product of a service fee template to an item_of_pay_cloud row, showing its name and
 * price and reflecting its select flag.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ServiceFeeTemplate
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R

class BuyCloudStoreAdapter(datas: MutableList<ServiceFeeTemplate.ProductDetailsBean>) :
    BaseQuickAdapter<ServiceFeeTemplate.ProductDetailsBean, BaseViewHolder>(
        R.layout.item_of_pay_cloud,
        datas
    ) {
    override fun convert(helper: BaseViewHolder, item: ServiceFeeTemplate.ProductDetailsBean) {
        // The select flag drives the selected state of the root, price and symbol views and
        // whether the check icon shows, so PayCloudStoreActivity calls notifyDataSetChanged after
        // changing flags; the price uses the same formatting as the pay button text.
        helper.getView<ConstraintLayout>(R.id.cl_root).isSelected = item.select
        helper.getView<TextView>(R.id.tv_money).isSelected = item.select
        helper.getView<TextView>(R.id.tv_symbol).isSelected = item.select
        helper.setText(R.id.tv_item_name, item.productName)
            .setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.productPrice, 2))
            .setVisible(R.id.iv_synthesize_choose, item.select)
    }

}
