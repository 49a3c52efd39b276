/*
 * Binds ProductExtend rows of the general product list to BaseProductViewHolder. The layout,
 * presenter, flags and module are fixed at construction, while the scales, search text, barcode
 * and slide listener can be replaced through setters before the next bind. A full bind configures
 * the holder and then fills it. A payload bind only refreshes price and quantity.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.utils.StoreDataUtils;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class BaseProductListAdapter extends BaseQuickAdapter<ProductExtend, BaseProductViewHolder> {

  private SwipeMenuLayout.SlideListener onSlideListener;
  private final ProductListPresenter productListPresenter;
  private final boolean showAddQtyView;
  private final boolean paiFaShoppCart;
  private final boolean isSelectProduct;
  private final int module;
  private int mQtyScale;
  private int mMoneyScale;
  private String searchText;
  private String barCode;

  public BaseProductListAdapter(ProductListPresenter presenter,boolean showAddQtyView, boolean isSelectProduct, int module) {
    // Select mode always uses the normal layout; otherwise showAddQtyView picks the aux layout and
    // no quantity view picks the no-qty layout.
    super(!isSelectProduct ? (showAddQtyView ? R.layout.adapter_productlist_item_aux : R.layout.adapter_productlist_item_noqty) :
        R.layout.adapter_productlist_item_normal);
    this.showAddQtyView = showAddQtyView;
    this.isSelectProduct = isSelectProduct;
    this.module = module;
    // 获取金额小数位数
    mMoneyScale = StoreDataUtils.getMoneyScale();
    // 获取数量小数位数
    mQtyScale = StoreDataUtils.getQuantityPrecision();
    this.productListPresenter = presenter;
    // The flag is read once, so later session changes reach this adapter only when a new adapter
    // is built.
    paiFaShoppCart = UserSession.getInstance().hasPaiFaFlag(4);
  }

  /**
   * Data positions are shifted by the header count, e.g. position 2 with one header notifies
   * adapter position 3. The payload lets the row take the partial convertPayloads path.
   */
  public final void refreshNotifyItemChanged(int position, Object payload) {
    notifyItemChanged(position + getHeaderLayoutCount(), payload);
  }

  public void setBarCode(String barCode) {
    this.barCode = barCode;
  }

  public void setOnSlideListener(SwipeMenuLayout.SlideListener onSlideListener) {
    this.onSlideListener = onSlideListener;
  }

  public void setScale(int moneyScale, int qtyScale) {
    this.mQtyScale = qtyScale;
    this.mMoneyScale = moneyScale;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  @Override
  protected void convert(BaseProductViewHolder holder, ProductExtend productExtend) {
    // The holder is configured before setData fills it, and the slide listener is attached last.
    holder.init(this, productListPresenter, showAddQtyView, isSelectProduct, paiFaShoppCart, module);
    holder.setBarCode(barCode);
    holder.setData(productExtend, searchText, mMoneyScale, mQtyScale);
    holder.setOnSlideListener(onSlideListener);
  }

  @Override
  protected void convertPayloads(@NonNull BaseProductViewHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
    // The payload contents are ignored; every partial update just refreshes price and quantity
    // from the item.
    helper.refreshPriceAndQty(item);
  }

}
