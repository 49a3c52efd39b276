/*
 * Shows a returned product's header and its returned SKUs, taken from a serialized return record
 * in the host activity's intent. onPreInit deserializes the record and, if it exists, sets up the
 * SKU list. initData then fills the header, makes a tap on it open the order placing screen, and
 * shows the total returned quantity in the chosen unit. When the record is missing, the list gets
 * no adapter and the header stays empty.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseBindingFragment
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.databinding.FragmentReturnDetailSpecsBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReturnOrderProduct
import com.cytatix.operator.pojo.ReturnOrderProductExtend
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import image.ImageLoader2

class OrderReturnDetailSpecsFragment : BaseBindingFragment<FragmentReturnDetailSpecsBinding>() {
    /**
     * Set in onPreInit and read later by initData and the header click handler. It is null when
     * the intent carried no record.
     */
    private var productExtend: ReturnOrderProductExtend? = null
    /**
     * Initialized only when the record exists, so it must not be touched on the null path.
     */
    private lateinit var skuAdapter: OrderReturnDetailSpecsAdapter

    override fun onPreInit() {
        super.onPreInit()
        val extend = SerializeUtils.deserialize(
            requireActivity().getIntent().getByteArrayExtra("return_product")
        ) as ReturnOrderProductExtend?
        productExtend = extend
        if (extend != null) {
            val skuList: List<ReturnOrderProduct.ReturnSku> =
                extend.returnProduct.skuList
            skuAdapter = OrderReturnDetailSpecsAdapter(skuList)
            // The adapter needs the parent record to look up the unit list for each row's
            // quantity.
            skuAdapter.setParentData(extend)

            binding.rvSkus.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.rvSkus.setHasFixedSize(true)
            binding.rvSkus.setItemAnimator(DefaultItemAnimator())
            binding.rvSkus.addItemDecoration(
                ListDividerDecoration(
                    R.drawable.h_line_d4d4d4_left_15dp,
                    false
                )
            )
            binding.rvSkus.setAdapter(skuAdapter)
        }
    }

    override fun initData() {
        val product: Product? = productExtend?.getProduct()
        if (product != null) {
            binding.itemRoot.tvTitle.setText(product.productName)
            binding.itemRoot.tvProductAttr.setText(product.productNo)
            if (!TextUtils.isEmpty(product.firstImage)) {
                ImageLoader2.getInstance().displayImage(
                    "product_img_origin",
                    product.firstImage,
                    binding.itemRoot.ivImage
                )
            }
            // Wraps only the product in a new ProductExtend and passes it, with fixed arguments,
            // to OrderPlacingActivity.
            binding.itemRoot.root.setOnClickListener(View.OnClickListener { view: View? ->
                val orderProductExtend: ProductExtend = ProductExtend()
                orderProductExtend.product = productExtend!!.product
                OrderPlacingActivity.launch(
                    requireContext(),
                    orderProductExtend, 1, 0, -1L, null, null, false
                )
            })
        }

        // Without a return record there is no quantity to show, so the remaining steps are
        // skipped.
        val returnProduct: ReturnOrderProduct = productExtend?.returnProduct ?: return

        val allUnitList: List<Product.Unit>? =
            productExtend?.getProduct()?.unitList
        if (allUnitList.isNullOrEmpty()) {
            return
        }

        // unitIndex must index into unitList; an index out of range throws.
        val selectUnit: Product.Unit = allUnitList[returnProduct.unitIndex]
        //若没有「辅以单位」，则不设置
        if (selectUnit.unitRatio == 0.0
            || selectUnit.unitName == null
            || TextUtils.isEmpty(selectUnit.unitName)
        ) {
            return
        }

        // Uses the same ratio conversion as each adapter row, but on the return's total
        // unit1Quantity and with quantityDecimals. The unit name goes into its own view instead of
        // being appended.
        val baseQty = NumberFormatUtils.formatDecimal(
            DoubleUtils.divide2(
                returnProduct.unit1Quantity,
                selectUnit.unitRatio
            ), quantityDecimals
        )
        binding.itemRoot.tvQty.setText(baseQty)
        binding.itemRoot.tvUnitName.setText(selectUnit.unitName)
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmentReturnDetailSpecsBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
        // group passed in.
        return FragmentReturnDetailSpecsBinding.inflate(layoutInflater)
    }
}
