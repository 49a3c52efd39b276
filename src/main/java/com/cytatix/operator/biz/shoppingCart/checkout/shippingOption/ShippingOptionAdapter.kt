/*
 * Binds each shipping option row and tracks which position is selected. convert marks a row
 * enabled only when confStatus is 1 and highlights it when its position equals selectItem. It also
 * fills the type badge, the name, the total fee, an address or fee hint and the expected delivery
 * window. The activity sets selectItem on clicks and when restoring a choice, and it reads
 * selectedItem when saving.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.LogisticsEntity
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.paifa.operator.R

/**
 * isChina chooses the date format. selectItem starts at 0, so the first row is selected until
 * changed, and -1 means none.
 */
class ShippingOptionAdapter internal constructor(
    private val isChina: Boolean,
    var selectItem: Int = 0
) :
    BaseQuickAdapter<LogisticsEntity, BaseViewHolder>(R.layout.adapter_shipping_option, null) {

    private val mMoneyScale = 2

    override fun convert(helper: BaseViewHolder, item: LogisticsEntity) {
        val parentView = helper.getView<LinearLayout>(R.id.ll_shipping_option)
        val enable = item.confStatus == 1
        parentView.isEnabled = enable
        helper.setGone(R.id.disabled, !enable)
        // A disabled row cannot stay selected: if selectItem points at it, the selection moves to
        // the next position, so 0 becomes 1.
        if (!enable && selectItem == helper.adapterPosition) {
            selectItem++
        }
        parentView.isSelected = selectItem == helper.adapterPosition

        // logisticsType 0 is shown as pick-up with an orange badge; every other type is shown as
        // COD with a green badge.
        val typeSelf = item.logisticsType == 0
        val tvType = helper.getView<TextView>(R.id.tv_shipping_type)
        tvType.setText(if (typeSelf) R.string.shipping_pick_up else R.string.shipping_cod)
        tvType.setBackgroundResource(if (typeSelf) R.drawable.shape_kporange_round_4dp else R.drawable.shape_color_26c25f_round_4dp)

        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without them; the icon is 18dp square.
        val icon = ContextCompat.getDrawable(mContext, item.getShippingTypeIcon())
        val iconSize = EditTextUtils.dpToPx(mContext, 18f)
        icon?.setBounds(0, 0, iconSize, iconSize)
        tvType.setCompoundDrawables(null, null, icon, null)

        helper.setText(R.id.tv_shipping_name, item.logisticsName)

        // The total shown is the shipping fee plus the COD service fee, formatted with two
        // decimals.
        val fee = DoubleUtils.add2(item.shippingFee, item.codServiceFee)
        helper.setText(R.id.tv_total_amount, NumberFormatUtils.formatWithCurrency(fee, mMoneyScale))

        // Pick-up rows show the pickup address; all other rows break the total into freight and
        // COD service fee.
        val hint = if (item.logisticsType == 0)
            mContext.getString(R.string.print_address) + " " + item.getAddressDetail()
        else mContext.getString(R.string.freight) + " " +
                NumberFormatUtils.formatWithCurrency(item.shippingFee, mMoneyScale) + " + " +
                mContext.getString(R.string.shipping_cod_service_fee) + " " +
                NumberFormatUtils.formatWithCurrency(item.codServiceFee, mMoneyScale)
        helper.setText(R.id.tv_total_amount_hint, hint)

        // When start and end are equal, a single date is printed; otherwise the text reads "start
        // ~ end". A non-empty remark is then appended in parentheses.
        var expectTimeStr = String.format(
            mContext.getString(R.string.expect_time_format),
            formatExpectTime(item.expectTimeStart),
            if (item.expectTimeStart != item.expectTimeEnd) " ~ " + formatExpectTime(item.expectTimeEnd) else ""
        )
        if (!TextUtils.isEmpty(item.expectTimeRemark)) {
            expectTimeStr = String.format("%s(%s)", expectTimeStr, item.expectTimeRemark)
        }
        helper.setText(R.id.tv_expect_time, expectTimeStr)
    }

    private fun formatExpectTime(time: Long): String {
        return if (isChina) {
            DateUtils.formatTime(time, "MM月dd日")
        } else {
            DateUtils.formatDateWithOrdinal(time)
        }
    }

    /**
     * This returns null when selectItem is -1 or beyond the current list, for example after a
     * shorter page has replaced the data.
     */
    val selectedItem: LogisticsEntity?
        get() = if (selectItem >= 0 && selectItem < itemCount) getItem(selectItem) else null
}
