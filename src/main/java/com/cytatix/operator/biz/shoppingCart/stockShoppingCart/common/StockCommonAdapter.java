/*
 * Binds stock cart product rows into a list and turns taps and quantity edits into order changes.
 * A full bind goes through convert into the holder's setData, which renders the name with search
 * highlighting, the image, attributes, the last stock entry and, in single mode, the quantity
 * steppers. A payload refresh goes through convertPayloads straight to updateShoppingCartProduct,
 * which redraws only quantity, price, discount, batch and hint parts. Stepper changes pass through
 * addStockOrder, which either forwards the row to the item-click listener or hands the quantity to
 * OrderProductUtil and reports failures to the OnCommonListener. Decimal scales, search text,
 * order settings and selection state live on the adapter and are shared by every holder.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * Rows come in two modes fixed at construction: single mode shows steppers for editing quantities,
 * and multiple-choice mode hides them and shows a selector on each row.
 */
public class StockCommonAdapter extends BaseQuickAdapter<ProductExtend, StockCommonAdapter.StockShoppingCartHolder> {
    /**
     * Source of the default scales and of the corporation setting read when choosing the cost
     * hint.
     */
    private BasicDataManager corporationManager;
    /**
     * Consulted together with product authority 32 to decide whether the price block is shown.
     */
    private ModuleFlagChecker stockPermissionUtil;
    /**
     * Reference to this adapter, kept so the inner holder can pass the adapter itself to
     * item-click listeners.
     */
    private StockCommonAdapter adapter;
    /**
     * Decimal places used whenever a quantity is formatted.
     */
    private int mQtyScale;
    /**
     * Decimal places passed to the price text helper.
     */
    private int mMoneyScale;
    private StockCommonFragment.OnCommonListener onCommonListener;
    /**
     * When true, inverts the meaning of membership in selectedProducts; see setData.
     */
    private boolean isSelectAll;
    private boolean isMultipleChoice;
    /**
     * Keyed by stockOrderProductId; created only in multiple-choice mode and null otherwise.
     */
    private LongSparseArray<ProductExtend> selectedProducts;
    /**
     * Must be set before rows bind in single mode, because setData reads its defaultStockQty for
     * the main stepper.
     */
    private OrderSettingBean orderSettingBean;
    /**
     * Space-separated terms whose first occurrence in each product name is coloured when rows
     * bind.
     */
    private String searchText;

    /**
     * Scales start from the sync manager's defaults and can be replaced later through setScale.
     */
    public StockCommonAdapter(int layoutResId, @Nullable List<ProductExtend> data, boolean isMultipleChoice) {
        super(layoutResId, data);
        corporationManager = DIProvider.getStockManager().getSyncManager();
        stockPermissionUtil = DIProvider.getPreferenceHelper();
        adapter = this;
        this.mMoneyScale = corporationManager.getDefaultTypeA();
        this.mQtyScale = corporationManager.getQtyScale();
        this.isMultipleChoice = isMultipleChoice;
        if (isMultipleChoice) {
            selectedProducts = new LongSparseArray<>();
        }
    }

    /**
     * Null unless the adapter was built in multiple-choice mode.
     */
    public LongSparseArray<ProductExtend> getSelectedProducts() {
        return selectedProducts;
    }

    /**
     * Toggles the row in selectedProducts by stockOrderProductId: a present entry is removed and
     * an absent one is added, then the row is redrawn. Only valid in multiple-choice mode, where
     * the map exists.
     */
    public void selectProduct(ProductExtend stockExtend, int position) {
        if (selectedProducts.get(stockExtend.stockOrderProduct.stockOrderProductId) != null) {
            selectedProducts.remove(stockExtend.stockOrderProduct.stockOrderProductId);
        } else {
            selectedProducts.put(stockExtend.stockOrderProduct.stockOrderProductId, stockExtend);
        }
        refreshNotifyItemChanged(position);
    }

