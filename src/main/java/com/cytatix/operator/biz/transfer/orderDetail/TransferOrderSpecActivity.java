/*
 * Shows one product of a transfer order in detail. start() serializes a ProductExtend into the
 * launch intent, onPreInit deserializes it, and initData fills the image, name, quantity and
 * remark views. initData then lists the product's SKUs with a TransferOrderSpecAdapter.
 * productExtend is set in onPreInit and read in initData.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityTransferOrderSpecBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;

public class TransferOrderSpecActivity extends BaseBindingActivity<ActivityTransferOrderSpecBinding> {

    private ProductExtend productExtend;

    public static void start(Context context, ProductExtend productExtend) {
        Intent intent = new Intent(context, TransferOrderSpecActivity.class);
        // This empties the SKU model list on the caller's own object before serializing, so the
        // caller also sees an empty list afterwards.
        productExtend.product.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtils.serialize(productExtend));
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        // The intent must carry the serialized "product" bytes that start() puts there; every
        // later view setup reads this field.
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    }

    @Override
    protected void initData() {
        ImageLoader2.getInstance().displayImage("product_img_small", productExtend.product.getFirstImage(), binding.ivProductImage);
        binding.tvProductName.setText(productExtend.product.productName);

        String qtyUnit = productExtend.transferOrderProductEntity.quantityUnitName;
        // status bit 0x200 marks a product with an auxiliary unit
        boolean hasAuxiliaryUnit = (productExtend.product.productStatus & 0x200L) != 0;

        String normalNumber = String.format(getString(R.string.transfer_order_quantity_number_format), NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.quantity, getQuantityDecimals()), qtyUnit);

        StringBuilder allNumber = new StringBuilder(normalNumber);
        // The auxiliary part needs both the status bit and a non-empty unit name; with the bit set
        // but no name, only the main quantity is shown.
        if (hasAuxiliaryUnit && !TextUtils.isEmpty(productExtend.transferOrderProductEntity.auxiliaryUnitName)) {
            allNumber.append(String.format("(%s%s)", NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.auxiliaryQuantity, getQuantityDecimals()), productExtend.transferOrderProductEntity.auxiliaryUnitName));
        }
        binding.tvNumber.setText(allNumber);
        // An empty remark hides the view and also sets its text to "".
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark) ? View.GONE : View.VISIBLE);
        binding.tvProductRemark.setText(TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark) ? "" : productExtend.transferOrderProductEntity.productRemark);
        // The adapter's rows are the product's skuList.
        TransferOrderSpecAdapter adapter = new TransferOrderSpecAdapter(productExtend);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        // A left-inset horizontal divider is drawn between SKU rows.
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(adapter);
    }

    @Override
    protected ActivityTransferOrderSpecBinding createBinding() {
        return ActivityTransferOrderSpecBinding.inflate(getLayoutInflater());
    }
}
