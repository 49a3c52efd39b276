/*
 * Binds one product row of a sale order from a Product and its SaleOrderData, reading unit names,
 * unit ratio and price name from the first detail only. Caller flags decide the rest: showDiscount
 * hides the cost block, showQR unmasks cost and profit figures that otherwise read ****, showSent
 * adds delivered quantities, and isOrderReturn narrows when the next arrow appears. The toggled
 * views are set both ways on each call, so a recycled holder does not keep a previous product's
 * visibility.
 */
package com.cytatix.operator.biz.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

public class OrderDetailProductAdapterHolder extends BaseViewHolder {

    private final Context mContext;
    /**
     * Both scales are read once when the holder is built, so a configuration change reaches only
     * holders created later.
     */
    private final int mMoneyScale = StoreDataUtils.getSaleConfigValue(); //货币精度
    private final int mQtyScale = StoreDataUtils.getProductConfigValue(); //数量精度
    private final BaseViewHolder helper = this;

    public OrderDetailProductAdapterHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    public void setData(Product product, SaleOrderData data, boolean showSent, boolean showDiscount, boolean isOrderReturn, boolean showQR) {
        // Registers these ids with the adapter's child-click handling; the combo detail link among
        // them is visible only for combo products.
        helper.addOnClickListener(R.id.root, R.id.iv_product_image, R.id.tv_combo_detail);

        ImageLoader2.getInstance().displayImage("product_img_small",
                product.getFirstImage(), (ImageView) helper.getView(R.id.iv_product_image));

        // setGone shows the view when the flag is true and hides it with GONE otherwise, so the
        // video badge appears only when the product has a video.
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
        helper.setText(R.id.tv_product_sort, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_product_name, product.productName);

        SaleOrderData.Detail detail;
        // With no details a blank Detail is used, so the unit, price and discount reads below
        // still have an object to read.
        if (data.details.isEmpty()) {
            detail = new SaleOrderData.Detail();
        } else {
            detail = data.details.get(0);
        }
        // The next arrow shows when the detail has elements; outside a return, a non-zero
        // batchDeliveryType also shows it.
        if (isOrderReturn) {
            helper.setGone(R.id.iv_next, detail.elements.size() != 0);
        } else {
            helper.setGone(R.id.iv_next, detail.elements.size() != 0 || data.batchDeliveryType != 0);
        }
        String productSpecs = ProductUtils.getAttrText(product);
        //商品规格
        if (TextUtils.isEmpty(productSpecs)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, productSpecs);
        }

        // Cost and margin are hidden whenever showDiscount is set; otherwise each needs its own
        // authority bit, and the ll_cost container shows if either one passes.
        helper.setGone(R.id.tv_cost, !showDiscount && AuthorityChecker.hasProductAuthority(32L));
        helper.setGone(R.id.tv_gross_margin, !showDiscount && AuthorityChecker.hasOrderAuthority(16384L));
        helper.setGone(R.id.ll_cost, !showDiscount && (AuthorityChecker.hasProductAuthority(32L)
                || AuthorityChecker.hasOrderAuthority(16384L)));
        //成本单价
        final String priceUnitName = detail.priceUnitName;

        // 成本
        String cost;
        String costText;
        // Bit 0x80 of productStatus picks section pricing for both the cost here and the sale
        // price below.
        boolean isSectionPrice = (product.productStatus & 0x80L) != 0;
        cost = data.getCostSectionPrice(isSectionPrice, mMoneyScale);
        if (TextUtils.isEmpty(priceUnitName)) {
            // Without a unit name the unit-free format is used; either way the figure is masked as
            // **** unless showQR is true.
            costText = String.format(mContext.getString(R.string.format_cost1), showQR ? cost : "****");
        } else {
            costText = String.format(mContext.getString(R.string.format_cost), showQR ? cost : "****", priceUnitName);
        }
        helper.setText(R.id.tv_cost, costText);

        //显示毛利
        helper.setText(R.id.tv_gross_margin, String.format(mContext.getString(R.string.profit_format),
                showQR ? NumberFormatUtils.formatDecimal(data.getProductProfit(), mMoneyScale) : "****"));

