/*
 * Lays out a spec quantity grid as an adapter. Each position maps to one row element and one
 * column element and is shown as a SuperEditText bound to a SpecTableItemModel that the subclass
 * builds. Cells whose row or column element carries no object are read-only totals, and the rest
 * are editable quantities. Edits flow from ItemTextWatcher through the filterInputValue hook into
 * the model, then refreshTotals rewrites the row, column and grand total views, which it finds
 * again through string keys in two maps. setup and setItems must both run before cells are
 * requested, since getView reads the row and column lists and the totals scan the item list.
 */
package com.cytatix.operator.widget.specTable;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import app.keyboard.NumberKeyboardHelper;
import app.model.TitledObject;

import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the model for each cell, the layout and extra binding, and may override the
 * protected hooks for input filtering, cascade values, clearing, focus and the color limit.
 */
public abstract class BaseSpecTableAdapter extends BaseAdapter {
    protected int columnCount;
    protected int rowCount;
    /**
     * Digits after the point used when formatting every value, hint and total; also handed to the
     * input filter of editable cells.
     */
    protected int decimalPlaces;
    protected NumberKeyboardHelper controller;
    /**
     * Only items whose id equals this value count toward totals or receive propagated values; it
     * stays 0 until setGroupId is called.
     */
    private long groupId = 0;
    private boolean readOnly;
    private boolean decimalInput;
    private boolean colorEnabled;
    private boolean hintEnabled;

    private List rows;
    private List columns;
    private List items;
    /**
     * Editable cell views keyed by itemKey; each render replaces the entry, so lookups reach the
     * view created last for that cell.
     */
    private HashMap textViews = new HashMap();
    /**
     * Total cell views keyed by rowTotalKey, columnTotalKey or grandTotalKey, so edits can refresh
     * them without rebinding the grid.
     */
    private HashMap totalViews = new HashMap();
    /**
     * Boxed so that the device check runs once, on first use in isShowDefault.
     */
    private Boolean showDefault;
    protected int gravity;
    protected SpecTableListener tableListener;
    protected SpecItemListener itemListener;

    public BaseSpecTableAdapter() {
    }

    protected abstract SpecTableItemModel createItemModel(TitledObject rowElement, TitledObject colElement);

    protected abstract void bindItem(final int row, final int rank, SuperEditText textView,
                                     SpecTableItemModel itemModel);

    protected abstract int getLayoutId();

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setDecimalInput(boolean decimalInput) {
        this.decimalInput = decimalInput;
    }

    public void setTableListener(SpecTableListener tableListener) {
        this.tableListener = tableListener;
    }

