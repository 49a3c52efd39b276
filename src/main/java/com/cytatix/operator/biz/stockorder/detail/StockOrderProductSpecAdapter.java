/*
 * Binds each SKU detail of one stock-order line into a list row showing quantity with main and
 * auxiliary units, spec values, purchase price, a discount tag, batch data, remark and image. The
 * unit names, the free flag and the batch switches come from the line and product captured in the
 * constructor. The per-row numbers come from each Detail. The line's skuList is the adapter's data
 * source.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import image.ImageLoader2;

/**
 * desc:
 * 商品规格列表 适配器
 */

public class StockOrderProductSpecAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

  /**
   * Sets the decimal count for both quantities and the per-row price, and is read once when the
   * adapter is built.
   */
  private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
  private final String mCurrency = LocaleUtils.getCurrencySymbol();
  /**
   * Holds the batch switch bits copied from the product: bit 1 turns on the batch view, and bits 4
   * and 2 choose which dates it shows.
   */
  private final long batchStatus;
    private final StockOrderProduct stockOrderProduct;
    private final Product product;

    StockOrderProductSpecAdapter(ProductExtend extend) {
        super(R.layout.item_of_stock_order_spec_detail, extend.stockOrderProduct.skuList);
        this.batchStatus = extend.product.batchStatus;
        this.stockOrderProduct = extend.stockOrderProduct;
        this.product = extend.product;
    }

  @Override
  protected void convert(BaseViewHolder helper, StockOrderProduct.Detail item) {
    String quantityUnitName = stockOrderProduct.quantityUnitName;
    boolean hasAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnitName(product);
    // Builds text such as "3box(6pcs)": the quantity plus the line's unit name when one is set,
    // then the auxiliary quantity with the row's own auxiliary unit name, only if the product has
    // an auxiliary unit.
    helper.setText(R.id.tv_number, String.format("%s%s", TextUtils.isEmpty(quantityUnitName) ?
            NumberFormatUtils.formatDecimal(Double.valueOf(item.quantity), mQtyScale) : NumberFormatUtils.formatDecimal(Double.valueOf(item.quantity), mQtyScale) + stockOrderProduct.quantityUnitName,
        hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(item.auxiliaryQuantity), mQtyScale), item.auxiliaryUnitName) : ""));
    helper.setText(R.id.tv_spec, TextUtils.join(" ", item.elements));
    TextView textView = helper.getView(R.id.tv_price);
    textView.setVisibility(AuthorityChecker.hasProductAuthority(32L) ? View.VISIBLE : View.GONE);
    String price = NumberFormatUtils.formatDecimal(item.purchasePrice, mQtyScale);
    String priceUnit = stockOrderProduct.priceUnitName;
    // priceUnit is reused to hold the final text, such as "5/box", and the currency symbol is put
    // in front below.
    priceUnit = !StringUtils.isBlank(priceUnit) ? String.format("%s/%s", price, priceUnit) : price;
    textView.setText(String.format("%s%s", mCurrency, priceUnit));

    boolean isFree = stockOrderProduct.freeProductFlag;
    // Unlike the activity header, this test uses only the free flag and the two prices, not the
    // 0x80 status bit. The tag becomes visible only when the authority check also passes, and
    // otherwise it stays gone.
    if (!isFree && item.purchasePrice < item.purchaseOrigionPrice) {
      helper.setGone(R.id.tv_discount, AuthorityChecker.hasProductAuthority(32L));
      String discountText = String.format(mContext.getString(R.string.discount_format),
          NumberFormatUtils.formatDecimal(Double.valueOf((item.purchasePrice / item.purchaseOrigionPrice) * 100D), 2));
      helper.setText(R.id.tv_discount, discountText);
    } else {
      helper.setGone(R.id.tv_discount, false);
    }

    boolean openBatch = (batchStatus & 1L) != 0L;
    BatchDateView batchView = helper.getView(R.id.batch_view);
    batchView.setVisibility(openBatch ? View.VISIBLE : View.GONE);
    if (openBatch) {
      boolean openMadeDate = (batchStatus & 4L) != 0L;
      boolean openExpiredDate = (batchStatus & 2L) != 0L;
      // Both date bits give state 0, bit 4 alone gives 1, and any other combination, including bit
      // 2 alone, gives 2. For example, batchStatus 7 gives 0, 5 gives 1 and 3 gives 2.
      int state = openMadeDate && openExpiredDate ? 0 :
          (openMadeDate ? 1 : 2);
      batchView.setState(state).setMoreVisible(false).setBatchNum(item.batchNo)
          .setExpiryDate(item.failureTime).setDateInProduced(item.manufactureTime);
    }
    // The remark view is hidden when empty so that a recycled row does not keep showing another
    // item's remark.
    if (!TextUtils.isEmpty(item.skuRemark)) {
      helper.setText(R.id.tv_sku_remark, String.format("%s: %s", mContext.getString(R.string.print_remark), item.skuRemark));
      helper.getView(R.id.tv_sku_remark).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.tv_sku_remark).setVisibility(View.GONE);
    }
    ImageLoader2.getInstance().displayImage("product_img_origin", item.image, helper.getView(R.id.iv_sku_image));
  }
}
