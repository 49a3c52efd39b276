/*
 * Shows each shopping-cart product as a list row and turns quantity edits into cart updates. A
 * full bind goes through convert to ShoppingCartHolder.setData, which sets up the name, image,
 * hints, quantity selectors and multi-select state, then calls updateShoppingCartProduct. A bind
 * with a payload only calls updateShoppingCartProduct. A quantity change goes from an AddSubView
 * listener through addOrder to OrderProductUtil.addSaleProductNoBarcode, whose callback either
 * clears the selector or hands the changed item to the presenter. All holders share the adapter's
 * scales, search text, selection set and pre-edit snapshot. setShoppingCartPresenter must be
 * called before any quantity change reaches the callback, and setOnSlideListener must be called
 * before rows are created.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * Each item is a ProductExtend whose saleProduct holds the cart line; most code reads only the
 * first entry of saleProduct.details.
 */
public class MainShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, MainShoppingCartAdapter.ShoppingCartHolder> {

    private boolean multipleSelect;

    /**
     * Both scales start from the sync manager's settings; setScale replaces them and rebinds every
     * row.
     */
    private int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    private int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();

    private ShoppingCart mShoppingCart;
    private SwipeMenuLayout.SlideListener mOnSlideListener;
    private ShoppingCartPresenter mPresenter;
    /**
     * Split on single spaces in setData, and the first match of each word in the product name is
     * colored.
     */
    private String searchText;//当前搜索文字
    /**
     * Flips the meaning of selectProductIds: while true, an id in the set means the row is not
     * selected.
     */
    private boolean selectAll; //多选全选按钮状态
    /**
     * Keyed by saleProductId; only the presence of a key is checked here, never the stored value.
     */
    private LongSparseArray<Long> selectProductIds;
    /**
     * Inner-class code needs the outer adapter to pass to onItemClick, because `this` there is the
     * holder.
     */
    private MainShoppingCartAdapter adapter = this;
    /**
     * Set only by the main quantity selector's listener, just before addOrder runs, as a deep copy
     * made with SerializeUtils.copyObject.
     */
    private ProductExtend tmpProductExtendBeforeUpdate; // 输入的数量与出货数量不匹配错误时回纠时需手动回滚著

    public MainShoppingCartAdapter(@Nullable List<ProductExtend> data) {
        super(R.layout.adapter_shopping_cart_item, data);
        selectProductIds = new LongSparseArray<>();
    }

    public ShoppingCartPresenter getPresenter() {
        return mPresenter;
    }

    public LongSparseArray<Long> getSelectProductIds() {
        return selectProductIds;
    }

    /**
     * Puts the snapshot from the last main-selector edit back at position; before any such edit
     * the snapshot is still null.
     */
    public void restoreData(int position) {
        setData(position, tmpProductExtendBeforeUpdate);
    }

    /**
     * Doesn't rebind rows; the caller must refresh the list so that setData hides or shows the
     * selectors and the check icon.
     */
    public void setMultipleSelect(boolean isChoice) {
        multipleSelect = isChoice;
    }

    /**
     * Read only in each holder's constructor, so rows created before this call keep the old
     * listener.
     */
    public void setOnSlideListener(SwipeMenuLayout.SlideListener slideListener) {
        mOnSlideListener = slideListener;
    }

    /**
     * The money scale is the first argument; both take effect at once because every row is
     * rebound.
     */
    public void setScale(int moneyScale, int qtyScale) {
        mQtyScale = qtyScale;
        mMoneyScale = moneyScale;
        notifyDataSetChanged();
    }

    public void setSearchText(String text) {
        this.searchText = text;
        notifyDataSetChanged();
    }

    /**
     * Doesn't refresh rows, and selectProductIds is left as it is; see selectAll for how the two
     * combine.
     */
    public void setSelectAll(boolean isAll) {
        selectAll = isAll;
    }

