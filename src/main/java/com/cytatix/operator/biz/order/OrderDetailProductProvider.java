/*
 * Binds one product row of an order detail list from an OrderLine: image, name, spec, cost and
 * profit, sale price, discount, quantities, delivery, return-inbound, warehouse and return-record
 * sections. convert casts the item and calls bindProduct with this provider's showSent, costHidden
 * and showCostPrice fields and hideNext fixed to false; bindProduct can also be called directly
 * with its own flags. Most figures come from productExtend.saleProduct, a SaleOrderData whose
 * first Detail supplies the unit and price names. Most optional views are set on both branches or
 * reset first, so a recycled holder does not keep an earlier row's state.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleInboundProduct;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SaleReturnProduct;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 订单详情商品行［商品图片、商品名称、零售价、进货价/毛利、数量］</p>
 */

public class OrderDetailProductProvider extends BaseItemProvider {
    /**
     * Gates the delivered-quantity line, which also needs a nonzero realDeliverQuantity and the
     * sync manager's product option turned off.
     */
    private boolean showSent = true;
    /**
     * costHidden removes the cost and profit views entirely, while showCostPrice keeps them
     * visible but masks their values with "****".
     */
    private boolean costHidden = false; // 隐藏进价、毛利
    private boolean showCostPrice = true; // 是否显示进价，毛利
    /**
     * Both decimal counts are final and read once when the provider is constructed, so a later
     * config change does not reach this instance.
     */
    private final int priceDecimals = StoreDataUtils.getSaleConfigValue();// 价格小数位
    private final int quantityDecimals = StoreDataUtils.getProductConfigValue();// 数量小数位
    /**
     * The sale-off label shows only when this is true and ProductAttrUtils.isSellable(product)
     * also holds.
     */
    private boolean saleOffEnabled;

    /**
     * The position indexes the list of returns for this product, which is the list handed to
     * the adapter through setNewData below. It opens the return detail for that entry's orderId.
     */
    private void onReturnItemClick(SaleOrderData orderData, BaseQuickAdapter adapter, View view, int position) {
        SaleReturnProduct product = (SaleReturnProduct) adapter.getItem(position);
        OrderReturnDetailActivity.Companion.start(mContext, product.orderId);

    }

    @Override
    public int viewType() {
        // Differs from the 0 returned by OrderDetailSupplierProvider, so product rows and supplier
        // header rows map to separate providers.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_of_order_detail_product;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        // The item must be an OrderLine; any other type throws ClassCastException here.
        convertProduct(helper, (OrderLine) item, position);
    }

    public void convertProduct(BaseViewHolder holder, OrderLine item, int position) {
        // Passing hideNext as false lets iv_next also appear for batch-delivery lines, not only
        // for details with elements.
        bindProduct(holder, item, showSent, costHidden, false, showCostPrice);
    }

