/*
 * Binds each unit rule to a row showing its offer and order unit names, with edit and delete
 * buttons.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.UnitRule
import com.paifa.operator.R

class UnitRuleAdapter(unitRuleList: List<UnitRule>) :
    BaseQuickAdapter<UnitRule, BaseViewHolder>(R.layout.item_of_unit_rule, unitRuleList) {

    /**
     * addOnClickListener routes taps on edit and delete to the activity's item-child click
     * listener.
     */
    override fun convert(helper: BaseViewHolder, item: UnitRule) {
        helper.setText(R.id.tv_offer_unit, item.priceUnitName)
            .setText(R.id.tv_order_unit, item.quantityUnitName)
            .addOnClickListener(R.id.tv_edit,R.id.tv_delete)
    }
}
