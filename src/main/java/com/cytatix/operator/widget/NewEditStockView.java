/*
 * Lays out a stock-entry panel for a Product in one of three forms, chosen by bindProduct from the
 * product's unit list and auxiliary unit name: a single field, a main field plus an auxiliary
 * field, or a grid with one field per unit plus an optional auxiliary field. bindStock sets the
 * decimal scale and input method, and should run before bindProduct so values are formatted at
 * that scale. In the grid, EditStockAdapter splits one total into per-unit counts as rows bind.
 * When any row is edited, it rebuilds the total from all rows. Edits reach the caller through
 * StockChangeListener: main-stock totals through onMainStockChanged, auxiliary amounts through
 * onSubStockChanged.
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
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.Collections;
import java.util.List;

/**
 * 商品库存添加编辑（新），一个简单单位、一个单位+换算、多个单位都使用这个View
 */
public class NewEditStockView extends LinearLayout {
    private LinearLayout layoutSimple;
    private LinearLayout layoutMiddle;
    private LinearLayout layoutDiff;
    /**
     * Auxiliary row inside the grid layout; it is hidden when the product has no auxiliary unit
     * name.
     */
    private LinearLayout layoutDiffSub;
    private TextView simpleUnitName;
    private TextView middleUnitName;
    private TextView middleSubName;
    private TextView diffSubName;
    private EditText simpleStock;
    private EditText middleStock;
    private EditText middleSubStock;
    private EditText diffSubStock;
    private RecyclerView unitRecycler;
    private EditStockAdapter adapter;
    private SpaceItemDecoration itemDecoration;
    private Product product;
    /**
     * Decimal places for formatting and for every field's decimal filter; it stays 0 until
     * bindStock sets it.
     */
    private int scale;
    /**
     * Kept so that grid rows created later by EditStockAdapterHolder are attached to the same
     * keyboard helper.
     */
    private NumberKeyboardHelper textBinder;
    /**
     * Checked only by the four fixed fields' watchers; while false, text set on them, such as by
     * bindProduct, reaches no listener.
     */
    private boolean textWatchEnabled = true;
    private NewEditStockView.StockChangeListener listener;