        //如果售价低于成本 成本文字变红色
        double realSalePrice = detail.selectPrice / detail.priceUnitRatio;
        // Compares cost against the sale price per base unit, e.g. selectPrice 20 with
        // priceUnitRatio 10 gives 2, so a cost of 2.5 turns the cost figure red.
        if (data.cost > realSalePrice) {
            EditTextUtils.highlightSubstringWithColor((TextView) helper.getView(R.id.tv_cost), cost, R.color.kpRed);
        }

        //显示赠品
        helper.setGone(R.id.tv_gift, data.isFree());
        // 显示售价(货币符号)
        helper.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol());
        // 显示售价
        String priceUnitStr = detail.priceUnitName;
        String price = data.getSaleSectionPrice(isSectionPrice, mMoneyScale);
        // The unit suffix below gets a leading slash only when non-empty, giving for example
        // price/box, while an empty unit stays empty.
        helper.setText(R.id.tv_sale_price, price);
        // 显示售价单位
        helper.setText(R.id.tv_sale_unit, TextUtils.isEmpty(priceUnitStr) ? priceUnitStr : "/" + priceUnitStr);
        // 显示折扣
        if (data.discountRatio < 1 && data.discountRatio > 0 && !TextUtils.isEmpty(detail.priceName)) {
            // The discount tag needs a ratio strictly between 0 and 1 and a price name; 0.85
            // becomes 85 before formatting, and spaces are stripped from the final text.
            helper.setGone(R.id.tv_discount, true);
            String discountRate = NumberFormatUtils.formatDecimal(data.discountRatio * 100, 2);
            helper.setText(R.id.tv_discount, mContext.getString(R.string.order_product_discount_format, detail.priceName, discountRate, "%").replace(" ", ""));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }
        //数量单位
        String quantityUnit = detail.unitName;
        helper.setText(R.id.tv_quantity_unit, quantityUnit);
        // 辅助库存数量
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            helper.setGone(R.id.tv_sub_unit_number, false);
        } else {
            helper.setGone(R.id.tv_sub_unit_number, true);
            helper.setText(R.id.tv_sub_unit_number,
                    mContext.getString(R.string.stock_count_product_assist_stock, NumberFormatUtils.formatDecimal(data.totalAuxQty, mQtyScale), product.auxiliaryUnitName));
        }
        //显示数量总数
        helper.setText(R.id.tv_sale_number, mContext.getString(R.string.stock_order_quantity_number_format, NumberFormatUtils.formatDecimal(data.totalQty, mQtyScale)));
        //发货数量
        if (showSent) {
            helper.setGone(R.id.tv_sent, true);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format, NumberFormatUtils.formatDecimal(data.realDeliverQuantity, mQtyScale), quantityUnit));
            } else {
                helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format1,
                        NumberFormatUtils.formatDecimal(data.realDeliverQuantity, mQtyScale), quantityUnit,
                        NumberFormatUtils.formatDecimal(data.realDeliverAuxQuantity, mQtyScale),
                        product.auxiliaryUnitName));
            }
        } else {
            helper.setGone(R.id.tv_sent, false);
        }

        //排除库存 有任一规格排除库存时显示
        helper.setGone(R.id.tv_exclude_stock, false);
        // The tag was hidden just above before this scan; the loop shows it and stops at the first
        // detail whose excludeStock equals 1, so one such detail is enough.
        for (SaleOrderData.Detail item : data.details) {
            if (item.excludeStock == 1) {
                helper.setGone(R.id.tv_exclude_stock, true);
                helper.setText(R.id.tv_exclude_stock, R.string.exclude_stock6);
                break;
            }
        }

        //套餐商品显示套餐标志和套餐明细
        if ((product.productStatus & 0x40L) != 0) {
            // Bit 0x40 of productStatus marks a combo product, which shows both the combo tag and
            // the clickable combo detail link.
            helper.setGone(R.id.tv_combo, true);
            helper.setGone(R.id.tv_combo_detail, true);
        } else {
            helper.setGone(R.id.tv_combo, false);
            helper.setGone(R.id.tv_combo_detail, false);
        }

        if (TextUtils.isEmpty(data.remark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, data.remark);
        }

    }

}