    public void setOnCommonListener(StockCommonFragment.OnCommonListener onCommonListener) {
        this.onCommonListener = onCommonListener;
    }

    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        this.orderSettingBean = orderSettingBean;
    }

    /**
     * Rebinds every row so existing quantities and prices are reformatted with the new decimal
     * places.
     */
    public void setScale(int mMoneyScale, int mQtyScale) {
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so highlighting follows the new terms; null or empty text shows plain
     * names.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw rows; the new value shows only once rows are bound again, so callers refresh
     * the list themselves.
     */
    public void setSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    /**
     * Full bind of a row, used when no payload is supplied.
     */
    @Override
    protected void convert(@NonNull StockShoppingCartHolder helper, ProductExtend productExtend) {
        helper.setData(productExtend);
    }

    /**
     * The payload contents are ignored; only the quantity, price and hint parts are redrawn, and
     * the stepper setup from the last full bind stays in place.
     */
    @Override
    protected void convertPayloads(@NonNull StockShoppingCartHolder holder, ProductExtend item, @NonNull List<Object> payloads) {
        holder.updateShoppingCartProduct(item);
    }

    /**
     * Holds the views of one row, the bound item for stepper callbacks, and a flag for multi-spec
     * products.
     */
    class StockShoppingCartHolder extends BaseViewHolder {
        LinearLayout llDel;
        SwipeMenuLayout swipeLayout;
        LinearLayout llSameProductOrder;
        LinearLayout llMultipleChoice;
        ImageView ivProductImage;
        TextView tvProductHint;
        TextView tvProductName;
        NumberTextView tvPrice;
        TextView tvRemark;
        TextView tvProductUnit;
        View lineRemark;
        TextView tvProductAttr;
        LinearLayout llPrice;
        AddSubView addSubView;
        AddSubView addSubViewAux;
        ImageView ivSelect;
        TextView tvNum;
        TextView tvMoneySymbol;
        TextView tvLastInStock;
        TextView tvProductSort;
        TextView empty;
        TextView tvGift;
        TextView tvAuxUnit;
        TextView tvDiscount;
        BatchDateView bhBatchDateView;
        protected ImageView ivVideo;
        ConstraintLayout root;
        TextView tvSupplierMark;
        /**
         * True for products whose status has bit 4 set; such rows never edit quantities in place.
         */
        private boolean multiSpec;
        /**
         * Item from the last setData; it is cleared to null for multi-spec rows, and addStockOrder
         * returns before reading it for those rows.
         */
        private ProductExtend productExtend;
        private Context context;

        StockShoppingCartHolder(View view) {
            super(view);
            context = view.getContext();
            bindViews(itemView);
            bindClicks(itemView);
        }

        /**
         * All four targets share onViewClicked, so the item-click listener tells them apart by the
         * view it receives.
         */
        private void bindClicks(View view) {
            root.setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View view) {
            ivProductImage = view.findViewById(R.id.iv_product_image);
            tvProductHint = view.findViewById(R.id.tv_product_hint);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvProductUnit = view.findViewById(R.id.tv_product_unit);
            lineRemark = view.findViewById(R.id.line_remark);
            tvProductAttr = view.findViewById(R.id.tv_product_attr);
            llPrice = view.findViewById(R.id.ll_price);
            addSubView = view.findViewById(R.id.add_sub_view);
            addSubViewAux = view.findViewById(R.id.add_sub_view_aux);
            ivSelect = view.findViewById(R.id.iv_select);
            tvNum = view.findViewById(R.id.tv_num);
            tvMoneySymbol = view.findViewById(R.id.tv_money_symbol);
            tvLastInStock = view.findViewById(R.id.tv_last_in_stock);
            tvProductSort = view.findViewById(R.id.tv_product_sort);
            ivVideo = view.findViewById(R.id.iv_video);
            tvGift = view.findViewById(R.id.tv_gift);
            tvAuxUnit = view.findViewById(R.id.tv_aux_unit);
            tvDiscount = view.findViewById(R.id.tv_discount);
            bhBatchDateView = view.findViewById(R.id.bd_batch_date);
            root = view.findViewById(R.id.root);
            tvSupplierMark = view.findViewById(R.id.tv_supplier_mark);
            empty = view.findViewById(R.id.empty);
            llDel = view.findViewById(R.id.ll_del);
            llSameProductOrder = view.findViewById(R.id.ll_same_product_order);
            llMultipleChoice = view.findViewById(R.id.ll_multiple_choice);
            swipeLayout = view.findViewById(R.id.swipe_layout);
        }

        /**
         * Redraws the parts of a row that change with the cart line; called at the end of every
         * full bind and on its own for payload refreshes.
         */
        private void updateShoppingCartProduct(ProductExtend data) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.stockOrderProduct.productRemark)) {
                    lineRemark.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(String.format("%s  %s",
                            getContext().getString(R.string.print_remark), data.stockOrderProduct.productRemark));
                } else {
                    tvRemark.setText("");
                    tvRemark.setVisibility(View.GONE);
                    lineRemark.setVisibility(View.GONE);
                }
                if (data.stockOrderProduct != null) {
                    String unitName = "";
                    if (!TextUtils.isEmpty(data.stockOrderProduct.quantityUnitName)) {
                        unitName = data.stockOrderProduct.quantityUnitName;
                    }
                    tvProductUnit.setText(unitName);
                    tvPrice.setText(String.format("%s%s", ProductUtils.getStockOrderPriceText(data, mMoneyScale),
                            !TextUtils.isEmpty(data.stockOrderProduct.quantityUnitName) ? "/" : ""));
                    // The stepper and the summary text both show priceQuantity at the current
                    // quantity scale.
                    addSubView.showQty(NumberFormatUtils.formatDecimal(data.stockOrderProduct.priceQuantity, mQtyScale));
                    String quantity = NumberFormatUtils.formatDecimal(data.stockOrderProduct.priceQuantity, mQtyScale);
                    tvNum.setText(String.format(getContext().getString(R.string.x_format_3), quantity, unitName));
                    // The discount label needs status bit 0x80 clear and at least one sku detail.
                    // The ratio of purchase price to original price of the first detail is shown
                    // as a percentage: 8 over 10 gives 0.8, shown as 80 percent, while ratios of 0
                    // or below, or of 1 or above, hide the label.
                    if ((data.product.productStatus & 0x80L) == 0 && !data.stockOrderProduct.skuList.isEmpty()) {
                        StockOrderProduct.Detail detail = data.stockOrderProduct.skuList.get(0);
                        double discount = DoubleUtils.divide2(detail.purchasePrice, detail.purchaseOrigionPrice);
                        if (discount < 1 && discount > 0) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(String.format("(%s%s%s)", mContext.getString(R.string.discount),
                                    NumberFormatUtils.formatDecimal(discount * 100, 2), "%"));
                        } else {
                            tvDiscount.setVisibility(View.GONE);
                        }
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                    tvGift.setVisibility(data.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
                    // Relies on the visibility set by the last setData: the auxiliary stepper is
                    // refreshed only when that bind showed it.
                    if (addSubViewAux.getVisibility() == View.VISIBLE) {
                        tvAuxUnit.setText(data.stockOrderProduct.auxiliaryUnitName);
                        addSubViewAux.showQty(NumberFormatUtils.formatDecimal(data.stockOrderProduct.auxiliaryQuantity, mQtyScale));
                    }
                    // Bit 1 of batchStatus turns on the batch panel, which reads the first sku
                    // detail and so expects skuList to hold at least one entry; the more marker
                    // appears when there are several.
                    if ((data.product.batchStatus & 1L) != 0) {
                        //批次有效期显示
                        lineRemark.setVisibility(View.GONE);
                        bhBatchDateView.setVisibility(View.VISIBLE);
                        StockOrderProduct.Detail detail = data.stockOrderProduct.skuList.get(0);
                        boolean hasExpiryDate = (data.product.batchStatus & 4L) != 0;
                        boolean hasBatchNum = (data.product.batchStatus & 2L) != 0;
                        if (hasExpiryDate) {
                            bhBatchDateView.setExpiryDate(detail.failureTime);
                            bhBatchDateView.setDateInProduced(detail.manufactureTime);
                        }
                        if (hasBatchNum) {
                            bhBatchDateView.setBatchNum(detail.batchNo);
                        }
                        // State is 0 when both the expiry date (bit 4) and the batch number (bit
                        // 2) apply, 1 when only the expiry date does, and 2 otherwise; bits 1 and
                        // 4 set without bit 2 give state 1.
                        int state = 0;
                        if (!hasExpiryDate || !hasBatchNum) {
                            state = hasExpiryDate ? 1 : 2;
                        }
                        bhBatchDateView.setState(state);
                        bhBatchDateView.setMoreVisible(data.stockOrderProduct.skuList.size() > 1);
                    } else {
                        bhBatchDateView.setVisibility(View.GONE);
                    }
                    // A non-zero conflict status takes priority over the cost hint. Deleted
                    // products (status 1) get a red label and the others blue, and any status
                    // without its own case, 2 included, gets the general conflict text.
                    if (data.stockOrderProduct.conflictStatus != 0) {
                        tvProductHint.setBackgroundResource(R.color.kpBlue);
                        String hintText;
                        switch (data.stockOrderProduct.conflictStatus) {
                            case 1:
                                hintText = getContext().getString(R.string.product_deleted);
                                tvProductHint.setBackgroundResource(R.color.kpRed);
                                break;
                            case 3:
                                hintText = getContext().getString(R.string.unit_ratio_change);
                                break;
                            case 4:
                                hintText = getContext().getString(R.string.spec_block);
                                break;
                            case 5:
                                hintText = getContext().getString(R.string.unit_delete);
                                break;
                            case 6:
                                hintText = getContext().getString(R.string.spec_change);
                                break;
                            case 7:
                                hintText = getContext().getString(R.string.batch_change);
                                break;
                            case 8:
                                hintText = getContext().getString(R.string.understock);
                                break;
                            default:
                                hintText = getContext().getString(R.string.product_conflict);
                                break;
                        }
                        tvProductHint.setText(hintText);
                        tvProductHint.setVisibility(View.VISIBLE);
                    } else if ((corporationManager.getCorporationSetting().costCalculationType != 1) &&
                            (AuthorityChecker.hasProductAuthority(32L))) {
                        if (data.stockOrderProduct.excludeCost == 1) {
                            tvProductHint.setBackgroundResource(R.color.kpBlue);
                            tvProductHint.setText(getContext().getString(R.string.exclude_cost_tip));
                            tvProductHint.setVisibility(View.VISIBLE);
                        } else {
                            tvProductHint.setVisibility(View.GONE);
                        }
                    } else {
                        tvProductHint.setVisibility(View.GONE);
                    }
                }
            }
        }

        public Context getContext() {
            return context;
        }

        /**
         * Closes any open swipe menu first, then reports the tapped view and the row's current
         * position to the adapter's item-click listener, if one is set.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        /**
         * Inside this method productExtend names the parameter, not the field, so the row still
         * renders from the item even when the field is cleared for multi-spec products.
         */
        public void setData(ProductExtend productExtend) {
            this.productExtend = productExtend;
            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
            if (productExtend != null) {
                if ((productExtend.product.productStatus & 4L) != 0) {
                    multiSpec = true;
                    this.productExtend = null;
                } else {
                    multiSpec = false;
                }
                String productName = productExtend.product.productName;
                // Each term colours only its first occurrence, and matching is case-sensitive: the
                // terms "milk tea" against the name "green tea milk" colour positions 10 to 13 and
                // 6 to 8.
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(productName)) {
                    String[] text = searchText.split(" ");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    spannableString.append(productName);
                    for (String string : text) {
                        int index = productName.indexOf(string);
                        if (index != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kpBlue)),
                                    index, index + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(spannableString);
                } else {
                    tvProductName.setText(productName);
                }
                tvProductAttr.setText(ProductUtils.getAttrText(productExtend.product));
                tvSupplierMark.setVisibility(productExtend.product.checkProductStatus(2048) ? View.VISIBLE : View.GONE);
                String imageUrl = productExtend.product.getFirstImage();
                ImageLoader2.getInstance().displayImage("product_img_small", imageUrl, ivProductImage);
                // The same-product shortcut is hidden for deleted products (conflict status 1).
                llSameProductOrder.setVisibility(productExtend.stockOrderProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);
                // Steppers are set up only in single mode. The main one starts from the order
                // setting's default stock quantity; the auxiliary one, shown only for products
                // with an auxiliary unit, starts from 1.0. Both report changes to addStockOrder.
                if (!isMultipleChoice) {
                    addSubView.setVisibility(View.VISIBLE);
                    addSubView.setBlueStyle();
                    addSubView.setQty(orderSettingBean.defaultStockQty, mQtyScale, multiSpec);
                    addSubView.setListener(qty -> addStockOrder(false, qty));
                    if (StoreDataUtils.hasAuxiliaryUnit(productExtend.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        addSubViewAux.setQty(1.0, mQtyScale, multiSpec);
                        addSubViewAux.setGrayStyle();
                        addSubViewAux.setListener(qty -> addStockOrder(true, qty));
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                }
                // Runs after the steppers are set up, so the auxiliary refresh inside it sees
                // their current visibility.
                updateShoppingCartProduct(productExtend);
                // The price block appears only when module 2 is enabled and product authority 32
                // is held.
                llPrice.setVisibility((stockPermissionUtil.isModule2Enabled() && AuthorityChecker.hasProductAuthority(32L)) ? View.VISIBLE :
                        View.GONE);
                // The last stock entry is shown as a date, a quantity at the quantity scale and
                // the name of the product's first unit; without entry data the label reads none.
                if (productExtend.productEntryWareHouseRes != null) {
                    tvLastInStock.setText(String.format("%s: %s   %s%s", getContext().getString(R.string.last_in_stock),
                            DateUtils.formatTime(productExtend.productEntryWareHouseRes.lastEntryWareHouseTime, "yyyy-MM-dd"), NumberFormatUtils.formatDecimal(productExtend.productEntryWareHouseRes.lastEntryWareHouseQuantity, mQtyScale), productExtend.product.unitList.get(0).unitName));
                } else {
                    tvLastInStock.setText(String.format("%s: %s", getContext().getString(R.string.last_in_stock), getContext().getString(R.string.none)));
                }
                // One-based row number taken from the adapter position.
                tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
            }
            //多选
            if (isMultipleChoice) {
                addSubView.setVisibility(View.GONE);
                llMultipleChoice.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                llDel.setVisibility(View.GONE);
                ivSelect.setVisibility(View.VISIBLE);
                llSameProductOrder.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
                tvProductSort.setVisibility(View.GONE);
                // The selector is on when isSelectAll differs from membership, so with select-all
                // on the map lists the rows left out. Select-all on with the row in the map shows
                // unselected; select-all off with the row in the map shows selected.
                if (selectedProducts != null) {
                    boolean isChecked = selectedProducts.get(
                            productExtend.stockOrderProduct.stockOrderProductId) != null;
                    ivSelect.setSelected(!(isSelectAll == isChecked));
                }
            }
            ivVideo.setVisibility(TextUtils.isEmpty(productExtend.product.video) ? View.GONE : View.VISIBLE);
        }

        /**
         * Checks a stepper change before it reaches the order; on rejection the displayed quantity
         * is put back to the stored priceQuantity.
         */
        private void addStockOrder(boolean isAuxiliary, double qty) {
            // Multi-spec rows open through the root click instead, which reaches the item-click
            // listener via onViewClicked.
            if (multiSpec) {
                root.performClick();
                return;
            }
            StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
            if (stockOrderProduct.conflictStatus == 1) {
                ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend
                        .stockOrderProduct.priceQuantity, mQtyScale));
                return;
            }
            // For the main unit, a non-zero productRealQuantity sets a floor in its own direction:
            // with 3 already real, 2 is refused and 5 allowed; with -2, -1 is refused. Zero
            // imposes no limit, and auxiliary changes skip this check.
            if (!isAuxiliary) {
                double oldQty = stockOrderProduct.productRealQuantity;
                if (oldQty != 0) {
                    if (oldQty > 0 && qty < oldQty || oldQty < 0 && qty > oldQty) {
                        ToastUtils.showShort(context.getString(R.string.edit_shopping_cart_product_error2,
                                NumberFormatUtils.formatDecimal(oldQty, mQtyScale)));
                        addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.priceQuantity,
                                mQtyScale));
                        return;
                    }
                }
            }
            // Lines with conflicting info go to the item-click listener with the main stepper as
            // the view, and both steppers return to the stored quantities.
            if (stockOrderProduct.isInfoConflict()) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.priceQuantity, mQtyScale));
                addSubViewAux.showQty(NumberFormatUtils.formatDecimal(productExtend.stockOrderProduct.auxiliaryQuantity, mQtyScale));
            } else {
                // The result arrives in addOrderObserver.
                OrderProductUtil.addStockProduct(productExtend, orderSettingBean, qty, isAuxiliary, addOrderObserver);
            }
        }

        /**
         * Each holder has its own callback; the position it reports is read when the result
         * arrives, not when the change was made.
         */
        private OrderProductUtil.ProductExtendCallback addOrderObserver = new OrderProductUtil.ProductExtendCallback() {
            @Override
            public void onResult(boolean success, boolean auxiliaryUnit, double price, ProductExtend productExtend1) {
                // On success the edited stepper's text is cleared. On failure the listener gets
                // the returned item, with the third argument true only for a main-unit change
                // whose returned price is 0.
                if (success) {
                    if (!auxiliaryUnit) {
                        addSubView.showQty("");
                    } else {
                        addSubViewAux.showQty("");
                    }
                } else {
                    if (onCommonListener != null) {
                        onCommonListener.onProductChanged(getAdapterPosition(), productExtend1, !auxiliaryUnit && price == 0, false);
                    }
                }
            }
        };
    }

}
