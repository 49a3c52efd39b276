/*
 * Binds offline shopping-cart entries to list rows, showing name with search highlighting, image,
 * conflict hint, price, discount, remark, quantities and delivered amounts. The adapter holds
 * row-wide state that every holder reads at bind time: the money and quantity scales, the
 * multi-select and select-all flags, the selected-id map and the search text. Only setScale and
 * setSearchText rebind rows themselves. Row clicks go to the adapter's item click listener.
 * Quantity edits go through addOrder, which either defers to that listener for multi-spec products
 * or works on a copy of the entry through OrderProductUtil, whose callback hands the result to the
 * presenter's addProduct with the row position.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoader2;

/**
 * Each item is an OfflineProductExtend whose product and saleProduct are both read during binding.
 */
public class OfflineShoppingCartAdapter extends BaseQuickAdapter<OfflineProductExtend,
        OfflineShoppingCartAdapter
                .OfflineShoppingCartHolder> {
    /**
     * Receives rebuilt entries from addOrderObserver; it must be set through
     * setShoppingCartPresenter before quantity edits reach that callback.
     */
    private OfflineShoppingCartPresenter2 mPresenter;

    /**
     * 记录被选中的商品的code
     */
    private Map<String, String> selectProductIds = new HashMap<>();
    /**
     * 数量小数长度
     */
    private int mQtyScale = StoreDataUtils.getProductConfigValue();
    /**
     * Decimal places for prices. It defaults to 2 and is replaced, together with the quantity
     * scale, by setScale.
     */
    private int mMoneyScale = 2;
    /**
     * 是否批量选择
     */
    private boolean multipleSelect;
    /**
     * 是否全选
     */
    private boolean selectAll;
    /**
     * 搜索的文字，需要高亮
     */
    private String searchText;
    /**
     * Outer reference for the inner holder, where this would mean the holder; it is passed as the
     * adapter argument of onItemClick.
     */
    private OfflineShoppingCartAdapter adapter = this;

    public OfflineShoppingCartPresenter2 getPresenter() {
        return mPresenter;
    }

    /**
     * Returns the live map, so callers add or remove entries directly. Binding only checks whether
     * a key equal to the item's eid maps to a non-null value.
     */
    public Map<String, String> getSelectProductIds() {
        return selectProductIds;
    }

    /**
     * Does not refresh rows, so the caller must notify the adapter for the new mode to show.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    /**
     * Arguments come money first, then quantity. The full rebind reformats every visible price and
     * quantity with the new scales.
     */
    public void setScale(int moneyScale, int qtyScale) {
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;

        notifyDataSetChanged();
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }


    /**
     * Combined with selectProductIds by inequality when binding. With selectAll true, ids in the
     * map show as unselected, so the map holds exceptions rather than choices. Like
     * setMultipleSelect, it does not refresh rows.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setShoppingCartPresenter(OfflineShoppingCartPresenter2 presenter) {
        this.mPresenter = presenter;
    }


    public OfflineShoppingCartAdapter(int layoutResId,
                                      @Nullable List<OfflineProductExtend> data) {
        super(layoutResId, data);
    }

    /**
     * All binding lives in the holder, so convert only hands the item over.
     */
    @Override
    protected void convert(@NonNull OfflineShoppingCartHolder holder, OfflineProductExtend item) {
        holder.setData(item);
    }

    /**
     * One recycled row. Listeners and visibilities are reset on each setData, so nothing from an
     * earlier item should remain.
     */
    class OfflineShoppingCartHolder extends BaseViewHolder {
        private Context context;
        SwipeMenuLayout swipeLayout;
        ImageView ivProductImage;
        TextView tvProductHint;
        TextView tvProductName;
        NumberTextView tvPrice;
        TextView tvDiscount;
        TextView tvRemark;
        View lineRemark;
        TextView tvProductUnit;
        TextView tvProductAttr;
        LinearLayout llSameProductOrder;
        LinearLayout llDel;
        AddSubView addSubView;
        AddSubView addSubViewAux;
        LinearLayout llMultipleChoice;
        ImageView ivMultiple;
        TextView tvProductSort;
        TextView tvSpecDetail;
        TextView tvOrderQty;
        View empty;
        TextView tvAuxUnit;
        TextView tvMoneySymbol;
        TextView tvQtyUnitTotalAndShipped;
        TextView tvGift;
        /**
         * Set on each bind from product status bit 4. It chooses between the quantity steppers and
         * the spec-detail entry.
         */
        private boolean multiSpec;
        /**
         * The bound entry. It is null for multi-spec rows and is swapped for a serialized copy in
         * addOrder before the copy is changed.
         */
        private OfflineProductExtend productExtend;
        /**
         * If hasStorage is true, the stepper for the touched unit is cleared and nothing goes to
         * the presenter. Otherwise curOrder becomes the copy's saleProduct and the copy is passed
         * on with the current adapter position.
         */
        private OrderProductUtil.SaleProductCallback addOrderObserver = new OrderProductUtil.SaleProductCallback() {
            @Override
            public void onResult(boolean hasStorage, boolean isSpec, double qty, Product curProduct, SaleOrderData curOrder) {
                if (hasStorage) {
                    if (!isSpec) {
                        addSubView.showQty(" ");
                    } else {
                        addSubViewAux.showQty("");
                    }
                } else {
                    productExtend.saleProduct = curOrder;
                    mPresenter.addProduct(productExtend, getAdapterPosition());
                }
            }
        };

        public Context getContext() {
            return context;
        }

        /**
         * Views must be looked up before bindClicks, because the listeners are attached to those
         * fields.
         */
        OfflineShoppingCartHolder(View view) {
            super(view);
            context = view.getContext();
            bindViews(view);
            bindClicks(view);
        }

        /**
         * All five areas share one handler, so the item click listener must tell them apart by the
         * clicked view.
         */
        private void bindClicks(View view) {
            view.findViewById(R.id.root).setOnClickListener(this::onViewClicked);
            llDel.setOnClickListener(this::onViewClicked);
            llSameProductOrder.setOnClickListener(this::onViewClicked);
            llMultipleChoice.setOnClickListener(this::onViewClicked);
            tvSpecDetail.setOnClickListener(this::onViewClicked);
        }

        private void bindViews(View view) {
            ivProductImage = (ImageView) view.findViewById(R.id.iv_product_image);
            tvProductHint = (TextView) view.findViewById(R.id.tv_product_hint);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvPrice = (NumberTextView) view.findViewById(R.id.tv_price);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            tvProductUnit = (TextView) view.findViewById(R.id.tv_product_unit);
            lineRemark = view.findViewById(R.id.line_remark);
            tvProductAttr = (TextView) view.findViewById(R.id.tv_product_attr);
            addSubView = view.findViewById(R.id.add_sub_view);
            addSubViewAux = view.findViewById(R.id.add_sub_view_aux);
            ivMultiple = view.findViewById(R.id.iv_multiple);
            tvOrderQty = view.findViewById(R.id.tv_order_qty);
            tvMoneySymbol = view.findViewById(R.id.tv_money_symbol);
            tvDiscount = view.findViewById(R.id.tv_discount);
            tvProductSort = view.findViewById(R.id.tv_product_sort);
            tvSpecDetail = view.findViewById(R.id.tv_spec_detail);
            tvQtyUnitTotalAndShipped = view.findViewById(R.id.tv_qty_unit_total_and_shipped);
            tvAuxUnit = view.findViewById(R.id.tv_aux_unit);
            tvGift = view.findViewById(R.id.tv_gift);
            empty = view.findViewById(R.id.empty);
            llDel = view.findViewById(R.id.ll_del);
            llSameProductOrder = view.findViewById(R.id.ll_same_product_order);
            llMultipleChoice = view.findViewById(R.id.ll_multiple_choice);
            swipeLayout = view.findViewById(R.id.swipe_layout);
        }


        /**
         * For multi-spec rows, qty and isAuxUnit are dropped and addSubView is reported as the
         * clicked view. The screen behind the listener then handles spec selection.
         */
        private void addOrder(double qty, boolean isAuxUnit) {
            if (multiSpec) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
            } else {
                // Without a first detail nothing is sent and only a toast appears. Otherwise the
                // entry is deep-copied, so the list's own item stays untouched until the presenter
                // receives the result.
                if (productExtend.saleProduct.details.size() != 0) {
                    productExtend = (OfflineProductExtend) SerializeUtils.copyObject(productExtend);
                    OrderProductUtil.addOfflineSaleProductNoBarcode(productExtend, BasicDataManager.getOrderSetting(), qty, isAuxUnit, addOrderObserver);
                } else {
                    ToastUtils.showShort("details size=0!");
                }

            }
        }

        /**
         * Closes any open swipe menu before dispatching, so the row is not left open after a
         * delete or other action.
         */
        public void onViewClicked(View view) {
            swipeLayout.smoothClose();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        /**
         * The currency symbol and the sort number are set even for a null item. Everything else is
         * skipped for a null item.
         */
        public void setData(OfflineProductExtend item) {
            this.productExtend = item;
            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());

            if (item != null) {
                Product product = item.product;
                // status bit 4 marks a multi-spec product
                if ((product.productStatus & 4L) == 0) {
                    multiSpec = false;
                } else {
                    multiSpec = true;
                    // addOrder never reads the entry on the multi-spec path, so the reference is
                    // dropped there.
                    this.productExtend = null;
                }
                String productName = product.productName;
                // The search is split on single spaces, and each term is colored at its first
                // case-sensitive match only. Example: search "milk tea" on "milk tea milk" colors
                // 0–4 and 5–8, and the second "milk" stays plain.
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(productName)) {
                    // 给搜索的文字标记颜色
                    String[] str = searchText.split(" ");
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(productName);
                    for (String temp : str) {
                        int index = productName.indexOf(temp);
                        if (index != -1) {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kpBlue)),
                                    index, index + temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(builder);
                } else {
                    tvProductName.setText(productName);
                }
                String attrText = ProductUtils.getAttrText(item.product);
                tvProductAttr.setText(attrText);
                // 加载图片
                String url = item.product.getFirstImage();
                ImageLoader2.getInstance().displayImage("product_img_small", url, ivProductImage);

                // A conflictStatus of 0 hides the hint. A value of 1 shows the deleted text on
                // red. Any other value shows the conflict text on blue.
                if (item.saleProduct.conflictStatus != 0) {
                    tvProductHint.setBackgroundResource(R.color.kpRed);
                    String msg = getContext().getString(R.string.product_deleted);
                    if (item.saleProduct.conflictStatus != 1) {
                        msg = getContext().getString(R.string.product_conflict);
                        tvProductHint.setBackgroundResource(R.color.kpBlue);

                    }
                    tvProductHint.setText(msg);
                    tvProductHint.setVisibility(View.VISIBLE);
                } else {
                    tvProductHint.setVisibility(View.GONE);
                }

                // The same-product order entry is hidden only for the deleted state (1).
                llSameProductOrder.setVisibility(item.saleProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);
                if (!multiSpec) {
                    tvSpecDetail.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.VISIBLE);
                    addSubView.setVisibility(View.VISIBLE);
                    // The main stepper takes the order setting's defaultQty as its first argument,
                    // while the auxiliary stepper gets 1.
                    addSubView.setQtyParams(BasicDataManager.getOrderSetting().defaultQty, mQtyScale, multiSpec, false);
                    // Listeners are replaced on every bind, so a recycled holder never reports
                    // edits for a previous item.
                    addSubView.setListener(qty -> addOrder(qty, false));
                    // Auxiliary controls appear only for products with an auxiliary unit.
                    // updateShoppingCartProduct later checks this visibility to decide whether to
                    // fill them.
                    if (StoreDataUtils.hasAuxiliaryUnit(item.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        addSubViewAux.setQtyParams(1, mQtyScale, multiSpec, false);
                        addSubViewAux.setGrayStyle();
                        addSubViewAux.setListener(qty -> addOrder(qty, true));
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
                // The discount ratio is stored on the entry before updateShoppingCartProduct reads
                // it. Example: selectPrice 8.5 and price 10 give 0.85, which shows as a discount.
                if (item.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = item.saleProduct.details.get(0);
                    item.saleProduct.discountRatio = DoubleUtils.divide2(detail.selectPrice, detail.price);
                }
                updateShoppingCartProduct(item);
                // 批量选择状态时
                if (multipleSelect) {
                    empty.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                    llMultipleChoice.setVisibility(View.GONE);
                    llSameProductOrder.setVisibility(View.GONE);
                    ivMultiple.setVisibility(View.VISIBLE);
                    boolean isSelect = selectProductIds.get(item.eid) != null;
                    // The tick is on when exactly one of selectAll and membership in the map is
                    // true.
                    ivMultiple.setSelected(selectAll != isSelect);
                    if (item.saleProduct.details.size() > 0) {
                        setOrderQty(item);
                    }
                } else {
                    empty.setVisibility(View.VISIBLE);
                    llMultipleChoice.setVisibility(View.VISIBLE);
                    ivMultiple.setVisibility(View.GONE);
                }
            }

            // Shows a 1-based position, so the first row shows 1.
            tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
        }

        /**
         * Reads the first detail without checking, so callers call it only when details is
         * non-empty. The total quantity is formatted with the quantity scale and followed by the
         * unit name, or by an empty string.
         */
        private void setOrderQty(OfflineProductExtend offlineProductExtend) {
            SaleOrderData.Detail detail = offlineProductExtend.saleProduct.details.get(0);
            // 设置销售数量
            tvOrderQty.setText(String.format(getContext().getString(R.string.x_format_3),
                    NumberFormatUtils.formatDecimal(Double.valueOf(offlineProductExtend.saleProduct.totalQty), mQtyScale),
                    !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
        }

        /**
         * 设置购物车内码商的状态
         */
        private void updateShoppingCartProduct(OfflineProductExtend offlineProductExtend) {
            // Fills the remark, price, quantity, discount, gift and summary line from saleProduct
            // and its first detail. It relies on visibilities already set by setData.
            if (offlineProductExtend != null) {
                if (!TextUtils.isEmpty(offlineProductExtend.saleProduct.remark)) {
                    lineRemark.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark),
                            offlineProductExtend.saleProduct.remark));
                } else {
                    tvRemark.setText("");
                    tvRemark.setVisibility(View.GONE);
                    lineRemark.setVisibility(View.GONE);
                }
                // Cleared so a recycled row shows no stale quantity. It is filled again only for
                // multi-spec or multi-select rows.
                tvOrderQty.setText("");
                String tvShowText = "";
                // Records whether the summary line has content, which decides whether that line is
                // shown.
                boolean b1 = false;
                if (offlineProductExtend.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = offlineProductExtend.saleProduct.details.get(0);
                    tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName) ? detail.unitName : "");
                    tvPrice.setText(String.format("%s%s", ProductUtils.getSaleDetailPriceText(offlineProductExtend.product,
                            offlineProductExtend.saleProduct, mMoneyScale),
                            !TextUtils.isEmpty(detail.unitName) ? "/" : ""));
                    if (!multiSpec) {
                        addSubView.showQty(NumberFormatUtils.formatDecimal(offlineProductExtend.saleProduct.totalQty, mQtyScale));
                    } else {
                        // 规格商品更新
                        setOrderQty(offlineProductExtend);
                    }
                    // A result of -1 means there is no full-unit breakdown to show. Any other
                    // value becomes the start of the summary text.
                    double unitQty = ProductUtils.getUnitQtyIfFull(offlineProductExtend.product,
                            offlineProductExtend.saleProduct.totalQty, detail.unitIndex);
                    if (unitQty != -1) {
                        b1 = true;
                        tvShowText = ProductUtils.formatQuantity(unitQty, offlineProductExtend.product, mQtyScale);
                    }
                    double discountRatio = offlineProductExtend.saleProduct.discountRatio;
                    // Shown only strictly between 0 and 1. Example: 0.85 becomes "85.00" with "%"
                    // in the format, and every space is then removed from the text.
                    if (discountRatio < 1 && discountRatio > 0) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(String.format(mContext.getString(R.string.order_product_discount_format),
                                offlineProductExtend.saleProduct.details.get(0).priceName,
                                NumberFormatUtils.formatDecimal(Double.valueOf(offlineProductExtend.saleProduct.discountRatio * 100), 2), "%").replace(" ", ""));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                    // Reads visibility set earlier in setData, so it depends on setData
                    // configuring the steppers before this call.
                    boolean showAuxSub = addSubViewAux.getVisibility() == View.VISIBLE;
                    if (showAuxSub) {
                        tvAuxUnit.setText(detail.auxiliaryUnitName);
                        if (!multiSpec) {
                            addSubViewAux.showQty(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, mQtyScale));
                        }
                    }
                    // Gift label follows saleProduct.isFree on each bind.
                    tvGift.setVisibility(offlineProductExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                }

                // A nonzero delivered quantity is appended as "text, sent" or stands alone. It
                // also hides delete, so delivered lines cannot be swiped away.
                if (offlineProductExtend.saleProduct.realDeliverQuantity != 0) {
                    String sendStr = String.format(getContext().getString(R.string.sent_format),
                            NumberFormatUtils.formatDecimal(Double.valueOf(offlineProductExtend.saleProduct.realDeliverQuantity), mQtyScale),
                            "");
                    tvShowText = !TextUtils.isEmpty(tvShowText) ? String.format("%s, %s", tvShowText, sendStr) : sendStr;
                    llDel.setVisibility(View.GONE);
                    b1 = true;
                } else {
                    llDel.setVisibility(View.VISIBLE);
                }
                tvQtyUnitTotalAndShipped.setText(tvShowText);
                // The summary line is hidden when neither the full-unit breakdown nor the
                // delivered quantity applied.
                tvQtyUnitTotalAndShipped.setVisibility(b1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
