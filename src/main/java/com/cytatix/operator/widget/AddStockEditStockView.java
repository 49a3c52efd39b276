/*
 * A stocktaking panel for editing one product's stock, shown in one of three layouts chosen from
 * the product's units. The simple layout is used for one unit with no auxiliary unit name. The
 * middle layout is used for one unit plus an auxiliary unit, and the grid layout is used
 * otherwise. setStockInfo supplies the keyboard, title and decimalScale, and should run before
 * bindProduct, because bindProduct formats values with decimalScale and the grid holders read it
 * when they are created. Edits go back through StockChangeListener: the fixed fields report their
 * parsed text, while EditStockAdapter reports the sum of each row's quantity times its unitRatio.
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
 * @Description 盘存 修改库存 分 普通商品，有辅单位，多辅单位 三种情况。
 */
public class AddStockEditStockView extends LinearLayout {

    /**
     * Containers for the modes; bindProduct makes exactly one of simpleLayout, middleLayout and
     * diffLayout visible, and diffSubLayout toggles the auxiliary row inside the grid mode.
     */
    private LinearLayout simpleLayout;
    private LinearLayout middleLayout;
    private LinearLayout diffLayout;
    private LinearLayout diffSubLayout;

    private TextView simpleTitle;
    private TextView middleTitle;
    private TextView diffTitle;

    private TextView simpleUnitName;
    private TextView middleUnitName;
    private TextView middleSubName;
    private TextView diffSubName;

    /**
     * simpleStock and middleStock report through onTotalStockChanged; middleSubStock and
     * diffSubStock report through onSubStockChanged.
     */
    private EditText simpleStock;
    private EditText middleStock;
    private EditText middleSubStock;
    private EditText diffSubStock;

    /**
     * Per-unit grid, used only when the product does not fit the simple or middle case.
     */
    private RecyclerView unitRecycler;
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Created on the first grid-mode bind and also serves as the marker that the recycler already
     * has its decoration and adapter, so the decoration is added only once.
     */
    private SpaceItemDecoration spaceDecoration;
    private EditStockAdapter stockAdapter;
    /**
     * Digits after the decimal point for both display formatting and input filters; stays 0 until
     * setStockInfo sets it.
     */
    private int decimalScale;
    private StockChangeListener stockChangeListener;

    /**
     * Gates only the four fixed fields' watchers; the grid rows' watcher does not check it.
     */
    private boolean addTextChangedEnabled = true;

