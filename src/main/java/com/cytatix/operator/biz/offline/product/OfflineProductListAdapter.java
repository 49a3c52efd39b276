/*
 * Binds each Product row of an offline product list to its views. A row shows either the quantity
 * already held in the locally stored sale order or the product's default-unit price. The adapter
 * keeps list-wide display state (search highlight, steppers, multi-select and select-all) that
 * every bind reads, and most setters refresh the whole list. Stepper taps go through addOrder into
 * OrderProductUtil.fillSaleOrderDetail, whose callback updates the row and passes the sale entry
 * to the presenter's addToCart. Taps on the row or its choice area go to the adapter's item click
 * listener.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 产品列表适配器
 */
public class OfflineProductListAdapter extends BaseQuickAdapter<Product, OfflineProductListAdapter.OfflineProductListAdapterHolder> {

    /**
     * Read together with selectProductIds: a row's tick is on when selectAll and "id is in
     * selectProductIds" differ. So with selectAll true, the stored ids act as the unticked
     * exceptions.
     */
    private boolean selectAll;

    // 多选
    private boolean multipleSelect;

    /**
     * Substring highlighted in blue in the title and attribute text on every bind. Setting it
     * refreshes the whole list.
     */
    private String searchText;

    // 已选中的商品 ID
    private LongSparseArray<Long> selectProductIds = new LongSparseArray<Long>();

    /**
     * 是否显示加减购物车 加减器
     */
    private boolean showAddQtyView;
    /**
     * Taken from forSelectProduct. When true, every row shows the empty view and the
     * multiple-choice area.
     */
    private boolean isSelectProduct;
    /**
     * Read once in the constructor. Its defaultQty is the main stepper's starting quantity, and
     * the whole bean is handed to fillSaleOrderDetail.
     */
    private OrderSettingBean orderSettingBean;
    /**
     * Looked up by product id on every bind to find the product's existing sale entry.
     */
    private OfflineManager2 orderManager;

    /**
     * Decimal places for quantities (mQtyScale) and money (mMoneyScale). Both are read from store
     * config once, at construction, so later config changes reach only a new adapter.
     */
    private int mQtyScale;
    private int mMoneyScale;

    /**
     * Refers to this adapter, set in the constructor. The holder's onClick passes it to the item
     * click listener.
     */
    private OfflineProductListAdapter adapter;
    private OfflineProductPresenter mPresenter;

    /**
     * Returns the adapter's own map, so callers add or remove ids here to change ticks. The list
     * is not refreshed by this call.
     */
    public LongSparseArray<Long> getSelectProductIds() {
        return selectProductIds;
    }

    /**
     * Starts with no data. Scales, order settings and the offline data manager are all fetched
     * here, once per adapter.
     */
    OfflineProductListAdapter(@LayoutRes int layoutResId, OfflineProductPresenter presenter, boolean showAddQtyView,
                              boolean forSelectProduct) {
        super(layoutResId, null);
        orderManager = DIProvider.getOfflineManager().getDataManager();
        mQtyScale = StoreDataUtils.getProductConfigValue();
        mMoneyScale = StoreDataUtils.getSaleConfigValue();
        this.mPresenter = presenter;
        this.showAddQtyView = showAddQtyView;
        this.isSelectProduct = forSelectProduct;
        this.orderSettingBean = BasicDataManager.getOrderSetting();
        this.adapter = this;
    }

    /**
     * Unlike the other setters this does not refresh the list, so the change shows only on rows
     * bound afterwards.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    void setShowAddQtyView(boolean showAddQtyView) {
        this.showAddQtyView = showAddQtyView;
        notifyDataSetChanged();
    }

    /**
     * Called by BaseQuickAdapter for each row it binds; all binding work happens in the holder's
     * seData.
     */
    @Override
    protected void convert(@NonNull OfflineProductListAdapterHolder helper, Product item) {
        helper.seData(item);
    }

    /**
     * Holds view references plus per-row state (multiSpec and saleProduct). Both are reassigned on
     * every bind because holders are reused for different products.
     */
    class OfflineProductListAdapterHolder extends BaseViewHolder implements View.OnClickListener {

