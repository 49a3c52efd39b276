/*
 * Shows and edits a product's stock in one of four forms, chosen by updateProduct: a read-only
 * summary for products with spec details, a single field for one unit, a field plus an
 * auxiliary-unit field, or a grid with one field per unit. bindStock sets precision, input
 * filters, keyboard handling and titles, and updateProduct then fills the fields. Edits are
 * reported to the StockChangeListener given to updateProduct. The grid adapter splits a total
 * stock across units by their unitRatio and, when a row is edited, sums the rows back into one
 * stock value.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.Collections;
import java.util.List;

public class AddMultiWarehouseStockEditStockView extends LinearLayout {

    /**
     * Available stock passed to updateProduct; the single-unit layout shows this minus the entered
     * stock when allowStockEdit is true and stockMode is 0.
     */
    private double availableStock;
    private LinearLayout simpleLayout;
    private LinearLayout middleLayout;
    private LinearLayout diffLayout;
    private LinearLayout diffSubLayout;

    private TextView simpleTitle;
    private TextView middleTitle;
    private TextView diffTitle;
    private TextView combineAvailableStock;

    private TextView simpleUnitName;
    private TextView middleUnitName;
    private TextView middleSubName;
    private TextView diffSubName;
    /**
     * Decimal places used both for formatting and for the input filters; it is set in bindStock,
     * so bindStock must run before updateProduct for values to be formatted with it.
     */
    private int precision;

    private EditText simpleStock;
    private EditText middleStock;
    private EditText middleSubStock;
    private EditText diffSubStock;
    private RecyclerView unitRecycler;
    private SettingJumpItem showStockItem;

    private EditStockAdapter stockAdapter;
    private SpaceItemDecoration spaceDecoration;
    private StockChangeListener stockListener;
    /**
     * With stockMode 1 this makes the single-unit field read-only, and with stockMode 0 it shows
     * the combined-available label.
     */
    private boolean allowStockEdit = false;
    /**
     * When false, the four field watchers set up in initViews neither notify the listener nor
     * update the label; the grid rows' watchers do not read this flag.
     */
    private boolean textWatchEnabled = true;
    private int stockMode;
    private NumberKeyboardHelper inputHelper;

    public AddMultiWarehouseStockEditStockView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AddMultiWarehouseStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_of_add_multi_warehouse, this);
        simpleLayout = view.findViewById(R.id.ll_simple);
        middleLayout = view.findViewById(R.id.ll_middle);
        diffLayout = view.findViewById(R.id.ll_diff);
        diffSubLayout = view.findViewById(R.id.ll_diff_sub);
        simpleTitle = view.findViewById(R.id.tv_simple_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        diffTitle = view.findViewById(R.id.tv_diff_title);
        combineAvailableStock = view.findViewById(R.id.tv_combine_available_Stock);
        simpleUnitName = view.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = view.findViewById(R.id.tv_middle_unit_name);
        middleSubName = view.findViewById(R.id.tv_middle_sub_name);
        diffSubName = view.findViewById(R.id.tv_diff_sub_name);
        simpleStock = view.findViewById(R.id.et_simple_stock);
        middleStock = view.findViewById(R.id.et_middle_stock);
        middleSubStock = view.findViewById(R.id.et_middle_sub_stock);
        diffSubStock = view.findViewById(R.id.et_diff_sub_stock);
        unitRecycler = view.findViewById(R.id.rv_unit);
        showStockItem = view.findViewById(R.id.sji_show_stock);

        // Selecting everything on focus lets a new number replace the old one instead of being
        // appended to it.
        simpleStock.setSelectAllOnFocus(true);
        middleStock.setSelectAllOnFocus(true);
        middleSubStock.setSelectAllOnFocus(true);
        diffSubStock.setSelectAllOnFocus(true);
        simpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled) {
                    if (stockListener != null) {
                        stockListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
                    }
                    // Keeps the label current while typing: available 50 and input "20" gives 30;
                    // empty or unparsable input goes through NumberUtils.parseDouble before the
                    // subtraction.
                    if (allowStockEdit && stockMode == 0) {
                        combineAvailableStock.setText(getResources()
                                .getString(R.string.combine_available_stock, NumberFormatUtils
                                        .formatDecimal(availableStock - NumberUtils.parseDouble(s.toString()), precision)));
                    }
                }
            }
        });
        middleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled && stockListener != null) {
                    stockListener.onStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textWatchEnabled && stockListener != null) {
                    stockListener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (textWatchEnabled && stockListener != null) {
                    stockListener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * Configures all input fields and must be called again for its precision to reach the grid,
     * which it rebinds at the end.
     */
    public void bindStock(NumberKeyboardHelper inputHelper, String title, int precision, boolean allowStockEdit, int stockMode) {
        this.inputHelper = inputHelper;
        this.precision = precision;
        this.allowStockEdit = allowStockEdit;
        this.stockMode = stockMode;
        // With a NumberKeyboardHelper, show-on-focus is turned off while the fields are attached
        // and turned back on afterwards; without one, the system soft keyboard is disabled only on
        // devices that DeviceChecks reports as known POS devices.
        if (inputHelper != null) {
            inputHelper.setShowOnFocus(false);
            inputHelper.attach(simpleStock, middleStock, middleSubStock, diffSubStock);
            inputHelper.setShowOnFocus(true);
        } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(simpleStock);
            EditTextUtils.disableSoftInput(middleStock);
            EditTextUtils.disableSoftInput(middleSubStock);
            EditTextUtils.disableSoftInput(diffSubStock);
        }
        // An empty or null title keeps whatever titles the layout already had.
        if (!TextUtils.isEmpty(title)) {
            simpleTitle.setText(title);
            middleTitle.setText(title);
            diffTitle.setText(title);
            showStockItem.setTitle(title);
        }
        // Every field, including the grid rows created later, gets the same decimal filter built
        // from the current precision.
        EditTextUtils.setDecimalFilter(simpleStock, 8, this.precision);
        EditTextUtils.setDecimalFilter(middleStock, 8, this.precision);
        EditTextUtils.setDecimalFilter(middleSubStock, 8, this.precision);
        EditTextUtils.setDecimalFilter(diffSubStock, 8, this.precision);

        // Resetting the adapter with its own stock clears its per-row map and restarts the split,
        // so the rebind redraws every row with the new precision.
        if (stockAdapter != null) {
            stockAdapter.setStock(stockAdapter.stock);
            stockAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Picks the layout for the product and fills it. Setting text on the fields fires their
     * watchers, so the new listener and availableStock are stored first, and the listener receives
     * the loaded values unless watching was turned off with setAddTextChangedListener(false).
     */
    public void updateProduct(Product product, double stock, double subStock, double availableStock, StockChangeListener stockListener) {
        this.availableStock = availableStock;
        this.stockListener = stockListener;
        //多规格商品
        if (product.specDetailList.size() > 0) {
            showStockItem.setVisibility(VISIBLE);
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);
            // With an auxiliary unit the summary is the formatted quantity followed by the sub
            // stock and auxiliary unit name in parentheses, for example "10 box(3 kg)".
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                showStockItem.setSettingText(ProductUtils.formatQuantity(stock, product, precision));
            } else {
                showStockItem.setSettingText(String.format("%s(%s%s)",
                        ProductUtils.formatQuantity(stock, product, precision),
                        NumberFormatUtils.formatDecimal(subStock, precision), product.auxiliaryUnitName));
            }

        }
        //无规格商品
        else {
            //一个单位 无辅助单位
            if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
                showStockItem.setVisibility(GONE);
                simpleLayout.setVisibility(VISIBLE);
                middleLayout.setVisibility(GONE);
                diffLayout.setVisibility(GONE);
                combineAvailableStock.setVisibility(allowStockEdit && stockMode == 0 ? VISIBLE : GONE);
                combineAvailableStock.setText(getResources()
                        .getString(R.string.combine_available_stock, NumberFormatUtils
                                .formatDecimal(this.availableStock - stock, precision)));
                simpleUnitName.setText(product.unitList.get(0).unitName);
                // Zero shows as an empty field, except in read-only mode (allowStockEdit with
                // stockMode 1), where "0" is shown and the field is disabled.
                simpleStock.setText(stock != 0 || allowStockEdit && stockMode == 1 ? NumberFormatUtils.formatDecimal(stock, precision) : "");
                simpleStock.setEnabled(!allowStockEdit || stockMode != 1);
            } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
                showStockItem.setVisibility(GONE);
                simpleLayout.setVisibility(GONE);
                middleLayout.setVisibility(VISIBLE);
                diffLayout.setVisibility(GONE);
                middleUnitName.setText(product.unitList.get(0).unitName);
                middleSubName.setText(product.auxiliaryUnitName);
                // Zero values are left blank so the hint is shown instead of "0".
                middleStock.setText(stock != 0 ? NumberFormatUtils.formatDecimal(stock, precision) : "");
                middleSubStock.setText(subStock != 0 ? NumberFormatUtils.formatDecimal(subStock, precision) : "");
            } else {
                showStockItem.setVisibility(GONE);
                simpleLayout.setVisibility(GONE);
                middleLayout.setVisibility(GONE);
                diffLayout.setVisibility(VISIBLE);
                // The auxiliary row is shown only when the product has an auxiliary unit name.
                if (TextUtils.isEmpty(product.auxiliaryUnitName)){
                    diffSubLayout.setVisibility(GONE);
                }else {
                    diffSubLayout.setVisibility(VISIBLE);
                    diffSubName.setText(product.auxiliaryUnitName);
                    diffSubStock.setText(subStock != 0 ? NumberFormatUtils.formatDecimal(subStock, precision) : "");
                }

                // The decoration, layout manager and adapter are created on the first grid product
                // only; later calls change the span count and install a fresh layout manager,
                // using 2 columns for exactly two units and 3 otherwise.
                if (spaceDecoration == null) {
                    spaceDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                    unitRecycler.addItemDecoration(spaceDecoration);
                    unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                    stockAdapter = new EditStockAdapter();
                    unitRecycler.setAdapter(stockAdapter);
                } else {
                    spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                    unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                }
                // setStock must come before setData, because binding the new rows consumes the
                // total that setStock resets.
                stockAdapter.setStock(stock);
                stockAdapter.setData(product.unitList);
            }
        }

    }

    /**
     * Turns reporting from the four fields in initViews on or off.
     */
    public void setAddTextChangedListener(boolean textWatchEnabled) {
        this.textWatchEnabled = textWatchEnabled;
    }

    /**
     * Grid adapter that shows a total stock split across units. The running total is consumed as
     * rows bind in position order, and stockMap keeps each row's count for the re-summing done
     * when a row is edited.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * Total stock in base units; the row watcher recomputes it from stockMap.
         */
        private double stock;
        /**
         * Remaining stock not yet assigned to a row during binding.
         */
        private double total;
        /**
         * Count shown in each row, keyed by adapter position.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        /**
         * Reverses the list returned by SerializeUtils.copyObject rather than the caller's list,
         * so the grid order is the reverse of the product's unitList.
         */
        public void setData(List<Product.Unit> data) {
            List<Product.Unit> newData = (List<Product.Unit>) SerializeUtils.copyObject(data);
            Collections.reverse(newData);
            setNewData(newData);
        }

        /**
         * Resets the split so that the next binding starts from the full stock with no recorded
         * rows.
         */
        public void setStock(double stock) {
            this.stock = stock;
            this.total = this.stock;
            stockMap.clear();
        }

        @Override
        protected void convert(@androidx.annotation.NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);
            int position = helper.getAdapterPosition();
            // The last row takes all that is left, fractions included, so nothing is lost when the
            // ratios do not divide evenly.
            if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(total, precision));
            } else {
                if (Math.abs(total) >= item.unitRatio) {
                    double result;
                    // Rounding toward zero keeps negative stock symmetric: -30 with ratio 12 gives
                    // -2 and leaves -6.
                    if (total >= 0) {
                        result = Math.floor(DoubleUtils.divide2(total, item.unitRatio));
                    } else {
                        result = Math.ceil(DoubleUtils.divide2(total, item.unitRatio));
                    }
                    // The remainder is rounded to the current precision so that floating-point
                    // error does not carry into later rows.
                    total = DoubleUtils.subtractScaled(precision, total, DoubleUtils.multiply2(result, item.unitRatio));

                    stockMap.put(position, result);
                    helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(result, precision));
                } else {
                    // A row whose unit is larger than the remaining total records 0 and shows an
                    // empty field.
                    stockMap.put(position, 0d);
                    helper.etUnitStock.setTextNotNotify("");
                }
            }
        }

        class EditStockAdapterHolder extends BaseViewHolder {

            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = view.findViewById(R.id.tv_unit_name);
                etUnitStock = view.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                EditTextUtils.setDecimalFilter(etUnitStock, 8, precision);
                if (inputHelper != null) {
                    inputHelper.setShowOnFocus(false);
                    inputHelper.attach(etUnitStock);
                    inputHelper.setShowOnFocus(true);
                } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(etUnitStock);
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // The total is summed only after every row has an entry in stockMap, so a
                        // watcher firing before all rows are bound cannot report a partial sum.
                        if (stockMap.size() >= getData().size()) {
                            double newCount = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), newCount);
                            stock = 0d;
                            for (int i = 0; i < stockMap.size(); i++) {
                                int position = stockMap.keyAt(i);
                                // Converts each row back to base units, so rows of 2 at ratio 12
                                // and 6 at ratio 1 give 30.
                                stock = DoubleUtils.add2(stock, DoubleUtils.multiply2(stockMap.get(position), getData().get(position).unitRatio));
                            }
                            if (stockListener != null) {
                                stockListener.onStockChanged(stock);
                            }
                        }
                    }
                });


            }
        }
    }

    /**
     * onStockChanged receives the main-unit quantity, in base units for the grid;
     * onSubStockChanged receives the auxiliary-unit quantity.
     */
    public interface StockChangeListener {
        void onStockChanged(double stock);

        void onSubStockChanged(double newSubStock);
    }
}
