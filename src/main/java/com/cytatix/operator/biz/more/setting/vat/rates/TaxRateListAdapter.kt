/*
 * Binds each TaxRate to a swipeable row showing its name, its rate as a percentage and a default
 * marker. The edit and delete icons close the swipe menu and report the row's position to a single
 * OnRateActionListener. The activity turns that position back into a rate.
 */
package com.cytatix.operator.biz.more.setting.vat.rates

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.TaxRate
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.SwipeMenuLayout
import com.paifa.operator.R

class TaxRateListAdapter(data: List<TaxRate>) : BaseQuickAdapter<TaxRate, BaseViewHolder>(R.layout.adapter_tax_rate, data) {

    interface OnRateActionListener {
        fun onEdit(position: Int)
        fun onDelete(position: Int)
    }

    private var mListener: OnRateActionListener? = null

    fun setListener(listener: OnRateActionListener) {
        mListener = listener
    }

    /**
     * Rates are stored as fractions and multiplied by 100 here for display, the reverse of the
     * division done when saving.
     */
    override fun convert(helper: BaseViewHolder, data: TaxRate) {
        helper.setText(R.id.tv_tax_name, data.taxName)
        helper.setText(R.id.tv_tax_rate, NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(data.taxRate, 100.0), 5))
        helper.getView<android.widget.TextView>(R.id.tv_tax_default).visibility =
            if (data.defaultTax == 1) android.view.View.VISIBLE else android.view.View.GONE
        // Rows with type 1 cannot be swiped open, so their edit and delete icons cannot be
        // reached.
        helper.getView<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(data.type != 1)
        helper.getView<android.widget.ImageView>(R.id.iv_edit).setOnClickListener {
            helper.getView<SwipeMenuLayout>(R.id.swipe_layout).smoothClose()
            // The position is read when the click happens, not when the row is bound, so it
            // follows the row after list changes.
            mListener?.onEdit(helper.layoutPosition)
        }
        helper.getView<android.widget.ImageView>(R.id.iv_del).setOnClickListener {
            helper.getView<SwipeMenuLayout>(R.id.swipe_layout).smoothClose()
            mListener?.onDelete(helper.layoutPosition)
        }
    }
}
