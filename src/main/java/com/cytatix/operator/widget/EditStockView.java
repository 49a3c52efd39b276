/*
 * Shows or edits a product's stock quantity inside a RelativeLayout. bindProduct picks one of
 * three displays: a read-only formatted quantity with an icon, a single number field next to the
 * product's only unit name, or a two-column grid with one input per unit when the product has
 * several units. Edits from the single field and from the grid rows both end in dispatchStock,
 * which writes the value into the bound product or passes it to the listener given to bindProduct.
 * The grid adapter splits one total across units by their ratios when binding, and sums the
 * per-unit entries back into one total when the user types. bindProduct must run before any edit
 * is dispatched, and setQtyScale should run before binding, because the decimal precision it
 * stores stays 0 until then.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.Collections;
import java.util.List;

public class EditStockView extends RelativeLayout {
    private TextView titleView;
    private TextView unitNameView;
    private EditText stockView;
    private ImageView iconView;

    private RecyclerView stockRv;

    private Product product;
    private EditStockAdapter stockAdapter;


    /**
     * Gates only the watcher on the single stock field; when false, its edits are not dispatched.
     * The grid rows' watchers ignore this flag.
     */
    private boolean addTextChanged = true;

    public interface StockChangeListener {
        void onStockChanged(double stock);
    }

    /**
     * Decimal places used when formatting quantities and building input filters. It stays 0 until
     * setQtyScale is called.
     */
    private int qtyDecimalPrecision;

    private StockChangeListener stockChangeListener;

    private NumberKeyboardHelper keyboardUtil;


    public EditStockView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.edit_stock_view_layout, this);

        titleView = root.findViewById(R.id.tv_title);
        unitNameView = root.findViewById(R.id.tv_default_unit);
        stockView = root.findViewById(R.id.et_default_unit_stock);
        iconView = root.findViewById(R.id.iv_right_icon);
        stockRv = root.findViewById(R.id.rv_unit);

        // Selecting all on focus lets a new entry replace the shown value instead of being
        // appended to it.
        stockView.setSelectAllOnFocus(true);
        addTextChangedListener();
    }

    private void addTextChangedListener() {
        stockView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addTextChanged) {
                    dispatchStock(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * Without a listener the value goes straight into the bound product; with one, only the
     * listener gets it and the product is left unchanged. Both paths use state stored by
     * bindProduct.
     */
    private void dispatchStock(double stock) {
        if (stockChangeListener == null) {
            product.setProductStock(stock);
        } else {
            stockChangeListener.onStockChanged(stock);
        }
    }

    public void alignStockRight() {
        stockView.setGravity(Gravity.END);
    }

    /**
     * 绑定库存
     *
     * @param product   商品
     * @param stock     商品库存
     * @param clear     是否清空库存
     * @param single    是否开启单多库存
     * @param showStock 是否显示库存
     */
    public void bindProduct(Product product, double stock, boolean clear, boolean single, boolean showStock, StockChangeListener stockChangeListener) {

        // A hidden view is not rebound at all, so the product and listener from any earlier bind
        // stay in place.
        if (getVisibility() == View.GONE) return;

        this.product = product;
        this.stockChangeListener = stockChangeListener;

        // Clearing fires the text watcher like any other setText, so it dispatches when
        // addTextChanged is true.
        if (clear) {
            stockView.setText("");
        }

        // Multi-spec products are forced into the read-only display unless single mode is on. For
        // example, single=false with two spec details makes showStock true even if the caller
        // passed false.
        if (!showStock) {
            if (!single && product.specDetailList.size() > 0) {
                showStock = true;
            }
        }

        // In the read-only display the quantity is shown as text in the unit label, which is moved
        // off the parent's end edge and sits next to the icon.
        if (showStock) {
            stockRv.setVisibility(View.GONE);
            stockView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            unitNameView.setVisibility(View.VISIBLE);
            unitNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));
            LayoutParams lp = (LayoutParams) unitNameView.getLayoutParams();
            lp.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.dp_5));
            lp.removeRule(ALIGN_PARENT_END);
            unitNameView.setLayoutParams(lp);
            unitNameView.setText(ProductUtils.formatQuantity(stock, product, qtyDecimalPrecision));
        } else {
            iconView.setVisibility(View.GONE);
            // More than one unit switches to the per-unit grid. One unit, or none, falls to the
            // single-field branch, which reads unitList.get(0).
            if (product.unitList.size() > 1) {
                unitNameView.setVisibility(View.GONE);
                stockView.setVisibility(View.GONE);
                stockRv.setVisibility(View.VISIBLE);
                setupUnitList();
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                titleView.setPadding(0, padding, 0, padding);
                // setStock must come before setData. It resets the remainder and the per-row map,
                // and setData triggers the binding that consumes that remainder.
                stockAdapter.setStock(stock);
                stockAdapter.setData(product.unitList);
            } else {
                stockRv.setVisibility(View.GONE);
                unitNameView.setVisibility(View.VISIBLE);
                stockView.setVisibility(View.VISIBLE);
                unitNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                titleView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14), 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_14));
                LayoutParams lp = (LayoutParams) unitNameView.getLayoutParams();
                lp.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.app_padding));
                lp.addRule(ALIGN_PARENT_END);
                unitNameView.setLayoutParams(lp);
                unitNameView.setText(product.unitList.get(0).unitName);
                // Zero is shown as an empty field rather than as "0".
                stockView.setText(stock != 0 ? NumberFormatUtils.formatDecimal(stock, qtyDecimalPrecision) : "");
            }
        }
    }

    /**
     * Callers can turn this off to set the single field's text without pushing the value back out
     * through dispatchStock.
     */
    public void setAddTextChangedListener(boolean add) {
        this.addTextChanged = add;
    }

    /**
     * Show-on-focus is off only while the field is attached and is set back to true afterwards.
     * Without a helper, known POS devices get the soft keyboard disabled on the field instead.
     */
    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
        if (keyboardUtil != null) {
            keyboardUtil.setShowOnFocus(false);
            keyboardUtil.attach(stockView);
            keyboardUtil.setShowOnFocus(true);
        } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(stockView);
        }

        if (stockAdapter != null) {
            // Re-setting the same stock resets the remainder and the map, so the refresh splits
            // the full stock again from the first row.
            stockAdapter.setStock(stockAdapter.stock);
            stockAdapter.notifyDataSetChanged();
        }
    }

    public void setQtyScale(int qtyDecimalPrecision) {
        this.qtyDecimalPrecision = qtyDecimalPrecision;
        // Only the single field's filter is set here. Grid rows build theirs from
        // qtyDecimalPrecision when their holders are created.
        EditTextUtils.setDecimalFilter(stockView, 10, qtyDecimalPrecision);
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter, layout manager and spacing decoration are created on the first multi-unit bind
     * only, so repeated binds do not stack decorations.
     */
    private void setupUnitList() {
        if (stockAdapter == null) {
            stockRv.addItemDecoration(new SpaceItemDecoration(30, 2));
            stockRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            stockAdapter = new EditStockAdapter();
            stockRv.setAdapter(stockAdapter);
        }
    }

    /**
     * A null or empty title keeps whatever title is already shown.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * stockMap holds each row's unit count by adapter position. total is the remainder still
         * to split while rows bind. stock is the base total, recomputed from the map on every
         * edit.
         */
        private SparseArray<Double> stockMap = new SparseArray<>();
        private double total;
        private double stock;

        public EditStockAdapter() {
            super(R.layout.adapter_edit_stock_item, null);
        }

        public void clearStock() {
            stock = 0;
            total = 0;
            stockMap.clear();
            notifyDataSetChanged();
        }

        public void setData(List<Product.Unit> unitList) {
            // The list from SerializeUtils.copyObject is reversed, not unitList itself.
            List<Product.Unit> list = SerializeUtils.copyObject(unitList);
            Collections.reverse(list);
            setNewData(list);
        }

        public void setStock(double stock) {
            this.stock = stock;
            this.total = stock;
            stockMap.clear();
        }

        @Override
        protected void convert(@NonNull EditStockAdapterHolder holder, Product.Unit item) {
            holder.tvUnitName.setText(item.unitName);
            int position = holder.getAdapterPosition();
            // The last row takes the whole non-zero remainder, fractions included, without
            // dividing by its ratio.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                holder.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(total, qtyDecimalPrecision));
            } else {
                // The absolute value lets negative stock split the same way. For -30, row 0 gets
                // ceil(-2.5)=-2 and the remainder becomes -6.
                if (Math.abs(total) >= item.unitRatio) {
                    // floor for positive and ceil for negative totals both truncate toward zero,
                    // so the remainder keeps the sign of the total.
                    double value = total >= 0 ? Math.floor(DoubleUtils.divide2(total, item.unitRatio)) : Math.ceil(DoubleUtils.divide2(total, item.unitRatio));
                    total = DoubleUtils.subtractScaled(qtyDecimalPrecision, total, DoubleUtils.multiply2(value, item.unitRatio));
                    stockMap.put(position, value);
                    holder.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(value, qtyDecimalPrecision));
                } else {
                    // A row whose ratio exceeds the remainder still gets a 0 entry, so after a
                    // full bind the map has one entry per row.
                    stockMap.put(position, 0D);
                    holder.etUnitStock.setTextNotNotify("");
                }
            }
        }

        class EditStockAdapterHolder extends BaseViewHolder {
            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View itemView) {
                super(itemView);
                tvUnitName = (TextView) itemView.findViewById(R.id.tv_unit_name);
                etUnitStock = (NumberEditTextView) itemView.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                // The filter uses the precision in force when this holder is created.
                EditTextUtils.setDecimalFilter(etUnitStock, 10, qtyDecimalPrecision);
                if (keyboardUtil != null) {
                    keyboardUtil.setShowOnFocus(false);
                    keyboardUtil.attach(etUnitStock);
                    keyboardUtil.setShowOnFocus(true);
                } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(etUnitStock);
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Edits are summed only once every row has a map entry, so text set during
                        // a partial bind does not dispatch a half-built total.
                        if (stockMap.size() >= getData().size()) {
                            double data = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), data);
                            // The total is rebuilt from scratch on each edit as the sum of count
                            // times ratio. For example, 2 boxes ×12 plus 6 pieces ×1 gives 30.
                            stock = 0;
                            for (int i = 0; i < stockMap.size(); i++) {
                                final int unitPosition = stockMap.keyAt(i);
                                stock = DoubleUtils.add2(stock, DoubleUtils.multiply2(stockMap.get(unitPosition), getData().get(unitPosition).unitRatio));
                            }

                            dispatchStock(stock);
                        }
                    }
                });
            }
        }
    }
}
