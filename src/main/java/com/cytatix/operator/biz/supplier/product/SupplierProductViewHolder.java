/*
 * Binds one supplier product row. Before calling setData, the adapter sets the multi-select,
 * selection, select-all, price index and price-compare flags through the setters. setData reads
 * them to fill the price, unit, selection and lowest-sale-price views, and it hides actions not
 * offered for supplier products. bindView hooks the sync-product area to the shared click handler,
 * and getStock makes the displayed stock the product's own stock.
 */
package com.cytatix.operator.biz.supplier.product;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

public class SupplierProductViewHolder extends BaseProductViewHolder {

  private boolean isMultiSelect;
  private LongSparseArray<Product> selectProducts;
  private boolean selectAll;
  private int priceIndex;
  private boolean showPriceCompare;
  private LinearLayout llSyncProduct;

  public SupplierProductViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  protected void bindView(View itemView) {
    super.bindView(itemView);
    // The sync area can be missing from the layout, in which case no listener is attached.
    llSyncProduct = itemView.findViewById(R.id.ll_sync_product);
    if (llSyncProduct != null) {
      llSyncProduct.setOnClickListener(this::onViewClicked);
    }
  }

  @Override
  protected String getStock(Product product) {
    // 以商品库存作为展示库存
    product.searchWarehouseStock = product.productStock;
    // searchWarehouseStock is overwritten on the product object itself before the base class
    // formats it, so the change persists after binding.
    return super.getStock(product);
  }

  /**
   * 绑定商品数据
   */
  @Override
  public void setData(ProductExtend productExtend, String searchText, int moneyScale, int qtyScale) {
    Product product = productExtend.product;
    // Context and scales are stored before the null check, so a row without a product still
    // updates them but leaves its views as previously bound.
    context = itemView.getContext();
    mQtyScale = qtyScale;//数量小数位
    mMoneyScale = moneyScale;//金额小数位
    if (product == null) {
      return;
    }

    // With an empty warehouse list, both searchWarehouseStock and productLockStock are zeroed on
    // the product before the common views are filled.
    if (DIProvider.getStockManager().getSyncManager().getWarehouseList2(true).isEmpty()) {
      product.searchWarehouseStock = product.productLockStock = 0;
    }

    setCommonView(product, productExtend.saleProduct, searchText);

    int visibility = View.INVISIBLE;
    // INVISIBLE is passed as the hidden state for the price views under authority 64; unlike GONE,
    // it keeps their space in the row.
    AuthorityChecker.setVisibilityByAuthority(visibility, 64L, tvPrice,
      tvPriceSymbol, tvProductUnit, tvPriceType);

    // 是范围价格商品则直接展示价格范围文案
    boolean isPriceRangeOpen = (productExtend.product.productStatus & 0x80L) != 0;

    // 展示默认单位价格
    String price;
    String unit;
    // 处理商品默认单位越界现象
    int productDefaultUnitIndex = product.productDefaultUnitIndex;
    // An out-of-range default unit index falls back to the first unit, so index 2 with two units
    // uses unit 0.
    if (product.productDefaultUnitIndex >= product.unitList.size()) {
      productDefaultUnitIndex = 0;
    }
    Product.Unit unitObj = productExtend.product.unitList.get(productDefaultUnitIndex);
    // priceIndex selects the price tier and must be less than the size of the unit's priceList.
    Product.Unit.Price priceObj = unitObj.priceList.get(priceIndex);
    if (!isPriceRangeOpen) {
      price = NumberFormatUtils.formatDecimal(Double.valueOf(priceObj.price), mMoneyScale);
    } else {
      price =  priceObj.getPriceRange(1.0, mMoneyScale);
    }

    // The unit is shown as a suffix, so a unit name "box" gives "/box" and an empty name shows
    // nothing.
    if (!TextUtils.isEmpty(unitObj.unitName)) {
      unit = String.format("/%s", unitObj.unitName);
    } else {
      unit = "";
    }
    tvPrice.setText(price);
    tvProductUnit.setText(unit);

    //供应商上没有编辑
    tvEdit.setVisibility(View.GONE);
    //供应商上没有复制
    tvCopy.setVisibility(View.GONE);
    //供应商上没有标签打印
    tvLabelPrint.setVisibility(View.GONE);
    //供应商上没有微信分享
    tvWechatShare.setVisibility(View.GONE);
    llMultipleChoice.setVisibility(View.GONE);
    llPriceChangeHint.setVisibility(View.GONE);
    tvSameProductOrder.setVisibility(View.GONE);

    // Outside multi-select the check mark is hidden and the sync action shown; in multi-select it
    // is the other way round.
    if (!isMultiSelect) {
      ivCheck.setVisibility(View.GONE);
      empty.setVisibility(View.VISIBLE);
      llSyncProduct.setVisibility(View.VISIBLE);
    } else {
      empty.setVisibility(View.GONE);
      ivCheck.setVisibility(View.VISIBLE);
      llSyncProduct.setVisibility(View.GONE);
      if (selectProducts != null) {
        // 商品当前是否选中
        boolean isCurrSelected = selectProducts.get(product.productId) != null;
        // selectProducts holds exceptions to selectAll. With selectAll false, a listed product is
        // checked; with selectAll true, a listed product is unchecked and every other one is
        // checked.
        ivCheck.setSelected(selectAll == !isCurrSelected);
      }
    }

    // 历史售价比较
    llPriceCompare.setVisibility(showPriceCompare ? View.VISIBLE : View.GONE);
    // A null saleMinPrice means there is no sales history, so placeholder text replaces the lowest
    // price, its symbol and its tag.
    if (productExtend.saleMinPrice != null) {
      tvNoHistorySales.setVisibility(View.GONE);
      tvLowestPriceSymbol.setVisibility(View.VISIBLE);
      tvLowestPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
      tvLowestPrice.setVisibility(View.VISIBLE);
      tvLowestPrice.setText(NumberFormatUtils.formatDecimal(productExtend.saleMinPrice, mMoneyScale));
      tvLowestPriceTag.setVisibility(View.VISIBLE);
    } else {
      tvNoHistorySales.setVisibility(View.VISIBLE);
      tvLowestPriceSymbol.setVisibility(View.GONE);
      tvLowestPrice.setVisibility(View.GONE);
      tvLowestPriceTag.setVisibility(View.GONE);
    }
    tvShippingType.setVisibility(View.GONE);
  }

  public void setMultiSelect(boolean multiSelect) {
    isMultiSelect = multiSelect;
  }

  public void setPriceIndex(int priceIndex) {
    this.priceIndex = priceIndex;
  }

  public void setSelectAll(boolean selectAll) {
    this.selectAll = selectAll;
  }

  public void setSelectProducts(LongSparseArray<Product> selectProducts) {
    this.selectProducts = selectProducts;
  }

  public void setShowPriceCompare(boolean showPriceCompare) {
    this.showPriceCompare = showPriceCompare;
  }

}