        ImageView ivMultiple;
        ImageView ivImage;
        ImageView ivVideo;
        TextView tvTitle;
        TextView tvProductAttr;
        TextView tvPriceType;
        TextView tvPriceSymbol;
        NumberTextView tvPrice;
        TextView tvProductUnit;
        TextView tvOrderQty;
        AddSubView addSubView;
        TextView tvGift;
        TextView tvAuxUnit;
        protected AddSubView addSubViewAux;
        ConstraintLayout root;
        TextView tvStock;
        TextView tvAvailableStock;
        protected LinearLayout tvWechatShare;
        protected LinearLayout tvCopy;
        protected LinearLayout tvEdit;

        protected LinearLayout llMultipleChoice;
        protected TextView empty;

        /**
         * Set on each bind from status bit 4. When true, a stepper tap opens the row through a
         * root click instead of changing the order.
         */
        private boolean multiSpec;
        private Context context;

        /**
         * Sale entry already recorded for the bound product, or null when it is not in the order
         * yet. orderObserver creates or updates it.
         */
        private OfflineProductExtend saleProduct;

        public OfflineProductListAdapterHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            initView(itemView);
            initClickListener();
        }

        /**
         * Only the row root and the multiple-choice area are wired; both go through onClick below.
         */
        private void initClickListener() {
            root.setOnClickListener(this);
            llMultipleChoice.setOnClickListener(this);
        }

        private void initView(View itemView) {
            ivMultiple = itemView.findViewById(R.id.iv_multiple);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivVideo = itemView.findViewById(R.id.iv_video);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvProductAttr = itemView.findViewById(R.id.tv_product_attr);
            tvPriceType = itemView.findViewById(R.id.tv_price_type);
            tvPriceSymbol = itemView.findViewById(R.id.tv_price_symbol);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvProductUnit =  itemView.findViewById(R.id.tv_product_unit);
            tvOrderQty = itemView.findViewById(R.id.tv_order_qty);
            addSubView = itemView.findViewById(R.id.add_sub_view);
            addSubViewAux = itemView.findViewById(R.id.add_sub_view_aux);
            tvGift = itemView.findViewById(R.id.tv_gift);
            tvAuxUnit = itemView.findViewById(R.id.tv_aux_unit);
            root = itemView.findViewById(R.id.root);
            tvStock = itemView.findViewById(R.id.tv_stock);
            tvAvailableStock = itemView.findViewById(R.id.tv_available_stock);
            tvWechatShare = itemView.findViewById(R.id.tv_wechat_share);
            tvCopy = itemView.findViewById(R.id.tv_copy);
            tvEdit = itemView.findViewById(R.id.tv_edit);

            llMultipleChoice = itemView.findViewById(R.id.ll_multiple_choice);
            empty = itemView.findViewById(R.id.empty);

        }

        /**
         * Every optional view is reset to a known state before the branches below, so a reused row
         * never keeps another product's visibility, texts or background.
         */
        private void seData(Product product) {

            empty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvStock.setVisibility(View.GONE);
            tvAvailableStock.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);

            // 已有购买记录的商品，回显到列表上
            saleProduct = orderManager.findProductExtend(String.valueOf(product.productId));

