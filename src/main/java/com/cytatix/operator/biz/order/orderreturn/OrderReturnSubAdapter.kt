/*
 * Binds each SKU row of one return product inside its parent product row and lets the user view
 * and edit the quantity to return. convert fills in the spec text, stats, unit, price and quantity
 * field. When editing is enabled, it also wires plus and minus buttons that only change the
 * EditText text. Each text change then runs through QtyTextWatcher, which clamps the value and
 * stores it on the sku, writes the sku back into parentData.taskProduct.skuList and passes the
 * whole parentData to the SubItemListener. The isSelectAll and isNeedMoveCursor flags set by the
 * watcher are read on the next bind to restore the cursor or selection.
 */
package com.cytatix.operator.biz.order.orderreturn

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageLoader2
import com.cytatix.operator.pojo.ReturnOrderProduct
import com.cytatix.operator.pojo.ReturnTaskProductExtend
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R

class OrderReturnSubAdapter(
    private val enableEdit: Boolean,
    val parentData: ReturnTaskProductExtend, data: List<ReturnOrderProduct.ReturnSku>
) : BaseQuickAdapter<ReturnOrderProduct.ReturnSku, BaseViewHolder>(R.layout.adapter_return_product_sub_item, data) {
    /**
     * Read once at construction and used for prices. mQtyScale does the same for quantities and is
     * public because QtyTextWatcher formats with it.
     */
    private val mMoneyScale: Int = StoreDataUtils.getMoneyScale()
    val mQtyScale = StoreDataUtils.getQuantityPrecision()
    var mSubItemListener: SubItemListener? = null

    fun setSubItemListener(mSubItemListener: SubItemListener?) {
        this.mSubItemListener = mSubItemListener
    }

    /**
     * A new watcher is built in every convert call and kept in the EditText tag, so the next bind
     * of a recycled row can remove it before calling setText.
     */
    class QtyTextWatcher(
        private val sku: ReturnOrderProduct.ReturnSku,
        private val adapter: OrderReturnSubAdapter,
        private val editText: EditText,
        private val holder: BaseViewHolder
    ) : SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString().trim()
            // Both flags are cleared first, so only the branches below that set them again ask the
            // next bind to move the cursor or select all.
            sku.isSelectAll = false
            sku.isNeedMoveCursor = false
            var value: Double
            if (TextUtils.isEmpty(text)) {
                value = 0.0
                sku.returnQty = value
            } else {
                // a trailing decimal point means the number is still being typed
                if (TextUtils.isEmpty(text) || text.endsWith(".")) {
                    return
                }
                value = NumberUtils.parseDouble(text)
                when {
                    // A negative value resets the quantity to zero and asks the next bind to
                    // select the text so it can be retyped.
                    value < 0 -> {
                        sku.returnQty = 0.0
                        sku.isSelectAll = true
                        sku.isNeedMoveCursor = true
                    }
                    // Example: with returnQtyLimit 5 and input 8, a toast shows the maximum with
                    // its unit, returnQty becomes 5 and the field is rewritten as 5 formatted to
                    // mQtyScale places.
                    value > sku.returnQtyLimit -> {
                        ToastUtils.showShort(adapter.mContext.getString(R.string.refund_max_available) +
                                NumberFormatUtils.formatDecimal(sku.returnQtyLimit, adapter.mQtyScale) +
                                sku.returnUnit.unitName
                        )
                        sku.returnQty = sku.returnQtyLimit.toDouble()
                        // This setText runs afterTextChanged again on the same watcher. The
                        // rewritten value equals returnQty, so the nested call ends early in the
                        // else branch. The flags are set after setText so that the nested call's
                        // reset at the top does not undo them.
                        editText.setText(NumberFormatUtils.formatDecimal(sku.returnQty, adapter.mQtyScale))
                        sku.isSelectAll = true
                        sku.isNeedMoveCursor = true
                    }
                    else -> {
                        // An unchanged value skips the write-back and listener call; this is also
                        // where the nested call from the clamp branch stops.
                        if (value == sku.returnQty) return
                        sku.returnQty = value
                        sku.isNeedMoveCursor = true
                    }
                }
            }
            // The row's layout position is used as the index into taskProduct.skuList, so adapter
            // rows and that list must keep the same order and size. Empty input also reaches this
            // line, with a quantity of 0.
            adapter.parentData.taskProduct.skuList[holder.layoutPosition] = sku
            adapter.mSubItemListener?.onParentDataChanged(adapter.parentData)
        }
    }

    override fun convert(holder: BaseViewHolder, sku: ReturnOrderProduct.ReturnSku) {
        val product = parentData.product
        // Stats are matched by skuId, not by position. A sku with no stats entry has its stats
        // line hidden.
        val statsSku = parentData.statsProduct.skuList.firstOrNull { it.skuId == sku.skuId }
        // When the product is not checked for return, the quantity, unit and stats views are
        // hidden. The later unit and stats checks can only hide these views further, never show
        // them.
        val showData = parentData.taskProduct.isReturnChecked
        holder.getView<View>(R.id.ll_product_qty).visibility = if (showData) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_refund_unit).visibility = if (showData) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_refund_stats).visibility = if (showData) View.VISIBLE else View.GONE
        ImageLoader2.getInstance()
            .displayRoundedImageDefault(
                "product_img_small",
                sku.image,
                holder.getView(R.id.iv_sku_image),
                4
            )
        //加载规格数据
        var spec = ""
        // Spec names are joined with a bar and empty ones are skipped; for example Red, empty, XL
        // gives Red | XL.
        if (!TextUtils.isEmpty(sku.productSpecElementName1)) {
            if (!TextUtils.isEmpty(spec)) spec += " | "
            spec += sku.productSpecElementName1
        }
        if (!TextUtils.isEmpty(sku.productSpecElementName2)) {
            if (!TextUtils.isEmpty(spec)) spec += " | "
            spec += sku.productSpecElementName2
        }
        if (!TextUtils.isEmpty(sku.productSpecElementName3)) {
            if (!TextUtils.isEmpty(spec)) spec += " | "
            spec += sku.productSpecElementName3
        }
        holder.setText(R.id.tv_spec, spec)
        if (statsSku != null) {
            val text = ReturnStatsFormatter.buildStatsText(statsSku, mContext, mQtyScale, sku.returnUnit)
            val tvRefundStats = holder.getView<TextView>(R.id.tv_refund_stats)
            tvRefundStats.text = text
            if (TextUtils.isEmpty(text)) {
                tvRefundStats.visibility = View.GONE
            }
        } else {
            holder.getView<View>(R.id.tv_refund_stats).visibility = View.GONE
        }

        holder.setText(R.id.tv_refund_unit, sku.returnUnit.unitName)
        if (TextUtils.isEmpty(sku.returnUnit.unitName)) {
            holder.getView<View>(R.id.tv_refund_unit).visibility = View.GONE
        }

        // fill qty detail
        val et = holder.getView<EditText>(R.id.et_refund_qty)
        // The previous watcher is detached before setText, so binding the stored quantity does not
        // run the clamp and write-back logic.
        val textWatcher = et.tag
        if (textWatcher != null) {
            et.removeTextChangedListener(textWatcher as TextWatcher)
        }

        var text = NumberFormatUtils.formatDecimal(sku.returnQty, mQtyScale)
        et.setText(text)
        // Cursor position and selection follow the flags left by the watcher's last edit.
        if (sku.isNeedMoveCursor) {
            EditTextUtils.moveCursorToEnd(et)
        }
        if (sku.isSelectAll) {
            et.selectAll()
        }
        et.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                et.selectAll()
            }
        }

        val watcher = QtyTextWatcher(sku, this, et, holder)
        et.addTextChangedListener(watcher)
        et.tag = watcher
        et.isEnabled = enableEdit

        holder.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
        // priceUnitIndex indexes product.unitList directly, so it must be within that list's
        // range.
        var saleUnit = product.unitList[sku.priceUnitIndex].unitName
        if (!TextUtils.isEmpty(saleUnit)) {
            // The format gets an empty first argument, so only the unit name is filled in.
            saleUnit = mContext.getString(R.string.format_sale_price, "", saleUnit)
        } else {
            saleUnit = ""
        }
        holder.setText(R.id.tv_sale_unit, saleUnit)
        holder.setText(R.id.tv_sale_price, NumberFormatUtils.formatDecimal(sku.price, mMoneyScale))

        if (enableEdit) {
            // The buttons only change the text; clamping against the limit and storing the value
            // happen in QtyTextWatcher. Example: text 2.5 becomes 3.5 formatted to mQtyScale
            // places.
            holder.getView<View>(R.id.iv_add).setOnClickListener {
                if (TextUtils.isEmpty(et.text.toString())) {
                    et.setText("1")
                    EditTextUtils.moveCursorToEnd(et)
                } else {
                    val result = NumberUtils.parseDouble(et.text.toString()) + 1
                    et.setText(NumberFormatUtils.formatDecimal(result, mQtyScale))
                    EditTextUtils.moveCursorToEnd(et)
                }
            }

            // A result below zero writes 0 instead; for example 0.4 minus 1 gives 0.
            holder.getView<View>(R.id.iv_subduction).setOnClickListener {
                if (TextUtils.isEmpty(et.text.toString())) {
                    et.setText("0")
                    EditTextUtils.moveCursorToEnd(et)
                } else {
                    val result = NumberUtils.parseDouble(et.text.toString()) - 1
                    if (result >= 0) {
                        et.setText(NumberFormatUtils.formatDecimal(result, mQtyScale))
                        EditTextUtils.moveCursorToEnd(et)
                    } else {
                        et.setText("0")
                        EditTextUtils.moveCursorToEnd(et)
                    }
                }
            }

            holder.getView<View>(R.id.tv_refund_unit).setOnClickListener {
                mSubItemListener?.onItemClick(holder.layoutPosition)
            }
        }

        // The divider is hidden on the last row, measured against the size of taskProduct.skuList
        // rather than the adapter's own data.
        holder.getView<View>(R.id.bottom_divider).visibility =
            if (holder.layoutPosition == parentData.taskProduct.skuList.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * onParentDataChanged receives the whole parent after each stored quantity change. onItemClick
     * receives the row position when the unit label is tapped, which is wired only when editing is
     * enabled.
     */
    interface SubItemListener {
        fun onParentDataChanged(parentData: ReturnTaskProductExtend)
        fun onItemClick(position: Int)
    }
}
