/*
 * Lists each spec detail of one sales product: quantity with its unit and an optional auxiliary
 * quantity, spec elements, unit price, a discount percentage and a nested batch list. The product,
 * its free flag, the currency symbol and the quantity scale are captured in the constructor and
 * reused on every bind. The price and discount views depend on product authority 32L.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

public class FastOrderProductSpecAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private final String mCurrency;
    private final int mQtyScale;
    /**
     * The product whose auxiliary-unit setting and batchStatus apply to every detail row.
     */
    private final Product product;
    private final boolean isFree;

    public FastOrderProductSpecAdapter(ProductExtend productExtend) {
        // The rows are the saleProduct.details list itself, one row per detail.
        super(R.layout.item_of_fast_stock_order_spec_detail, productExtend.saleProduct.details);
        BasicDataManager settingManager = DIProvider.getStockManager().getSyncManager();
        mCurrency = LocaleUtils.getCurrencySymbol();
        product = productExtend.product;
        isFree = productExtend.saleProduct.isFree();
        mQtyScale = settingManager.getQtyScale();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail detail) {
        String unitName = detail.unitName;
        String priceUnitName = detail.priceUnitName;
        // The auxiliary unit name is used only when the product has an auxiliary unit. Otherwise
        // it stays empty, which drops the parenthesised part below and is passed on to the batch
        // adapter.
        String auxUnitName = StoreDataUtils.hasAuxiliaryUnit(product) ? detail.auxiliaryUnitName : "";

        helper.setGone(R.id.group_head, true);

        //数量
        String quantityInfo = String.format("%s%s",
                TextUtils.isEmpty(unitName) ? NumberFormatUtils.formatDecimal(Double.valueOf(detail.quantity), mQtyScale) : NumberFormatUtils.formatDecimal(Double.valueOf(detail.quantity), mQtyScale) + unitName,
                !TextUtils.isEmpty(auxUnitName) ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(detail.auxiliaryQuantity), mQtyScale), auxUnitName) : "");
        // Joins the formatted quantity, the unit name and, in parentheses, the auxiliary quantity
        // and its unit, giving text such as 5box(60pcs). With no unit name, only the number is
        // shown.
        helper.setText(R.id.tv_number, quantityInfo);
        helper.setText(R.id.tv_spec, TextUtils.join(" ", detail.elements));

        //价格
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setVisibility(AuthorityChecker.hasProductAuthority(32L) ? View.VISIBLE : View.GONE);
        // The price is formatted with the sale config scale from StoreDataUtils, not mQtyScale.
        // The text is currency, price, slash and price unit, or just currency and price when the
        // unit is blank.
        String price = NumberFormatUtils.formatDecimal(detail.selectPrice, StoreDataUtils.getSaleConfigValue());
        String priceText = String.format("%s%s", mCurrency, !StringUtils.isBlank(priceUnitName) ? String.format("%s/%s", price, priceUnitName) : price);
        tvPrice.setText(priceText);

        //优惠
        double disDouble = DoubleUtils.divide2(detail.selectPrice, detail.price) * 100;
        boolean isFree = this.isFree;
        // A discount shows only for non-free items whose percentage lies strictly between 0 and
        // 100. For example, a quotient of 0.8 gives 80. It also needs authority 32L to be visible.
        if (!isFree && disDouble < 100 && disDouble > 0) {
            helper.setGone(R.id.tv_discount, AuthorityChecker.hasProductAuthority(32L));
            helper.setText(R.id.tv_discount, mContext.getString(R.string.discount_format, NumberFormatUtils.formatDecimal(Double.valueOf(disDouble), 2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        //批次信息
        RecyclerView rvBatch = helper.getView(R.id.rv_batch);
        // Rows are recycled together with their nested RecyclerView, so an existing batch adapter
        // is reused and given this detail's batches. A new one is created only on the first bind
        // of that view.
        FastBatchAdapter batchAdapter = (FastBatchAdapter) rvBatch.getAdapter();
        if (batchAdapter == null) {
            batchAdapter = new FastBatchAdapter(detail.batchDetails);
            batchAdapter.setBatchStatus(product.batchStatus, unitName, auxUnitName);
            rvBatch.setAdapter(batchAdapter);
        } else {
            // Batch status and unit names are set in both paths, so a reused adapter does not keep
            // the units of a previous row.
            batchAdapter.setBatchStatus(product.batchStatus, unitName, auxUnitName);
            batchAdapter.setNewData(detail.batchDetails);
        }
    }

}