            // 是否有多规格（状态位 4）
            multiSpec = (product.productStatus & 4L) != 0;
            // True when StoreDataUtils reports an auxiliary unit for the product. It alone decides
            // whether the auxiliary stepper and unit label can appear.
            boolean hasPrice = StoreDataUtils.hasAuxiliaryUnit(product);
            tvTitle.setText(product.productName);
            tvProductAttr.setText(ProductUtils.getAttrText(product));
            ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
            String firstImage = product.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", firstImage, ivImage);
            EditTextUtils.highlightSubstringWithColor(tvTitle, searchText,
                    R.color.kpBlue);
            EditTextUtils.highlightSubstringWithColor(tvProductAttr, searchText,
                    R.color.kpBlue);
            tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());
            // With steppers on, the main stepper starts at the configured default quantity and the
            // auxiliary one at 1.0. Each listener tells addOrder which stepper fired.
            if (showAddQtyView) {
                // 使用设置的默认购买数量
                double defaultQty = orderSettingBean.defaultQty;
                addSubView.setVisibility(View.VISIBLE);
                addSubView.setQtyParams(defaultQty, mQtyScale, multiSpec, false);
                addSubView.setListener(qty -> addOrder(false, qty, product));
                if (hasPrice) {
                    addSubViewAux.setQtyParams(1.0, mQtyScale, multiSpec, false);
                    addSubViewAux.setGrayStyle();
                    addSubViewAux.setListener(qty -> addOrder(true, qty, product));
                } else {
                    tvAuxUnit.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                }
            } else {
                addSubView.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }

            if (isSelectProduct) {
                empty.setVisibility(View.VISIBLE);
                llMultipleChoice.setVisibility(View.VISIBLE);
            }

            // A product already in the order gets the highlight background. Its gift tag shows
            // only when steppers are on and the entry is free. Spec mode is turned off so the
            // stepper edits the entry directly.
            if (saleProduct != null) {
                itemView.setBackgroundColor(
                        itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
                tvGift.setVisibility(showAddQtyView ? (saleProduct.saleProduct.isFree() ? View.VISIBLE : View.GONE) : View.GONE);
                addSubView.setSpecMode(false);
                // Unit, price and quantity come from the first detail of the entry. With an empty
                // details list, none of these texts is set in this branch.
                if (saleProduct.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = saleProduct.saleProduct.details.get(0);
                    tvProductUnit.setText(
                            TextUtils.isEmpty(detail.unitName) ? "" : detail.unitName);
                    // A "/" is appended only when the unit name is non-empty, so price "12.00"
                    // with unit "box" reads as "12.00/" beside "box", and with no unit just
                    // "12.00".
                    tvPrice.setText(String.format("%s%s", ProductUtils.getSaleDetailPriceText(product, saleProduct.saleProduct,
                            mMoneyScale), TextUtils.isEmpty(detail.unitName) ? "" : "/"));
                    if (showAddQtyView) {
                        tvOrderQty.setText("");
                        addSubView.showQty(
                                NumberFormatUtils.formatDecimal(saleProduct.saleProduct.totalQty, mQtyScale));
                        if (hasPrice) {
                            tvAuxUnit.setVisibility(View.VISIBLE);
                            addSubViewAux.setVisibility(View.VISIBLE);
                            tvAuxUnit.setText(detail.auxiliaryUnitName);
                            addSubViewAux.showQty(NumberFormatUtils.formatDecimal(
                                    saleProduct.saleProduct.totalAuxQty, mQtyScale));
                        }
                    } else {
                        // Without steppers the ordered quantity is shown as text: "x", then
                        // totalQty formatted to mQtyScale, then the unit name if there is one.
                        tvOrderQty.setText(String.format("x%s%s", NumberFormatUtils.formatDecimal(Double.valueOf(saleProduct.saleProduct.totalQty), mQtyScale),
                                TextUtils.isEmpty(detail.unitName) ? "" : detail.unitName));
                    }
                }
            } else {
                itemView.setBackgroundColor(
                        itemView.getContext().getResources().getColor(R.color.white));
                addSubView.setSpecMode(multiSpec);
                List<Product.Unit> unitList = product.unitList;
                // Falls back to the first unit when the default index is out of range; e.g. index
                // 2 with two units picks unit 0. unitList must hold at least one unit.
                Product.Unit defaultUnit = unitList.get(product.productDefaultUnitIndex < unitList.size() ?
                        product.productDefaultUnitIndex : 0);
                String unitName = TextUtils.isEmpty(defaultUnit.unitName) ? "" : defaultUnit.unitName;
                // 是否为价格区间（状态位 0x80）
                boolean isPriceRange = (product.productStatus & 0x80L) != 0;
                // The price entry comes from getShoppingCartPriceIndex, and the price-tag ratio is
                // applied to it. A single price is multiplied by the ratio and then formatted to
                // mMoneyScale; a price range is formatted by Price.getPriceRange with the same
                // ratio.
                Product.Unit.Price price = defaultUnit.priceList.get(
                        ProductUtils.getShoppingCartPriceIndex(defaultUnit));
                double priceRatio = ProductUtils.getShoppingCartPriceTagRatio(product);
                String priceText;
                if (!isPriceRange) {
                    priceText = String.format("%s%s", NumberFormatUtils.formatDecimal(
                            Double.valueOf(DoubleUtils.multiply2(price.price, priceRatio)), mMoneyScale),
                            TextUtils.isEmpty(defaultUnit.unitName) ? "" : "/");
                } else {
                    priceText = price.getPriceRange(priceRatio, mMoneyScale);
                }
                // Clears quantities and hides the auxiliary and gift views, since a reused holder
                // may have shown an ordered product.
                tvOrderQty.setText("");
                tvPrice.setText(priceText);
                tvProductUnit.setText(unitName);
                addSubView.showQty("");
                addSubViewAux.showQty("");
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                tvGift.setVisibility(View.GONE);
            }
            // Multi-select overrides the stepper layout chosen above: steppers are hidden and the
            // tick icon is shown.
            if (multipleSelect) {
                tvAuxUnit.setVisibility(View.GONE);
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                ivMultiple.setVisibility(View.VISIBLE);
                boolean select = selectProductIds.get(product.productId) != null;
                // Tick is on when selectAll differs from membership. E.g. selectAll false and id
                // present gives ticked; selectAll true and id present gives unticked.
                ivMultiple.setSelected(!(selectAll == select));
            } else {
                ivMultiple.setVisibility(View.GONE);
            }
        }

        /**
         * For a multi-spec product the tap becomes a root click, which the item click listener
         * handles like a row tap. Otherwise saleProduct is replaced by the result of
         * SerializeUtils.copyObject. Its sale data, or null for a new product, goes to
         * fillSaleOrderDetail with the tapped quantity and the auxiliary flag, and the result
         * arrives in orderObserver.
         */
        private void addOrder(boolean auxiliary, double qty, Product product) {
            if (multiSpec) {
                root.performClick();
            } else {
                if (this.saleProduct != null) {
                    this.saleProduct = (OfflineProductExtend) SerializeUtils.copyObject(this.saleProduct);
                }

                OrderProductUtil.fillSaleOrderDetail(product,
                        this.saleProduct != null ? this.saleProduct.saleProduct : null, null, orderSettingBean,
                        qty, null, auxiliary, orderObserver, null);
            }
        }

        /**
         * The row root and the choice area both forward to the adapter's item click listener with
         * the current position. That listener must be set before rows are clicked.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.root:
                case R.id.ll_multiple_choice:
                    int layoutPosition = getAdapterPosition();
                    // -1 is RecyclerView's "no position", seen while a row is being removed or
                    // laid out again; such clicks are dropped.
                    if (layoutPosition == -1) {
                        return;
                    }
                    adapter.getOnItemClickListener().onItemClick(adapter, v, layoutPosition);
                    break;
            }
        }

        public Context getContext() {
            return context;
        }

        /**
         * With clear set, only the stepper that fired is emptied. Otherwise the background turns
         * white for quantity 0 or is highlighted, a wrapper is created for a product's first add,
         * the new sale data is stored on it, and the presenter's addToCart gets it with the row's
         * current position.
         */
        OrderProductUtil.SaleProductCallback orderObserver = (clear, auxiliaryOrder, qty, product, data) -> {
            if (clear) {
                if (!auxiliaryOrder) {
                    addSubView.showQty("");
                } else {
                    addSubViewAux.showQty("");
                }
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(qty == 0 ?
                        R.color.white : R.color.color_FFFAF2));
                if (saleProduct == null) {
                    saleProduct = new OfflineProductExtend();
                    saleProduct.product = product;
                }
                saleProduct.saleProduct = data;
                mPresenter.addToCart(saleProduct, getAdapterPosition());
            }
        };
    }
}
