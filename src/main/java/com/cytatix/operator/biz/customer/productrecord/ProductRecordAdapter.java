/*
 * Binds ProductExtend rows for a product list that runs in one of two modes: module 1 works
 * against a sale order and any other value against a stock order. A full bind goes through convert
 * to ProductRecordViewHolder.setData, which fills the name, badges, image and last-price or
 * last-purchase text. When quantity controls are shown, it also fills the row's current order
 * quantities and price. A payload notification sent through refreshNotifyItemChanged reaches
 * convertPayloads instead, which redraws only the order part through setOrderProductData. Taps on
 * the add/subtract controls go to addOrder, which hands the product to OrderProductUtil; its
 * callback either blanks the control or asks the presenter to update the order at that row's
 * position.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.AddSubView;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class ProductRecordAdapter extends BaseQuickAdapter<ProductExtend, ProductRecordAdapter.ProductRecordViewHolder> {

    /**
     * 1 selects sale-order behaviour; every other value is handled as stock-order, and a few
     * checks test for 2 directly.
     */
    protected int module;
    /**
     * Fetched once in the constructor and used for default quantities and for the last-price rule.
     */
    private final OrderSettingBean orderSettingBean;
    /**
     * Self reference passed to the item-click listener when a multi-spec row's control is tapped.
     */
    private final ProductRecordAdapter adapter;
    /**
     * When false, rows never show the add/subtract controls or the order price block.
     */
    private final boolean showAddQtyView;
    /**
     * Decimal places used when formatting quantities here and money amounts in mMoneyScale.
     */
    private final int mQtyScale;
    private final int mMoneyScale;
    /**
     * Receives the order update for a row after OrderProductUtil reports a non-clearing result.
     */
    private final ProductRecordPresenter mProductRecordPresenter;
    /**
     * Keyword highlighted in the title and attribute text; the setter only stores it, so it takes
     * effect on the next bind.
     */
    private String searchText;

    ProductRecordAdapter(int layoutResId, @Nullable List<ProductExtend> data, ProductRecordPresenter presenter,
                         int qtyScale, int moneyScale, int module, boolean showAddQtyView) {
        super(layoutResId, data);
        mQtyScale = qtyScale;
        mMoneyScale = moneyScale;
        this.module = module;
        adapter = this;
        this.showAddQtyView = showAddQtyView;
        this.mProductRecordPresenter = presenter;
        this.orderSettingBean = BasicDataManager.getOrderSetting();
    }

    /**
     * Callers pass an index into the data list, and adding the header count turns it into the
     * adapter position: with one header, data index 3 notifies position 4. A non-null payload
     * makes the rebind go through convertPayloads rather than convert.
     */
    final void refreshNotifyItemChanged(int position, Object payload) {
        notifyItemChanged(position + getHeaderLayoutCount(), payload);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(@NonNull ProductRecordViewHolder helper, ProductExtend item) {
        helper.setData(item);
    }

    /**
     * Any payload, whatever its content, leads to the same partial redraw, which relies on
     * openAuxUnit from an earlier full bind of this holder.
     */
    @Override
    protected void convertPayloads(@NonNull ProductRecordViewHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
        //更新订单中产品数据
        helper.setOrderProductData(item);
    }

    /**
     * Holds one row's views plus the state from its last full bind, which the quantity callbacks
     * and payload redraws read.
     */
    class ProductRecordViewHolder extends BaseViewHolder {
        protected AddSubView addSubViewAux;
        TextView tvSpecial;
        TextView tvGift;
        TextView tvDel;
        AddSubView addSubView;
        TextView tvAuxUnit;
        TextView tvPriceUnit;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvProductAttr;
        LinearLayout llTotalMoney;
        LinearLayout llOrderPrice;
        TextView tvMoneySymbol;
        ImageView ivJointMallIcon;
        View vJointMallBorder;
        /**
         * Item from the last setData; addOrder sends it to OrderProductUtil.
         */
        private ProductExtend productExtend;
        //是否开启辅助单位
        private boolean openAuxUnit;
        //是否多规格
        private boolean multiSpec;

        public ProductRecordViewHolder(View view) {
            super(view);
            tvDel = view.findViewById(R.id.tv_del);
            tvGift = view.findViewById(R.id.tv_gift);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvSpecial = view.findViewById(R.id.tv_special);
            tvAuxUnit = view.findViewById(R.id.tv_aux_unit);
            addSubView = view.findViewById(R.id.add_sub_view);
            tvPriceUnit = view.findViewById(R.id.tv_price_unit);
            llOrderPrice = view.findViewById(R.id.ll_order_price);
            llTotalMoney = view.findViewById(R.id.ll_total_money);
            tvProductAttr = view.findViewById(R.id.tv_product_attr);
            tvMoneySymbol = view.findViewById(R.id.tv_money_symbol);
            addSubViewAux = view.findViewById(R.id.add_sub_view_aux);
            ivJointMallIcon = view.findViewById(R.id.iv_joint_mall_icon);
            vJointMallBorder = view.findViewById(R.id.v_joint_mall_border);
        }

        /**
         * 产品下单
         */
        private void addOrder(boolean isAuxUnit, double addQty) {
            // Multi-spec products are not added here: the tap is forwarded as an item click on the
            // row's root view at its current adapter position, and addQty is dropped.
            if (multiSpec) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, getView(R.id.root), getAdapterPosition());
                }
                return;
            }
            // Sale mode adds without a barcode; any other mode adds to the stock order. Both
            // report back through addOrderObserver.
            if (module == 1) {
                OrderProductUtil.addSaleProductNoBarcode(productExtend, orderSettingBean,
                        addQty, isAuxUnit, addOrderObserver);
            } else {
                OrderProductUtil.addStockProduct(productExtend, orderSettingBean,
                        addQty, isAuxUnit, addOrderObserver);
            }
        }

        /**
         * Starts from the useLastPrice setting and can only turn it off: when lastPriceOverCost is
         * also on and the product has no price range, a changed last cost gives false. With a
         * price range the setting is returned unchanged.
         */
        private boolean isUseLastPrice(boolean hasPriceRange) {
            boolean useLastPrice = orderSettingBean.useLastPrice;
            if (useLastPrice && orderSettingBean.lastPriceOverCost && !hasPriceRange) {
                useLastPrice = !ProductUtils.isLastCostChanged(productExtend);
            }
            return useLastPrice;
        }

        /**
         * One callback per holder; getAdapterPosition is read when the result arrives, so the
         * update targets wherever the row sits at that moment.
         */
        private final OrderProductUtil.ProductExtendCallback addOrderObserver = new OrderProductUtil.ProductExtendCallback() {
            @Override
            public void onResult(boolean isClear, boolean isAuxiliary, double qty, ProductExtend productExtend) {
                // A clear result only blanks the quantity in the control for the unit that was
                // used and does not notify the presenter.
                if (isClear) {
                    if (!isAuxiliary) {
                        addSubView.showQty("");
                    } else {
                        addSubViewAux.showQty("");
                    }
                    return;
                }
                // The ProductExtend passed in, which shadows the holder's field, goes to the
                // presenter together with this row's adapter position.
                if (module == 1) {
                    mProductRecordPresenter.updateOrderProduct(getAdapterPosition(), productExtend);
                } else {
                    mProductRecordPresenter.updateStockOrderProduct(getAdapterPosition(), productExtend);
                }
            }
        };


        /**
         * Shows the row's place in the current order: a highlighted background, both quantities
         * and the order price. When the product is not in the order, it blanks both controls and
         * hides the gift tag and aux-unit views. It reads openAuxUnit, so setData must have run on
         * this holder first.
         */
        private void setOrderProductData(ProductExtend productExtend) {
            if (module == 1) {
                // 显示销售单中的产品数据
                this.itemView.setBackgroundColor(this.itemView.getContext().getResources().getColor(productExtend.saleProduct != null ? R.color.color_FFFAF2 : R.color.white));
                if (productExtend.saleProduct != null) {
                    // The aux-unit label and control appear only for products with an auxiliary
                    // unit that are in the order.
                    if (openAuxUnit) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                    // Spec mode is switched off whenever an order entry exists, whatever multiSpec
                    // is.
                    addSubView.setSpecMode(false);
                    // 显示订单中产品数量
                    addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                    addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalAuxQty, mQtyScale));
                    // 显示订单中产品价格
                    if (productExtend.saleProduct.details.size() > 0) {
                        SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                        String priceText = ProductUtils.getSaleDetailPriceText(productExtend.product, productExtend.saleProduct, mMoneyScale);
                        tvPrice.setText(priceText);
                        // Adds a slash only when there is a unit name, giving "/box" for box and
                        // an empty string for none.
                        tvPriceUnit.setText(String.format("%s%s", !TextUtils.isEmpty(detail.unitName) ? "/" : "",
                                !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
                        tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            } else {
                // 显示进货单中的产品数据
                StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;

                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(stockOrderProduct != null ? R.color.color_FFFAF2 : R.color.white));
                if (stockOrderProduct != null) {
                    if (openAuxUnit) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                    addSubView.setSpecMode(false);
                    // Stock entries keep the main quantity in priceQuantity and the auxiliary one
                    // in auxiliaryQuantity.
                    addSubView.showQty(NumberFormatUtils.formatDecimal(stockOrderProduct.priceQuantity, mQtyScale));
                    addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.auxiliaryQuantity, mQtyScale));

                    tvPrice.setText(ProductUtils.getStockOrderPriceText(productExtend, mMoneyScale));
                    tvPriceUnit.setText(String.format("%s%s", !TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? "/" : "",
                            !TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? stockOrderProduct.quantityUnitName : ""));
                    tvGift.setVisibility(productExtend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
                    return;
                }
            }
            // Reached when the product has no order entry in the current mode, or a sale entry has
            // no details.
            addSubView.showQty("");
            addSubViewAux.showQty("");
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);
        }


        /**
         * 设置售价上次售价信息
         */
        private void setProductLastPrice(BaseViewHolder helper, ProductExtend item) {
            // All three strings stay empty without a last price, so the views below are set to
            // blank rather than keeping a recycled row's text.
            String lastDate = "";
            String lastPriceTips = "";
            String price = "";
            // Bit 0x80 of productStatus decides the price-range form, both for the last-price text
            // and for the default-price text.
            boolean hasPriceRange = (item.product.productStatus & 0x80L) != 0;
            ProductLastPrice productLastPrice = item.productLastPrice;
            if (productLastPrice != null) {
                price = productLastPrice.getSaleSectionPrice(hasPriceRange, mMoneyScale);
                lastDate = String.format("%s%s", DateUtils.formatTime(item.productLastPrice.saleTime, "yyyy-MM-dd"),
                        mContext.getString(R.string.bought));
                // Joins the price, an optional /priceUnit, the quantity and the unit: price text
                // 12.5, priceUnitName box, quantity text 3 and unitName box give "12.5/box x
                // 3box".
                String priceUnitName = String.format("%s%s x %s%s",
                        price,
                        !TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? String.format("/%s", item.productLastPrice.priceUnitName) : "",
                        NumberFormatUtils.formatDecimal(Double.valueOf(item.productLastPrice.unitQuantity), mQtyScale),
                        !TextUtils.isEmpty(item.productLastPrice.unitName) ? item.productLastPrice.unitName : "");

                double auxQty = item.productLastPrice.auxiliaryQuantity;
                // A non-zero auxiliary quantity is appended in brackets; 2 with unit pcs turns the
                // example into "12.5/box x 3box(2pcs)".
                if (auxQty != 0) {
                    priceUnitName = String.format("%s(%s%s)",
                            priceUnitName,
                            NumberFormatUtils.formatDecimal(Double.valueOf(auxQty), mQtyScale),
                            item.productLastPrice.auxiliaryUnitName);
                }
                lastPriceTips = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), priceUnitName);
            }
            helper.setText(R.id.tv_last, lastDate);
            helper.setText(R.id.tv_last_price, lastPriceTips);

            // Sales statistics show the count followed by a comma, then the amount; both are blank
            // when statisticsData is null.
            helper.setText(R.id.tv_total_qty, item.statisticsData != null
                    ? NumberFormatUtils.formatDecimal(Double.valueOf(item.statisticsData.saleCount), mQtyScale) + ", "
                    : "");
            helper.setText(R.id.tv_total_money, item.statisticsData != null
                    ? NumberFormatUtils.formatDecimal(Double.valueOf(item.statisticsData.saleAmount), mMoneyScale)
                    : "");

            // 设置价格和单位
            if (item.productLastPrice != null && isUseLastPrice(hasPriceRange)) {
                tvPrice.setText(price);
                tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? "" : "/", TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? "" : item.productLastPrice.priceUnitName));
            } else {
                // 拼接产品默认单位信息
                Product product = item.product;
                // Expects productDefaultUnitIndex to index unitList and resolveCartPriceIndex to
                // index the unit's priceList; neither index is checked here.
                Product.Unit defaultUnit = product.unitList.get(product.productDefaultUnitIndex);
                tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(defaultUnit.unitName) ? "" : "/", TextUtils.isEmpty(defaultUnit.unitName) ? "" : defaultUnit.unitName));

                Product.Unit.Price defaultPrice = defaultUnit.priceList.get(ProductUtils.resolveCartPriceIndex(defaultUnit));
                double cartPriceTagRatio = ProductUtils.getCartPriceTagRatio(item.product);
                // Without a range, the price is multiplied by the cart price tag ratio: 10 with
                // ratio 0.8 gives 8 at money scale. With a range, the ratio and scale are passed
                // to getPriceRange.
                String priceText = !hasPriceRange ? NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(defaultPrice.price, cartPriceTagRatio)), mMoneyScale) :
                        defaultPrice.getPriceRange(cartPriceTagRatio, mMoneyScale);
                tvPrice.setText(priceText);
            }
        }


        /**
         * Stock-mode version of the last-price display. It takes the last purchase from
         * stockOrderProductLastPrice and recent purchase totals from supplierProductStockRes, and
         * it has no fallback price.
         */
        private void setStockOrderProductLastPrice(BaseViewHolder helper, ProductExtend item) {
            String lastDate = "";
            String lastPriceTips = "";
            String price = "";
            boolean hasPriceRange = (item.product.productStatus & 0x80L) != 0;
            StockOrderProductLastPrice orderLastPrice = item.stockOrderProductLastPrice;
            if (orderLastPrice != null) {
                price = orderLastPrice.getSaleSectionPrice(hasPriceRange, mMoneyScale);
                lastDate = String.format("%s%s", DateUtils.formatTime(item.stockOrderProductLastPrice.lastStockTime, "yyyy-MM-dd"),
                        mContext.getString(R.string.purchase_before));
                String priceUnit = !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName)
                        ? String.format("/%s", item.stockOrderProductLastPrice.priceUnitName) : "";
                String priceUnitName = String.format("%s%s",
                        NumberFormatUtils.formatDecimal(Double.valueOf(item.stockOrderProductLastPrice.lastUnitQuantity), mQtyScale),
                        !TextUtils.isEmpty(item.stockOrderProductLastPrice.lastUnitName) ? item.stockOrderProductLastPrice.lastUnitName : "");

                // 有价格权限时显示价格
                if (AuthorityChecker.hasProductAuthority(32L)) {
                    // With permission 32 the text becomes, for example, "8/box x 3box"; without it
                    // only "3box" remains, so no price appears.
                    priceUnitName = String.format("%s%s x %s", price, priceUnit, priceUnitName);
                }

                double auxQty = item.stockOrderProductLastPrice.auxiliaryQuantity;
                if (auxQty != 0) {
                    priceUnitName = String.format("%s(%s%s)", priceUnitName, NumberFormatUtils.formatDecimal(Double.valueOf(auxQty), mQtyScale),
                            item.stockOrderProductLastPrice.auxiliaryUnitName);
                }
                lastPriceTips = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), priceUnitName);
            }
            helper.setText(R.id.tv_last, lastDate);
            helper.setText(R.id.tv_last_price, lastPriceTips);
            helper.setText(R.id.tv_total_qty, item.supplierProductStockRes != null
                    ? NumberFormatUtils.formatDecimal(Double.valueOf(item.supplierProductStockRes.recentPurchaseQuantity), mQtyScale) + ", "
                    : "");
            // The total-money row's visibility is left to the check for permission 32, using
            // INVISIBLE so the row keeps its layout space.
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, llTotalMoney);
            helper.setText(R.id.tv_total_money, item.supplierProductStockRes != null
                    ? NumberFormatUtils.formatDecimal(Double.valueOf(item.supplierProductStockRes.recentPurchaseAmount), mMoneyScale)
                    : "");
            // 使用最后一次进货单最后一次价格信息
            if (item.stockOrderProductLastPrice != null) {
                tvPrice.setText(price);
                tvPriceUnit.setText(String.format("%s%s",
                        !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? "/" : "",
                        !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? item.stockOrderProductLastPrice.priceUnitName : ""));
            } else {
                // Without a last purchase, price and unit are blank, unlike sale mode, which falls
                // back to the default unit price.
                tvPrice.setText("");
                tvPriceUnit.setText("");
            }
        }

        private void setThemeColor(BaseViewHolder helper) {
            // Only non-sale modes recolour the price texts and the control; sale rows keep the
            // layout's colours.
            if (module != 1) {
                int kpBlue = helper.itemView.getContext().getResources().getColor(R.color.kpBlue);
                helper.setTextColor(R.id.tv_price, kpBlue);
                helper.setTextColor(R.id.tv_price_unit, kpBlue);
                helper.setTextColor(R.id.tv_money_symbol, kpBlue);
                addSubView.setBlueStyle();
            }
        }

        public void setData(ProductExtend item) {
            // Full bind. The flags are set first because setOrderProductData and addOrder read
            // them. setOrderProductData runs after the last-price methods, so an order entry's
            // price replaces the last or default price. A null product leaves the views as they
            // were but still replaces productExtend.
            this.productExtend = item;
            Product product = item.product;
            if (product != null) {
                // 设置是否有辅助单位
                openAuxUnit = StoreDataUtils.hasAuxiliaryUnit(product);
                // 设置是否多规格
                multiSpec = product.checkProductStatus(4);
                // 货币符号
                tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
                // 设置产品名称
                tvTitle.setText(product.productName);
                // 设置产品属性
                tvProductAttr.setText(ProductUtils.getAttrText(product));
                // 搜索关键字高亮
                EditTextUtils.highlightSubstring(tvTitle, searchText);
                EditTextUtils.highlightSubstring(tvProductAttr, searchText);
                // 是否为联合商城产品，设置对应标志
                if (product.checkProductStatus(2048)) {
                    ivJointMallIcon.setVisibility(View.VISIBLE);
                    vJointMallBorder.setVisibility(View.VISIBLE);
                } else {
                    ivJointMallIcon.setVisibility(View.GONE);
                    vJointMallBorder.setVisibility(View.GONE);
                }
                // Deleted or supply-cancelled products show a label instead of the quantity
                // controls, even when showAddQtyView is true.
                boolean showDelView = showAddQtyView;
                if (product.sysStatus == 1 || product.supplyStatus) {
                    tvDel.setVisibility(View.VISIBLE);
                    // When both conditions hold, the supply-cancelled text wins over the deleted
                    // text.
                    tvDel.setText(product.supplyStatus ? R.string.cancel_supply : R.string.product_deleted);
                    showDelView = false;
                } else {
                    tvDel.setVisibility(View.GONE);
                }
                // 是否显示特价标志
                boolean setSpecial = module == 1 && product.checkProductStatus(1024);
                tvSpecial.setVisibility(setSpecial ? View.VISIBLE : View.GONE);
                setGone(R.id.tv_combo, product.checkProductStatus(64));
                // 是否有视频
                setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
                // 产品主图
                String cover = product.getFirstImage();
                ImageLoader2.getInstance().displayImage("product_img_small", cover, (ImageView) getView(R.id.iv_image));
                // 上次售价/上次进价
                if (module == 1) {
                    setProductLastPrice(this, item);
                    // The background is set here and again in setOrderProductData, so rows without
                    // quantity controls still show whether the product is in the order.
                    this.itemView.setBackgroundColor(
                            this.itemView.getContext().getResources()
                                    .getColor(item.saleProduct != null ? R.color.color_FFFAF2 : R.color.white));
                } else {
                    setStockOrderProductLastPrice(this, item);
                    this.itemView.setBackgroundColor(
                            this.itemView.getContext().getResources()
                                    .getColor(item.stockOrderProduct != null ? R.color.color_FFFAF2 : R.color.white));
                }
                // 选择产品下单
                if (showDelView) {
                    llOrderPrice.setVisibility(View.VISIBLE);
                    // In mode 2 the order price block's visibility is left to permission 32, using
                    // INVISIBLE.
                    if (module == 2) {
                        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, llOrderPrice);
                    }
                    // Sale mode takes a per-product default quantity from the settings; other
                    // modes use the single defaultStockQty.
                    double defaultQty = module == 1 ?
                            orderSettingBean.getNoneZeroDefaultQty(product) :
                            orderSettingBean.defaultStockQty;

                    addSubView.setQtyParams(defaultQty, mQtyScale, multiSpec, module == 2);
                    addSubView.setSpecMode(multiSpec);
                    addSubView.setVisibility(View.VISIBLE);
                    // Listeners are replaced on every bind, so a tap always acts on this holder's
                    // current productExtend.
                    addSubView.setListener(addQty -> addOrder(false, addQty));
                    // Without an auxiliary unit, the aux control keeps its old parameters and
                    // listener; setOrderProductData hides it in either branch.
                    if (openAuxUnit) {
                        addSubViewAux.setQtyParams(1.0, mQtyScale, multiSpec, module != 1);
                        addSubViewAux.setGrayStyle();
                        addSubViewAux.setListener(addQty -> addOrder(true, addQty));
                        tvAuxUnit.setText(product.auxiliaryUnitName);
                    }
                    setOrderProductData(item);
                } else {
                    // Without controls, setOrderProductData is not called here, so an order
                    // entry's price is not shown and the last or default price stays.
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    llOrderPrice.setVisibility(View.GONE);
                }
                setThemeColor(this);
            }
        }

        /**
         * Updates only the main control's quantity, formatted to mQtyScale; the aux control and
         * the order data are left as they are.
         */
        public void setQuantity(double quantity) {
            if (addSubView != null) {
                addSubView.showQty(NumberFormatUtils.formatDecimal(quantity, mQtyScale));
            }
        }
    }
}
