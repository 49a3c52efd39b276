/*
 * Binds each outbound delivery product to one list row. A row shows the product name, its 1-based
 * position, the product number and an image or placeholder, plus a specs link shown only for
 * multi-SKU products. The quantity is converted into the product's selected unit. Money and
 * quantity decimal scales are read once, from store configuration, when the adapter is created.
 * Only the quantity scale is used when rows are bound.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class OutboundOrderDetailAdapter extends BaseQuickAdapter<OutBoundDeliveryOrderProduct, BaseViewHolder> {
    private final int mMoneyScale;
    private final int mQtyScale;

    public OutboundOrderDetailAdapter(@Nullable List<OutBoundDeliveryOrderProduct> data) {
        super(R.layout.adapter_outbound_detail_item, data);
        // Scales are captured at construction, so a configuration change only shows in adapters
        // created afterwards.
        this.mMoneyScale = StoreDataUtils.getSaleConfigValue();
        this.mQtyScale = StoreDataUtils.getProductConfigValue();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OutBoundDeliveryOrderProduct item) {
        helper.setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_product_sort, helper.getLayoutPosition() + 1 + "")
                .setText(R.id.tv_product_attr, item.getProductNo());
        // An empty or null image path falls back to the bundled placeholder instead of calling the
        // image loader.
        if (!TextUtils.isEmpty(item.getProductImage())) {
            ImageLoader2.getInstance().displayImage("product_img_origin", item.getProductImage(), (ImageView) helper.getView(R.id.iv_image));
        } else {
            helper.setImageResource(R.id.iv_image, R.mipmap.image);
        }
        // The specs link appears only when the product has more than one SKU.
        helper.setVisible(R.id.tv_specs, item.getSkus().size() > 1);

        double ratio = 0;
        String unitName = "";
        // Index 0 is the base unit with ratio 1, and indexes 1 to 4 select units 2 to 5 with their
        // own ratios. Any other index leaves the ratio at 0, so the row shows a blank quantity.
        switch (item.getUnitIndex()) {
            case 0:
                ratio = 1;
                unitName = item.getUnit1Name();
                break;
            case 1:
                ratio = item.getUnit2Ratio();
                unitName = item.getUnit2Name();
                break;
            case 2:
                ratio = item.getUnit3Ratio();
                unitName = item.getUnit3Name();
                break;
            case 3:
                ratio = item.getUnit4Ratio();
                unitName = item.getUnit4Name();
                break;
            case 4:
                ratio = item.getUnit5Ratio();
                unitName = item.getUnit5Name();
                break;
            default:
                break;
        }

        double showQty = 0;
        // A zero ratio skips the division and clears the quantity and unit views.
        // Example: quantity 24 with ratio 12 shows 2 in that unit.
        if (ratio != 0) {
            showQty = DoubleUtils.divide2(item.getQuantity(), ratio);
            helper.setText(R.id.tv_qty, NumberFormatUtils.formatDecimal(showQty, mQtyScale))
                    .setText(R.id.tv_unit_name, unitName);
        } else {
            helper.setText(R.id.tv_qty, "")
                    .setText(R.id.tv_unit_name, "");
        }

        // Registers tv_specs for the adapter's child-click callback, so the screen's child-click
        // listener can react to the specs link.
        helper.addOnClickListener(R.id.tv_specs);
    }
}
