/*
 * Binds each ProductExtend row of the combo product picker to a ComboProductViewHolder. The row
 * layout is chosen once from isSelectProduct, and the money and quantity decimal scales are read
 * once at construction. The search text set later is handed to every following bind.
 */
package com.cytatix.operator.biz.product.list.combo;

import com.cytatix.operator.utils.StoreDataUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.paifa.operator.R;

/**
 * 套餐添加
 */
public class ComboProductListAdapter extends BaseQuickAdapter<ProductExtend, ComboProductViewHolder> {

  private boolean isSelectProduct;
  private String searchText;
  private int mMoneyScale;
  private int mQtyScale;

  public ComboProductListAdapter(boolean isSelectProduct) {
    super(!isSelectProduct ? R.layout.adapter_productlist_item_noqty : R.layout.adapter_productlist_item_normal);
    this.isSelectProduct = isSelectProduct;
    // These scales are read only here and have no setter, so this adapter keeps them for its
    // lifetime.
    mMoneyScale = StoreDataUtils.getMoneyScale();
    mQtyScale = StoreDataUtils.getQuantityPrecision();
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  @Override
  protected void convert(ComboProductViewHolder holder, ProductExtend productExtend) {
    // Going by the argument order used in BaseProductListAdapter, the holder gets no presenter,
    // the add-quantity view on, the shopping-cart flag off and module 7.
    holder.init(this, null, true, isSelectProduct, false, 7);
    holder.setData(productExtend, searchText, mMoneyScale, mQtyScale);
  }
}
