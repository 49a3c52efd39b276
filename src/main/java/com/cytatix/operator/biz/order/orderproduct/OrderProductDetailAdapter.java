/*
 * Binds one row per sale detail of the product shown by OrderProductDetailActivity. For a
 * multi-spec product each row fills a detail block with spec text, quantity, price, an optional
 * discount, delivered quantity, remark and image, and shows cost and profit according to two
 * authority checks; otherwise that block is hidden. Every row then gets a nested list of its batch
 * details, bound by OrderProductDetailBatchAdapter with the batch flag the activity computed. The
 * quantity and money scales are read from store config once, when the adapter is built.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class OrderProductDetailAdapter
        extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    /**
     * Final fields set at construction, so a config change made later does not reach an adapter
     * that already exists.
     */
    private final int mQtyScale = StoreDataUtils.getProductConfigValue();
    private final int mMoneyScale = StoreDataUtils.getSaleConfigValue();
    private final boolean mMultiSpec;
    private final boolean mShowSend;
    // 是否显示成本利润
    private final boolean showCostOrProfit;
    /**
     * Used only to format each row's delivered quantity.
     */
    private Product mProduct;
    /**
     * The 0, 1 or 2 flag from the activity, passed on unchanged to every nested batch adapter.
     */
    private final int mBatchFlag;


    OrderProductDetailAdapter(int layoutResId, @Nullable List<SaleOrderData.Detail> data, int batchFlag,
                              boolean showSend, boolean multiSpec, boolean showCostOrProfit, Product product) {
        super(layoutResId, data);
        this.mProduct = product;
        this.mShowSend = showSend;
        this.mBatchFlag = batchFlag;
        this.mMultiSpec = multiSpec;
        this.showCostOrProfit = showCostOrProfit;
    }

    /**
     * Cost is stored per base unit and multiplied by priceUnitRatio to give the cost per price
     * unit, for example 2.5 × 12 = 30. format_cost1 is used when there is no price unit name, and
     * format_cost when there is one.
     */
    private String getCostStr(SaleOrderData.Detail item) {
        return TextUtils.isEmpty(item.priceUnitName) ? mContext
                .getString(R.string.format_cost1,
                        showCostOrProfit ? NumberFormatUtils
                                .formatDecimal(item.cost * item.priceUnitRatio, mMoneyScale)
                                : "****") : mContext.getString(R.string.format_cost, showCostOrProfit ?
                NumberFormatUtils
                        .formatDecimal(item.cost * item.priceUnitRatio, mMoneyScale)
                : "****", item.priceUnitName);
    }

    /**
     * Unlike cost, profit is shown as stored, without the unit ratio, at the money scale.
     */
    private String getProfitStr(SaleOrderData.Detail item) {
        return mContext
                .getString(R.string.profit_format, showCostOrProfit ? NumberFormatUtils
                        .formatDecimal(item.profit, mMoneyScale) : "****");
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderData.Detail detail) {
        if (mMultiSpec) {
            // In this adapter library setGone(id, true) makes the view VISIBLE and false makes it
            // GONE.
            helper.setGone(R.id.ll_detail, true);
            helper.setText(R.id.tv_spec, TextUtils.join(" ", detail.elements));
            helper.setText(R.id.tv_quantity_unit, detail.unitName);
            helper.setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.stock_order_quantity_number_format), NumberFormatUtils
                    .formatDecimal(detail.quantity, mQtyScale)));
            // Product authority 32 together with order authority 16384 shows both cost and margin;
            // each authority alone and neither are handled by the branches below.
            if (AuthorityChecker.hasProductAuthority(32L) && AuthorityChecker
                    .hasOrderAuthority(16384L)) {
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, true);
                // 成本
                helper.setText(R.id.tv_cost, getCostStr(detail));
                // 毛利
                helper.setText(R.id.tv_gross_margin, getProfitStr(detail));
            } else if (AuthorityChecker.hasProductAuthority(32L)) {
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, false);
                // 成本
                helper.setText(R.id.tv_cost, getCostStr(detail));
            } else if (AuthorityChecker.hasOrderAuthority(16384L)) {
                // With only order authority, the profit string is written into tv_cost and
                // tv_gross_margin stays gone.
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, false);
                // 毛利
                helper.setText(R.id.tv_cost, getProfitStr(detail));
            } else {
                // Without either authority the whole cost row is gone.
                helper.setGone(R.id.ll_cost, false);
            }

            helper.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol());
            helper.setText(R.id.tv_sale_unit, TextUtils
                    .isEmpty(detail.priceUnitName) ? "" : mContext
                    .getString(R.string.format_sale_price, "", detail.priceUnitName));
            helper.setText(R.id.tv_sale_price, NumberFormatUtils
                    .formatDecimal(detail.selectPrice, mMoneyScale));
            if (mShowSend) {
                helper.setGone(R.id.tv_sent, true);
                String sendNumber = ProductUtils.formatQuantity(detail.realDeliverQuantity,
                        mProduct,
                        mQtyScale);
                helper.setText(R.id.tv_sent, mContext.getString(R.string.delivery_sent) + " " + sendNumber);
            } else {
                helper.setGone(R.id.tv_sent, false);
            }
            // Selling price over list price as a percentage, for example 8 over 10 gives 0.8 and
            // then 80.
            double discount = DoubleUtils.divide2(detail.selectPrice, detail.price) * 100d;
            // Only a real reduction strictly between 0 and 100 shows the label; equal prices (100)
            // or a higher selling price hide it.
            if (discount < 100d && discount > 0) {
                helper.setGone(R.id.tv_discount, true);
                helper.setText(R.id.tv_discount, mContext
                        .getString(R.string.order_product_discount_format, detail.priceName, NumberFormatUtils
                                .formatDecimal(discount, 2), "%").replace(" ", ""));
            } else {
                helper.setGone(R.id.tv_discount, false);
            }
            if (!TextUtils.isEmpty(detail.skuRemark)) {
                helper.setText(R.id.tv_sku_remark, String.format("%s: %s", mContext
                        .getString(R.string.print_remark), detail.skuRemark));
                helper.getView(R.id.tv_sku_remark).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_sku_remark).setVisibility(View.GONE);
            }
            ImageLoader2.getInstance()
                    .displayImage("product_img_small", detail.image, helper.getView(R.id.iv_sku_image));
        } else {
            // Single-spec rows hide the detail block but still go on to bind their batch list
            // below.
            helper.setGone(R.id.ll_detail, false);
        }

        // 批次详情
        List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails = detail.batchDetails;
        // setVisible(false) makes the list INVISIBLE, not GONE, so it keeps its space in the row.
        if (batchDetails == null || batchDetails.isEmpty()) {
            helper.setVisible(R.id.rv_batch, false);
        } else {
            helper.setVisible(R.id.rv_batch, true);
            // A new batch adapter and layout manager are made on every bind, so a recycled row
            // never keeps the batch data of its earlier detail.
            OrderProductDetailBatchAdapter adapter
                    = new OrderProductDetailBatchAdapter(R.layout.adapter_item_order_product_detail_batch,
                    detail.batchDetails, detail.auxiliaryUnitName, detail.unitName, mBatchFlag);
            RecyclerView rvBatch = helper.getView(R.id.rv_batch);
            rvBatch.setLayoutManager(new LinearLayoutManager(mContext));
            // Row views are reused, so without this check each bind would add one more spacing
            // decoration to the same RecyclerView.
            if (rvBatch.getItemDecorationCount() == 0) {
                rvBatch.addItemDecoration(new SpaceItemDecoration(
                        mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
            }
            rvBatch.setHasFixedSize(true);
            rvBatch.setAdapter(adapter);
        }
    }
}
