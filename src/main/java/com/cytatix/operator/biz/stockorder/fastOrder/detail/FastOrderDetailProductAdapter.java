/*
 * Binds one sales product per row in the fast order detail list: image, name, spec text, 1-based
 * position, cost or sale price, quantity, delivered quantity, video icon and remark. Money and
 * quantity scales are read from the sync manager when the adapter is built. A constructor flag
 * switches between showing the cost price and showing the sale price in blue, each gated by
 * product authority 32L. setShowSent toggles the delivered line. Price, units and remark come from
 * saleProduct and the first entry of its details list.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class FastOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {
    /**
     * 小数精度
     */
    private int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();
    /**
     * Decimal places for quantities. Both scales are read once per adapter, so a later settings
     * change needs a new adapter.
     */
    private int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    /**
     * When true, each row shows the delivered-quantity line. Existing rows only pick up a change
     * when they are bound again.
     */
    private boolean mShowSent;
    /**
     * 是否是快速开单
     */
    private boolean mFastOrder;

    public void setShowSent(boolean showSent) {
        mShowSent = showSent;
    }

    public FastOrderDetailProductAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        this(layoutResId, data, false);
    }

    /**
     * fastOrder true hides the cost line and colours the sale price blue, or hides the sale price
     * without authority 32L. fastOrder false shows the cost when authorized and leaves the sale
     * price visible.
     */
    public FastOrderDetailProductAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean fastOrder) {
        super(layoutResId, data);
        this.mFastOrder = fastOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtend productExtend) {
        // Clicks on the row root and on the image are delivered as child clicks through the
        // adapter's listener.
        helper.addOnClickListener(R.id.root, R.id.iv_product_image);
        ImageLoader2.getInstance().displayImage("product_img_small", productExtend.product.getFirstImage(), (ImageView) helper.getView(R.id.iv_product_image));
        helper.setText(R.id.tv_product_name, productExtend.product.productName);
        helper.setText(R.id.tv_spec, ProductUtils.getAttrText(productExtend.product));
        // Row numbers are 1-based, so the third row shows 3.
        helper.setText(R.id.tv_product_sort, String.valueOf(helper.getAdapterPosition() + 1));

        final TextView tvCost = helper.getView(R.id.tv_cost);
        final TextView tvSaleUnit = helper.getView(R.id.tv_sale_unit);
        final TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        final TextView tvPriceTitle = helper.getView(R.id.tv_price_title);
        // All four price views are made visible first because rows are recycled. A view hidden in
        // an earlier bind would otherwise stay hidden.
        tvCost.setVisibility(View.VISIBLE);
        tvSaleUnit.setVisibility(View.VISIBLE);
        tvSalePrice.setVisibility(View.VISIBLE);
        tvPriceTitle.setVisibility(View.VISIBLE);

        if (!mFastOrder) {
            //非快速开单模式，显示成本价
            if (AuthorityChecker.hasProductAuthority(32L)) {
                String unit;
                // The first entry of unitList supplies the unit name. A missing product or an
                // empty list leaves the unit empty.
                if (productExtend.product == null || productExtend.product.unitList.isEmpty()) {
                    unit = "";
                } else {
                    unit = productExtend.product.unitList.get(0).unitName;
                }
                // An empty unit selects format_cost1 with only the cost. Otherwise format_cost
                // also receives the unit name. Both format productCostPrice with the money scale.
                final String cost = TextUtils.isEmpty(unit) ? String.format(mContext.getString(R.string.format_cost1), NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.product.productCostPrice), mMoneyScale)) : String.format(mContext.getString(R.string.format_cost), NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.product.productCostPrice), mMoneyScale), unit);
                tvCost.setText(cost);
            } else {
                tvCost.setVisibility(View.GONE);
            }
        } else {
            //快速开单模式
            tvCost.setVisibility(View.GONE);//不显示成本价
            if (AuthorityChecker.hasProductAuthority(32L)) {
                //显示销售价格
                tvSaleUnit.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.kpBlue));
                tvSalePrice.setTextColor(ContextCompat.getColor(helper.itemView
                        .getContext(), R.color.kpBlue));
                tvPriceTitle.setTextColor(ContextCompat.getColor(helper.itemView
                        .getContext(), R.color.kpBlue));
            } else {
                //不显示销售价格
                tvSaleUnit.setVisibility(View.GONE);
                tvSalePrice.setVisibility(View.GONE);
                tvPriceTitle.setVisibility(View.GONE);
            }
        }
        double selectPrice = productExtend.saleProduct.details.get(0).selectPrice;
        double priceUnitRatio = productExtend.saleProduct.details.get(0).priceUnitRatio;
        // Unit sale price is selectPrice divided by priceUnitRatio. For example, 12 over a ratio
        // of 6 gives 2, and a cost of 2.5 then exceeds it.
        double price = selectPrice / priceUnitRatio;
        double costPrice = productExtend.product.productCostPrice;
        //如果成本大于售价，需要标红
        if (costPrice > price) {
            // Colours the formatted cost digits red inside tvCost. This also runs in fast-order
            // mode, where tvCost is hidden.
            EditTextUtils.highlightSubstringWithColor(tvCost, NumberFormatUtils.formatDecimal(costPrice, mMoneyScale), R.color.kpRed);
        }

        //售价货币
        tvPriceTitle.setText(LocaleUtils.getCurrencySymbol());
        //是否有阶梯价
        boolean enableSectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        //售价价格单位
        String priceUnit = productExtend.saleProduct.details.get(0).priceUnitName;
        // The 0x80 bit of productStatus decides whether getSaleSectionPrice builds the text from
        // section prices, formatted with the money scale.
        String salePrice = productExtend.saleProduct.getSaleSectionPrice(enableSectionPrice, mMoneyScale);
        String priceUnitText = priceUnit;
        // A non-empty price unit is wrapped with format_sale_price, passing an empty price so only
        // the unit part appears. An empty unit leaves the label empty.
        if (!TextUtils.isEmpty(priceUnitText)) {
            priceUnitText = String.format(mContext.getString(R.string.format_sale_price), "", priceUnit);
        }
        tvSaleUnit.setText(priceUnitText);
        tvSalePrice.setText(salePrice);

        //数量
        String unit = productExtend.saleProduct.details.get(0).unitName;
        // The unit comes from the first detail, while the count is saleProduct.totalQty formatted
        // with the quantity scale.
        helper.setText(R.id.tv_quantity_unit, unit);
        helper.setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.stock_order_quantity_number_format),
                NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.saleProduct.totalQty), mQtyScale)));

        //已发
        helper.setGone(R.id.tv_sent, mShowSent);
        // tv_sent is visible only when mShowSent is true. It shows realDeliverQuantity with the
        // quantity scale, followed by the same unit.
        helper.setText(R.id.tv_sent, String.format(mContext.getString(R.string.sent_format),
                NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.saleProduct.realDeliverQuantity), mQtyScale),
                unit));
        //视频
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(productExtend.product.video));
        //商品备注
        if (TextUtils.isEmpty(productExtend.saleProduct.remark)) {
            // Both branches set visibility, so a recycled row never keeps the remark of an earlier
            // product.
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, productExtend.saleProduct.remark);
        }
    }
}