    public void setItemListener(SpecItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * maxRows and maxColumns set getCount and are used as indexes into the row and column lists in
     * getView, so they must not exceed those lists' sizes. The keyboard helper, if given, shows on
     * focus, hides on focus loss, and gets a listener with no model, which later rebuilds one from
     * the view tag.
     */
    public void setup(List rowItems, List colItems, NumberKeyboardHelper keyboardHelper,
                      int decimalLength, int maxRows, int maxColumns) {
        decimalPlaces = decimalLength;
        this.rowCount = maxRows;
        this.columnCount = maxColumns;
        this.rows = rowItems;
        this.columns = colItems;
        this.controller = keyboardHelper;
        if (this.controller != null) {
            this.controller.setHideOnFocusLoss(true);
            this.controller.setShowOnFocus(true);
            this.controller.setFocusChangeListener(new ItemFocusListener(null));
        }
        notifyDataSetChanged();
    }

    /**
     * Also tells the table listener the edit state changed, passing true and false; the new
     * setting only affects hints of cells rendered after this call.
     */
    public void setHintEnabled(boolean enabled) {
        hintEnabled = enabled;
        if (tableListener != null) {
            tableListener.onSpecEditStateChanged(true, false);
        }
    }

    /**
     * Null becomes an empty list so the total scans and subclass lookups can iterate it without a
     * check.
     */
    public void setItems(List itemList) {
        this.items = itemList == null ? new ArrayList() : itemList;
    }

    public void setColorEnabled(boolean colorEnabled) {
        this.colorEnabled = colorEnabled;
    }

    /**
     * Zeroes every model, total ones included, lets the subclass clear its own fields through
     * clearItem, then re-renders so views and totals show the zeros.
     */
    public void clearSpecData() {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            SpecTableItemModel itemModel = (SpecTableItemModel) iterator.next();
            itemModel.setValue(0d);
            clearItem(itemModel);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One cell per row and column pair, e.g. 3 rows by 4 columns gives 12 positions.
        return rowCount * columnCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row-major order: with 4 columns, position 9 is row 9 / 4 = 2 and column 9 % 4 = 1.
        return createItemView(
                position / columnCount,
                position % columnCount,
                position,
                convertView,
                parent);
    }

    private View createItemView(final int row, final int rank, int position, View convertView,
                                ViewGroup parent) {
        // A new view is inflated on every call, so each render registers a fresh text view in the
        // maps below.
        View view = View.inflate(parent.getContext(), getLayoutId(), null);
        final SuperEditText textView = (SuperEditText) view.findViewById(R.id.item_text);
        if (isDecimalInput()) {
            textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        TitledObject rowElement = (TitledObject) rows.get(row);
        TitledObject colElement = (TitledObject) columns.get(rank);
        SpecTableItemModel itemModel = createItemModel(rowElement, colElement);
        itemModel.setRow(row);
        itemModel.setRank(rank);
        // A cell is a total when either its row or its column element has no object attached.
        itemModel.setIsTotal(rowElement.getObject() == null || colElement.getObject() == null);

        if (itemModel.isTotal()) {
            textView.setEnabled(false);

            // A cell with no row object but a column object sums that column and is registered
            // under the column's key.
            if (rowElement.getObject() == null && colElement.getObject() != null) {
                totalViews.put(columnTotalKey(rank), textView);
                fillColumnTotal(textView, rank);
            }
            // A cell with no column object but a row object sums that row.
            if (colElement.getObject() == null && rowElement.getObject() != null) {
                totalViews.put(rowTotalKey(row), textView);
                fillRowTotal(textView, row);
            }
            // The cell with neither object sums everything; row 0's total view, if already
            // registered, is filled again at the same time.
            if (rowElement.getObject() == null && colElement.getObject() == null) {
                totalViews.put(grandTotalKey(), textView);
                fillGrandTotal(textView);

                SuperEditText rowTotalText = (SuperEditText) totalViews.get(rowTotalKey(0));
                if (rowTotalText != null) {
                    fillRowTotal(rowTotalText, 0);
                }
            }

        } else {
            String key = itemKey(row, rank);
            textViews.remove(key);
            textViews.put(itemKey(row, rank), textView);

            // Read-only mode disables editing and select-all, but the cell still shows its value.
            textView.setEnabled(!readOnly);
            textView.setSelectAllOnFocus(!readOnly);

            EditTextUtils.setDecimalFilter(textView, 8, decimalPlaces);

            // A gravity of 0 keeps the layout's own alignment; any other value is combined with
            // CENTER.
            if (gravity != 0) {
                textView.setGravity(gravity | Gravity.CENTER);
                // 右对齐时补上右侧内边距
                if (gravity == Gravity.END) {
                    textView.setPadding(
                            0,
                            0,
                            parent.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_15),
                            0);
                }
            }

            // The text is set before the watchers below are attached, so this initial value does
            // not flow back into the model or the totals.
            setItemText(itemModel, textView);
            if (!readOnly) {
                // Three focus paths: on devices where isShowDefault is true the soft keyboard is
                // blocked and focus goes to a listener bound to this model; with a keyboard helper
                // the row and column elements are stored in the view tag so the helper's shared
                // listener can rebuild a model; otherwise the model-bound listener is used
                // directly.
                if (isShowDefault()) {
                    EditTextUtils.disableSoftInput(textView);
                    textView.setOnFocusChangeListener(new ItemFocusListener(itemModel));
                } else if (controller != null) {
                    textView.setTag(new Object[] {rowElement, colElement});
                    controller.attach(textView);
                } else {
                    textView.setOnFocusChangeListener(new ItemFocusListener(itemModel));
                }
                textView.addTextChangedListener(new ItemTextWatcher(textView, itemModel));
                // The view's own watcher is added after the item watcher, so it is called after
                // the model has been updated.
                textView.addTextChangedListener(textView.textWatcher);
            }

            // The hint shows the model's hint value, which the subclass sets, only while hints are
            // enabled.
            textView.setHint(isHintEnabled() ? NumberFormatUtils.formatDecimal(itemModel.getHintValue(), decimalPlaces): "");
            // bindItem runs last, after the view is registered and watched, so text a subclass
            // sets here still reaches the model.
            bindItem(row, rank, textView, itemModel);
        }

        return view;
    }

    public boolean isShowDefault() {
        if (showDefault == null) {
            showDefault = DeviceProperties.DeviceChecks.isKnownPosDevice();
        }
        return showDefault;
    }

    public boolean isDecimalInput() {
        return decimalInput;
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public boolean isColorEnabled() {
        return colorEnabled;
    }

    /**
     * Hook that adjusts a value copied into a cell by propagateValue; the default keeps the value.
     */
    protected double computeCascadeValue(SpecTableItemModel skuDetail, double value) {
        return value;
    }

    protected void onItemFocus(SuperEditText textView, boolean hasFocus, SpecTableItemModel skuDetail) {

    }

    /**
     * Hook run on every text change; returning a different value makes the watcher rewrite the
     * field. The default passes the value through.
     */
    protected double filterInputValue(SuperEditText editText, SpecTableItemModel skuDetail,
                                      double rawValue) {
        return rawValue;
    }

    protected void clearItem(SpecTableItemModel skuDetail) {
    }

    /**
     * One edited cell can change its row total, its column total and the grand total.
     */
    private void refreshTotals(SpecTableItemModel skuDetail) {
        refreshRowTotal(skuDetail.getRow());
        refreshColumnTotal(skuDetail.getRank());
        refreshGrandTotal();
    }

    private void refreshRowTotal(int row) {
        EditText textView = (EditText) totalViews.get(rowTotalKey(row));
        if (textView != null) {
            fillRowTotal(textView, row);
        }
    }

    private void refreshColumnTotal(int rank) {
        EditText textView = (EditText) totalViews.get(columnTotalKey(rank));
        if (textView != null) {
            fillColumnTotal(textView, rank);
        }
    }

    private void refreshGrandTotal() {
        EditText textView = (EditText) totalViews.get(grandTotalKey());
        if (textView != null) {
            fillGrandTotal(textView);
        }
    }

    /**
     * Only cells with a registered view are redrawn; a model whose cell has no view just keeps its
     * new value.
     */
    private void refreshItemText(SpecTableItemModel itemModel) {
        SuperEditText textView =
                (SuperEditText) textViews.get(itemKey(itemModel.getRow(), itemModel.getRank()));
        if (textView != null) {
            textView.setCursorLast(false);
            setItemText(itemModel, textView);
            textView.setCursorLast(true);
        }
    }

    private void setItemText(SpecTableItemModel itemModel, SuperEditText textView) {
        if (textView != null) {
            String valueText = NumberFormatUtils.formatDecimal(itemModel.getValue(), decimalPlaces);
            // 可编辑时零值显示为空
            if (readOnly || !valueText.equals("0")) {
                textView.setText(valueText);
            } else {
                textView.setText("");
            }
            // The color is reapplied on every text set, so a redraw reflects the current limit.
            applyValueColor(textView, itemModel);
        }
    }

    /**
     * Red when the value exceeds the limit from getLimitValue, black otherwise, e.g. with a limit
     * of 5 a value of 6 is red and 5 is black; with coloring off the layout's color is left as is.
     */
    private void applyValueColor(SuperEditText textView, SpecTableItemModel itemModel) {
        if (isColorEnabled()) {
            double hintValue = getLimitValue(itemModel);
            if (textView != null) {
                if (itemModel.getValue() > hintValue) {
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.kpRed));
                } else {
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.black));
                }
            }
        }
    }

    /**
     * Sums the non-total models of the current group with DoubleUtils.add2 and reports the sum to
     * the table listener on every fill, including the first render.
     */
    private void fillGrandTotal(EditText totalText) {
        double totalQuantity = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            SpecTableItemModel itemModel = (SpecTableItemModel) iterator.next();
            if (itemModel.getId() != getGroupId()) {
                continue;
            }
            if (!itemModel.isTotal()) {
                totalQuantity = DoubleUtils.add2(itemModel.getValue(), totalQuantity);
            }
        }

        if (totalText != null) {
            totalText.setText(NumberFormatUtils.formatDecimal(totalQuantity, decimalPlaces));
        }
        if (tableListener != null) {
            tableListener.onTotalQtyChanged(totalQuantity);
        }
    }

    private void fillColumnTotal(EditText totalText, int rank) {
        double totalQuantity = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            SpecTableItemModel itemModel = (SpecTableItemModel) iterator.next();
            if (itemModel.getId() != getGroupId()) {
                continue;
            }
            if (itemModel.getRank() != rank) {
                continue;
            }
            if (!itemModel.isTotal()) {
                totalQuantity = DoubleUtils.add2(itemModel.getValue(), totalQuantity);
            }
        }

        if (totalText != null) {
            totalText.setText(NumberFormatUtils.formatDecimal(totalQuantity, decimalPlaces));
        }

        // With a single column the column total is also reported as the total quantity.
        if (columns.size() == 1 && tableListener != null) {
            tableListener.onTotalQtyChanged(totalQuantity);
        }
    }

    /**
     * Unlike the column and grand totals, a row total is only shown, never reported to the
     * listener.
     */
    private void fillRowTotal(EditText totalText, int row) {
        double totalQuantity = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            SpecTableItemModel itemModel = (SpecTableItemModel) iterator.next();
            if (itemModel.getId() != getGroupId()) {
                continue;
            }
            if (itemModel.getRow() != row) {
                continue;
            }
            if (!itemModel.isTotal()) {
                totalQuantity = DoubleUtils.add2(itemModel.getValue(), totalQuantity);
            }
        }
        if (totalText != null) {
            totalText.setText(NumberFormatUtils.formatDecimal(totalQuantity, decimalPlaces));
        }
    }

    protected double getLimitValue(SpecTableItemModel skuDetail) {
        return skuDetail.getHintValue();
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * The three key builders use different text patterns, so row, column and grand totals never
     * collide in totalViews.
     */
    private String rowTotalKey(int index) {
        String result = index + "-rankTotal";
        return result;
    }

    private String columnTotalKey(int index) {
        String result = index + "-rowTotal";
        return result;
    }

    private String grandTotalKey() {
        String result = "total";
        return result;
    }

    /**
     * Public so subclasses can find the view currently shown for a cell through getTextViews.
     */
    public String itemKey(int row, int rank) {
        String result = row + "-" + rank + "-item";
        return result;
    }

    public HashMap getTextViews() {
        return textViews;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public List getItems() {
        return items;
    }

    /**
     * Used both per cell with a model and by the keyboard helper with a null model.
     */
    private class ItemFocusListener implements View.OnFocusChangeListener {
        private SpecTableItemModel skuDetail;

        ItemFocusListener(SpecTableItemModel detailSku) {
            this.skuDetail = detailSku;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            SuperEditText editText = (SuperEditText) v;
            if (controller != null) {
                // The helper is pointed at whichever cell received the focus event.
                controller.setEditText(editText);
            }
            if (itemListener != null) {
                // With no model, one is built from the row and column elements that createItemView
                // stored in the tag; after reporting it the method returns, so onItemFocus is not
                // called on this path.
                if (skuDetail == null) {
                    Object tag = editText.getTag();
                    if (tag != null) {
                        Object[] viewTags = (Object[]) tag;
                        if (viewTags.length > 1) {
                            itemListener.onItemFocusChanged(hasFocus,
                                    skuDetail == null ? createItemModel(
                                            (TitledObject) viewTags[0],
                                            (TitledObject) viewTags[1]) : skuDetail);
                            return;
                        }
                    }
                }
                // Reached with the bound model, or with null when no usable tag is present.
                itemListener.onItemFocusChanged(hasFocus, skuDetail);
            }
            onItemFocus(editText, hasFocus, skuDetail);
        }
    }

    private class ItemTextWatcher implements TextWatcher {
        private SpecTableItemModel skuDetail;
        private SuperEditText editText;

        ItemTextWatcher(SuperEditText textView, SpecTableItemModel detailSku) {
            this.editText = textView;
            this.skuDetail = detailSku;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Parses the text, lets the subclass filter it, rewrites the field if the filter
            // changed the number, then stores the value and recomputes totals only when it differs
            // from the model.
            double parsedValue = NumberUtils.parseDouble(s.toString());
            double filteredValue = filterInputValue(editText, skuDetail, parsedValue);

            if (parsedValue != filteredValue) {
                // A filtered zero clears the field, matching the blank display of zero in editable
                // cells.
                String filteredText = filteredValue == 0 ? "" :
                        NumberFormatUtils.formatDecimal(filteredValue, decimalPlaces);
                editText.setTextWithoutWatchers(filteredText, this);

                // The cursor is moved to the end only for a non-empty rewrite in a focused field.
                if (filteredValue != 0 && editText.isFocused()) {
                    EditTextUtils.moveCursorToEnd(editText);
                }
            }
            // Example: text that parses to the value already held, such as 12 in a cell holding
            // 12, changes nothing; typing 13 stores 13 and refreshes its row, column and grand
            // totals.
            if (filteredValue != skuDetail.getValue()) {
                skuDetail.setValue(filteredValue);
                applyValueColor(editText, skuDetail);
                refreshTotals(skuDetail);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public interface SpecTableListener {
        void onSpecEditStateChanged(boolean isHint, boolean isSpecEdit);

        void onTotalQtyChanged(double quantity);

        void onSpecFlagChanged(boolean hasSpec);
    }

    public interface SpecItemListener {
        void onItemFocusChanged(boolean hasFocus, Object detailSku);

        void onItemEdited(int row, int rank, SuperEditText editText);
    }

    /**
     * 将数量传播到同一行或同一列中其后的规格
     *
     * @param skuDetail  起始规格
     * @param horizontal 横向传播
     * @param resetValue 为true时传播0
     */
    public void propagateValue(SpecTableItemModel skuDetail, boolean horizontal, boolean resetValue) {
        // Example: a horizontal spread from row 1, rank 0 in a table with 3 columns copies row 1's
        // value into ranks 1 and 2 of row 1, each passed through computeCascadeValue, then
        // refreshes row 1's total, column totals 1 and 2, and the grand total.
        double spreadValue = !resetValue ? skuDetail.getValue() : 0;
        for (Object item : items) {
            SpecTableItemModel detailSku = (SpecTableItemModel) item;
            if (horizontal) {
                if (detailSku.getId() == getGroupId()
                        && detailSku.getRank() > skuDetail.getRank()
                        && detailSku.getRow() == skuDetail.getRow()) {
                    detailSku.setValue(computeCascadeValue(detailSku, spreadValue));
                    refreshItemText(detailSku);
                }
            } else {
                if (detailSku.getId() == getGroupId()
                        && detailSku.getRow() > skuDetail.getRow()
                        && detailSku.getRank() == skuDetail.getRank()) {
                    detailSku.setValue(computeCascadeValue(detailSku, spreadValue));
                    refreshItemText(detailSku);
                }
            }
        }
        // Totals are refreshed once after the loop instead of once per changed cell.
        if (horizontal) {
            refreshRowTotal(skuDetail.getRow());
            for (int i = skuDetail.getRank() + 1; i < columns.size(); ++i) {
                refreshColumnTotal(i);
            }
        } else {
            refreshColumnTotal(skuDetail.getRank());
            for (int i = skuDetail.getRow() + 1; i < rows.size(); ++i) {
                refreshRowTotal(i);
            }
        }
        refreshGrandTotal();
    }
}