    /**
     * Read only by showSalesStatus, which hides the quantity controls of unsellable items only
     * when this cart's orderId is 0.
     */
    public void setShoppingCartData(ShoppingCart shoppingCart) {
        mShoppingCart = shoppingCart;
    }

    public void setShoppingCartPresenter(ShoppingCartPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Full bind: resets every view of a possibly recycled row for the new item.
     */
    @Override
    protected void convert(@NonNull ShoppingCartHolder holder, ProductExtend productExtend) {
        holder.setData(productExtend);
    }

    @Override
    protected void convertPayloads(@NonNull ShoppingCartHolder holder, ProductExtend item, @NonNull List<Object> payloads) {
        holder.updateShoppingCartProduct(item);
    }

    /**
     * Holds the row's views, and wires quantity changes and clicks back to the adapter's presenter
     * and item-click listener.
     */
    public class ShoppingCartHolder extends BaseViewHolder {

        FrameLayout flImage;
        ImageView ivJointMallIcon;
        ImageView ivProductImage;
        TextView tvProductHint;
        TextView tvProductName;
        NumberTextView tvPrice;
        TextView tvRemark;
        TextView tvProductUnit;
        TextView tvProductAttr;
        AddSubView addSubView;
        LinearLayout llDel;
        AddSubView addSubViewAux;
        ImageView ivMultiple;
        TextView tvOrderQty;
        TextView tvMoneySymbol;
        TextView tvDiscount;
        TextView tvProductSort;
        TextView tvQtyUnitTotalAndShipped;
        TextView tvComboDetail;
        TextView tvCombo;
        TextView tvSpecial;
        LinearLayout llSameProductOrder;
        LinearLayout llMultipleChoice;
        TextView tvSpecDetail;
        TextView tvGift;
        TextView tvAuxUnit;
        TextView tvBatchType;
        RelativeLayout rlComboDetail;
        SwipeMenuLayout swipeLayout;
        View empty;

        protected ImageView ivVideo;

        /**
         * The bound item, except for multi-spec products, where setData leaves it null; their
         * quantity selectors are hidden, so addOrder is not reached from them.
         */
        private ProductExtend productExtend;
        private boolean isEditLimited;//只能修改价格的模式
        private boolean multiSpec; // 是否多规格
        private Context context;
        /**
         * Last quantity passed to addOrderWrap by this holder, so that the same value reported
         * again is ignored.
         */
        private Double tmpQtyBeforeShift = null;

        /**
         * bindViews must run before bindClicks, which attaches listeners to the fields it fills.
         */
        ShoppingCartHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            bindViews(itemView);
            bindClicks(itemView);
        }


        public Context getContext() {
            return context;
        }


        private void bindViews(View v) {
            flImage = v.findViewById(R.id.fl_image);
            ivJointMallIcon = v.findViewById(R.id.iv_joint_mall_icon);
            ivProductImage = v.findViewById(R.id.iv_product_image);
            tvProductHint = v.findViewById(R.id.tv_product_hint);
            tvProductName = v.findViewById(R.id.tv_product_name);
            tvPrice = v.findViewById(R.id.tv_price);
            tvRemark = v.findViewById(R.id.tv_remark);
            tvProductUnit = v.findViewById(R.id.tv_product_unit);
            tvProductAttr = v.findViewById(R.id.tv_product_attr);
            addSubView = v.findViewById(R.id.add_sub_view);
            addSubViewAux = v.findViewById(R.id.add_sub_view_aux);
            ivMultiple = v.findViewById(R.id.iv_multiple);
            tvOrderQty = v.findViewById(R.id.tv_order_qty);
            tvMoneySymbol = v.findViewById(R.id.tv_money_symbol);
            tvDiscount = v.findViewById(R.id.tv_discount);
            tvProductSort = v.findViewById(R.id.tv_product_sort);
            tvQtyUnitTotalAndShipped = v.findViewById(R.id.tv_qty_unit_total_and_shipped);
            tvComboDetail = v.findViewById(R.id.tv_combo_detail);
            tvCombo = v.findViewById(R.id.tv_combo);
            tvSpecial = v.findViewById(R.id.tv_special);
            ivVideo = v.findViewById(R.id.iv_video);
            tvSpecDetail = v.findViewById(R.id.tv_spec_detail);
            tvGift = v.findViewById(R.id.tv_gift);
            tvAuxUnit = v.findViewById(R.id.tv_aux_unit);
            tvBatchType = v.findViewById(R.id.tv_batch_type);
            rlComboDetail = v.findViewById(R.id.ll_combo_detail);
            empty = v.findViewById(R.id.empty);
            llDel = v.findViewById(R.id.ll_del);
            llSameProductOrder = v.findViewById(R.id.ll_same_product_order);
            llMultipleChoice = v.findViewById(R.id.ll_multiple_choice);
            swipeLayout = v.findViewById(R.id.swipe_layout);
        }


        /**
         * A null item only refreshes the row number. All later reads use the parameter, not the
         * field, so multi-spec items are still drawn in full.
         */
        public void setData(ProductExtend productExtend) {
            this.productExtend = productExtend;
            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
            if (productExtend == null) {
                updateProductSort();
                return;
            }
            isEditLimited = OrderProductUtil.canOnlyChangeExtendPrice(productExtend);
            // 多规格需要特殊处理
            if (productExtend.product.checkProductStatus(4)) {
                multiSpec = true;
                // 多规格商品不保留当前商品
                this.productExtend = null;
            } else {
                multiSpec = false;
            }

            // Matching is case-sensitive, and only the first occurrence of each word is colored.
            String name = productExtend.product.productName;
            /*
             *    处理选中关键词后对比文字
             */
            if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(name)) {
                // Example: search "milk tea" on name "green tea milk" colors "milk" at 10..14 and
                // "tea" at 6..9 in kpBlue.
                String[] temp = searchText.split(" ");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(name);
                for (String aTemp : temp) {
                    // 找到关键字的位置
                    int startKeyword = name.indexOf(aTemp);
                    // 如果找到了关键字, 则进行处理
                    if (startKeyword != -1) {
                        int endKeyword = startKeyword + aTemp.length();
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kpBlue)), startKeyword, endKeyword, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvProductName.setText(builder);
            } else {
                tvProductName.setText(name);
            }
            tvProductAttr.setText(ProductUtils.getAttrText(productExtend.product));
            String imgFileId = productExtend.product.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", imgFileId, ivProductImage);
            initProductHints(productExtend);
            // The same-product-order button is hidden for conflict status 1, which
            // initProductHints labels as a deleted product.
            llSameProductOrder.setVisibility(productExtend.saleProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);
            // In multi-select mode this setup is skipped, and the block further down hides the
            // selectors anyway.
            if (!multipleSelect) {
                // 多规格商品不允许在此修改数量, 隐藏数量选择器
                if (!multiSpec) {
                    tvSpecDetail.setVisibility(View.GONE);
                    addSubView.setVisibility(View.VISIBLE);
                    // The main selector starts from the order setting's non-zero default quantity
                    // for this product and uses the current quantity scale.
                    addSubView.setQtyParams(BasicDataManager.getOrderSetting().getNoneZeroDefaultQty(productExtend.product), mQtyScale, multiSpec, false);
                    // This path calls addOrder directly, so unlike the auxiliary selector it skips
                    // the best-price lookup and the repeated-value check.
                    addSubView.setListener((double curValue) -> {
                        tmpProductExtendBeforeUpdate = (ProductExtend) SerializeUtils.copyObject(productExtend);
                        addOrder(curValue, false);
                    });

                    // The auxiliary-unit selector appears only for products with an auxiliary
                    // unit; its edits go through addOrderWrap with fromInput set to true.
                    if (StoreDataUtils.hasAuxiliaryUnit(productExtend.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        addSubViewAux.setQtyParams(1, mQtyScale, multiSpec, false);
                        addSubViewAux.setGrayStyle();
                        addSubViewAux.setListener(qty -> addOrderWrap(qty, true));
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                    }
                } else {
                    tvAuxUnit.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.VISIBLE);
                }
            }
            // 计算折扣
            if (productExtend.saleProduct.details.size() > 0) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                productExtend.saleProduct.discountRatio = DoubleUtils.divide2(detail.selectPrice, detail.price);
            }
            // Calls initProductHints a second time, after the selectors were made visible above,
            // so that showSalesStatus can hide them for unsellable items.
            updateShoppingCartProduct(productExtend);


