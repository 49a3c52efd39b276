/*
 * Binds each delivered product row of a delivery order: name, attributes, delivered quantity in
 * the selected unit plus any auxiliary-unit quantity, remark, stock-exclusion note, combo badge,
 * video icon and thumbnail. Views whose content depends on the item are set in both branches on
 * every bind, because rows are recycled and old text or visibility would otherwise carry over.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class DeliveryOrderDetailAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
    /**
     * Number of decimal places passed to NumberFormatUtils.formatDecimal for both the main and the
     * auxiliary quantity.
     */
    private final int mQtyScale;

    DeliveryOrderDetailAdapter(int layoutResId, @Nullable List<DvyProductExtend> data, int qtyScale) {
        super(layoutResId, data);
        this.mQtyScale = qtyScale;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DvyProductExtend item) {
        if (item != null) {
            final Product productDetail = item.productDetail;
            helper.setText(R.id.tv_product_name, productDetail.productName);
            helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(productDetail));
            String auxiliaryUnitQtyText = "";
            if (StoreDataUtils.hasAuxiliaryUnit(item.productDetail)) {
                // The auxiliary quantity is not converted by any unit ratio and is shown in
                // parentheses after the main quantity, e.g. (5kg); without an auxiliary unit the
                // suffix stays empty.
                auxiliaryUnitQtyText = String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.dvyProduct.realDeliverAuxiliaryQuantity,
                        mQtyScale), item.productDetail.auxiliaryUnitName);
            }
            // getSelectUnitIndex must be a valid position in unitList or get throws; the chosen
            // unit supplies both the ratio and the label.
            Product.Unit unit = productDetail.unitList.get(item.dvyProduct.getSelectUnitIndex());
            // Quantity, unit name and auxiliary suffix are joined with no spaces, e.g. 2, box and
            // (5kg) give 2box(5kg).
            helper.setText(R.id.tv_qty, String.format("%s%s%s", NumberFormatUtils.formatDecimal(DoubleUtils.divide2(item.dvyProduct.realDeliverQuantity,
                    unit.unitRatio), mQtyScale), unit.unitName, auxiliaryUnitQtyText));
            View itemRemarkLine = helper.getView(R.id.line_remark);
            TextView tvRemark = helper.getView(R.id.tv_remark);
            if (TextUtils.isEmpty(item.dvyProduct.productRemark)) {
                itemRemarkLine.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
            } else {
                itemRemarkLine.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(item.dvyProduct.productRemark);
            }
            // Cleared first so a recycled row does not keep another product's note; the loop then
            // sets it from the first detail with excludeStock 1 and stops.
            helper.setText(R.id.tv_exclude_stock, "");
            for (DvyProductExtend.DvyProduct.Detail specDetail : item.dvyProduct.details) {
                if (specDetail.excludeStock == 1) {
                    // Bit 4 of productStatus picks which of the two exclusion strings is shown.
                    helper.setText(R.id.tv_exclude_stock, (productDetail.productStatus & 4L) == 0L ? R.string.exclude_stock : R.string.exclude_stock2);
                    break;
                }
            }
            // combo product
            if ((productDetail.productStatus & 0x40L) != 0L) {
                helper.setGone(R.id.tv_combo, true);
                helper.setGone(R.id.tv_combo_detail, true);
                helper.addOnClickListener(R.id.tv_combo_detail);
            } else {
                helper.setGone(R.id.tv_combo, false);
                helper.setGone(R.id.tv_combo_detail, false);
            }

            // video
            helper.setGone(R.id.iv_video, !TextUtils.isEmpty(productDetail.video));
            // product image
            String productImage = productDetail.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", productImage, helper.getView(R.id.iv_product_image));

            // Tapping the thumbnail previews this row's product images; the lambda captures
            // productDetail, so each bind replaces the listener.
            helper.getView(R.id.iv_product_image).setOnClickListener(v ->
                    ProductUtils.previewProductImage(productDetail));
        }
    }
}