    public NewEditStockView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NewEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_edit_stock_view_layout, this);
        layoutSimple = view.findViewById(R.id.ll_simple);
        layoutMiddle = view.findViewById(R.id.ll_middle);
        layoutDiff = view.findViewById(R.id.ll_diff);
        layoutDiffSub = view.findViewById(R.id.ll_diff_sub);
        simpleUnitName = view.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = view.findViewById(R.id.tv_middle_unit_name);
        middleSubName = view.findViewById(R.id.tv_middle_sub_name);
        diffSubName = view.findViewById(R.id.tv_diff_sub_name);
        simpleStock = view.findViewById(R.id.et_simple_stock);
        middleStock = view.findViewById(R.id.et_middle_stock);
        middleSubStock = view.findViewById(R.id.et_middle_sub_stock);
        diffSubStock = view.findViewById(R.id.et_diff_sub_stock);
        unitRecycler = view.findViewById(R.id.rv_unit);
        simpleStock.setSelectAllOnFocus(true);
        middleStock.setSelectAllOnFocus(true);
        middleSubStock.setSelectAllOnFocus(true);
        diffSubStock.setSelectAllOnFocus(true);
        // The simple and middle main fields both report through onMainStockChanged, and the two
        // auxiliary fields through onSubStockChanged, each with the parsed current text.
        simpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textWatchEnabled || listener == null) {
                    return;
                }
                listener.onMainStockChanged(NumberUtils.parseDouble(s.toString()));
            }
        });
        middleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!textWatchEnabled || listener == null) {
                    return;
                }
                listener.onMainStockChanged(NumberUtils.parseDouble(s.toString()));
            }
        });
        middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textWatchEnabled || listener == null) {
                    return;
                }
                listener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
            }
        });
        diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!textWatchEnabled || listener == null) {
                    return;
                }
                listener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
            }
        });
    }

    /**
     * Sets the keyboard behaviour and the decimal filters on the four fixed fields; grid fields
     * get theirs when their holders are created. Without a helper, the soft keyboard is disabled
     * only when the device check passes.
     */
    public void bindStock(@Nullable NumberKeyboardHelper textBinder, int scale) {
        this.textBinder = textBinder;
        this.scale = scale;
        if (textBinder != null) {
            textBinder.setShowOnFocus(false);
            textBinder.attach(simpleStock, middleStock, middleSubStock, diffSubStock);
            textBinder.setShowOnFocus(true);
        } else {
            // 没有自定义键盘时，在特定设备上禁用系统软键盘
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(simpleStock);
                EditTextUtils.disableSoftInput(middleStock);
                EditTextUtils.disableSoftInput(middleSubStock);
                EditTextUtils.disableSoftInput(diffSubStock);
            }
        }
        EditTextUtils.setDecimalFilter(simpleStock, 8, scale);
        EditTextUtils.setDecimalFilter(middleStock, 8, scale);
        EditTextUtils.setDecimalFilter(middleSubStock, 8, scale);
        EditTextUtils.setDecimalFilter(diffSubStock, 8, scale);
        // Rebinds an existing grid with the adapter's last total, so the units are split again and
        // shown at the new scale.
        if (adapter != null) {
            adapter.setStock(adapter.stock);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the layout: exactly one unit and no auxiliary name gives the simple form, one unit
     * with an auxiliary name gives the middle form, and any other unit count, including zero,
     * gives the grid. A zero amount is shown as an empty field, not as a formatted zero.
     */
    public void bindProduct(Product product, double stock, double auxiliaryStock, NewEditStockView.StockChangeListener listener) {
        this.product = product;
        this.listener = listener;
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            layoutSimple.setVisibility(View.VISIBLE);
            layoutMiddle.setVisibility(View.GONE);
            layoutDiff.setVisibility(View.GONE);
            simpleUnitName.setText(product.unitList.get(0).unitName);
            simpleStock.setText(stock != 0 ? NumberFormatUtils.formatDecimal(stock, scale) : "");
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            layoutSimple.setVisibility(View.GONE);
            layoutMiddle.setVisibility(View.VISIBLE);
            layoutDiff.setVisibility(View.GONE);
            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);
            middleStock.setText(stock != 0 ? NumberFormatUtils.formatDecimal(stock, scale) : "");
            middleSubStock.setText(auxiliaryStock != 0 ? NumberFormatUtils.formatDecimal(auxiliaryStock, scale) : "");

        } else {
            layoutSimple.setVisibility(View.GONE);
            layoutMiddle.setVisibility(View.GONE);
            layoutDiff.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                layoutDiffSub.setVisibility(View.GONE);
            } else {
                layoutDiffSub.setVisibility(View.VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStock.setText(auxiliaryStock != 0 ? NumberFormatUtils.formatDecimal(auxiliaryStock, scale) : "");
            }

            // A null decoration marks the first grid binding, which also creates the adapter;
            // later calls only update the span count and layout manager and reuse the adapter.
            if (itemDecoration == null) {
                // Two units give two columns; every other count gives three.
                itemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.addItemDecoration(itemDecoration);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
                adapter = new EditStockAdapter();
                unitRecycler.setAdapter(adapter);
            } else {
                itemDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(), product.unitList.size() == 2 ? 2 : 3));
            }
            // setStock must come before setData, because binding the new rows consumes the total
            // that setStock resets.
            adapter.setStock(stock);
            adapter.setData(product.unitList);
        }
    }

    /**
     * Despite the name, this registers nothing; it only toggles the textWatchEnabled flag.
     */
    public void setAddTextChangedListener(boolean textWatchEnabled) {
        this.textWatchEnabled = textWatchEnabled;
    }

    public interface StockChangeListener {
        void onMainStockChanged(double stock);

        void onSubStockChanged(double auxiliaryStock);
    }

    /**
     * Shows one editable count per unit. It keeps the running remainder in total and each row's
     * count in stockMap, keyed by adapter position.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter.EditStockAdapterHolder> {

        /**
         * The total in the smallest unit. Row edits recompute it, and bindStock passes it back to
         * setStock.
         */
        private double stock;
        private double total;
        /**
         * Has an entry for a row only after that row has been bound or edited since the last
         * setStock.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        public void setData(List<Product.Unit> data) {
            // Works on a serialized copy of the list, so reversing it leaves product.unitList
            // untouched; the last grid row is therefore product.unitList's first unit.
            List<Product.Unit> listData = (List<Product.Unit>) SerializeUtils.copyObject(data);
            Collections.reverse(listData);
            setNewData(listData);
        }

        /**
         * Resets the remainder to the full stock and clears the per-row counts, so the next round
         * of binding splits the stock afresh.
         */
        public void setStock(double stock) {
            this.stock = stock;
            total = stock;
            stockMap.clear();
        }


        /**
         * Relies on rows binding in position order, because each row takes its share from total
         * before the next row binds. Example: units box (ratio 12) then piece (ratio 1), stock 25:
         * the box row gets floor(25/12)=2 and total becomes 25-24=1, then the last row shows the
         * remaining 1. For -25, ceil gives -2 boxes and -1 pieces.
         */
        @Override
        protected void convert(@NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);
            int position = helper.getAdapterPosition();
            // 初始化最小单位
            if (position == getItemCount() - 1 && total != 0) {
                // The last row takes whatever remainder is left, even a fractional one. When the
                // remainder is zero it falls through and shows empty like any other row.
                stockMap.put(position, total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(total, scale));
                return;
            }
            // If the remainder is smaller than one of this unit, the row holds 0 and shows an
            // empty field.
            if (Math.abs(total) < item.unitRatio) {
                stockMap.put(position, 0D);
                helper.etUnitStock.setTextNotNotify("");
                return;
            }
            double unitStock;
            if (total >= 0) {
                unitStock = Math.floor(DoubleUtils.divide2(total, item.unitRatio));
            } else {
                unitStock = Math.ceil(DoubleUtils.divide2(total, item.unitRatio));
            }
            // Takes the part this row holds out of the remainder, rounded to the current scale.
            total = DoubleUtils.subtractScaled(scale, total, DoubleUtils.multiply2(unitStock, item.unitRatio));
            stockMap.put(position, unitStock);
            helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(unitStock, scale));
        }

        class EditStockAdapterHolder extends BaseViewHolder {
            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = view.findViewById(R.id.tv_unit_name);
                etUnitStock = view.findViewById(R.id.et_unit_stock);
                etUnitStock.setSelectAllOnFocus(true);
                // Uses the scale in force when the holder is created; later scale changes reach
                // the holder only if it is recreated.
                EditTextUtils.setDecimalFilter(etUnitStock, 8, scale);
                if (textBinder != null) {
                    textBinder.setShowOnFocus(false);
                    textBinder.attach(etUnitStock);
                    textBinder.setShowOnFocus(true);
                } else {
                    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                        EditTextUtils.disableSoftInput(etUnitStock);
                    }
                }
                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Ignores changes until every row has a stockMap entry, so text set during
                        // the first binding pass does not report partial totals.
                        if (stockMap.size() < getData().size()) {
                            return;
                        }
                        double value = NumberUtils.parseDouble(s.toString());
                        stockMap.put(getAdapterPosition(), value);
                        // Rebuilds the total from every row as count times unit ratio, such as 2
                        // boxes times 12 plus 1 piece times 1, giving 25. The result is reported
                        // as main stock, and textWatchEnabled is not consulted here.
                        stock = 0;
                        for (int i = 0; i < stockMap.size(); i++) {
                            int index = stockMap.keyAt(i);
                            stock = DoubleUtils.add2(stock, DoubleUtils.multiply2(stockMap.get(index), getData().get(index).unitRatio));
                        }
                        if (listener != null) {
                            listener.onMainStockChanged(stock);
                        }
                    }
                });
            }
        }
    }
}