            // Multi-select mode hides every editing control, shows the check icon and shows the
            // quantity as text instead.
            if (multipleSelect) {
                empty.setVisibility(View.GONE);
                llDel.setVisibility(View.GONE);
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                tvSpecDetail.setVisibility(View.GONE);
                llMultipleChoice.setVisibility(View.GONE);
                llSameProductOrder.setVisibility(View.GONE);
                ivMultiple.setVisibility(View.VISIBLE);

                Long aLong = selectProductIds.get(productExtend.saleProduct.saleProductId);
                boolean select = aLong != null;
                // Example: with selectAll true and the id in the set, select is true, so the icon
                // is unselected; with the id absent, the icon is selected.
                ivMultiple.setSelected(selectAll != select);

                setOrderQty(productExtend);
            }

            // 是否显示套装图标
            if (!productExtend.product.checkProductStatus(64)) {
                tvCombo.setVisibility(View.GONE);
                tvComboDetail.setVisibility(View.GONE);
            } else {
                tvCombo.setVisibility(View.VISIBLE);
                tvComboDetail.setVisibility(View.VISIBLE);
            }

            // 是否显示特殊
            tvSpecial.setVisibility(productExtend.product.checkProductStatus(1024) ? View.VISIBLE : View.GONE);

            // 是否显示视频
            ivVideo.setVisibility(TextUtils.isEmpty(productExtend.product.video) ? View.GONE : View.VISIBLE);

