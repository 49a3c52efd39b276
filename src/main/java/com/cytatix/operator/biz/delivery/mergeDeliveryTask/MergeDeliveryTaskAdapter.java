/*
 * Adapter that binds each merged delivery product to a row showing its name, attributes, stock,
 * quantity still to deliver and a thumbnail. Quantities are formatted with the decimal count
 * passed in at construction. Auxiliary-unit figures are appended in parentheses only for products
 * that have an auxiliary unit.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class MergeDeliveryTaskAdapter extends BaseQuickAdapter<DvyProductExtend, BaseViewHolder> {
  /**
   * Number of decimals used for every stock and quantity figure in a row.
   */
  private final int mQtyScale;

  MergeDeliveryTaskAdapter(int layoutResId, @Nullable List<DvyProductExtend> data, int qtyScale) {
    super(layoutResId, data);
    mQtyScale = qtyScale;
  }

  @Override
  protected void convert(BaseViewHolder helper, DvyProductExtend item) {
    if (item == null) {
      return;
    }
    Product product = item.productDetail;
    boolean isSupportAuxiliary = StoreDataUtils.hasAuxiliaryUnit(product);
    helper.setText(R.id.tv_product_name, product.productName);
    helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(product));

    // Stays empty without an auxiliary unit, so the stock line then ends right after the main
    // stock figure.
    String excludeAuxiliaryStock = "";
    if (isSupportAuxiliary) {
      excludeAuxiliaryStock = String
          .format("(%s%s)", NumberFormatUtils.formatDecimal(product.auxiliaryStock, mQtyScale), item.productDetail.auxiliaryUnitName);
    }
    helper.setText(R.id.tv_exclude_stock,
        String.format("%s: %s%s", helper.itemView.getContext().getString(R.string.stock), ProductUtils.formatStock(product, mQtyScale),
            excludeAuxiliaryStock));

    String auxiliaryQty = "";
    if (isSupportAuxiliary) {
      // The outstanding auxiliary quantity is should minus real, e.g. 5 should and 2 real give 3.
      double shouldAuxQty = DoubleUtils.subtract2(item.dvyProduct.shouldDeliverAuxiliaryQuantity, item.dvyProduct.realDeliverAuxiliaryQuantity);
      auxiliaryQty = String.format("(%s%s)", NumberFormatUtils.formatDecimal(shouldAuxQty, mQtyScale), product.auxiliaryUnitName);
    }
    // The main outstanding quantity uses the same subtraction, e.g. shouldDeliverQuantity 10 minus
    // realDeliverQuantity 3 shows 7.
    String qtyText = String.format("%s: %s%s", helper.itemView.getContext().getString(R.string.overhang),
        ProductUtils.formatQuantity(DoubleUtils.subtract2(item.dvyProduct.shouldDeliverQuantity, item.dvyProduct.realDeliverQuantity),
            product, mQtyScale),
        auxiliaryQty);
    helper.setText(R.id.tv_qty, qtyText);

    String productUrl = product.getFirstImage();
    // Passes the key product_img_small and the first product image URL to the image loader.
    ImageLoader2.getInstance().displayImage("product_img_small", productUrl, helper.getView(R.id.iv_product_image));
  }
}
