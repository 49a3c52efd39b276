/*
 * Binds each ProductExtend row of a transfer order. It sets the product name, attribute text and a
 * quantity string, shows an optional remark, shows a video marker, and loads a thumbnail that
 * opens a product image preview when tapped.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * Product adapter for transfer order
 */

public class TransferOrderDetailAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
    /**
     * The number of decimals used for both the main and the auxiliary quantity.
     */
    private int mQtyScale;

    public TransferOrderDetailAdapter(int layoutResId, @Nullable List<ProductExtend> data, int qtyScale) {
        super(layoutResId, data);
        mQtyScale = qtyScale;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductExtend productExtend) {
        // The formatted quantity and its unit name fill the transfer_order_quantity_number_format
        // string.
        String quantity = String.format(mContext.getString(R.string.transfer_order_quantity_number_format), NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.quantity, mQtyScale), productExtend.transferOrderProductEntity.quantityUnitName);
        StringBuilder number = new StringBuilder(quantity);
        if (StoreDataUtils.hasAuxiliaryUnitName(productExtend.product)) {
            // For a product with an auxiliary unit, "(" + quantity + unit + ")" is appended with
            // no separator, e.g. auxiliary quantity text Q and unit U give "(QU)".
            number.append(String.format("(%s%s)", NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.auxiliaryQuantity, mQtyScale), productExtend.transferOrderProductEntity.auxiliaryUnitName));
        }

        holder.setText(R.id.tv_product_name, productExtend.product.productName)
                .setText(R.id.tv_product_attr, ProductUtils.getAttrText(productExtend.product))
                .setText(R.id.tv_amount, number.toString());

        Group group = (Group) holder.getView(R.id.group_remark);
        // The whole remark group is toggled, not just the text, and it is hidden when the remark
        // is null or empty.
        if (!TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark)) {
            group.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_remark, productExtend.transferOrderProductEntity.productRemark);
        } else {
            group.setVisibility(View.GONE);
        }

        // The flag passed is true only when the product has a non-empty video value.
        holder.setGone(R.id.iv_video, !TextUtils.isEmpty(productExtend.product.video));
        ImageLoader2.getInstance().displayImage("product_img_small", productExtend.product.getFirstImage(), (ImageView) holder.getView(R.id.iv_product_image));
        // The listener is set again on every bind, so a recycled view always previews the product
        // of the row it now shows.
        holder.getView(R.id.iv_product_image).setOnClickListener(v -> {
            ProductUtils.previewProductImage(productExtend.product);
        });
    }
}
