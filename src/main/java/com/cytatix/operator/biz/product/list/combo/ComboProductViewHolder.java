/*
 * Fills one combo-selection product row and wires its add/subtract control to the combo data kept
 * by ProductManager. Each bind shows the shared product fields, price and unit, and hides the
 * copy, edit and price-type views. Tapping the control either forwards to a row click for
 * multi-spec products or writes SubProduct details into productExtend.comboProductData and pushes
 * them to the combo cache. The end of every bind reloads the combo data from ProductManager, and
 * whether it has details decides the shown quantity and background colour.
 */
package com.cytatix.operator.biz.product.list.combo;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

/**
 * 套餐中选择商品
 */
public class ComboProductViewHolder extends BaseProductViewHolder {

  public ComboProductViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(ProductExtend productExtend, String searchKey, int moneyScale, int qtyScale) {
    // These are set before the null check so the listener and later calls use the row bound most
    // recently.
    this.productExtend = productExtend;
    context = itemView.getContext();

    Product product = productExtend.product;
    mQtyScale = qtyScale;
    mMoneyScale = moneyScale;
    // With no product the row's views keep whatever an earlier bind put there.
    if (product == null) {
      return;
    }

    setCommonView(product, null, searchKey);

    // first holds the price text and second the unit text.
    Pair<String, String> priceDisplayPair = ProductUtils.buildPriceDisplay(productExtend, false, mMoneyScale,
        module);
    // INVISIBLE keeps the layout space of hidden price views when the authority check fails.
    AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 64L, tvPrice,
        tvPriceSymbol, tvProductUnit, tvPriceType);
    tvPrice.setText(priceDisplayPair.first);
    tvProductUnit.setText(priceDisplayPair.second);

    // In select mode the view keeps its space so rows line up; otherwise it takes none.
    tvLast.setVisibility(isSelectProduct ? View.INVISIBLE : View.GONE);
    tvCopy.setVisibility(View.GONE);
    tvEdit.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    // This runs after the authority check, so the price type stays hidden whatever the authority.
    tvPriceType.setVisibility(View.GONE);

    addSubView.setVisibility(View.VISIBLE);
    // Bit 4 of productStatus marks multi-spec, e.g. status 6 (binary 110) gives 6 & 4 = 4, so
    // multi-spec, while 3 gives 0.
    multiSpec = (product.productStatus & 4L) != 0L;
    addSubView.setQtyParams(1.0, mQtyScale, multiSpec, false);
    addSubView.setSpecMode(multiSpec);
    // multiSpec and this.productExtend are fields, so the callback reads them as they stand when
    // the tap happens, not at bind time.
    addSubView.setListener(number -> {
      // 多规格
      if (multiSpec) {
        // Multi-spec quantities are not edited here; the tap is turned into a row click.
        root.performClick();
        return;
      }

      ProductManager manager = DIProvider.getStockManager().getProductManager();
      // A zero quantity removes the entry by the skuId of its first detail and returns without
      // updating the combo cache.
      if (number == 0) {
        manager.removeSubProduct(this.productExtend.comboProductData.details.get(0).skuId);
        return;
      }

      // The first non-zero quantity with no combo data creates one SubProduct, given the first
      // SKU's skuId when the product has any SKU.
      if (this.productExtend.comboProductData == null) {
        this.productExtend.comboProductData = new ComboProductData();
        SubProduct subProduct = new SubProduct();
        subProduct.quantity = number;
        if (!this.productExtend.product.productSkuModels.isEmpty()) {
          subProduct.skuId = this.productExtend.product.productSkuModels.get(0).skuId;
        }
        this.productExtend.comboProductData.details.add(subProduct);
      }

      // An out-of-range default unit index falls back to 0, e.g. index 3 with two units uses unit
      // 0.
      int defaultUnitIndex =
          product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex : 0;
      Product.Unit defaultUnit = this.productExtend.product.unitList.get(defaultUnitIndex);
      // Every detail gets the same quantity, the default unit's name, ratio and prices, and the
      // product's identity and display fields.
      for (SubProduct subProduct: this.productExtend.comboProductData.details) {
        subProduct.quantity = number;
        subProduct.unitIndex = defaultUnitIndex;
        subProduct.unitName = defaultUnit.unitName;
        subProduct.unitRatio = defaultUnit.unitRatio;
        subProduct.priceList = defaultUnit.priceList;
        subProduct.productId = this.productExtend.product.productId;
        subProduct.productNo = this.productExtend.product.productNo;
        subProduct.productName = this.productExtend.product.productName;
        subProduct.productAttr1 = this.productExtend.product.productAttr1;
        subProduct.productAttr2 = this.productExtend.product.productAttr2;
        subProduct.productAttr3 = this.productExtend.product.productAttr3;
        subProduct.productAttr4 = this.productExtend.product.productAttr4;
        subProduct.productAttr5 = this.productExtend.product.productAttr5;
        subProduct.productAttr6 = this.productExtend.product.productAttr6;
        subProduct.productAttr7 = this.productExtend.product.productAttr7;
        subProduct.productAttr8 = this.productExtend.product.productAttr8;
        subProduct.video = this.productExtend.product.video;
        subProduct.imageList = this.productExtend.product.imageList;
      }

      manager.updateComboCache(this.productExtend);
    });
    // This runs after the listener is set and replaces comboProductData on every bind, so taps
    // work on the manager's current data.
    this.productExtend.comboProductData = DIProvider.getStockManager().getProductManager().getComboProductData(product, false);

    // With details present, spec mode is switched off again so the total quantity shows even for
    // multi-spec products, and the row is tinted.
    if (this.productExtend.comboProductData != null && !this.productExtend.comboProductData.details.isEmpty()) {
      addSubView.setSpecMode(false);
      addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.comboProductData.totalQty, mQtyScale));
      itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
    }else{
      addSubView.showQty("");
      itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
    }
  }
}
