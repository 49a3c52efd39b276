/*
 * Binds each row of a return task: product description, image, sale price, sold quantity, a
 * checkbox that puts the row into the return, and the return-quantity editor. Products with spec
 * details hand per-SKU editing to a nested OrderReturnSubAdapter. Products without specs edit the
 * first SKU's returnQty through an EditText whose TextWatcher clamps the value and writes it into
 * the bound ReturnTaskProductExtend. Each accepted change is reported through
 * OrderReturnListener.onReturnItemChanged, and unit taps and sub-row clicks go to onQtyAdjusted.
 * When enableEdit is false the quantity field is disabled and the row-tap, plus/minus and unit
 * handlers are not attached.
 */
package com.cytatix.operator.biz.order.orderreturn

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.ReturnTaskProductExtend
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R
import image.ImageLoader2

class OrderReturnAdapter(
    private val enableEdit: Boolean,
    data: List<ReturnTaskProductExtend>
) :
    BaseQuickAdapter<ReturnTaskProductExtend, BaseViewHolder>(R.layout.adapter_return_product_item, data) {
    /**
     * Both scales are read once, at construction: mMoneyScale formats prices and mQtyScale formats
     * every quantity text. A config change made later is not seen by an adapter that already
     * exists.
     */
    private val mMoneyScale = StoreDataUtils.getSaleConfigValue()
    private val mQtyScale = StoreDataUtils.getProductConfigValue()

    /**
     * Set through setReturnListener. While it is null, edits still change the data but nothing is
     * reported.
     */
    internal var mReturnListener: OrderReturnListener? = null


    fun setReturnListener(returnListener: OrderReturnListener) {
        mReturnListener = returnListener
    }

    override fun convert(holder: BaseViewHolder, item: ReturnTaskProductExtend) {
        val product = item.product
        val returnOrderProduct = item.taskProduct
        val statsProduct = item.statsProduct

        val productSpecList = product.specDetailList
        val orderSpecList = returnOrderProduct.skuList

        // A row counts as a spec product when the product's own specDetailList is non-empty. The
        // order's skuList only supplies returnSubSku, its first entry. That is null when the list
        // is empty or null, which skips the quantity editor and leaves the price unit name empty.
        val isSpecProduct = productSpecList.isNotEmpty()
        val returnSubSku = if (!orderSpecList.isNullOrEmpty()) {
            returnOrderProduct.skuList[0]
        } else {
            null
        }

        // Stats for the single SKU are looked up only for non-spec products, and only they use it.
        val statsSubSku =
            if (!isSpecProduct && !statsProduct.skuList.isNullOrEmpty()) statsProduct.skuList?.get(0) else null

        //描述
        var skuJoinAttr = ProductUtils.getAttrText(product)
        val unitRelationText = ProductUtils.buildUnitRelationText(product)
        if (!TextUtils.isEmpty(unitRelationText)) {
            // Example: attributes "Red" and relation text "1 box = 12 pcs" give "Red | 1 box = 12
            // pcs". Empty attributes give the relation text alone.
            skuJoinAttr += if (!TextUtils.isEmpty(skuJoinAttr)) " | $unitRelationText" else unitRelationText
        }
        holder.setText(R.id.tv_desc, skuJoinAttr)

        //图片
        if (product.imageList.isNotEmpty()) {
            ImageLoader2.getInstance().displayRoundedImageDefault(
                "product_img_origin",
                product.imageList[0],
                holder.getView<View>(R.id.iv_product_image) as ImageView, 4
            )
        } else {
            ImageLoader2.getInstance().clearViewAsync(mContext, holder.getView(R.id.iv_product_image))
        }

        //名字
        holder.setText(R.id.tv_product_name, product.productName)
        // The row number shown is 1-based, taken from layoutPosition.
        holder.setText(R.id.tv_product_sort, "${holder.layoutPosition + 1}")

        // 输入框
        val etCount = holder.getView<EditText>(R.id.et_refund_qty)
        //SpecList
        val rvSpecList = holder.getView<RecyclerView>(R.id.rv_sku_list)
        if (enableEdit) etCount.setSelectAllOnFocus(true)
        else {
            etCount.isEnabled = false
            etCount.clearFocus()
        }
        if (isSpecProduct) { // 有规格
            holder.getView<View>(R.id.ll_product_qty).visibility = View.GONE
            holder.getView<View>(R.id.tv_refund_unit).visibility = View.GONE
            holder.getView<View>(R.id.tv_refund_stats).visibility = View.GONE
            rvSpecList.visibility = View.VISIBLE
            // A new sub adapter is built on every bind. Its listener reads holder.layoutPosition
            // when the event fires, so it reports the row's current position.
            val adapter = OrderReturnSubAdapter(enableEdit, item, returnOrderProduct.skuList)
            if (enableEdit) adapter.setSubItemListener(object : OrderReturnSubAdapter.SubItemListener {
                override fun onParentDataChanged(parentData: ReturnTaskProductExtend) {
                    mReturnListener?.onReturnItemChanged(holder.layoutPosition, parentData)
                }

                override fun onItemClick(index: Int) {
                    mReturnListener?.onQtyAdjusted(holder.layoutPosition, index)
                }
            })
            rvSpecList.layoutManager = LinearLayoutManager(mContext)
            rvSpecList.setHasFixedSize(true)
            rvSpecList.itemAnimator = DefaultItemAnimator()
            rvSpecList.adapter = adapter
            rvSpecList.tag = adapter
        } else {  // 无规格
            // The single-quantity widgets are shown only while the row is checked for return.
            if (returnOrderProduct.isReturnChecked) {
                holder.getView<View>(R.id.ll_product_qty).visibility = View.VISIBLE
                holder.getView<View>(R.id.tv_refund_unit).visibility = View.VISIBLE
                holder.getView<View>(R.id.tv_refund_stats).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.ll_product_qty).visibility = View.GONE
                holder.getView<View>(R.id.tv_refund_unit).visibility = View.GONE
                holder.getView<View>(R.id.tv_refund_stats).visibility = View.GONE
            }

            rvSpecList.visibility = View.GONE

            if (returnSubSku != null) {
                // Holders are recycled, so the watcher from the previous bind is kept in the
                // EditText's tag and removed before setText. Otherwise setText would fire that old
                // watcher and write into another row's SKU.
                if (etCount.tag != null) {
                    etCount.removeTextChangedListener(etCount.tag as TextWatcher)
                }
                // No watcher is attached at this point, so showing the stored value does not
                // trigger onReturnItemChanged.
                etCount.setText(NumberFormatUtils.formatDecimal(returnSubSku.returnQty, mQtyScale))

                // These flags are set by the watcher so that, after the listener refreshes the
                // row, the cursor position or selection is restored on the rebound field.
                if (returnSubSku.isNeedMoveCursor) {
                    EditTextUtils.moveCursorToEnd(etCount)
                }
                if (returnSubSku.isSelectAll) {
                    etCount.selectAll()
                }
                //获得焦点时全选
                etCount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        etCount.selectAll()
                    }
                }

                // Input rules: empty text stores 0. Text containing "." returns without storing or
                // reporting. A negative value stores 0 and selects all. A value above
                // returnQtyLimit shows a toast, stores the limit and rewrites the field. An
                // unchanged value returns without reporting. Example: with a limit of 5, typing
                // "8" toasts the limit and unit name, stores 5 and resets the field to the
                // formatted 5.
                val qtyWatcher: TextWatcher = object : SimpleTextWatcher() {
                    override fun afterTextChanged(editable: Editable) {
                        val text = editable.toString().trim()
                        val subProduct = returnOrderProduct.skuList[0]
                        subProduct.isSelectAll = false
                        subProduct.isNeedMoveCursor = false
                        if (TextUtils.isEmpty(text)) {
                            subProduct.returnQty = 0.0
                        } else if (!TextUtils.isEmpty(text) && !text.contains(".")) {
                            val qty = NumberUtils.parseDouble(text)
                            if (qty < 0) {
                                subProduct.returnQty = 0.0
                                subProduct.isSelectAll = true
                                subProduct.isNeedMoveCursor = true
                            } else {
                                if (qty > subProduct.returnQtyLimit) {
                                    ToastUtils.showShort(
                                        mContext.getString(R.string.refund_max_available) + NumberFormatUtils.formatDecimal(
                                            subProduct.returnQtyLimit,
                                            mQtyScale
                                        ) + subProduct.returnUnit.unitName
                                    )
                                    subProduct.returnQty = subProduct.returnQtyLimit
                                    // This setText runs while the watcher is attached, so
                                    // afterTextChanged runs again. That nested call returns early,
                                    // because the stored value now equals the parsed text or
                                    // because the formatted text contains a ".".
                                    etCount.setText(NumberFormatUtils.formatDecimal(returnSubSku.returnQty, mQtyScale))
                                    subProduct.isSelectAll = true
                                } else if (qty != subProduct.returnQty) {
                                    subProduct.returnQty = qty
                                    subProduct.isNeedMoveCursor = true
                                } else {
                                    return
                                }
                            }
                        } else {
                            return
                        }
                        // The SKU is written back into skuList[0] before the whole item is
                        // reported with the row's current position.
                        returnOrderProduct.skuList[0] = subProduct
                        mReturnListener?.onReturnItemChanged(holder.layoutPosition, item)
                    }
                }

                etCount.addTextChangedListener(qtyWatcher)
                etCount.tag = qtyWatcher
                // The stats line is hidden when there are no stats for the SKU or the built text
                // is empty.
                if (statsSubSku != null) {
                    val statText = ReturnStatsFormatter.buildStatsText(
                        statsSubSku,
                        mContext,
                        mQtyScale,
                        returnSubSku.returnUnit
                    )
                    val refundStatView = holder.getView<TextView>(R.id.tv_refund_stats)
                    refundStatView.text = statText
                    if (TextUtils.isEmpty(statText)) refundStatView.visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.tv_refund_stats).visibility = View.GONE
                }
                holder.setText(R.id.tv_refund_unit, returnSubSku.returnUnit.unitName)
                // The unit label stays hidden when the return unit has no name.
                if (TextUtils.isEmpty(returnSubSku.returnUnit.unitName)) {
                    holder.getView<View>(R.id.tv_refund_unit).visibility = View.GONE
                }
            }
        }

        holder.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
        // priceUnitIndex selects an entry of product.unitList. Without returnSubSku both the unit
        // name and the "/unit" suffix stay empty.
        val currentUnit = returnSubSku?.let { product.unitList[it.priceUnitIndex] }
        val unitName = currentUnit?.unitName ?: ""
        // Whether bit 0x80 of productStatus is set is passed to getSaleSectionPrice, together with
        // a quantity of 1.0 and the money scale.
        holder.setText(
            R.id.tv_sale_price,
            returnOrderProduct.getSaleSectionPrice(
                (product.productStatus and 0x80L) != 0L,
                1.0,
                mMoneyScale
            )
        )
        holder.setText(R.id.tv_sale_unit, if (!TextUtils.isEmpty(unitName)) "/$unitName" else unitName)

        // Sold quantity in the first unit is the order quantity plus the stats totalQty. It is
        // shown in the unit that findUnitForQuantity picks. Example: 24 at ratio 12 gives "x2
        // box", and "x2box" in Chinese, which adds no space.
        val unit1Qty = returnOrderProduct.unit1Quantity + statsProduct.totalQty
        val adaptUnit = ReturnStatsFormatter.findUnitForQuantity(unit1Qty, product.unitList)
        val subUnitQty = DoubleUtils.divide2(unit1Qty, adaptUnit.unitRatio)
        val countText = NumberFormatUtils.formatDecimal(subUnitQty, mQtyScale)
        val subUnitName = (if (LocaleUtils.isChinese()) "" else " ") + adaptUnit.unitName
        holder.setText(R.id.tv_sale_number, "x$countText$subUnitName")


        //选入此次退货
        val cbReturnProduct = holder.getView<CheckBox>(R.id.cb_select)
        // The listener is cleared before isChecked is set, so binding a recycled checkbox does not
        // run the previous row's handler.
        cbReturnProduct.setOnCheckedChangeListener(null)
        cbReturnProduct.isChecked = returnOrderProduct.isReturnChecked
        cbReturnProduct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val unit1Qty = returnOrderProduct.unit1Quantity + statsProduct.totalQty
                val unitRatio = adaptUnit.unitRatio
                // Checking is refused unless the quantity is a whole number of adaptUnit. Example:
                // 18 at ratio 12 gives 1.5, so a toast shows and the box is reset. That reset runs
                // this listener again with false, which unchecks the item, reports it and
                // refreshes the row. adaptUnit comes from bind time, while the quantity is
                // recomputed on each click.
                if (DoubleUtils.divide2(unit1Qty, unitRatio) % 1 != 0.0) {
                    ToastUtils.showShortRes(R.string.return_not_available)
                    cbReturnProduct.isChecked = false
                    return@setOnCheckedChangeListener
                }
            }
            returnOrderProduct.updateReturnChecked(isChecked)
            mReturnListener?.onReturnItemChanged(holder.layoutPosition, item)
            // Rebinding the row makes the quantity widgets follow the new checked state.
            notifyItemChanged(holder.layoutPosition)
        }

        //非只读则添加点击事件
        if (enableEdit) {
            // Tapping the whole fl_select area toggles the checkbox and runs the same
            // checked-change listener.
            holder.getView<View>(R.id.fl_select).setOnClickListener { cbReturnProduct.isChecked = !cbReturnProduct.isChecked }
            holder.addOnClickListener(R.id.cb_select)

            //数量加一
            holder.getView<View>(R.id.iv_add).setOnClickListener {
                // Plus and minus only change the text. The quantity watcher does the storing,
                // clamping and reporting. Commas are removed before parsing.
                if (TextUtils.isEmpty(etCount.text.toString())) {
                    etCount.setText("1")
                    EditTextUtils.moveCursorToEnd(etCount)
                } else {
                    etCount.setText(NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(etCount.text.toString().replace(",", "")) + 1, mQtyScale))
                    EditTextUtils.moveCursorToEnd(etCount)
                }
            }
            //数量减一
            holder.getView<View>(R.id.iv_subduction).setOnClickListener {
                if (TextUtils.isEmpty(etCount.text.toString())) {
                    etCount.setText("0")
                    EditTextUtils.moveCursorToEnd(etCount)
                } else {
                    // Minus never goes below zero. For example, "0.5" minus 1 is negative, so the
                    // field is set to "0".
                    val text = NumberUtils.parseDouble(etCount.text.toString().replace(",", "")) - 1
                    if (text >= 0) {
                        etCount.setText(NumberFormatUtils.formatDecimal(text, mQtyScale))
                        EditTextUtils.moveCursorToEnd(etCount)
                    } else {
                        etCount.setText("0")
                        EditTextUtils.moveCursorToEnd(etCount)
                    }
                }
            }

            //点击单位
            holder.getView<View>(R.id.tv_refund_unit).setOnClickListener {
                // Index 0 is passed because a non-spec row has only its first SKU.
                mReturnListener?.onQtyAdjusted(holder.layoutPosition, 0)
            }
        }
    }


    /**
     * onReturnItemChanged receives the row position and the item after it has been changed.
     * onQtyAdjusted receives the row position and the SKU index inside that row.
     */
    interface OrderReturnListener {
        fun onReturnItemChanged(position: Int, ReturnTaskProductExtend: ReturnTaskProductExtend)
        fun onQtyAdjusted(position: Int, index: Int)
    }
}
