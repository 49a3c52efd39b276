/*
 * Hosts a spec view where a product's quantities per spec are entered for an outbound delivery,
 * then writes them back into its ProductExtend and hands that to the host activity. onPreInit
 * reads an intent flag and initData registers this fragment as the spec view's listener;
 * bindProduct then supplies the product and starting unit. productExtend is lateinit, so the unit
 * dialog and commitSpecs need bindProduct first. The unit picked in the dialog lives in
 * selectedUnitIndex, which commitSpecs stamps onto the order product and the sale details.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.databinding.FragmentOutBoundSpecsBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.OrderDetailSku
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.hide
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils
import com.paifa.operator.R

class OutBoundSpecsFragment : Hilt_OutBoundSpecsFragment<FragmentOutBoundSpecsBinding>(), OrderPlacingSpecView.OrderPlacingSpecListener {
    private lateinit var productExtend: ProductExtend

    /**
     * Position in productExtend.product.unitList, set by bindProduct and the unit dialog; every
     * read indexes unitList with it, so it must stay within that list's range.
     */
    private var selectedUnitIndex = 0

    /**
     * Stays null on devices that DeviceChecks reports as known POS devices; bindProduct passes
     * whatever it holds at call time to the spec view.
     */
    private var progressDialog: NumberKeyboardHelper? = null

    private var filterNoQtySku = false

    private fun getTotalQty(): Double {
        return binding.spec.totalQty
    }

    private fun showUnitDialog() {
        // With zero or one unit there is nothing to switch to, so the dialog is not shown.
        if (productExtend.product.unitList.size <= 1) {
            return
        }

        // 组装单位列表
        val units = ArrayList(SerializeUtils.copyObject<List<Product.Unit>>(productExtend.product.unitList))
        // The dialog lists copyObject's result, but the listener maps the chosen position back
        // into productExtend.product.unitList, so both lists must keep the same order.
        units[selectedUnitIndex].setSelected(true)

        val dialog = BottomListDialog<Product.Unit>(context, units, getString(R.string.choose_order_product_unit), R.style.BottomDialog)
        dialog.setOnItemSelectedListener { position, _ ->
            // 选中单位
            selectedUnitIndex = position
            val selectedUnit: Product.Unit = productExtend.product.unitList[selectedUnitIndex]
            binding.spec.setUnit(selectedUnit, true)

            refreshQtyTotal(getTotalQty())
        }
        dialog.show()
    }

    private fun refreshQtyTotal(totalQty: Double) {
        if (binding == null) return
        val qtyTotalSpecView = binding.spec.getQtyTotalSpecView()
        qtyTotalSpecView.hide()
        ProductUtils.getUnitQtyIfFull(productExtend.product, totalQty, selectedUnitIndex)
    }

    override fun onTotalChanged(totalQty: Double) {

    }

    override fun onUnitSwitch() {
        showUnitDialog()
    }

    override fun onSpecReset() {
        SpecListenerUtils.notifySecond(this)
    }

    fun onSpecsReset() {
    }

    override fun onSpecCleared() {
        SpecListenerUtils.notifySixth(this)
    }

    override fun onSpecDetailClick() {
        SpecListenerUtils.notifyFirst(this)
    }

    override fun onExpandChanged(expanded: Boolean) {
        SpecListenerUtils.notifyFifth(this, expanded)
    }

    override fun onSpecClosed() {
        SpecListenerUtils.notifyFourth(this)
    }

    override fun onPreInit() {
        super.onPreInit()
        filterNoQtySku = requireActivity().intent.getBooleanExtra("filter_no_qty_sku", false)
    }

    override fun initData() {
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            progressDialog = NumberKeyboardHelper(activity)
            progressDialog!!.setResetTextOnShow(true)
        }

        binding.spec.setOnOrderPlacingSpecClickListener(this)

    }

    fun bindProduct(productExtend: ProductExtend, unitIndex: Int) {
        this.productExtend = productExtend
        // Creates the order product on first binding, so commitSpecs can read and fill its skus
        // without a null check.
        if (productExtend.outBoundDeliveryOrderProduct == null) {
            this.productExtend.outBoundDeliveryOrderProduct = OutBoundDeliveryOrderProduct()
        }
        this.selectedUnitIndex = unitIndex
        val defaultUnit: Product.Unit = productExtend.product.unitList[unitIndex]

        // The keyboard helper and the flag-dependent last argument are read as they are now, so
        // initData and onPreInit must have run before this call.
        binding.spec.bindProduct(productExtend, priceDecimals, quantityDecimals, null, null, progressDialog, if (filterNoQtySku) 7 else 8)
        binding.spec.setOrderSettingBean(BasicDataManager.getOrderSetting())
        binding.spec.setUnit(defaultUnit, false)
    }

    fun commitSpecs() {
        val product: Product = productExtend.product
        val selectedUnit = product.unitList[selectedUnitIndex]
        val orderProduct: OutBoundDeliveryOrderProduct = productExtend.outBoundDeliveryOrderProduct

        // 组装规格数据
        if (binding.spec.isTableMode) {
            // Table mode rebuilds skus from scratch, copying each non-total row with a non-zero
            // value and turning its value into its quantity: rows [total, A=3.0, B=0.0] leave skus
            // as just [A with quantity 3.0]. Each such row must be an
            // OutBoundDeliveryOrderProductDetail for the cast to succeed.
            orderProduct.skus.clear() // 重新选择规格
            for (itemDetail in binding.spec.itemDetailList) {
                if (itemDetail.isTotal || itemDetail.value == 0.0) continue
                itemDetail.quantity = itemDetail.value
                orderProduct.skus.add(itemDetail as OutBoundDeliveryOrderProductDetail)
            }
        } else {
            // Other modes keep the existing skus and drop those whose quantity is exactly 0.0,
            // using the iterator's remove because removing inside a for loop over the list would
            // throw ConcurrentModificationException.
            val iterator: MutableIterator<OrderDetailSku> = orderProduct.skus.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().quantity == 0.0) iterator.remove()
            }
        }

        // 规格设置完成的商品
        orderProduct.updateProduct(product)
        orderProduct.unitIndex = selectedUnitIndex
        productExtend.outBoundDeliveryOrderProduct = orderProduct

        if (productExtend.saleProduct != null) {
            val details = productExtend.saleProduct.details
            if (details != null && !details.isEmpty()) {
                for (detail in details) {
                    // Each sale detail takes the unit's own unitIndex field, not the list position
                    // held in selectedUnitIndex.
                    detail.unitIndex = selectedUnit.unitIndex
                    detail.unitName = selectedUnit.unitName
                    detail.unitRatio = selectedUnit.unitRatio
                }
            }
        }

        // Under any other host activity the ProductExtend is only updated in place and nothing is
        // returned.
        if (requireActivity() is OutBoundSpecsActivity) {
            val activity = requireActivity() as OutBoundSpecsActivity
            activity.finishWithResult(productExtend)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentOutBoundSpecsBinding {
        return FragmentOutBoundSpecsBinding.inflate(layoutInflater)
    }
}
