/*
 * Shows one stock-order product read-only: a header with image, name, price, quantities and
 * remark, and below it a list of the product's SKU rows. The ProductExtend arrives serialized in
 * the "product" intent extra and is decoded in onPreInit, and initData then reads it, so onPreInit
 * must run first. StockOrderProductSpecAdapter draws the SKU rows from the same ProductExtend.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderProductSpecBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import image.ImageLoader2;

/**
 * desc:
 * 进货商品规格界面
 */
public class StockOrderProductSpecActivity extends BaseBindingActivity<ActivityStockOrderProductSpecBinding> {

  /**
   * Holds both the product and its stock-order line, and every method here dereferences it without
   * a null check.
   */
  private ProductExtend extend;

  @Override
  protected void onPreInit() {
    extend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
  }

  @Override
  protected void initData() {
    ImageLoader2.getInstance().displayImage("product_img_small", extend.product.getFirstImage(), binding.ivImg);
    binding.tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
    binding.tvProductName.setText(extend.product.productName);

    // The symbol and the price share one authority rule, so they appear or vanish together.
    AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.tvPriceSymbol, binding.tvPrice);

    // Bit 0x80 of productStatus tells getSaleSectionPrice which section price to return, and
    // updateDiscount repeats the same test to suppress the discount tag.
    boolean isHasDiscount = (extend.product.productStatus & 0x80L) != 0L;
    StockOrderProduct sop = extend.stockOrderProduct;
    String priceUnit = sop.priceUnitName;
    String price = sop.getSaleSectionPrice(isHasDiscount, getPriceDecimals());
    // When the line has a unit, the format_sale_price string wraps the price and then the unit;
    // without one the bare price is shown.
    price = !TextUtils.isEmpty(priceUnit) ?
        String.format(getString(R.string.format_sale_price), price, priceUnit) : price;
    binding.tvPrice.setText(price);

    sop = extend.stockOrderProduct;
    String quantityUnitName = sop.quantityUnitName;
    binding.tvNum.setText(NumberFormatUtils.formatDecimal(Double.valueOf(sop.priceQuantity), getQuantityDecimals()));
    binding.tvUnitSymbol.setText(TextUtils.isEmpty(quantityUnitName) ? "" : quantityUnitName);

    // The auxiliary quantity, such as "(12pcs)", is added only when the product has an auxiliary
    // unit name; otherwise the label is cleared.
    binding.tvAssistUnit.setText(StoreDataUtils.hasAuxiliaryUnitName(extend.product) ?
        String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(extend.stockOrderProduct.auxiliaryQuantity), getQuantityDecimals()),
            extend.stockOrderProduct.auxiliaryUnitName) : "");
    binding.tvProductRemark.setVisibility(TextUtils.isEmpty(extend.stockOrderProduct.productRemark) ? View.GONE : View.VISIBLE);
    binding.tvProductRemark.setText(!TextUtils.isEmpty(extend.stockOrderProduct.productRemark) ? extend.stockOrderProduct.productRemark : "");

    updateDiscount();

    StockOrderProductSpecAdapter adapter = new StockOrderProductSpecAdapter(extend);
    binding.rvList.setLayoutManager(new LinearLayoutManager(this));
    binding.rvList.setAdapter(adapter);
  }

  @Override
  protected ActivityStockOrderProductSpecBinding createBinding() {
    return ActivityStockOrderProductSpecBinding.inflate(getLayoutInflater());
  }

  /**
   * Tags the header with a discount percentage taken from the first SKU only, so skuList must hold
   * at least one entry. The tag shows only when bit 0x80 is clear, the line is not free and the
   * purchase price is below the original. For example, 7.5 over 10 gives 75, which is formatted to
   * 2 decimals into discount_format.
   */
  public void updateDiscount() {
    boolean isHasDiscount = (extend.product.productStatus & 0x80L) != 0L;
    StockOrderProduct.Detail firstSku = extend.stockOrderProduct.skuList.get(0);
    boolean isFree = extend.stockOrderProduct.freeProductFlag;
    if (!isHasDiscount && !isFree && firstSku.purchasePrice < firstSku.purchaseOrigionPrice) {
      binding.tvDiscount.setVisibility(View.VISIBLE);
      String discountText = String.format(getString(R.string.discount_format),
          NumberFormatUtils.formatDecimal(Double.valueOf((firstSku.purchasePrice / firstSku.purchaseOrigionPrice) * 100D), 2));
      binding.tvDiscount.setText(discountText);
    } else {
      binding.tvDiscount.setVisibility(View.GONE);
    }
  }
}