    /**
     * Requires item.productExtend, its product and its saleProduct to be non-null, since all three
     * are dereferenced without checks.
     */
    public void bindProduct(BaseViewHolder holder, OrderLine item, boolean showSent, boolean costHidden,
            boolean hideNext, boolean showCostPrice) {
        final ProductExtend productExtend = item.productExtend;
        Product product = productExtend.product;
        SaleOrderData saleOrderData = productExtend.saleProduct;

        FrameLayout mask = holder.getView(R.id.ly_mask);
        mask.setVisibility(View.GONE);
        // A supplier sub-order (tag 0) is masked by its own status bit 8, which bindStatus labels
        // order_invalid; with no sub-order or tag 1, the parent order's bit decides; any other tag
        // leaves the mask hidden.
        if (item.subOrder != null && item.subOrder.subOrderTag == 0 && (
                item.subOrder.orderStatus & 8) != 0) {
            mask.setVisibility(View.VISIBLE);
        } else if (item.subOrder == null || item.subOrder.subOrderTag == 1) {
            if (item.order != null && (item.order.orderStatus & 8) != 0) {
                mask.setVisibility(View.VISIBLE);
            }
        }
        // These child clicks are only registered here and go to the adapter's child click
        // listener.
        holder.addOnClickListener(R.id.root);
        holder.addOnClickListener(R.id.iv_product_image);
        holder.addOnClickListener(R.id.tv_combo_detail);

        // 图片
        ImageView productImg = holder.getView(R.id.iv_product_image);
        ImageLoader2.getInstance().displayImage("product_img_small", product.getFirstImage(), productImg);

        // 有视频
        holder.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));

        // 编号
        holder.setText(R.id.tv_product_sort, String.valueOf(item.index + 1));
        // 名称
        holder.setText(R.id.tv_product_name, product.productName);
        // 包装规格
        String attrText = ProductUtils.getAttrText(product);
        if (TextUtils.isEmpty(attrText)) {
            holder.setGone(R.id.tv_spec, false);
        } else {
            holder.setGone(R.id.tv_spec, true);
            holder.setText(R.id.tv_spec, attrText);
        }

        //成本价
        holder.setGone(R.id.tv_cost,
                !costHidden && AuthorityChecker.hasProductAuthority(32L));
        //毛利
        holder.setGone(R.id.tv_gross_margin,
                !costHidden && AuthorityChecker.hasOrderAuthority(16384L));
        //成本价或毛利
        holder.setGone(R.id.ll_cost,
                !costHidden && (AuthorityChecker.hasProductAuthority(32L)
                        || AuthorityChecker.hasOrderAuthority(16384L)));

        String priceUnitName = "";
        SaleOrderData.Detail detail = null;

        // Only the first Detail is used for units, price names and the next arrow.
        if (saleOrderData.details != null && !saleOrderData.details.isEmpty()) {
            detail = saleOrderData.details.get(0);
        }
        if (detail != null) {
            priceUnitName = detail.priceUnitName;
            if (hideNext) {
                holder.setGone(R.id.iv_next, detail.elements.size() != 0);
            } else {
                holder.setGone(R.id.iv_next, detail.elements.size() != 0
                        || saleOrderData.batchDeliveryType != 0);
            }
        }

        // 进价
        boolean isPieceProductFlag = (product.productStatus & 0x80L) != 0L;
        String costSectionPrice = saleOrderData
                .getCostSectionPrice(isPieceProductFlag, priceDecimals);

        // format_cost1 is used when there is no price unit name and format_cost otherwise, which
        // also takes the unit; showCostPrice false replaces the price with "****".
        holder.setText(R.id.tv_cost, TextUtils.isEmpty(priceUnitName) ?
                String.format(mContext.getString(R.string.format_cost1),
                        showCostPrice ? costSectionPrice : "****") :
                String.format(mContext.getString(R.string.format_cost),
                        showCostPrice ? costSectionPrice : "****" , priceUnitName));

        // 毛利
        holder.setText(R.id.tv_gross_margin, showCostPrice ? String.format(mContext.getString(R.string.profit_format),
                NumberFormatUtils.formatDecimal(saleOrderData.getProductProfit(), priceDecimals)) :
                String.format(mContext.getString(R.string.profit_format), "****"));

        // 如果进价大于零售价,红色显示
        double unitPrice = detail != null ? detail.selectPrice / detail.priceUnitRatio : 0;
        if (saleOrderData.cost > unitPrice) {
            TextView costView = holder.getView(R.id.tv_cost);
            EditTextUtils.highlightSubstringWithColor(costView, costSectionPrice, R.color.kpRed);
        }

        // 赠品
        holder.setGone(R.id.tv_gift, saleOrderData.isFree());

        // 零售价
        holder.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol());
        if (detail != null) {
            priceUnitName = detail.priceUnitName;
        }
        holder.setText(R.id.tv_sale_price,
                saleOrderData.getSaleSectionPrice(isPieceProductFlag, priceDecimals));
        // Adds a slash only when a unit exists, e.g. "box" becomes "/box".
        holder.setText(R.id.tv_sale_unit,
                TextUtils.isEmpty(priceUnitName) ? priceUnitName : "/" + priceUnitName);

        // 折扣
        double discountRatio = saleOrderData.discountRatio;
        // Shown only for ratios strictly between 0 and 1: 0.85 is shown as 85 with two decimals
        // and "%", and every space in the final string is removed.
        if (discountRatio < 1 && discountRatio > 0) {
            holder.setGone(R.id.tv_discount, true);
            holder.setText(R.id.tv_discount,
                    mContext.getString(R.string.order_product_discount_format,
                            detail != null ? detail.priceName : "", NumberFormatUtils
                                    .formatDecimal(discountRatio * 100, 2), "%")
                            .replace(" ", ""));
        } else {
            holder.setGone(R.id.tv_discount, false);
        }

        // 数量单位
        String unitName = detail != null ? detail.unitName : "";
        holder.setText(R.id.tv_quantity_unit, unitName);
        //辅助单位 辅助库存
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            holder.setGone(R.id.tv_sub_unit_number, false);
        } else {
            holder.setGone(R.id.tv_sub_unit_number, true);
            holder.setText(R.id.tv_sub_unit_number,
                    mContext.getString(R.string.stock_count_product_assist_stock,
                            NumberFormatUtils.formatDecimal(saleOrderData.totalAuxQty, quantityDecimals),
                            product.auxiliaryUnitName));
        }

        // 数量
        holder.setText(R.id.tv_sale_number, mContext.getString(R.string.stock_order_quantity_number_format,
                NumberFormatUtils.formatDecimal(saleOrderData.totalQty, quantityDecimals)));

        // With the product option on, the sent line below is hidden, and together with the
        // department flag it allows the lock-warehouse line.
        boolean isStopWarehouse = DIProvider.getStockManager().getSyncManager().isProductOptionEnabled();
        boolean isWarehouseNoStart = DIProvider.getStockManager().getSyncManager().hasDepartmentFlag();

        // 已发货
        if (showSent && saleOrderData.realDeliverQuantity != 0 && !isStopWarehouse) {
            holder.setGone(R.id.tv_sent, true);
            String sentNumberText;
            if (detail != null) {
                // Sent quantity: unit index 0 prints it as is; otherwise 24 with unitRatio 12
                // divides evenly to 2 in this unit, while 25 does not and falls back to
                // ProductUtils.formatQuantity.
                if (detail.unitIndex == 0) {
                    sentNumberText = NumberFormatUtils
                            .formatDecimal(saleOrderData.realDeliverQuantity,quantityDecimals) + unitName;
                } else if (saleOrderData.realDeliverQuantity % detail.unitRatio == 0) {
                    sentNumberText = NumberFormatUtils.formatDecimal(DoubleUtils.divide2(
                            saleOrderData.realDeliverQuantity, detail.unitRatio), quantityDecimals) +
                            unitName;
                } else {
                    sentNumberText = ProductUtils.formatQuantity(saleOrderData.realDeliverQuantity,product, quantityDecimals);
                }
            } else {
                sentNumberText = ProductUtils.formatQuantity(saleOrderData.realDeliverQuantity, product, quantityDecimals);
            }
            // The second format argument is filled with an empty string.
            holder.setText(R.id.tv_sent, mContext.getString(R.string.sent_format, sentNumberText, ""));
        } else {
            holder.setGone(R.id.tv_sent, false);
        }

        // 不计库存
        holder.setGone(R.id.tv_exclude_stock, false);
        for (SaleOrderData.Detail detailA : saleOrderData.details != null ? saleOrderData.details : new ArrayList<SaleOrderData.Detail>()) {
            if (detailA.excludeStock == 1) {
                holder.setGone(R.id.tv_exclude_stock, true);
                holder.setText(R.id.tv_exclude_stock, R.string.exclude_stock6);
                break;
            }
        }

        // 特价商品
        holder.setGone(R.id.tv_special, product.checkProductStatus(1024));
        //组合商品
        if ((product.productStatus & 0x40L) != 0L) {
            holder.setGone(R.id.tv_combo, true);
            holder.setGone(R.id.tv_combo_detail, true);
        } else {
            holder.setGone(R.id.tv_combo, false);
            holder.setGone(R.id.tv_combo_detail, false);
        }
        //备注
        if (TextUtils.isEmpty(saleOrderData.remark)) {
            holder.setGone(R.id.ll_remark, false);
        } else {
            holder.setGone(R.id.ll_remark, true);
            String format = String.format("%s  %s", mContext.getString(R.string.print_remark), saleOrderData.remark);
            holder.setText(R.id.tv_remark, format);
        }
        //退货入库
        TextView tvReturnInbound = holder.getView(R.id.tv_inbound);
        int inboundVisible = View.GONE;
        // Adds up base-unit inbound quantities for entries whose productId matches this product,
        // picks a display unit for the total, then divides by that unit's ratio: 24 with a
        // ratio-12 unit shows 2 plus the unit name. Nothing shows unless the sum is positive.
        if (saleOrderData.inboundProducts != null && !saleOrderData.inboundProducts.isEmpty()) {
            double inboundUnit1 = 0;
            for (SaleInboundProduct invProduct : saleOrderData.inboundProducts) {
                if (invProduct.productId == product.productId) {
                    inboundUnit1 += invProduct.unit1InboundQuantity;
                }
            }
            Product.Unit unit = ReturnStatsFormatter.INSTANCE.findUnitForQuantity(inboundUnit1, product.unitList);
            if (inboundUnit1>0) {
                double inboundUnit2 = DoubleUtils.divide2(inboundUnit1, unit.unitRatio);
                String str = NumberFormatUtils.formatDecimal(inboundUnit2, quantityDecimals) + unit.unitName + " ";
                inboundVisible = View.VISIBLE;
                tvReturnInbound.setText(mContext.getText(R.string.return_as_inbound_qty) + str);
            }
        }
        tvReturnInbound.setVisibility(inboundVisible);

        TextView tvFastStockInfo = holder.getView(R.id.tv_fast_stock_info);
        int fastStockInfoVis = View.GONE;
        // Shown only with both sync flags and a non-empty lock warehouse name; a positive order
        // quantity selects the delivery-warehouse label, otherwise the in-stock label.
        if (item.saleProduct != null) {
            String lockWarehouseName = item.saleProduct.lockStockWarehouseName;
            if (isStopWarehouse && isWarehouseNoStart && !TextUtils.isEmpty(lockWarehouseName)) {
                fastStockInfoVis = View.VISIBLE;
                if (item.order != null && item.order.quantity > 0) {
                    tvFastStockInfo.setText(mContext.getString(R.string.print_delivery_warehouse) + " " + lockWarehouseName);
                } else {
                    tvFastStockInfo.setText(mContext.getString(R.string.print_instock_warehouse) + " " + lockWarehouseName);
                }
            }
        }
        tvFastStockInfo.setVisibility(fastStockInfoVis);

        ScrollRecyclerView returnProductListView = holder.getView(R.id.rv_return_order);
        // Hidden by default so a recycled row shows no stale return list.
        returnProductListView.setVisibility(View.GONE);

        // 退货记录
        if (saleOrderData.returnProducts != null && !saleOrderData.returnProducts.isEmpty()) {
            List<SaleReturnProduct> list = new ArrayList<>();
            // Keeps only the returns for this product and sets localUnit on each of those shared
            // return entries.
            for (SaleReturnProduct returnProduct : saleOrderData.returnProducts) {
                if (returnProduct.productId == product.productId) {
                    returnProduct.localUnit = ReturnStatsFormatter.INSTANCE.findUnitForQuantity(returnProduct.unit1Quantity, product.unitList);
                    list.add(returnProduct);
                }
            }
            if (!list.isEmpty()) {
                returnProductListView.setVisibility(View.VISIBLE);
                // A new adapter is built on every bind; its constructor flag is true only when the
                // product has more than one return record.
                OrderDetailProductReturnsAdapter returnListAdapter = new OrderDetailProductReturnsAdapter(list.size() > 1);
                returnProductListView.setHasFixedSize(true);
                returnProductListView.setItemAnimator(new DefaultItemAnimator());
                returnProductListView.setLayoutManager(new LinearLayoutManager(mContext));
                returnProductListView.setAdapter(returnListAdapter);
                returnListAdapter.setOnItemClickListener((adapterTmp, view, returnPosition) -> {
                    onReturnItemClick(saleOrderData, adapterTmp, view, returnPosition);
                });
                // The adapter is kept as the view's tag, and data is set after the click listener
                // is attached.
                returnProductListView.setTag(returnListAdapter);
                returnListAdapter.setNewData(list);
            }
        }
        // 未匹配商品提示
        holder.setGone(R.id.tv_product_hint, saleOrderData.noMatchProduct == 1);
        TextView tvSaleOff = holder.getView(R.id.tv_sale_off);
        tvSaleOff.setVisibility(View.GONE);
        ProductAttrUtils productAttrUtils = ProductAttrUtils.INSTANCE;
        boolean filter = productAttrUtils.isSellable(product);
        if (saleOffEnabled && filter) {
            tvSaleOff.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each setter only changes a field read during binding, so rows already bound keep their old
     * look until they are bound again.
     */
    public void setSaleOffEnabled(boolean saleOffEnabled) {
        this.saleOffEnabled = saleOffEnabled;
    }


    public void setShowCostPrice(boolean showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    void setCostHidden(boolean costHidden) {
        this.costHidden = costHidden;
    }

    void setShowSent(boolean showSent) {
        this.showSent = showSent;
    }
}
