/*
 * Binds ProductExtend items to SupplierProductViewHolder rows for the supplier product list. The
 * owner pushes display state through the setters: multi-select, selected products, select-all,
 * price index, search text and slide listener. convert copies that state into each holder before
 * filling the row, so a changed value only shows on rows bound after the change. Each row also
 * wires the price-history click and rewrites unit and price text from the product's first unit.
 */
package com.cytatix.operator.biz.supplier.product;

import android.util.LongSparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public class SupplierProductListAdapter extends BaseQuickAdapter<ProductExtend, SupplierProductViewHolder> {

  private final int mMoneyScale;
  private final int mQtyScale;
  private LongSparseArray<Product> selectProducts;
  private boolean isMultiSelect;
  private SwipeMenuLayout.SlideListener onSlideListener;
  private int priceIndex;
  private String searchText;
  private boolean selectAll;

  /**
   * Money and quantity decimal places are read once here, so later changes to the sync settings
   * don't reach an existing adapter.
   */
  public SupplierProductListAdapter() {
    super(R.layout.adapter_productlist_item_noqty);
    mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();
    mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
  }

  public void setMultiSelect(boolean multiSelect) {
    this.isMultiSelect = multiSelect;
  }

  public void setOnSlideListener(SwipeMenuLayout.SlideListener onSlideListener) {
    this.onSlideListener = onSlideListener;
  }

  public void setPriceIndex(int priceIndex) {
    this.priceIndex = priceIndex;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setSelectAll(boolean selectAll) {
    this.selectAll = selectAll;
  }

  public void setSelectProducts(LongSparseArray<Product> selectProducts) {
    this.selectProducts = selectProducts;
  }

  @Override
  protected void convert(SupplierProductViewHolder helper, ProductExtend item) {
    helper.setShowPriceCompare(true);
    helper.setSelectAll(selectAll);
    helper.setPriceIndex(priceIndex);
    helper.setMultiSelect(isMultiSelect);
    helper.setSelectProducts(selectProducts);
    // The holder flags must be set before setData, because setData reads them while binding the
    // row.
    helper.init(this, null, false, false, false, 6);
    helper.setData(item, searchText, mMoneyScale, mQtyScale);
    helper.setOnSlideListener(onSlideListener);
    helper.addOnClickListener(R.id.view_price_history);

    // The unit and price texts are written after setData from the first unit, not the default
    // unit, and they replace what the holder bound; products with no units keep the holder's text.
    if (item.product != null && !item.product.unitList.isEmpty()) {
      Product.Unit unit = item.product.unitList.get(0);
      helper.setText(R.id.tv_product_unit, unit.unitName);

      // priceIndex picks a price tier and must be less than the size of the unit's priceList.
      Product.Unit.Price price = unit.priceList.get(priceIndex);
      String priceText;
      // Status bit 128 marks a range-priced product, which shows range text instead of a single
      // formatted price.
      if (!item.product.checkProductStatus(128)) {
        priceText = NumberFormatUtils.formatDecimal(Double.valueOf(price.price), mMoneyScale);
      } else {
        priceText = price.getPriceRange(1.0, mMoneyScale);
      }
      helper.setText(R.id.tv_price, priceText);
    }
  }
}
