/*
 * Renders the product lines of an outbound order being created. When editing is allowed, the user
 * can change each line's quantity by typing or with the plus and minus buttons. Typed text flows
 * through QtyTextWatcher, which clamps the value, writes it into the line's first detail entry and
 * calls dataUpdate, which reports the line to the OutboundCreateListener. Products flagged as
 * having SKUs never take typed input; their taps go to onSkuClick instead. Editing flags and the
 * listener are read only when a row is bound, so changes made after binding show only once the
 * rows are bound again.
 */
package com.cytatix.operator.biz.outBoundDelivery.create

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.NumberEditTextView
import com.cytatix.operator.widget.SimpleTextWatcher
import com.paifa.operator.R

import image.ImageLoader2

class OutboundOrderCreateAdapter(
    data: List<ProductExtend>
) : BaseQuickAdapter<ProductExtend, BaseViewHolder>(R.layout.adapter_outbound_create_item, data) {
    /** 是否可更新  */
    private var mCanUpdate = false
    /** 数量是否限制  */
    @JvmField
    var mIsQtyLimit = false

    /** 出库监听  */
    private var mListener: OutboundCreateListener? = null

    /** 出库类型  */
    var mOutboundType = 0

    /** 金额精度  */
    private val mMoneyScale = StoreDataUtils.getSaleConfigValue()

    /** 数量精度  */
    @JvmField
    val mQtyScale = StoreDataUtils.getProductConfigValue()

    /**
     * Runs on every bind, including recycled rows, so the text and visibility of the quantity,
     * unit and delete views are rewritten from the item and the adapter flags.
     */
    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val product = item.product
        val orderProduct = item.outBoundDeliveryOrderProduct
        helper.setText(R.id.tv_title, product.productName)
        val tvProductSort = helper.getView<TextView>(R.id.tv_product_sort)
        // Outbound type 2 hides the sequence number; otherwise the row shows its 1-based position,
        // for example layoutPosition 0 shows "1".
        if (mOutboundType != 2) {
            tvProductSort.visibility = View.VISIBLE
            tvProductSort.text = (helper.layoutPosition + 1).toString() + ""
        } else {
            tvProductSort.visibility = View.GONE
        }
        helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(product))

        ImageLoader2.getInstance().displayImage(
            "product_img_origin",
            product.firstImage,
            helper.getView<ImageView>(R.id.iv_image)
        )

        // Bit 4 of productStatus sets hasSku. For example, status 6 (binary 110) has it and status
        // 3 (binary 011) does not.
        val hasSku = (product.productStatus and 4L) != 0L
        val ivAdd = helper.getView<ImageView>(R.id.iv_add)
        val ivSubduction = helper.getView<ImageView>(R.id.iv_subduction)
        val etQty = helper.getView<NumberEditTextView>(R.id.et_qty)
        val etQtyRead = helper.getView<TextView>(R.id.et_qty_read)
        val llDel = helper.getView<LinearLayout>(R.id.ll_del)

        // 删除按钮
        if (mCanUpdate) {
            llDel.visibility = View.VISIBLE
        } else {
            llDel.visibility = View.GONE
        }

        // 设置数量输入精度
        EditTextUtils.setDecimalFilter(etQty, 8, StoreDataUtils.getProductConfigValue())
        if (mCanUpdate && !hasSku) {
            etQty.visibility = View.VISIBLE
            etQtyRead.visibility = View.GONE
        } else {
            // Used when editing is off or the product has SKUs: the editable field stays laid out
            // but hidden while the read-only text shows the quantity.
            etQty.visibility = View.INVISIBLE
            etQtyRead.visibility = View.VISIBLE
        }

        // 重新设置内容之前，移除TextWatcher去掉
        if (etQty.tag != null) {
            // The watcher from the previous bind is kept in the tag. Removing it first stops the
            // setText calls below from firing it and writing this row's value into the item it was
            // bound to before.
            etQty.removeTextChangedListener(etQty.tag as TextWatcher)
        }
        /** 单位提示  */
        val tvUnitName = helper.getView<TextView>(R.id.tv_unit_name)
        tvUnitName.visibility = View.GONE
        // Without a selected unit, both quantity fields are cleared instead of showing the stored
        // outboundQty, and the unit label stays hidden.
        if (orderProduct.selectedUnit != null) {
            etQty.setText(
                NumberFormatUtils.formatDecimal(
                    orderProduct.outboundQty,
                    mQtyScale
                )
            )
            etQtyRead.text = NumberFormatUtils.formatDecimal(orderProduct.outboundQty, mQtyScale)
            EditTextUtils.moveCursorToEnd(etQty)
            tvUnitName.text = orderProduct.selectedUnit!!.unitName
            if (!TextUtils.isEmpty(orderProduct.selectedUnit!!.unitName)) {
                tvUnitName.visibility = View.VISIBLE
            }
        } else {
            etQty.setText("")
            etQtyRead.text = ""
        }

        // Click handlers and the watcher are attached only when editing is allowed.
        if (mCanUpdate) {
            llDel.setOnClickListener {
                // layoutPosition is read at click time, so it reflects the row's current position
                // rather than its position at bind.
                mListener?.onDelete(helper.layoutPosition)
            }
            etQty.setOnClickListener {
                // SKU products open SKU selection through the listener; other products just focus
                // the editable field.
                if (hasSku && mListener != null) {
                    mListener?.onSkuClick(helper.layoutPosition)
                } else {
                    etQty.requestFocus()
                }
            }
            // 点击只读数量
            etQtyRead.setOnClickListener {
                if (hasSku && mListener != null) {
                    mListener?.onSkuClick(helper.layoutPosition)
                } else {
                    etQty.requestFocus()
                }
            }
            // 监听数量输入
            val textWatcher = QtyTextWatcher(hasSku, item, this, etQty, orderProduct, helper)
            // Added after the initial setText, so filling the field on bind does not report a
            // quantity change. The tag lets the next bind remove it.
            etQty.addTextChangedListener(textWatcher)
            etQty.tag = textWatcher
            etQty.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            // 数量加号被点击
            ivAdd.setOnClickListener {
                if (mListener != null) {
                    if (hasSku) {
                        mListener?.onSkuClick(helper.layoutPosition)
                    } else {
                        // An empty skus list means the line has no detail entry yet; the watcher
                        // reads skus[0], so the click is ignored.
                        if (item.outBoundDeliveryOrderProduct.skus.isEmpty()) {
                            return@setOnClickListener  // 没有初始化完成禁止点击
                        }
                        if (TextUtils.isEmpty(etQty.text.toString())) {
                            etQty.setText("1")
                            EditTextUtils.moveCursorToEnd(etQty)
                        } else {
                            // Thousands separators are stripped and unparsable text counts as 0,
                            // so "1,250" becomes 1251. The setText fires the watcher, which
                            // applies the limit and reports the update.
                            val qty =
                                (etQty.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0) + 1
                            etQty.setText(
                                NumberFormatUtils.formatDecimal(
                                    qty,
                                    mQtyScale
                                )
                            )
                            EditTextUtils.moveCursorToEnd(etQty)
                        }
                    }
                }
            }
            // 数量减号被点击
            ivSubduction.setOnClickListener {
                if (mListener != null) {
                    if (hasSku) {
                        mListener?.onSkuClick(helper.layoutPosition)
                    } else {
                        if (item.outBoundDeliveryOrderProduct.skus.isEmpty()) {
                            return@setOnClickListener  // 没有初始化完成禁止点击
                        }
                        if (TextUtils.isEmpty(etQty.text.toString())) {
                            etQty.setText("0")
                            etQtyRead.text = "0"
                            EditTextUtils.moveCursorToEnd(etQty)
                        } else {
                            val qty =
                                (etQty.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0) - 1
                            // Decrement stops at zero: "0.5" gives -0.5, so the field is reset to
                            // "0" instead.
                            if (qty >= 0) {
                                etQty.setText(
                                    NumberFormatUtils.formatDecimal(
                                        qty,
                                        mQtyScale
                                    )
                                )
                                etQtyRead.text =
                                    NumberFormatUtils.formatDecimal(qty, mQtyScale)
                                EditTextUtils.moveCursorToEnd(etQty)
                            } else {
                                etQty.setText("0")
                                etQtyRead.text = "0"
                                EditTextUtils.moveCursorToEnd(etQty)
                            }
                        }
                    }
                }
            }
            // 单位提示
            tvUnitName.setOnClickListener {
                // The listener handles unit choice; non-SKU products then get focus so the
                // quantity can be typed.
                mListener?.onUnitSelect(helper.layoutPosition)
                if (!hasSku) {
                    etQty.requestFocus()
                }
            }
        }
    }

    fun setFocus(position: Int) {
        val productExtend = getItem(position)
        productExtend?.let {
            val productStatus = productExtend.product.productStatus
        }
    }

    /**
     * 设置是否可编辑
     */
    fun setCanUpdate(canUpdate: Boolean, qtyLimit: Boolean) {
        // Only stores the flags; rows already bound keep their old state until they are bound
        // again.
        mCanUpdate = canUpdate
        mIsQtyLimit = qtyLimit
    }

    fun setOutboundCreateListener(listener: OutboundCreateListener?) {
        mListener = listener
    }

    /**
     * 出库商品明细数据更新
     *
     * @param group [OutBoundDeliveryOrderProductDetail]
     */
    fun dataUpdate(productExtend: ProductExtend, position: Int, group: OutBoundDeliveryOrderProductDetail) {
        // The watcher passes in the same object it just changed, so this slot is effectively
        // unchanged before the listener is told about the position.
        productExtend.outBoundDeliveryOrderProduct.skus[0] = group
        mListener?.onQtyUpdated(position, productExtend)
    }

    /**
     * 出库相关监听
     */
    interface OutboundCreateListener {
        /**
         * Called from dataUpdate after every quantity change the watcher handles.
         */
        fun onQtyUpdated(position: Int, productExtend: ProductExtend)
        /**
         * Called from the delete button, which exists only in editable mode.
         */
        fun onDelete(position: Int)
        /**
         * Called when the unit label is tapped.
         */
        fun onUnitSelect(position: Int)
        /**
         * Called from the quantity field, the read-only text and the plus and minus buttons of SKU
         * products.
         */
        fun onSkuClick(position: Int)
    }

    /**
     * A new instance is created on each editable bind with that bind's item, view and holder; the
     * next bind finds it in the view tag and removes it.
     */
    class QtyTextWatcher(
        private val skuMode: Boolean,
        private val item: ProductExtend,
        private val adapter: OutboundOrderCreateAdapter,
        private val qtyView: NumberEditTextView,
        private val outboundProduct: OutBoundDeliveryOrderProduct,
        private val helper: BaseViewHolder
    ): SimpleTextWatcher() {

        override fun afterTextChanged(editable: Editable) {
            // Nothing happens for SKU products; only lines with a single detail entry are edited
            // here.
            if (!skuMode) {
                val skuGroup = item.outBoundDeliveryOrderProduct.skus[0] as OutBoundDeliveryOrderProductDetail
                if (TextUtils.isEmpty(editable.toString())) {
                    skuGroup.quantity = 0.0
                } else {
                    // Separators are stripped and unparsable text such as "abc" counts as 0.
                    val qty = editable.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                    // Negative input shows a toast and resets to zero. The setText re-enters this
                    // watcher with "0", which stores 0 again.
                    if (qty < 0) {
                        ToastUtils.showShort(
                            adapter.mContext.getString(
                                R.string.outbound_cannot_be_zero
                            )
                        )
                        skuGroup.quantity = 0.0
                        qtyView.setText("0")
                    } else if (adapter.mIsQtyLimit && qty > skuGroup.outboundQtyLimit) {
                        // Reached only when mIsQtyLimit is set. With a limit of 5 and input 7, the
                        // watcher stores 5 and rewrites the field via toString as "5.0", which
                        // re-enters the watcher with a value equal to the limit. The toast appears
                        // only when a unit is selected.
                        if (outboundProduct.selectedUnit != null) {
                            ToastUtils.showShort(
                                adapter.mContext.getString(
                                    R.string.outbound_max_available
                                )
                                        + NumberFormatUtils.formatDecimal(
                                    skuGroup.outboundQtyLimit,
                                    adapter.mQtyScale
                                )
                                        + outboundProduct.selectedUnit!!.unitName
                            )
                        }
                        skuGroup.quantity = skuGroup.outboundQtyLimit
                        qtyView.setText(skuGroup.outboundQtyLimit.toString())
                    } else {
                        skuGroup.quantity = qty
                    }
                }
                // Runs for every non-SKU change, including the nested call caused by setText
                // above, so the listener can be notified twice for one edit.
                adapter.dataUpdate(item, helper.layoutPosition, skuGroup)
            }
        }
    }

}
