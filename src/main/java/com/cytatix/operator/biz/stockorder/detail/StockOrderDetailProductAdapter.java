/*
 * Draws product rows for the stock order detail and quick stock order detail lists. Every row
 * first gets the shared product info (image, name, 1-based position, attributes, currency symbol).
 * Style 1 then reads a StockOrderProduct and any other style reads a SaleOrderData for the price,
 * quantity, remark, gift, discount and batch views. The money and quantity scales and the supplier
 * module flag are read once when the adapter is created. showRemain switches a remaining-stock
 * line on or off and redraws every row, but only style-1 rows show that line.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 进货单详情 和 快捷进货单详情 的商品列表的adapter
 *
 */
public class StockOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    /**
     * Read once in the constructor, so a later change to the module setting does not reach an
     * adapter that already exists.
     */
    private final boolean mStockAndSupplierOpen;
    /**
     * Decimal places for prices, taken from the sync manager's default type A setting.
     */
    private final int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();
    private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();

    private boolean showRemain = false;
    /**
     * Field initializers run before the constructor body, so this is set by the time the
     * constructor reads isModule2Enabled.
     */
    private ModuleFlagChecker permissionUtil = DIProvider.getPreferenceHelper();
    /**
     * 1 selects convertStock; any other value selects convertQuickStock.
     */
    private int style;

    public StockOrderDetailProductAdapter(@Nullable List<ProductExtend> data, int type) {
        super(R.layout.item_of_stock_order_product, data);
        style = type;
        mStockAndSupplierOpen = permissionUtil.isModule2Enabled();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend item) {
        // item.product must be non-null because it is used with no check, in both styles.
        showProductInfo(helper, item.product);
        if (style == 1) {
            convertStock(helper, item);
        } else {
            convertQuickStock(helper, item);
        }
    }

    /**
     * 显示快捷进货单的商品属性
     *
     * @param helper helper
     * @param item   item
     */
    private void convertQuickStock(BaseViewHolder helper, ProductExtend item) {
        SaleOrderData productData = item.saleProduct;
        // Bit 0x80 of productStatus changes how getSaleSectionPrice builds the price text and
        // turns off the discount label.
        boolean saleValuepriceProduct = (item.product.productStatus & 0x80L) > 0;
        // Only the first detail supplies the price and quantity unit names, so details must not be
        // empty.
        SaleOrderData.Detail productDetail = productData.details.get(0);

        // Quick order rows never show the remaining-stock line, whatever showRemain is.
        helper.setGone(R.id.tv_stock_state, false);

        String priceUnitName = productDetail.priceUnitName;
        String priceString = productData.getSaleSectionPrice(saleValuepriceProduct, mMoneyScale);
        // With a unit name, the symbol text is format_sale_price with an empty first argument and
        // that unit name; otherwise the empty or null name is shown as is.
        helper.setText(R.id.tv_unit_price_symbol,
                !TextUtils.isEmpty(priceUnitName) ?
                        String.format(mContext.getString(R.string.format_sale_price),
                                "",
                                priceUnitName) :
                        priceUnitName)
                .setText(R.id.tv_price, priceString);

        String quantityUnitName = productDetail.unitName;
        String quantity = NumberFormatUtils.formatDecimal(productData.totalQty, mQtyScale);
        String auxiliaryQuantity = NumberFormatUtils.formatDecimal(productData.totalAuxQty, mQtyScale);
        String auxiliaryUnitName = productDetail.auxiliaryUnitName;

        helper.setText(R.id.tv_unit_symbol, quantityUnitName)
                .setText(R.id.tv_num, quantity)
                .setText(R.id.tv_assist_unit, StoreDataUtils.hasAuxiliaryUnit(item.product) ? String.format("(%s%s)",
                        auxiliaryQuantity, auxiliaryUnitName) : "");

        if (TextUtils.isEmpty(productData.remark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true)
                    .setText(R.id.tv_remark, productData.remark);
        }

        // The gift label needs both the free flag and module 128 to be enabled.
        helper.setGone(R.id.tv_gift, productData.isFree() && permissionUtil.isModule128Enabled());

        // 商品折扣信息
        if (!saleValuepriceProduct && !productData.isFree() && productDetail.selectPrice < productDetail.price) {
            helper.setGone(R.id.tv_discount, true);
            double discount = productDetail.selectPrice / productDetail.price * 100;
            helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format),
                    NumberFormatUtils.formatDecimal(discount, 2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        // 批次信息
        if (productData.productBatchInfo == null) {
            helper.setGone(R.id.batch_view, false);
        } else {
            // Only the first detail of the first batch is shown; hasMore from the batch info shows
            // the more marker.
            SaleOrderData.SaleProductBatchDetailEntity firstDetail =
                    productData.productBatchInfo.firstBatchDetail.batchDetails.get(0);
            showBatchInfo(helper, item.product, firstDetail.batchNo, firstDetail.failureTime,
                    firstDetail.manufactureTime, productData.productBatchInfo.hasMore);
        }
    }

    /**
     * 显示进货单的商品属性信息
     *
     * @param helper       helper
     * @param productExtend 商品
     */
    private void convertStock(BaseViewHolder helper, ProductExtend productExtend) {
        // Style-1 rows need stockOrderProduct set, and its skuList must not be empty because the
        // discount and batch code read index 0.
        StockOrderProduct product = productExtend.stockOrderProduct;
        boolean saleValueProduct = (productExtend.product.productStatus &
                0x80L) > 0;

        String priceUnitName = product.priceUnitName;
        String priceString = product.getSaleSectionPrice(saleValueProduct, mMoneyScale);

        helper.setText(R.id.tv_unit_price_symbol,
                !TextUtils.isEmpty(priceUnitName) ?
                        String.format(mContext.getString(R.string.format_sale_price),
                                "",
                                priceUnitName) :
                        priceUnitName)
                .setText(R.id.tv_price, priceString);

        // 没有进货权限, 隐藏进货价格
        boolean isVisible = AuthorityChecker.hasProductAuthority(32L)
                && mStockAndSupplierOpen;
        helper.setGone(R.id.tv_price_symbol, isVisible)
                .setGone(R.id.tv_unit_price_symbol, isVisible)
                .setGone(R.id.tv_price, isVisible);

        String quantityUnitName = product.quantityUnitName;
        String quantity = NumberFormatUtils.formatDecimal(product.priceQuantity, mQtyScale);
        String auxiliaryQuantity = NumberFormatUtils.formatDecimal(product.auxiliaryQuantity, mQtyScale);
        String auxiliaryUnitName = product.auxiliaryUnitName;

        helper.setText(R.id.tv_unit_symbol, quantityUnitName)
                .setText(R.id.tv_num, quantity)
                .setText(R.id.tv_assist_unit, StoreDataUtils.hasAuxiliaryUnitName(productExtend.product)
                        ? String.format("(%s%s)",
                        auxiliaryQuantity, auxiliaryUnitName) : "");
        // setVisible hides the view but keeps its space. The hint needs authority 32, a cost
        // calculation type other than 1 and excludeCost equal to 1.
        helper.setVisible(R.id.tv_product_hint,
                AuthorityChecker.hasProductAuthority(32L) &&
                        DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1
                        && product.excludeCost == 1);
        //商品备注
        if (TextUtils.isEmpty(product.productRemark)) {
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(R.id.tv_remark, true).setText(R.id.tv_remark, product.productRemark);
        }

        //显示库存剩余
        helper.setGone(R.id.tv_stock_state, showRemain);
        // The line is built from the remaining quantity text, then the unit name if it is not
        // null, then "(aux qty + aux unit)" when the product has an auxiliary unit name. For
        // example quantity text 12, unit box, aux 3 pcs gives "12box(3pcs)", placed into
        // stock_remain_format.
        if (showRemain) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(NumberFormatUtils.formatDecimal(product.productRemainQuantity,
                    mQtyScale));
            if (product.quantityUnitName != null) {
                stringBuilder.append(product.quantityUnitName);
            }
            if (StoreDataUtils.hasAuxiliaryUnitName(productExtend.product)) {
                stringBuilder.append(String.format("(%s%s)",
                        NumberFormatUtils.formatDecimal(product.productRemainAuxiliaryQuantity,
                                mQtyScale), product.auxiliaryUnitName));
            }
            helper.setText(R.id.tv_stock_state, String.format(
                    mContext.getString(R.string.stock_remain_format),
                    stringBuilder.toString()));
        }

        // 赠品
        helper.setGone(R.id.tv_gift, product.freeProductFlag && permissionUtil.isModule128Enabled());

        // 商品折扣信息
        if (!saleValueProduct && !product.freeProductFlag &&
                product.skuList.get(0).purchasePrice < product.skuList.get(0).purchaseOrigionPrice) {
            helper.setGone(R.id.tv_discount, true);
            double discount = product.skuList.get(0).purchasePrice /
                    product.skuList.get(0).purchaseOrigionPrice * 100;
            helper.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format),
                    NumberFormatUtils.formatDecimal(discount, 2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        // 批次
        StockOrderProduct.Detail firstDetail = product.skuList.get(0);
        // More than one SKU shows the more marker; the first SKU supplies the batch number and the
        // dates.
        boolean hasMore = product.skuList.size() > 1;
        showBatchInfo(helper, productExtend.product, firstDetail.batchNo,
                firstDetail.failureTime, firstDetail.manufactureTime, hasMore);
    }

    /**
     * 展示批次信息
     *
     * @param helper    helper
     * @param product   商品对象
     * @param batchNo   批号
     * @param timeInt   失效期
     * @param timeOut   生产日期
     * @param hasMore   是否有多个批次
     */
    private void showBatchInfo(BaseViewHolder helper, Product product, String batchNo, long timeInt, long timeOut,
                               boolean hasMore) {
        // The batch view appears only when bit 1 of batchStatus is set; the whole status value is
        // then passed to the view as its flags.
        boolean openBatch = (product.batchStatus & 1L) > 0;
        BatchDateView batchDateView = helper.getView(R.id.batch_view);
        batchDateView.setVisibility(openBatch ? View.VISIBLE : View.GONE);
        if (openBatch) {
            batchDateView.setFlags(product.batchStatus)
                    .setMoreVisible(hasMore)
                    .setBatchNum(batchNo)
                    .setExpiryDate(timeInt)
                    .setDateInProduced(timeOut);
        }
    }

    /**
     * 展示商品信息
     *
     * @param helper  helper
     * @param product 商品信息
     */
    private void showProductInfo(BaseViewHolder helper, final Product product) {
        String url = product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", url,
                (ImageView) helper.getView(R.id.iv_img));

        // The sort number is the adapter position plus one, so a row moved without a rebind keeps
        // its old number. The video icon shows only when the product has a video, and tapping the
        // image opens a preview.
        helper.setText(R.id.tv_name, product.productName)
                .setText(R.id.tv_product_sort, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_attr, ProductUtils.getAttrText(product))
                .setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
                .setGone(R.id.iv_video, !TextUtils.isEmpty(product.video))
                .getView(R.id.iv_img).setOnClickListener(v -> ProductUtils.previewProductImage(product));
    }

    /**
     * 显示看剩库存
     *
     * @param value 是否要显示
     */
    public void showRemain(boolean value) {
        // An unchanged value returns early to avoid a full rebind; a change redraws all rows
        // because the flag affects every style-1 row.
        if (showRemain == value) return;
        showRemain = value;
        notifyDataSetChanged();
    }
}