    public AddStockEditStockView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddStockEditStockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_of_add_stock, this);

        simpleLayout = inflate.findViewById(R.id.ll_simple);
        middleLayout = inflate.findViewById(R.id.ll_middle);
        diffLayout = inflate.findViewById(R.id.ll_diff);
        diffSubLayout = inflate.findViewById(R.id.ll_diff_sub);

        simpleTitle = inflate.findViewById(R.id.tv_simple_title);
        middleTitle = inflate.findViewById(R.id.tv_middle_title);
        diffTitle = inflate.findViewById(R.id.tv_diff_title);

        simpleUnitName = inflate.findViewById(R.id.tv_simple_unit_name);
        middleUnitName = inflate.findViewById(R.id.tv_middle_unit_name);
        middleSubName = inflate.findViewById(R.id.tv_middle_sub_name);
        diffSubName = inflate.findViewById(R.id.tv_diff_sub_name);

        simpleStock = inflate.findViewById(R.id.et_simple_stock);
        middleStock = inflate.findViewById(R.id.et_middle_stock);
        middleSubStock = inflate.findViewById(R.id.et_middle_sub_stock);
        diffSubStock = inflate.findViewById(R.id.et_diff_sub_stock);

        unitRecycler = inflate.findViewById(R.id.rv_unit);

        // Selecting all on focus lets a typed value replace the shown one instead of appending to
        // it.
        simpleStock.setSelectAllOnFocus(true);
        middleStock.setSelectAllOnFocus(true);
        middleSubStock.setSelectAllOnFocus(true);
        diffSubStock.setSelectAllOnFocus(true);

        simpleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addTextChangedEnabled && stockChangeListener != null) {
                    stockChangeListener.onTotalStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        middleStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addTextChangedEnabled && stockChangeListener != null) {
                    stockChangeListener.onTotalStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        middleSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (addTextChangedEnabled && stockChangeListener != null) {
                    stockChangeListener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
        diffSubStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (addTextChangedEnabled && stockChangeListener != null) {
                    stockChangeListener.onSubStockChanged(NumberUtils.parseDouble(s.toString()));
                }
            }
        });
    }

    /**
     * 传入键盘，库存标题和精度
     *
     * @param newStockInfoKeyboard 数字键盘
     * @param stockTitleStr 库存标题
     * @param decimalScale 精度
     */
    public void setStockInfo(NumberKeyboardHelper newStockInfoKeyboard,
                             String stockTitleStr, int decimalScale) {
        // Kept so grid holders created later can attach their fields to the same keyboard.
        this.keyboardHelper = newStockInfoKeyboard;
        this.decimalScale = decimalScale;

        if (newStockInfoKeyboard != null) {
            newStockInfoKeyboard.setShowOnFocus(false);
            // The same off, attach, on sequence is repeated for each grid field in
            // EditStockAdapterHolder.
            newStockInfoKeyboard.attach(simpleStock, middleStock,
                    middleSubStock, diffSubStock);
            newStockInfoKeyboard.setShowOnFocus(true);
        } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(simpleStock);
            EditTextUtils.disableSoftInput(middleStock);
            EditTextUtils.disableSoftInput(middleSubStock);
            EditTextUtils.disableSoftInput(diffSubStock);
        }

        // An empty or null title leaves the titles from the layout unchanged.
        if (!TextUtils.isEmpty(stockTitleStr)) {
            simpleTitle.setText(stockTitleStr);
            middleTitle.setText(stockTitleStr);
            diffTitle.setText(stockTitleStr);
        }
        // The filters use the same decimalScale as the formatting, so the shown values fit the
        // allowed input.
        EditTextUtils.setDecimalFilter(simpleStock, 8, this.decimalScale);
        EditTextUtils.setDecimalFilter(middleStock, 8, this.decimalScale);
        EditTextUtils.setDecimalFilter(middleSubStock, 8, this.decimalScale);
        EditTextUtils.setDecimalFilter(diffSubStock, 8, this.decimalScale);

        // Rebinding the existing rows reformats their values with the new decimalScale.
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定商品、库存、辅单位库存及库存变化的回调
     *
     * @param stock 库存
     * @param subStock 辅单位库存
     */
    public void bindProduct(Product product, double stock, double subStock, StockChangeListener
            stockChangeListener) {
        // Stored before any field is filled, so the setText calls below fire the listener with the
        // bound values unless setAddTextChangedListener(false) was called first.
        this.stockChangeListener = stockChangeListener;

        // Mode choice: one unit with no auxiliary name gives the simple layout, one unit with an
        // auxiliary name gives the middle layout, and any other unit count gives the grid.
        if (product.unitList.size() == 1 && TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(VISIBLE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(GONE);

            simpleUnitName.setText(product.unitList.get(0).unitName);
            // A zero stock is shown as an empty field rather than as a formatted 0.
            simpleStock.setText(stock == 0 ? "" : NumberFormatUtils.formatDecimal(stock,
                    decimalScale));
        } else if (product.unitList.size() == 1 && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(VISIBLE);
            diffLayout.setVisibility(GONE);

            middleUnitName.setText(product.unitList.get(0).unitName);
            middleSubName.setText(product.auxiliaryUnitName);

            middleStock.setText(stock == 0 ? "" : NumberFormatUtils.formatDecimal(stock,
                    decimalScale));
            middleSubStock.setText(subStock == 0 ? "" : NumberFormatUtils.formatDecimal(subStock,
                    decimalScale));
        } else {
            simpleLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            diffLayout.setVisibility(VISIBLE);

            // In grid mode the auxiliary row appears only when the product has an auxiliary unit
            // name.
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                diffSubLayout.setVisibility(GONE);
            } else {
                diffSubLayout.setVisibility(VISIBLE);
                diffSubName.setText(product.auxiliaryUnitName);
                diffSubStock.setText(subStock == 0 ? "" : NumberFormatUtils.formatDecimal(subStock, decimalScale));
            }

            // Grid columns: exactly two units gives 2 columns; any other count, for example four
            // units, gives 3.
            if (spaceDecoration == null) {
                spaceDecoration = new SpaceItemDecoration(getResources()
                        .getDimensionPixelOffset(R.dimen.dp_10), product.unitList.size() == 2 ?
                        2 : 3);
                unitRecycler.addItemDecoration(spaceDecoration);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                        product.unitList.size() == 2 ? 2 : 3));
                stockAdapter = new EditStockAdapter();
                unitRecycler.setAdapter(stockAdapter);
            } else {
                // Later binds reuse the decoration and adapter, only updating the span count and
                // replacing the layout manager.
                spaceDecoration.setSpanCount(product.unitList.size() == 2 ? 2 : 3);
                unitRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                        product.unitList.size() == 2 ? 2 : 3));
            }

            // setStock must come before setData: it clears stockMap and resets the remainder, and
            // the rebinding that setData triggers then splits that fresh total across the rows.
            stockAdapter.setStock(stock);
            stockAdapter.setData(product.unitList);
        }
    }

    public void setAddTextChangedListener(boolean enable) {
        this.addTextChangedEnabled = enable;
    }

    /**
     * Shows one editable row per unit, in the reverse of unitList order, and splits the bound
     * stock across the rows in convert.
     */
    class EditStockAdapter extends BaseQuickAdapter<Product.Unit, EditStockAdapter
            .EditStockAdapterHolder> {

        /**
         * stock is the total recomputed from the rows after edits; total is the remainder still to
         * be handed out while the rows bind.
         */
        private double stock;
        private double total;

        /**
         * Quantity per adapter position; the row watcher reports a total only once every position
         * has an entry.
         */
        private final SparseArray<Double> stockMap = new SparseArray<>();

        public EditStockAdapter() {
            super(R.layout.adapter_item_add_product_edit_stock, null);
        }

        public void setData(List<Product.Unit> list) {
            List<Product.Unit> copyObject = SerializeUtils.copyObject(list);
            // getData() follows this reversed order, so stockMap keys and getData() indices refer
            // to the same unit.
            Collections.reverse(copyObject);
            setNewData(copyObject);
        }

        public void setStock(double stock) {
            this.stock = stock;
            this.total = stock;
            stockMap.clear();
        }

        /**
         * This greedy split relies on rows binding in position order. Each position takes the
         * whole number of its unit that fits into the remainder, rounded toward zero. The last
         * position takes whatever remains. Example: total 25 with ratios 12 then 1 gives position
         * 0 floor(25/12) = 2, leaving 1, and the last position gets 1. For -25 the ceil gives -2
         * and leaves -1. Rebinding a row shows the value already recorded for it.
         */
        @Override
        protected void convert(@NonNull EditStockAdapterHolder helper, Product.Unit item) {
            helper.tvUnitName.setText(item.unitName);
            int position = helper.getAdapterPosition();

            // A row that already has a recorded value shows it, so scrolling does not split the
            // stock again.
            Double saved = stockMap.get(position);
            if (saved != null) {
                helper.etUnitStock.setTextNotNotify(saved == 0 ? "" : NumberFormatUtils
                        .formatDecimal(saved, decimalScale));
            } else if (position == getItemCount() - 1 && total != 0) {
                stockMap.put(position, total);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(total,
                        decimalScale));
            } else if (Math.abs(total) >= item.unitRatio) {
                double needSub;
                if (total >= 0) {
                    needSub = Math.floor(DoubleUtils.divide2(total, item.unitRatio));
                } else {
                    needSub = Math.ceil(DoubleUtils.divide2(total, item.unitRatio));
                }
                // The remainder is reduced by the quantity taken times the ratio, with
                // decimalScale passed to the subtraction, before the next row binds.
                total = DoubleUtils.subtractScaled(decimalScale, total, DoubleUtils.multiply2
                        (needSub, item.unitRatio));
                stockMap.put(position, needSub);
                helper.etUnitStock.setTextNotNotify(NumberFormatUtils.formatDecimal(needSub,
                        decimalScale));
            } else {
                // Recording 0 still fills this position, so stockMap reaches full size and edits
                // start being reported.
                stockMap.put(position, 0d);
                helper.etUnitStock.setTextNotNotify("");
            }
        }

        /**
         * Built once per row view; the decimal filter and keyboard wiring read decimalScale and
         * keyboardHelper as they are at creation time.
         */
        class EditStockAdapterHolder extends BaseViewHolder {

            TextView tvUnitName;
            NumberEditTextView etUnitStock;

            public EditStockAdapterHolder(View view) {
                super(view);
                tvUnitName = view.findViewById(R.id.tv_unit_name);
                etUnitStock = view.findViewById(R.id.et_unit_stock);

                etUnitStock.setSelectAllOnFocus(true);
                EditTextUtils.setDecimalFilter(etUnitStock, 8, decimalScale);

                if (keyboardHelper != null) {
                    keyboardHelper.setShowOnFocus(false);
                    keyboardHelper.attach(etUnitStock);
                    keyboardHelper.setShowOnFocus(true);
                } else if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(etUnitStock);
                }

                etUnitStock.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Ignores changes until every row has a recorded value, so text written
                        // during the first binding is not reported as a user edit.
                        if (stockMap.size() >= getData().size()) {
                            double stockValue = NumberUtils.parseDouble(s.toString());
                            stockMap.put(getAdapterPosition(), stockValue);
                            // Recomputed from scratch: quantities 2 and 1 with ratios 12 and 1
                            // give 2*12 + 1*1 = 25.
                            stock = 0;
                            for (int index = 0; index < stockMap.size(); index++) {
                                int indexKey = stockMap.keyAt(index);
                                stock = DoubleUtils.add2(stock, DoubleUtils.multiply2(stockMap
                                        .get(indexKey), getData().get(indexKey).unitRatio));
                            }

                            if (stockChangeListener != null) {
                                stockChangeListener.onTotalStockChanged(stock);
                            }
                        }
                    }
                });
            }

        }

    }

    /**
     * Receives edits: total stock in the main unit, or auxiliary stock from the auxiliary fields.
     */
    public interface StockChangeListener {
        void onTotalStockChanged(double stock);

        void onSubStockChanged(double subStock);
    }

}
