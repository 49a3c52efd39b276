/*
 * Spec tab of the outbound detail screen. It reads a serialized outbound order product from the
 * host activity's intent. onPreInit deserializes the product and, if one is present, sets up the
 * SKU list with OutboundDetailSpecsAdapter. initData fills the product header with the name,
 * number, image and the quantity in the chosen unit. Tapping the header opens OrderPlacingActivity
 * for that product id. initData and the click handler read the product field set in onPreInit, so
 * nothing is shown or clickable when deserialization returns null.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseBindingFragment
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.databinding.FragmentOutBoundDetailSpecsBinding
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import image.ImageLoader2

class OutboundDetailSpecsFragment : BaseBindingFragment<FragmentOutBoundDetailSpecsBinding>() {
    private var product: OutBoundDeliveryOrderProduct? = null
    private var adapter: OutboundDetailSpecsAdapter? = null
    override fun onPreInit() {
        super.onPreInit()
        // The bytes come from the hosting activity's intent under "outbound_product"; a null
        // result leaves the list, the header and the click listener unset.
        product = SerializeUtils.deserialize(requireActivity().intent.getByteArrayExtra("outbound_product")) as OutBoundDeliveryOrderProduct?
        product?.let {
            // The adapter gets both the SKU list and the whole product, because each row needs the
            // product's unit index, ratios and names to convert its quantity.
            adapter = OutboundDetailSpecsAdapter(it.skus).also { adp ->
                adp.setProductData(it)
            }
            binding.rvSkus.layoutManager = LinearLayoutManager(requireContext())
            binding.rvSkus.setHasFixedSize(true)
            binding.rvSkus.itemAnimator = DefaultItemAnimator()
            binding.rvSkus.addItemDecoration(
                ListDividerDecoration(
                    R.drawable.h_line_d4d4d4_left_15dp,
                    false
                )
            )
            binding.rvSkus.adapter = adapter
        }
    }

    /**
     * This depends on onPreInit having already set product; with no product the header keeps its
     * layout defaults.
     */
    override fun initData() {
        product?.let {
            binding.itemRoot.tvTitle.text = it.productName
            binding.itemRoot.tvProductAttr.text = it.productNo
            // When there is no image, no load is made and the layout's default image stays.
            if (!TextUtils.isEmpty(it.productImage)) {
                ImageLoader2.getInstance().displayImage(
                    "product_img_origin",
                    it.productImage,
                    binding.itemRoot.ivImage
                )
            }
            // The listener is attached only inside product?.let, which is why onItemClick can
            // assert product non-null.
            binding.itemRoot.root.setOnClickListener { onItemClick() }
            var unitName: String? = null
            var quantity = 0.0
            // the unit index picks the ratio and name of the displayed unit
            when (it.unitIndex) {
                0 -> {
                    quantity = 1.0
                    unitName = it.unit1Name
                }
                1 -> {
                    quantity = it.unit2Ratio
                    unitName = it.unit2Name
                }
                2 -> {
                    quantity = it.unit3Ratio
                    unitName = it.unit3Name
                }
                3 -> {
                    quantity = it.unit4Ratio
                    unitName = it.unit4Name
                }
                4 -> {
                    quantity = it.unit5Ratio
                    unitName = it.unit5Name
                }
            }
            // The quantity and unit are written only when the ratio is non-zero and the unit name
            // is non-empty; otherwise tvQty and tvUnitName keep their layout text. For example, a
            // quantity of 10 with unitIndex 2 and unit3Ratio 5 shows 10 divided by 5, formatted to
            // quantityDecimals places, next to unit3Name.
            if (quantity != 0.0 && unitName != null && !TextUtils.isEmpty(unitName)) {
                val showQty = NumberFormatUtils.formatDecimal(
                    DoubleUtils.divide2(
                        it.quantity,
                        quantity
                    ), quantityDecimals
                )
                binding.itemRoot.tvQty.text = showQty
                binding.itemRoot.tvUnitName.text = unitName
            }
        }

    }

    private fun onItemClick() {
        val extend = ProductExtend().apply {
            // Only the productId is copied into a new Product, so OrderPlacingActivity gets no
            // other field of the outbound product.
            product = Product().apply { productId = this@OutboundDetailSpecsFragment.product!!.productId }
        }
        OrderPlacingActivity.launch(requireContext(), extend, 1, 0, -1L, null, null, false)
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentOutBoundDetailSpecsBinding.inflate(layoutInflater)

}