            // 不显示辅助数量的情况下"复杂类型信息"需要放到左下角, 因此需要动态修改约束条件
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlComboDetail.getLayoutParams();
            // Depends on updateShoppingCartProduct having already set the visibility of the
            // quantity-total text and on the auxiliary selector's visibility set above. addRule
            // replaces the BELOW anchor, so a recycled row doesn't keep a stale one.
            int t = tvQtyUnitTotalAndShipped.getVisibility() != View.VISIBLE && addSubViewAux.getVisibility() == View.GONE ?
                    R.id.tv_discount : R.id.tv_qty_unit_total_and_shipped;
            params.addRule(RelativeLayout.BELOW, t);
            rlComboDetail.setLayoutParams(params);

            // Status flag 2048 shows the joint-mall icon and adds a 2dp padding frame around the
            // image.
            if (productExtend.product.checkProductStatus(2048)) {
                int temp = mContext.getResources().getDimensionPixelSize(R.dimen.dp_2);
                flImage.setPadding(temp, temp, temp, temp);
                ivJointMallIcon.setVisibility(View.VISIBLE);
            } else {
                flImage.setPadding(0, 0, 0, 0);
                ivJointMallIcon.setVisibility(View.GONE);
            }

            // In price-only mode both selectors are disabled and marked as edit-limited.
            addSubView.setEnabled(!isEditLimited);
            addSubViewAux.setEnabled(!isEditLimited);
            addSubView.setEditLimited(isEditLimited);
            addSubViewAux.setEditLimited(isEditLimited);
            // Must run after updateShoppingCartProduct, which sets llDel back to visible whenever
            // nothing has been delivered.
            if (isEditLimited){
                llDel.setVisibility(View.GONE);
                llSameProductOrder.setVisibility(View.GONE);
            }
            // The row number is the binding position plus one, so it follows the list order and
            // not a value stored on the item.
            updateProductSort();
        }

        /**
         * 加入购物车
         *
         * @param qty       数量选择器中的数量
         * @param fromInput 是否来自辅助单位数量选择器
         */
        private void addOrderWrap(double qty, boolean fromInput) {
            // Unboxing compares the values exactly, so a selector that reports the same value
            // twice doesn't send a second cart update.
            if (tmpQtyBeforeShift != null && tmpQtyBeforeShift == qty) {
                // 数量未变化时直接返回
                return;
            }
            tmpQtyBeforeShift = qty;

            // Both units are looked up by the first detail's indexes; they stay null when there
            // are no details.
            Product.Unit saleUnit = null;
            Product.Unit priceUnit = null;
            if (productExtend.saleProduct != null && !productExtend.saleProduct.details.isEmpty()) {
                saleUnit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).unitIndex);
                priceUnit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).priceUnitIndex);
            }

            // The best price found for this quantity is written into every detail by
            // updatePriceByQty before addOrder runs.
            ProductUtils.applyBestPrice(false, productExtend, qty, saleUnit, priceUnit, null, -1,
                    (extend, bestPrice, bestQty) -> updatePriceByQty(bestPrice));

            addOrder(qty, fromInput);
        }

        /**
         * Shared by every addOrder call from this holder. On a mismatch error it clears the
         * selector that made the change; otherwise the presenter updates the item at this row's
         * current position.
         */
        private OrderProductUtil.ProductExtendCallback addOrderObserver = new OrderProductUtil.ProductExtendCallback() {
            @Override
            public void onResult(boolean isMismatchQtyError, boolean fromInput, double oldQty,
                                              ProductExtend tmpProductExtend) {
                if (isMismatchQtyError) {
                    if (!fromInput) {
                        addSubView.showQty("");
                    } else {
                        addSubViewAux.showQty("");
                    }
                } else {
                    mPresenter.updateCartProduct(getAdapterPosition(), tmpProductExtend, false, false);
                }
            }
        };

        /**
         * 加入购物车
         *
         * @param qty       数量选择器中的数量
         * @param fromInput 是否来自辅助单位数量选择器
         */
        private void addOrder(double qty, boolean fromInput) {
            // 商品信息冲突
            if (productExtend.saleProduct.isInfoConflict()) {
                // An info conflict is passed to the item-click listener with addSubView as the
                // view, so the outer handler can resolve it.
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
                return;
            }

            // 判断如果商品被删除，则不能加入购物车
            if (productExtend.saleProduct.conflictStatus == 1) {
                ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                return;
            }

            // 来自辅助单位选择器时不校验发货数量
            if (fromInput || !checkDeliverQuantity(qty)) {
                if (productExtend.saleProduct == null || productExtend.saleProduct.details.isEmpty()) {
                    ToastUtils.showShort("details size=0!");
                    return;
                }
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                if (!fromInput) {
                    // Guards the unitList lookup below against an index past the end of the list.
                    int unitIndex = detail.unitIndex;
                    if (unitIndex >= productExtend.product.unitList.size()) {
                        ToastUtils.showShortRes(R.string.add_order_error_hint);
                        return;
                    }
                    // 单位发货数量
                    double deliverQtyByUnit = OrderProductUtil.getExtendDeliveredQuantity(productExtend, detail);
                    qty = ProductUtils.checkStockLimit(qty, deliverQtyByUnit, productExtend.product.productStock,
                            productExtend.product.unitList.get(unitIndex));
                    // Blocks the change when stock is zero or below, nothing has been delivered,
                    // the module-8 setting is on for the corporation and the operator lacks order
                    // authority 1024.
                    if (qty >= 0 && productExtend.product.productStock <= 0 &&
                            deliverQtyByUnit == 0 && DIProvider.getPreferenceHelper().isModule8EnabledFor(StoreDataUtils.getCorporationSetting()) &&
                            !AuthorityChecker.hasOrderAuthority(1024L)) {
                        addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                        return;
                    }
                }
                // The result comes back through addOrderObserver, which either clears the selector
                // or hands the updated copy to the presenter.
                OrderProductUtil.addSaleProductNoBarcode(productExtend, BasicDataManager.getOrderSetting(), qty, fromInput, addOrderObserver);
            } else {
                addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
            }
        }

        /**
         * Validates qty against the delivered and returned quantities, using the unit ratio of the
         * first detail's unit. It reads details.get(0) directly, so the line needs at least one
         * detail.
         */
        private boolean checkDeliverQuantity(double qty) {
            Product.Unit unit = this.productExtend.product.unitList.get(this.productExtend.saleProduct.details.get(0).unitIndex);
            ShoppingCartRead shoppingCartRead = DIProvider.getStockManager().getOrderManager().getCartRead();
            return ProductUtils.checkDeliveryQtyError(mContext, shoppingCartRead, this.productExtend.saleProduct.realDeliverQuantity,
                    this.productExtend.saleProduct.getReturnQty1(), qty, unit.unitRatio, "");
        }

        /**
         * Every clickable area goes to onViewClicked, where the outer listener tells them apart by
         * the view it receives. The slide listener is read from the adapter at this point.
         */
        private void bindClicks(View itemView) {
            itemView.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
            tvComboDetail.setOnClickListener(this::onViewClicked);
            tvSpecDetail.setOnClickListener(this::onViewClicked);
            swipeLayout.setOnSlideListener(mOnSlideListener);
        }

        /**
         * The swipe menu is closed before the click is forwarded, so the row doesn't stay open
         * behind whatever the handler does.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        public void updateProductSort() {
            tvProductSort.setText(String.valueOf(getBindingAdapterPosition() + 1));
        }

        /**
         * Sets both selectPrice and price to the best price, so the next setData computes a ratio
         * of selectPrice over an equal price. A null best price leaves the details unchanged.
         */
        private void updatePriceByQty(Product.Unit.Price bestPrice) {
            if (bestPrice != null) {
                for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                    detail.selectPrice = detail.price = bestPrice.price;
                    detail.priceName = bestPrice.name;
                    detail.priceTypeId = bestPrice.priceTypeId;
                }
            }

        }

        /**
         * 根据新的数据更新View
         */
        private void updateShoppingCartProduct(ProductExtend productExtend) {
            // The payload path can pass a null item, and every line below reads saleProduct.
            if (productExtend == null) {
                return;
            }
            initProductHints(productExtend);
            tvSpecial.setVisibility(productExtend.product.checkProductStatus(1024) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(productExtend.saleProduct.remark)) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark), productExtend.saleProduct.remark));
            } else {
                tvRemark.setText("");
                tvRemark.setVisibility(View.GONE);
            }
            // Cleared first so a recycled row keeps no old text; setOrderQty fills it again only
            // for multi-spec or multi-select rows.
            tvOrderQty.setText("");
            String showQtyUnitTotal = "";
            boolean showDelivered = false;
            if (productExtend.saleProduct != null && !productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                // The unit name is shown with a leading slash after the price, or hidden when it
                // is empty.
                tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? String.format("/%s", detail.unitName) : "");
                tvPrice.setText(ProductUtils.getSaleDetailPriceText(productExtend.product, productExtend.saleProduct, mMoneyScale));

                // Multi-spec rows have no visible selector, so their quantity is shown as text.
                if (!multiSpec) {
                    addSubView.showQty(NumberFormatUtils.formatDecimal(productExtend.saleProduct.totalQty, mQtyScale));
                } else {
                    setOrderQty(productExtend);
                }

                // -1 is the sentinel for nothing to show; any other value switches on the
                // quantity-total line.
                double totalQty = ProductUtils.getUnitQtyIfFull(productExtend.product, productExtend.saleProduct.totalQty, detail.unitIndex);
                if (totalQty != -1) {
                    showQtyUnitTotal = ProductUtils.formatQuantity(totalQty, productExtend.product, mQtyScale);
                    showDelivered = true;
                }

                // Auxiliary name and quantity are written only while that selector is shown;
                // multi-spec rows skip the quantity.
                if (addSubViewAux.getVisibility() == View.VISIBLE) {
                    tvAuxUnit.setText(detail.auxiliaryUnitName);
                    if (!multiSpec) {
                        addSubViewAux.showQty(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, mQtyScale));
                    }
                }
            }
            tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);

            // Any delivered quantity is appended to the total text and hides the delete button, so
            // a partly shipped line can't be deleted from the row.
            if (productExtend.saleProduct.realDeliverQuantity != 0) {
                String quantityString = ProductUtils.formatQuantity(productExtend.saleProduct.realDeliverQuantity, productExtend.product, mQtyScale);
                String shippedQty = String.format(getContext().getString(R.string.sent_format), quantityString, "");
                if (!TextUtils.isEmpty(showQtyUnitTotal)) {
                    showQtyUnitTotal = String.format("%s, %s", showQtyUnitTotal, shippedQty);
                } else {
                    showQtyUnitTotal = shippedQty;
                }
                llDel.setVisibility(View.GONE);
                showDelivered = true;
            } else {
                llDel.setVisibility(View.VISIBLE);
            }

            // 设置退货数
            double totalReturnQty = 0.0d;
            // Returned quantities are summed over all details; a full-width comma is used as the
            // separator in Chinese, and ", " otherwise.
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                totalReturnQty += detail.allReturnUnit1Quantity;
            }
            if (totalReturnQty > 0) {
                String returnText = mContext.getString(R.string.return_status_returned) + NumberFormatUtils.formatDecimal(totalReturnQty, mQtyScale);
                if (!TextUtils.isEmpty(showQtyUnitTotal)) {
                    if (LocaleUtils.isChinese()) {
                        showQtyUnitTotal += "，";
                    } else {
                        showQtyUnitTotal += ", ";
                    }
                }
                showQtyUnitTotal += returnText;
                showDelivered = true;
            }

            // The line is shown when any of the total, delivered or returned parts produced text.
            tvQtyUnitTotalAndShipped.setText(showQtyUnitTotal);
            tvQtyUnitTotalAndShipped.setVisibility(showDelivered ? View.VISIBLE : View.GONE);

            // A discount label is shown only when status flag 128 is absent and the ratio is
            // strictly between 0 and 1. Example: 0.85 is formatted as 85 with two decimals, and
            // all spaces are removed.
            if (!productExtend.product.checkProductStatus(128) &&
                    productExtend.saleProduct.discountRatio < 1.00 && productExtend.saleProduct.discountRatio > 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(String.format(mContext.getString(R.string.order_product_discount_format),
                        productExtend.saleProduct.details.get(0).priceName,
                        NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.saleProduct.discountRatio * 100), 2),
                        "%").replace(" ", ""));
            } else {
                tvDiscount.setVisibility(View.GONE);
            }

            // Batch delivery types 1 to 5 each have a label; any other value leaves the label
            // empty.
            int strId = 0;
            switch (productExtend.saleProduct.batchDeliveryType) {
                case 1:
                    strId = R.string.batch_item1;
                    break;
                case 2:
                    strId = R.string.batch_item2;
                    break;
                case 3:
                    strId = R.string.batch_item3;
                    break;
                case 4:
                    strId = R.string.batch_item4;
                    break;
                case 5:
                    strId = R.string.batch_item5;
                    break;

            }
            if (strId != 0) {
                tvBatchType.setText(strId);
            } else {
                tvBatchType.setText("");
            }
        }

        private void initProductHints(ProductExtend productExtend) {
            boolean isSaleOffProduct = false;
            // 商品存在冲突时显示提示
            if (productExtend.saleProduct.conflictStatus != 0) {
                String showHint = "";
                int hintResource = R.color.kpRed;
                switch (productExtend.saleProduct.conflictStatus) {
                    case 1:
                        showHint = getContext().getString(R.string.product_deleted);
                        tvProductHint.setBackgroundResource(R.color.kpRed);
                        hintResource = R.color.kpBlue;
                        break;
                    case 3: //商品单位进制修改
                        showHint = getContext().getString(R.string.unit_ratio_change);
                        hintResource = R.color.kpBlue;
                        break;
                    case 4:
                        showHint = getContext().getString(R.string.spec_block);
                        hintResource = R.color.kpBlue;
                        break;
                    case 5:
                        showHint = getContext().getString(R.string.unit_delete);
                        hintResource = R.color.kpBlue;
                        break;
                    case 8:
                        showHint = getContext().getString(R.string.understock);
                        hintResource = R.color.kpBlue;
                        break;
                    case 9:
                        showHint = getContext().getString(R.string.spec_change);
                        hintResource = R.color.kpBlue;
                        break;
                    case 10:
                        showHint = getContext().getString(R.string.batch_change);
                        hintResource = R.color.kpBlue;
                        break;
                    case 11:
                        showHint = getContext().getString(R.string.auxiliary_unit_change);
                        hintResource = R.color.kpBlue;
                        break;
                    case 12:
                        showHint = getContext().getString(R.string.cancel_supply);
                        hintResource = R.color.kpBlue;
                        break;
                    case 13:
                        showHint = getContext().getString(R.string.supply_received_order);
                        hintResource = R.color.kpBlue;
                        break;
                    case 14:
                        showHint = getContext().getString(R.string.supply_invalid_product);
                        hintResource = R.color.kpBlue;
                        break;
                    case 16:
                        showHint = getContext().getString(R.string.stock_out);
                        break;
                    case 17:
                        showHint = getContext().getString(R.string.product_sale_off);
                        hintResource = R.color.kpBlue;
                        // Status 17 also tells showSalesStatus to hide the quantity controls.
                        isSaleOffProduct = true;
                        break;
                    default:
                        showHint = getContext().getString(R.string.product_conflict);
                        hintResource = R.color.kpBlue;
                        break;
                }
                tvProductHint.setText(showHint);
                tvProductHint.setBackgroundResource(hintResource);
                tvProductHint.setVisibility(View.VISIBLE);
            } else {
                tvProductHint.setVisibility(View.GONE);
            }
            showSalesStatus(isSaleOffProduct, productExtend);
        }

        // 设置订单数量
        private void setOrderQty(ProductExtend productExtend) {
            SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
            tvOrderQty.setText(String.format(getContext().getString(R.string.x_format_3),
                    NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.saleProduct.totalQty), mQtyScale),
                    TextUtils.isEmpty(detail.unitName) ? "" : detail.unitName));
        }

        /**
         * When ProductAttrUtils.isSellable returns true, the sale-off hint replaces any conflict
         * hint. The quantity controls are hidden only on carts whose orderId is 0, either when
         * that check is true or when the status is 17.
         */
        private void showSalesStatus(boolean isSaleOffProduct, ProductExtend productExtend) {
            boolean saleOff = ProductAttrUtils.INSTANCE.isSellable(productExtend.product);
            int visibility = tvProductHint.getVisibility();
            if (saleOff) {
                String showHint = getContext().getString(R.string.product_sale_off);
                tvProductHint.setText(showHint);
                tvProductHint.setBackgroundResource(R.color.kpBlue);
                tvProductHint.setVisibility(View.VISIBLE);
            } else {
                tvProductHint.setVisibility(visibility);
            }
            if (mShoppingCart != null && mShoppingCart.orderId == 0) {
                int addViewVisibility = addSubView.getVisibility();
                int addViewAuxVisibility = addSubViewAux.getVisibility();
                int tvSpecDetailVisibility = tvSpecDetail.getVisibility();
                if (isSaleOffProduct || saleOff) {
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                } else {
                    addSubView.setVisibility(addViewVisibility);
                    addSubViewAux.setVisibility(addViewAuxVisibility);
                    tvSpecDetail.setVisibility(tvSpecDetailVisibility);
                }
            }
        }
    }
}
