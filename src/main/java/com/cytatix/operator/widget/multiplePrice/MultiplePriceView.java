/*
 * A LinearLayout that shows a product's units as rows and its enabled price types as columns, with
 * an editable price cell at each row and column and a fixed unit column on the left. The header
 * row and body scroll sideways together, because each scroll view's listener scrolls the other
 * one. Callers call setupPriceView to build the columns and adapter, setPrecisions, then
 * setProduct to bind units, which rebuilds the unit headers and refreshes the grid. The adapter
 * finds or creates one MultiplePriceItemModel per price type and unit in the shared priceItems
 * list, and tags each cell's EditText with a "priceTypeId-unitId" key. Typing in a cell fires
 * PriceCellWatcher, which stores the value and recalculates related cells through unit ratios and
 * the price ratio settings, reporting base price and unit name changes to the listener.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;


import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MultiplePriceView extends LinearLayout {

    /**
     * Kept from the constructor; setupPriceView reads the purchase price label from it.
     */
    private Context context;

    // 单位列相关控件
    private EditText unitNameEdit = null;     // 最左侧第一个单位名称编辑栏
    private LinearLayout columnsTitleView = null;       // 价格类型名称列
    private LinearLayout rowTitleView = null;           // 单位名称列
    private CustomGridView gridView = null;            // 里面展示商品价格
    private LinearLayout titleLeftLayout;   // 左上角

    /**
     * Paired with bodyScrollView: initView makes each one's scroll listener scroll the other to
     * the same x and y.
     */
    private KpHorizontalScrollView headScrollView = null;   // 上面控制x位移
    private KpHorizontalScrollView2 bodyScrollView = null;  // 下面控制x位移

    /**
     * Created in setupPriceView; until then it is null and refreshAdapter does nothing.
     */
    private PriceGridAdapter adapter = null;

    /**
     * Raw list of ProductSetting.PriceType whose index is the grid column index. It is loaded in
     * initView (not in layout preview), and purchase mode inserts the type with id 999 at index 0.
     */
    private List priceTypes = null;
    /**
     * Raw list of Product.Unit assigned by setProduct; a unit's index is its row in both the
     * header column and the grid, and price models index into it through getUnitIndex.
     */
    private List units = null;
    /**
     * When true, the first unit name can't be edited, row clicks are ignored, and the history icon
     * and add-unit button are hidden.
     */
    private boolean purchaseMode = false;
    /**
     * Supplies basePriceCode, price1Ratio to price6Ratio and numPrecision; propagatePrice
     * dereferences it, so it must be set by setupPriceView before any cell text changes.
     */
    private PriceRatioSettingResp priceRatioSetting;

    /**
     * One model per price type and unit cell, created lazily as cells are bound or up front by
     * addPriceItemsForUnit; the getter returns and the setter replaces this same reference.
     */
    private List<MultiplePriceItemModel> priceItems = new ArrayList<>();
    /**
     * Maps a cell key to the watcher most recently attached for that cell.
     */
    private final HashMap textWatcherMap = new HashMap();

    /**
     * Set by applyColumnCount; getView divides by it, so it must be non-zero whenever the adapter
     * reports items.
     */
    private int columnCount = 0;     // 产品售价个数
    /**
     * Set at the end of refreshUnitHeaders; getCount is unitCount × columnCount, so it is 0 until
     * units are shown.
     */
    private int unitCount = 0;       // 单位个数（包含多级单位）
    private int fixedWidth = 0;
    private int columnWidth = 0;  // 售价类型列宽度
    private int itemHeight = 0;
    /**
     * 135dp normally and the full display width when price authority is off; buildColumnTitles and
     * refreshUnitHeaders read it, so setPriceAuthority should run before them.
     */
    private int unitColumnWidth = 0;    // 单位列（第一列）宽度
    private float textSize = 0;
    /**
     * Decimal places used by the cell input filter and by formatting of derived prices;
     * ratioPrecision formats the unit ratio shown in the row headers.
     */
    private int pricePrecision;
    private int ratioPrecision;

    private OnMultiplePriceListener listener;
    /**
     * When false, the grid and price headers are hidden, grid focus isn't cleared in setProduct,
     * and updatePricesForUnit and addPriceItemsForUnit return at once.
     */
    private boolean latestPriceAuthority = true;//最新价格权限
    /**
     * setProduct hides the add-unit button once the unit count reaches this; setPrecisions can
     * change it.
     */
    private int maxUnitCount = 3;

    public MultiplePriceView(Context context) {
        super(context);
        initView(context);
    }

    public MultiplePriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Resolves the dimension resources, inflates the layout into this view, and wires the add-unit
     * click and the two-way scroll sync before any data is set.
     */
    private void initView(Context context) {
        this.context = context;

        fixedWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_40);
        columnWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_115);
        itemHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50);
        unitColumnWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_135);
        textSize = getContext().getResources().getDimension(R.dimen.sp_17);

        View view = View.inflate(getContext(), R.layout.multiple_price_gridview, this);
        titleLeftLayout = view.findViewById(R.id.title_left);
        historyIcon = view.findViewById(R.id.iv_history_unit);
        gridView = view.findViewById(R.id.gridview);
        addUnitLayout = view.findViewById(R.id.ll_add_unit);
        columnsTitleView = view.findViewById(R.id.columns_title_view);
        rowTitleView = view.findViewById(R.id.row_title_view);

        headScrollView = view.findViewById(R.id.head_scrollview);
        bodyScrollView = view.findViewById(R.id.body_scrollview);

        addUnitLayout.setOnClickListener(this::onAddUnitClick);
        headScrollView.setScrollViewListener(this::syncBodyScroll);
        bodyScrollView.setScrollViewListener(this::syncHeadScroll);

        // In the layout editor priceTypes stays null, so buildColumnTitles returns early.
        if (!isInEditMode()) {
            priceTypes = PriceTypeUtils.getEnabledPriceTypes();
        }
    }

    /**
     * Rebuilds one title per price type and picks the column width. Fewer than three types share
     * the space beside the unit column: with a 1080px display and 405px unit column, 2 types give
     * (1080−405−3)/2 = 336. Three or more use the width for two columns less fixedWidth: with
     * fixedWidth 120, (1080−405−2−120)/2 = 276, and the rest are reached by scrolling.
     */
    private void buildColumnTitles() {
        if (priceTypes == null || priceTypes.size() < 1) {
            return;
        }

        // The width formulas below read the cached ScreenUtils2.displayWidth, so getDisplayWidth
        // is called first while that value is still 0.
        if (ScreenUtils2.displayWidth == 0) {
            ScreenUtils2.getDisplayWidth(getContext());
        }
        columnsTitleView.removeAllViews();
        columnsTitleView.setPadding(0, 0, 0, 1);// 设置底边线条
        // 标题栏上的单元格数量小于3，填满列头。否则两列的宽度固定。
        if (priceTypes.size() < 3) {
            columnWidth = (ScreenUtils2.displayWidth - unitColumnWidth - 3) / priceTypes.size();
        } else {
            columnWidth = (ScreenUtils2.displayWidth - unitColumnWidth - 2 - fixedWidth) / 2;
        }
        for (int i = 0; i < priceTypes.size(); i++) {
            String col = ((ProductSetting.PriceType) priceTypes.get(i)).priceTypeName;
            TextView textView = new TextView(getContext());
            LayoutParams params = new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
            // The 1px right margin separates titles; applyColumnCount adds 1px per column to the
            // grid width so cells stay under their titles.
            params.setMargins(0, 0, 1, 0);
            textView.setLayoutParams(params);
            textView.setText(col);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(5, 0, getContext().getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FAFAFA));
            columnsTitleView.addView(textView);
        }
        applyColumnCount(priceTypes.size());
    }

    /**
     * Keeps the grid in line with the titles and sets the columnCount that the adapter divides by.
     * For example, 3 columns of 276px make a grid (276 × 3) + 3 = 831px wide.
     */
    private void applyColumnCount(int priceTypeLength) {
        columnCount = priceTypeLength;
        gridView.setNumColumns(priceTypeLength);
        gridView.setColumnWidth(columnWidth);

        int gvWidth = columnWidth * priceTypeLength + priceTypeLength;
        LayoutParams params = new LayoutParams(gvWidth, LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    /**
     * Only rows after the first get this click handler; in purchase mode the click is dropped.
     */
    private void onUnitItemClick(int position, View v) {
        if (listener != null && !purchaseMode) {
            listener.onUnitSelected(position, false);
        }
    }

    /**
     * Blocked with a toast while the first unit's trimmed name is empty; otherwise reports the
     * last unit index with isAdd true, so units must already be set.
     */
    private void onAddUnitClick(View v) {
        if (checkUnitNameEmpty(R.string.unit_name_hint)) {
            return;
        }
        if (listener != null) {
            listener.onUnitSelected(units.size() - 1, true);
        }
    }

    private void syncBodyScroll(int x, int y, int oldX, int oldY) {
        bodyScrollView.scrollTo(x, y);
    }

    private void syncHeadScroll(int x, int y, int oldX, int oldY) {
        headScrollView.scrollTo(x, y);
    }

    /**
     * 无价格权限时单位列撑满整行
     */
    private void expandTitleLeft() {
        // The cast works because this view is a LinearLayout, so LayoutParams here is
        // LinearLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) titleLeftLayout.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        titleLeftLayout.setLayoutParams(lp);
    }

    /**
     * 恢复单位列的宽度
     */
    private void shrinkTitleLeft() {
        LayoutParams lp = (LayoutParams) titleLeftLayout.getLayoutParams();
        lp.width = unitColumnWidth;
        titleLeftLayout.setLayoutParams(lp);
    }

    /**
     * FOCUS_LEFT moves the header to its left edge.
     */
    private void scrollHeadToEnd() {
        if (headScrollView != null) {
            headScrollView.fullScroll(View.FOCUS_LEFT);
        }
    }

    /**
     * For price type 3 and unit 12 this gives "3-12". It is used as the EditText tag so cells can
     * be found with findViewWithTag, and as the textWatcherMap key.
     */
    private Object buildCellKey(MultiplePriceItemModel model) {
        return model.getPriceTypeId() + "-" + model.getUnitId();
    }

    /**
     * The model is updated before setText, so the cell's own watcher sees an equal value and
     * returns instead of cascading again. A cell that is off screen has no view, and only its
     * model changes.
     */
    private void refreshPriceCell(MultiplePriceItemModel changedModel, String value, int col) {
        changedModel.setValue(value);

        EditText contentEt = (EditText) gridView.findViewWithTag(buildCellKey(changedModel));
        if (contentEt == null) {
            return;
        }
        // A value of "0" is shown as an empty cell, matching the watcher that stores an empty cell
        // as "0".
        contentEt.setText(value.equals("0") ? "" : value);

        // The cursor moves to the end only for a base price cell whose row equals col, the edited
        // row passed in by propagatePrice.
        if (changedModel.getPriceTypeCode() == priceRatioSetting.basePriceCode && changedModel.getUnitIndex() == col) {
            EditTextUtils.moveCursorToEnd(contentEt);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 接口定义
    ///////////////////////////////////////////////////////////////////////////

    public interface OnMultiplePriceListener {
        /**
         * A row click sends that row's index with false; the add-unit button sends the last unit
         * index with true.
         */
        void onUnitSelected(int position, boolean isAdd);

        /**
         * Called with the first unit after its name field changes and the unit's name has been
         * updated.
         */
        void onUnitNameChanged(Product.Unit unit, String value);

        /**
         * Called only when the base price on the first unit row changes.
         */
        void onBasePriceChanged(double value);
    }

    public void setOnMultiplePriceViewListener(OnMultiplePriceListener listener) {
        this.listener = listener;
    }

    /**
     * 所有创建的价格项
     */
    public List<MultiplePriceItemModel> getMultiplePriceItemModels() {
        // Returns the live list that the adapter and watchers change, so callers see later edits.
        return priceItems;
    }

    /**
     * Cells bound afterwards look up models in, and append new ones to, the given list.
     */
    public void setMultiplePriceItemModels(List<MultiplePriceItemModel> items) {
        this.priceItems = items;
    }

    /**
     * 适配器
     */
    class PriceGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // 0 until both refreshUnitHeaders and buildColumnTitles have run.
            return unitCount * columnCount;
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
            // Positions fill row by row: with 3 columns, position 7 is row 2 and column 1.
            int we = position / columnCount;
            int col = position % columnCount;
            return createItemView(we, col, position, convertView, parent);
        }

        private View createItemView(int row, int col, int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every bind makes a new EditText and a new watcher.
            View view = View.inflate(getContext(), R.layout.multiple_price_item_gridview, null);
            view.setLayoutParams(new AbsListView.LayoutParams(
                    LayoutParams.MATCH_PARENT, itemHeight));

            ProductSetting.PriceType priceType = (ProductSetting.PriceType) priceTypes.get(col);
            long priceTypeId = priceType.priceTypeId;
            long unitId = ((Product.Unit) units.get(row)).getUnitId();
            EditText priceEt = view.findViewById(R.id.item_text);
            // 999 is the purchase price type added in setupPriceView; its cells are read-only.
            priceEt.setEnabled(priceTypeId != 999L);   //不能编辑进货价

            // The input filter uses pricePrecision, so setPrecisions must run before cells are
            // bound.
            EditTextUtils.setDecimalFilter(priceEt, 8, pricePrecision);

            // 尝试从已创建的价格项中取出当前关注的售价
            MultiplePriceItemModel priceItem = findPriceItem(priceTypeId, unitId);
            // The first time a cell is shown, its model is created and added to the shared list,
            // so priceItems grows as rows are displayed.
            if (priceItem == null) {
                priceItem = new MultiplePriceItemModel(priceTypeId, unitId, priceType.priceTypeCode);
                priceItems.add(priceItem);
            }
            // Indices are refreshed on every bind; propagatePrice uses them to index into units
            // and to compare rows and columns.
            priceItem.setUnitIndex(row);
            priceItem.setPriceTypeIndex(col);
            priceItem.setPriceTypeName(priceType.priceTypeName);
            // The text is set before the watcher is attached, so filling the cell doesn't start a
            // price cascade.
            priceEt.setText(priceItem.getValue());
            priceEt.setTag(buildCellKey(priceItem));// tag中行列，定位编辑框，方便联动

            // 是否设置全选
            priceEt.setSelectAllOnFocus(true);
            // 特定POS机上获取焦点时不弹出键盘
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(priceEt);
            }

            // A one-time focus request stored on the model: the cell takes focus once and the flag
            // is cleared.
            if (priceItem.isFocusPending()) {
                priceEt.requestFocus();
                priceItem.setFocusPending(false);
            }

            // 先取消已有的textwatcher再添加
            if (textWatcherMap.containsKey(priceEt.getTag())) {
                priceEt.removeTextChangedListener((TextWatcher) textWatcherMap.get(priceEt.getTag()));
            }
            // The new watcher is bound to this cell's model and stored under the cell key.
            PriceCellWatcher watcher = new PriceCellWatcher(priceItem);
            priceEt.addTextChangedListener(watcher);
            textWatcherMap.put(priceEt.getTag(), watcher);

            return view;
        }

        private MultiplePriceItemModel findPriceItem(long priceId, long unitId) {
            if (priceItems != null) {
                for (Object obj : priceItems) {
                    MultiplePriceItemModel item = (MultiplePriceItemModel) obj;
                    if (item.getPriceTypeId() == priceId && item.getUnitId() == unitId) {
                        return item;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 价格变动监听器
     */
    class PriceCellWatcher implements TextWatcher {
        /**
         * Each watcher writes only to the model it was built for, even if the list is later
         * replaced.
         */
        private MultiplePriceItemModel priceItem; // 该watcher所属的值对象

        public PriceCellWatcher(MultiplePriceItemModel priceItem) {
            this.priceItem = priceItem;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Clearing a cell stores "0". An unchanged value returns early, which also stops the
         * setText calls from refreshPriceCell and propagatePrice from starting another cascade.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String value = s.toString();
            if (value.equals("")) {
                value = "0";
            }
            if (value.equals(priceItem.getValue())) {
                return;
            }// 值没有变化

            propagatePrice(priceItem, value);
        }

        /**
         * 传播价格变化，联动其他售价
         */
        private void propagatePrice(MultiplePriceItemModel changedModel, String value) {
            // Stored first, so the lookups below read the new value from the changed model.
            changedModel.setValue(value);

            if (priceItems == null) {
                return;
            }
            //修改非基础售价，联动同一售价方案的下级单位
            if (changedModel.getPriceTypeCode() != priceRatioSetting.basePriceCode) {
                // Carries the previous derived row's price; the chain works only if priceItems
                // lists lower rows after higher ones. When it is empty, the edited value is used
                // instead.
                String nextPriceVal = "";
                for (MultiplePriceItemModel model : priceItems) {
                    // 找到全部属于同一售价方案的，且位于当前编辑cell右侧的cell，触发其重算
                    if (changedModel.getPriceTypeId() == model.getPriceTypeId()
                            && model.getUnitIndex() > changedModel.getUnitIndex()) {
                        Product.Unit unit = (Product.Unit) units.get(model.getUnitIndex());
                        double unitRatio;
                        String priceStr;
                        if (model.getUnitIndex() == 1) {
                            unitRatio = unit.unitRatio;
                            priceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(NumberUtils.parseDouble(value), unitRatio), pricePrecision);
                            nextPriceVal = priceStr;
                        } else if (model.getUnitIndex() == 2) {
                            unitRatio = DoubleUtils.divide2(unit.unitRatio, ((Product.Unit) units.get(1)).unitRatio);

                            double targetPrice = NumberUtils.parseDouble(TextUtils.isEmpty(nextPriceVal) ? value : nextPriceVal);
                            priceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(targetPrice, unitRatio), pricePrecision);
                            nextPriceVal = priceStr;
                        } else if (model.getUnitIndex() == 3) {
                            unitRatio = DoubleUtils.divide2(unit.unitRatio, ((Product.Unit) units.get(2)).unitRatio);

                            double targetPrice = NumberUtils.parseDouble(TextUtils.isEmpty(nextPriceVal) ? value : nextPriceVal);
                            priceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(targetPrice, unitRatio), pricePrecision);
                            nextPriceVal = priceStr;
                        } else if (model.getUnitIndex() == 4) {
                            unitRatio = DoubleUtils.divide2(unit.unitRatio, ((Product.Unit) units.get(3)).unitRatio);
                            double targetPrice = NumberUtils.parseDouble(TextUtils.isEmpty(nextPriceVal) ? value : nextPriceVal);
                            priceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(targetPrice, unitRatio), pricePrecision);
                        } else {
                            priceStr = "";
                        }

                        // Set before setText so the target cell's watcher sees an equal value and
                        // doesn't cascade.
                        model.setValue(priceStr);

                        EditText contentEt = (EditText) gridView.findViewWithTag(buildCellKey(model));
                        if (contentEt != null) {
                            contentEt.setText(priceStr.equals("0") ? "" : priceStr);
                        }
                    }
                }
            } else { // 修改基础售价，按比例联动其它售价
                for (MultiplePriceItemModel model : priceItems) {
                    // Looked up for every model, so each model's unit index must be a valid index
                    // into units.
                    Product.Unit nextUnit = (Product.Unit) units.get(model.getUnitIndex());
                    Product.Unit preUnit = (Product.Unit) units.get(changedModel.getUnitIndex());

                    // 同一单位的其它售价
                    if (model.getUnitIndex() == changedModel.getUnitIndex()
                            && changedModel.getPriceTypeIndex() != model.getPriceTypeIndex()) {
                        // Stays "0", shown as an empty cell, when the code's ratio is 0 or the
                        // code is outside 1 to 6.
                        String strPrice = "0";

                        switch (model.getPriceTypeCode()) {
                            case 1:
                                if (priceRatioSetting.price1Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 2:
                                if (priceRatioSetting.price2Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 3:
                                if (priceRatioSetting.price3Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 4:
                                if (priceRatioSetting.price4Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 5:
                                if (priceRatioSetting.price5Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 6:
                                if (priceRatioSetting.price6Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            default:
                                break;
                        }

                        // Passes the edited row as col, the row refreshPriceCell uses to decide
                        // whether to move the cursor.
                        refreshPriceCell(model, strPrice, changedModel.getUnitIndex());
                    }
                    // 下级单位的售价
                    else if (model.getUnitIndex() > changedModel.getUnitIndex()) {
                        double unitRatio = DoubleUtils.divide2(nextUnit.unitRatio, preUnit.unitRatio);
                        String strPrice = "0";

                        switch (model.getPriceTypeCode()) {
                            case 1:
                                if (priceRatioSetting.price1Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 2:
                                if (priceRatioSetting.price2Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 3:
                                if (priceRatioSetting.price3Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 4:
                                if (priceRatioSetting.price4Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 5:
                                if (priceRatioSetting.price5Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            case 6:
                                if (priceRatioSetting.price6Ratio != 0) {
                                    strPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseDouble(changedModel.getValue()) * unitRatio * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                                }
                                break;
                            default:
                                break;
                        }

                        refreshPriceCell(model, strPrice, changedModel.getUnitIndex());
                    }
                }

                //销售价格基础售价修改后回调
                if (listener != null && changedModel.getUnitIndex() == 0) {
                    listener.onBasePriceChanged(NumberUtils.parseDouble(changedModel.getValue()));
                }
            }
        }
    }

    /**
     * 显示单位部分
     */
    private ImageView historyIcon;
    /**
     * setProduct shows it only while the unit count is below maxUnitCount and purchase mode is
     * off.
     */
    private LinearLayout addUnitLayout;

    /**
     * Rebuilds the unit column. Row 0 uses an editable name field; later rows show "name=ratio
     * previousName", where ratio is unitRatio over the previous unit's ratio, so 24 over 2 shows
     * 12 formatted with ratioPrecision. It sets unitCount, so refreshAdapter must follow for the
     * grid to match.
     */
    public void refreshUnitHeaders(boolean haveFocus) {
        if (units == null || units.size() < 1) {
            return;
        }

        rowTitleView.removeAllViews();

        for (int position = 0; position < units.size(); position++) {
            Product.Unit unit = (Product.Unit) units.get(position);
            double unitRatio = unit.unitRatio;
            String unitName = unit.unitName;

            View view = View.inflate(getContext(), position == 0 ? R.layout.product_unit_edit_item : R.layout.product_unit_item, null);
            view.setLayoutParams(new LayoutParams(
                    unitColumnWidth + 1, itemHeight));

            if (position == 0) {
                unitNameEdit = view.findViewById(R.id.et_unit_name);
                unitNameEdit.setEnabled(!purchaseMode);
                unitNameEdit.setText(unitName);
                // The text is set before the watcher is added, so filling the field doesn't call
                // the listener; each rebuild attaches the shared watcher to the newly inflated
                // field.
                unitNameEdit.addTextChangedListener(this.unitNameWatcher);

                // With haveFocus the name field gets the cursor at its end.
                if (haveFocus) {
                    EditTextUtils.moveCursorToEnd(unitNameEdit);
                }
            } else {
                TextView unitNameView = view.findViewById(R.id.tv_unit_name);
                ImageView ivSelectedUnit = view.findViewById(R.id.iv_selected_unit);

                double ratio = unitRatio / ((Product.Unit) units.get(position - 1)).unitRatio;
                unitNameView.setText((unitName + "=" + NumberFormatUtils.formatDecimal(Double.valueOf(ratio), ratioPrecision) + ((Product.Unit) units.get(position - 1)).unitName));
                ivSelectedUnit.setVisibility(unit.isDefault() ? VISIBLE : GONE);
                // A copy of the loop index is taken so the click lambda can capture it.
                int unitPosition = position;
                view.setOnClickListener((v) -> onUnitItemClick(unitPosition, v));
            }

            rowTitleView.addView(view);
        }

        unitCount = units.size();
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds a product's units. An out-of-range default index is reset to 0, and each unit's
     * default flag is true only at that index. The view keeps the product's own unit list, so name
     * edits change those unit objects.
     */
    public void setProduct(Product product, boolean needSelectUnitName) {
        List<Product.Unit> unitList = product.unitList;
        int productDefaultUnitIndex = product.productDefaultUnitIndex;

        if (productDefaultUnitIndex >= unitList.size()) {
            product.productDefaultUnitIndex = 0;
        }

        for (int i = 0; i < unitList.size(); i++) {
            unitList.get(i).setDefault(i == product.productDefaultUnitIndex);
        }

        // 先清除网格中的焦点
        if (latestPriceAuthority && gridView != null) {
            View focusedChild = gridView.getFocusedChild();
            if (focusedChild != null) focusedChild.clearFocus();
        }

        this.units = unitList;
        refreshUnitHeaders(needSelectUnitName);
        refreshAdapter();
        historyIcon.setVisibility(purchaseMode ? GONE : VISIBLE);
        // The button is hidden once the unit count reaches maxUnitCount, or in purchase mode.
        addUnitLayout.setVisibility(unitList.size() >= maxUnitCount || purchaseMode ? GONE : VISIBLE);

        if (latestPriceAuthority) {
            // Runs 300ms later on the header's message queue instead of at once.
            headScrollView.postDelayed(this::scrollHeadToEnd, 300);
        }
    }

    /**
     * Builds the columns and a new adapter. Purchase mode inserts the purchase price column on
     * each call, so calling it twice adds that column twice; priceTypes must be non-null, so the
     * view must not be in the layout editor.
     */
    public void setupPriceView(boolean purchaseMode, boolean latestPriceAuthority, PriceRatioSettingResp priceRatioSetting) {
        this.purchaseMode = purchaseMode;
        this.priceRatioSetting = priceRatioSetting;

        if (purchaseMode) {
            priceTypes.add(0, new ProductSetting.PriceType(999L, context.getString(R.string.purchase_price)));
        }
        buildColumnTitles();

        adapter = new PriceGridAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * Must run before cells are bound, because the cell input filter and setProduct's add-unit
     * check read these values.
     */
    public void setPrecisions(int pricePrecision, int ratioPrecision, int maxUnitCount) {
        this.pricePrecision = pricePrecision;
        this.ratioPrecision = ratioPrecision;
        this.maxUnitCount = maxUnitCount;
    }

    /**
     * 更新价格
     */
    public void updatePricesForUnit(int unitPosition) {

        // Copies each price type's value from row unitPosition into row unitPosition+1 as value ×
        // (next unitRatio / this unitRatio): 5 with ratios 12 and 1 becomes 60. Only models
        // change; visible cells update after refreshAdapter. unitPosition+1 must be a valid index.
        if (!latestPriceAuthority || priceTypes == null) {
            return;
        }

        Product.Unit nextUnit = (Product.Unit) units.get(unitPosition + 1);
        Product.Unit preUnit = (Product.Unit) units.get(unitPosition);

        // 处理每一个售价
        double unitRatio = DoubleUtils.divide2(nextUnit.unitRatio, preUnit.unitRatio);
        for (Object obj : priceTypes) {
            ProductSetting.PriceType type = (ProductSetting.PriceType) obj;
            for (MultiplePriceItemModel model : priceItems) {
                if (model.getPriceTypeId() == type.priceTypeId && model.getUnitId() == preUnit.getUnitId()) {
                    // 找到前一单位的当前售价列，及需要填入的目标单位的售价列
                    String referPrice = model.getValue();
                    // An empty value leaves the next row unchanged; "0" isn't empty and is copied
                    // as 0.
                    if (TextUtils.isEmpty(referPrice)) {
                        break;
                    }

                    for (MultiplePriceItemModel priceItem : priceItems) {
                        if (priceItem.getPriceTypeId() == type.priceTypeId
                                && priceItem.getUnitId() == nextUnit.getUnitId()) {
                            priceItem.setValue(NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(NumberUtils.parseDouble(referPrice), unitRatio), pricePrecision));
                            break;
                        }
                    }
                    // Only the first model found for this price type and row is used.
                    break;
                }
            }
        }
    }

    /**
     * 为每个售价方案添加该单位的售价对象
     */
    public void addPriceItemsForUnit(int unitPosition) {

        // Appends one model per price type for the unit after unitPosition, filled with the
        // previous unit's price scaled by the two units' ratio, or empty when that price is empty.
        // At least two units are needed.
        if (!latestPriceAuthority || priceTypes == null || units == null) {
            return;
        }
        if (units.size() < 2) {
            return;
        }

        // Keeps unitPosition+1 in range: with 3 units, 3 becomes 2 and then 1, so the new unit is
        // units[2] and the previous unit is units[1].
        if (unitPosition >= units.size()) {
            unitPosition = unitPosition - 1;
        }
        if (unitPosition + 1 >= units.size()) {
            unitPosition = unitPosition - 1;
        }
        if (unitPosition < 0) {
            return;
        }

        Product.Unit nextUnit = (Product.Unit) units.get(unitPosition + 1);
        Product.Unit preUnit = (Product.Unit) units.get(unitPosition);
        double unitRatio = DoubleUtils.divide2(nextUnit.unitRatio, preUnit.unitRatio);

        // 处理每一个售价
        for (Object obj : priceTypes) {
            ProductSetting.PriceType type = (ProductSetting.PriceType) obj;
            MultiplePriceItemModel newPriceModel = new MultiplePriceItemModel(type.priceTypeId,
                    nextUnit.getUnitId(), type.priceTypeCode);
            for (MultiplePriceItemModel oldModel : priceItems) {
                if (oldModel.getPriceTypeId() == type.priceTypeId &&
                        oldModel.getUnitId() == preUnit.getUnitId()) {
                    String referPrice = oldModel.getValue();
                    if (!TextUtils.isEmpty(referPrice)) {
                        newPriceModel.setValue(NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(NumberUtils.parseDouble(referPrice), unitRatio),
                                pricePrecision));
                    }
                    break;
                }
            }
            priceItems.add(newPriceModel);
        }
    }

    /**
     * 清除指定单位的所有价格列
     */
    public void removePriceItemsByUnit(long unitId) {
        // Removes the models through the iterator, which avoids a ConcurrentModificationException
        // during the loop; entries in textWatcherMap are left as they are.
        for (Iterator<MultiplePriceItemModel> iterator = priceItems.iterator();
             iterator.hasNext(); ) {
            MultiplePriceItemModel next = iterator.next();
            if (next.getUnitId() == unitId) {
                iterator.remove();
            }
        }
    }

    public boolean getLatestPriceAuthority() {
        return latestPriceAuthority;
    }

    /**
     * Without authority the unit column spans the whole display width and the price grid and
     * headers are hidden; with it the width goes back to 135dp. The width change affects headers
     * and columns built later, and the left title resize runs through post.
     */
    public void setPriceAuthority(boolean authority) {
        latestPriceAuthority = authority;
        if (!authority) {
            unitColumnWidth = ScreenUtils2.displayWidth;
            if (unitColumnWidth == 0) {
                unitColumnWidth = ScreenUtils2.getDisplayWidth(getContext());
            }
            if (gridView != null) {
                gridView.setVisibility(GONE);
            }
            if (columnsTitleView != null) {
                columnsTitleView.setVisibility(GONE);
            }
            if (titleLeftLayout != null) {
                titleLeftLayout.post(this::expandTitleLeft);
            }
        } else {
            unitColumnWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_135);
            if (gridView != null) {
                gridView.setVisibility(VISIBLE);
            }
            if (columnsTitleView != null) {
                columnsTitleView.setVisibility(VISIBLE);
            }
            if (titleLeftLayout != null) {
                titleLeftLayout.post(this::shrinkTitleLeft);
            }
        }
    }

    /**
     * Clears the same list instance that getMultiplePriceItemModels returned.
     */
    public void clearPriceItems() {
        priceItems.clear();
    }

    /**
     * Returns false before the unit headers are built, because unitNameEdit is still null then.
     * With a blank trimmed name it shows the warning, moves the cursor to the end of the field and
     * returns true.
     */
    public boolean checkUnitNameEmpty(int warnInfo) {
        if (unitNameEdit != null && TextUtils.isEmpty(unitNameEdit.getText().toString().trim())) {
            ToastUtils.showShortRes(warnInfo);
            EditTextUtils.moveCursorToEnd(unitNameEdit);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A trimmed name longer than 6 characters is cut to its first 6, so "abcdefg" becomes
     * "abcdef". That setText fires this watcher again with the shorter text, which then reaches
     * the listener. The first unit's name is only updated while a listener is set.
     */
    SimpleTextWatcher unitNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            String value = s.toString().trim();
            if (value.length() > 6) {
                unitNameEdit.setText(value.substring(0, 6));
                EditTextUtils.moveCursorToEnd(unitNameEdit);
                ToastUtils.showShortFormat(R.string.word_single_number_hint, 6);
            } else if (listener != null) {
                if (units.size() > 0) {
                    Product.Unit unit = (Product.Unit) units.get(0);
                    unit.unitName = value;
                    listener.onUnitNameChanged(unit, value);
                }
            }
        }
    };
}
