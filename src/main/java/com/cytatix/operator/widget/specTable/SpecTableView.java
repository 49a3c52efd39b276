/*
 * Builds a scrollable grid widget with row titles down the left, column titles across a
 * horizontally scrolling header, and a CustomGridView body whose cells come from a
 * BaseSpecTableAdapter. Callers set the adapter, then call updateAll or one of its wrappers, which
 * rebuilds both title strips, sizes the grid and hands the items and counts to the adapter. The
 * header and body scroll views mirror each other's horizontal scroll through listeners. Outside
 * simple mode, adapter focus callbacks highlight the matching row and column titles, and clicking
 * a highlighted title asks the adapter to copy the focused cell's value along that row or column.
 */
package com.cytatix.operator.widget.specTable;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.model.TitledObject;

import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.paifa.operator.R;

import java.util.List;

public class SpecTableView<T, K extends SpecTableItemModel> extends LinearLayout {

    private CustomGridView gridView = null;
    private LinearLayout rowTitleView = null;
    private LinearLayout columnTitleView = null;
    private LinearLayout rankTitleView = null;
    private KpHorizontalScrollView headScrollView = null;
    private KpHorizontalScrollView2 bodyScrollView = null;
    private LinearLayout hintLayout;
    private ImageView hintIcon;
    private TextView hintText;

    /**
     * When true, no selection listener, title click listeners, selected color or copy icons are
     * set up, and a lone column title is right-aligned instead.
     */
    private boolean simpleMode;
    private String hintString;

    private BaseSpecTableAdapter adapter;
    private int columnCount = 0;
    private int rowCount = 0;
    /**
     * Starts at the default width and is recomputed by fillColumnTitles from the number of
     * columns.
     */
    private int columnWidth = 0;
    /**
     * Read from attributes with dividerWidth added; the no-attribute fallback adds no divider.
     */
    private int rowHeight = 0;
    private int rowTitleWidth = 0;
    private int columnTitleHeight = 0;
    private int rankTitleLayoutRes = R.layout.spec_table_title_rank_item;
    private int rowTitleLayoutRes = R.layout.spec_table_title_row_item;
    /**
     * Both colors hold resource ids until initAttributes converts them to color ints; useBlueTheme
     * writes a color int directly.
     */
    private int normalColor;
    private int selectedColor;
    private Context context;
    private Drawable listIcon = null;
    private Drawable rowIcon = null;
    /**
     * Drawable resource ids for the row and column copy icons, replaceable through attributes
     * outside simple mode.
     */
    private int copyRowIcon;
    private int copyListIcon;
    /**
     * Half a dp in pixels, used to shrink grid cells and widen titles so the two line up.
     */
    private int dividerWidth;

    public SpecTableView(Context context) {
        super(context);
        initAttributes(context, null, 0);
        initViews();
    }

    public SpecTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
        initViews();
    }

    /**
     * Fixes the grid's total width so the horizontal scroll view has content to scroll: 3 columns
     * of 268px give 268*3+3 = 807px, one extra pixel per column, while each cell is 268 minus the
     * divider width.
     */
    private void updateColumns(int size) {
        this.columnCount = size;
        gridView.setNumColumns(size);
        gridView.setColumnWidth(columnWidth - dividerWidth);
        int width = columnWidth * size + size;
        LinearLayout.LayoutParams params = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    /**
     * The styled attributes are read by their position in the SpecTable styleable: 0 hint text, 1
     * normal color, 2 simple mode, 3 column title height, 4 row height, 5 row title width, 6
     * selected color, 7 column icon, 8 row icon.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        normalColor = R.color.black;
        selectedColor = R.color.kpBlue;
        copyRowIcon = R.mipmap.copy_row_icon;
        copyListIcon = R.mipmap.copy_list_icon;
        boolean isLargeScreen = ScreenUtils2.isLargeScreen(context);
        dividerWidth = EditTextUtils.dpToPx(this.context, 0.5f);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpecTable, defStyle, 0);
            simpleMode = a.getBoolean(2, false);
            hintString = a.getString(0);
            normalColor = a.getResourceId(1, R.color.black);
            rowHeight = a.getDimensionPixelOffset(4,
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_50)) + dividerWidth;
            rowTitleWidth = a.getDimensionPixelOffset(5,
                    context.getResources().getDimensionPixelOffset(isLargeScreen ? R.dimen.dp_135 : R.dimen.dp_90)) + dividerWidth;
            columnTitleHeight = a.getDimensionPixelOffset(3,
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_50));
            // Selected color and icons are only read when not in simple mode, since simple mode
            // never highlights titles.
            if (!simpleMode) {
                selectedColor = a.getResourceId(6, R.color.kpBlue);
                copyRowIcon = a.getResourceId(8, R.mipmap.copy_row_icon);
                copyListIcon = a.getResourceId(7, R.mipmap.copy_list_icon);
            }
            a.recycle();
        }

        // The conversion runs once here, so selectedColor must still hold a resource id at this
        // point.
        if (!simpleMode) {
            //convert color to int
            selectedColor = ContextCompat.getColor(getContext(), selectedColor);
            //then load icons for row and list cells
            loadIcons(copyRowIcon, copyListIcon);
        }
        //the following colors are used by all cells
        normalColor = ContextCompat.getColor(getContext(), normalColor);

        columnWidth = getContext().getResources().getDimensionPixelOffset(isLargeScreen ? R.dimen.dp_115 : R.dimen.dp_75);
        // These fallbacks apply when no attributes were given, as with the single-argument
        // constructor, where the three sizes are still zero.
        if (rowHeight == 0) {
            rowHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50);
        }
        if (rowTitleWidth == 0) {
            rowTitleWidth = getContext().getResources().getDimensionPixelOffset(isLargeScreen ? R.dimen.dp_135 : R.dimen.dp_90);
        }
        if (columnTitleHeight == 0) {
            columnTitleHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50);
        }
    }

    private void loadIcons(int copyRowIcon, int copyListIcon) {
        rowIcon = getResources().getDrawable(copyRowIcon);
        listIcon = getResources().getDrawable(copyListIcon);
        rowIcon.setBounds(0, 0, rowIcon.getMinimumWidth(), rowIcon.getMinimumHeight());
        listIcon.setBounds(0, 0, listIcon.getMinimumWidth(), listIcon.getMinimumHeight());
    }

    /**
     * Null or empty titles leave the old header, column width and columnCount untouched.
     */
    private void fillColumnTitles(List<? extends TitledObject> titles) {
        if (titles != null && titles.size() >= 1) {
            // With fewer than 4 columns, they stretch to fill the display width left of the row
            // titles, minus 3px. For example, a 1080px display, 271px row titles and 3 columns
            // give (1080-271-3)/3 = 268px. With 4 or more columns the default width is used.
            if (titles.size() < 4) {
                // The display width is cached in a static field and filled on first need.
                if (ScreenUtils2.displayWidth == 0) {
                    ScreenUtils2.getDisplayWidth(getContext());
                }
                columnWidth = (ScreenUtils2.displayWidth - rowTitleWidth - 3) / titles.size();
            } else {
                columnWidth = getContext().getResources().getDimensionPixelOffset(ScreenUtils2.isLargeScreen(getContext()) ? R.dimen.dp_115 : R.dimen.dp_75);
            }
            columnTitleView.removeAllViews();
            boolean isSingleColumn = titles.size() == 1;
            for (TitledObject title : titles) {
                View view = View.inflate(getContext(), rankTitleLayoutRes, null);
                // Each title is columnWidth plus the divider, while grid cells get columnWidth
                // minus it, and the grid adds one pixel per column.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth + dividerWidth, columnTitleHeight);
                view.setLayoutParams(params);
                TextView textView = view.findViewById(R.id.tv_title_name);
                textView.setText(title.getTitle());
                // The listener is also stored as the tag so selectionListener can find it later
                // and bind the focused cell to it.
                if (!simpleMode) {
                    LinearLayout ll = view.findViewById(R.id.ll_root);
                    CellClickListener listener = new CellClickListener(false);
                    ll.setTag(listener);
                    ll.setOnClickListener(listener);
                } else {
                    if (isSingleColumn) {
                        LinearLayout llRank = view.findViewById(R.id.ll_root);
                        llRank.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        llRank.setPadding(0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10), 0);
                        // Gravity is only pushed if an adapter is already set, so the adapter must
                        // be attached before data for a single column to align right.
                        if (adapter != null) {
                            adapter.setGravity(Gravity.END);
                        }
                    }
                }
                columnTitleView.addView(view);
            }
            // Must follow the loop so the grid uses the columnWidth computed above.
            updateColumns(titles.size());
        }
    }

    /**
     * Registered on the adapter only outside simple mode, which is also the only mode where every
     * title root carries a CellClickListener tag and a TextView as its first child, as the casts
     * below require.
     */
    BaseSpecTableAdapter.SpecItemListener selectionListener = new BaseSpecTableAdapter.SpecItemListener() {
        // Highlights or clears the row title at the model's row index and the column title at its
        // rank index; an index with no matching child changes nothing on that side.
        public void updateModel(boolean selected, SpecTableItemModel modelObj) {
            if (modelObj == null) {
                return;
            }
            for (int i = 0; i < rowTitleView.getChildCount(); i++) {
                if (i != modelObj.getRow()) {
                    continue;
                }
                LinearLayout rowChild = (LinearLayout) rowTitleView.getChildAt(i);
                TextView rowTitle = (TextView) rowChild.getChildAt(0);
                rowTitle.setTextColor(selected ? selectedColor : normalColor);
                // Row titles show the copy icon on the right and column titles show it at the
                // bottom, and clearing passes null to remove it.
                rowTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, selected ? rowIcon : null, null);
                CellClickListener listener = (CellClickListener) rowChild.getTag();
                listener.bind(modelObj, selected);
                break;
            }

            for (int i = 0; i < columnTitleView.getChildCount(); i++) {
                if (i != modelObj.getRank()) {
                    continue;
                }
                LinearLayout columnChild = (LinearLayout) columnTitleView.getChildAt(i);
                TextView columnTitle = (TextView) columnChild.getChildAt(0);
                columnTitle.setTextColor(selected ? selectedColor : normalColor);
                columnTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selected ? listIcon : null);
                CellClickListener listener = (CellClickListener) columnChild.getTag();
                listener.bind(modelObj, selected);
                break;
            }
        }

        @Override
        public void onItemFocusChanged(boolean hasFocus, Object modelObj) {
            updateModel(hasFocus, (SpecTableItemModel) modelObj);
        }

        // The rank must be a valid column index, or getChildAt returns null and getLeft throws.
        @Override
        public void onItemEdited(int row, int rank, SuperEditText editText) {
            // The header scrolls to the edited column's left offset. The body follows through
            // the header's scroll listener.
            headScrollView.smoothScrollTo(columnTitleView.getChildAt(rank).getLeft(), 0);
        }
    };

    /**
     * Created with true for row titles and false for column titles, and that flag is passed to the
     * adapter to pick which direction to propagate.
     */
    class CellClickListener implements OnClickListener {

        private boolean isRank;
        private SpecTableItemModel model;
        private boolean selected;
        /**
         * Alternates on each click while the title stays highlighted, and resets whenever the
         * title is unbound with selected false.
         */
        private boolean toggled = false;

        CellClickListener(boolean isRank) {
            this.isRank = isRank;
        }

        public void bind(SpecTableItemModel model, boolean selected) {
            this.model = model;
            this.selected = selected;
            if (!selected) {
                toggled = false;
            }
        }

        @Override
        public void onClick(View v) {
            // A click on a title that is not highlighted does nothing, because there is no focused
            // cell to copy from.
            if (!selected) {
                return;
            }
            //整行所有的都设置为一样
            if (adapter != null) {
                adapter.propagateValue(model, isRank, toggled);
                toggled = !toggled;
            }
        }
    }

    /**
     * Like the column titles, a null or empty list keeps the previous rows and rowCount.
     */
    private void fillRowTitles(List<? extends TitledObject> titles) {
        if (titles != null && titles.size() >= 1) {
            rowTitleView.removeAllViews();
            for (TitledObject title : titles) {
                View view = View.inflate(getContext(), rowTitleLayoutRes, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowTitleWidth, rowHeight);
                view.setLayoutParams(params);
                TextView tvName = view.findViewById(R.id.tv_title_name);
                tvName.setText(title.getTitle());
                if (!simpleMode) {
                    LinearLayout ll = view.findViewById(R.id.ll_root);
                    CellClickListener listener = new CellClickListener(true);
                    ll.setTag(listener);
                    ll.setOnClickListener(listener);
                }
                rowTitleView.addView(view);
            }
            rowCount = titles.size();
        }
    }

    /**
     * Runs after initAttributes in both constructors, so hintString and the sizes are already
     * known here.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.spec_table_gridview, this);
        hintLayout = view.findViewById(R.id.ll_hint);
        hintIcon = view.findViewById(R.id.iv_hint_icon);
        hintText = view.findViewById(R.id.tv_hint_text);
        gridView = view.findViewById(R.id.gridview);
        rowTitleView = view.findViewById(R.id.row_title_view);
        rankTitleView = view.findViewById(R.id.ll_tableViewTop);
        columnTitleView = view.findViewById(R.id.columns_title_view);
        headScrollView = view.findViewById(R.id.head_scrollview);
        bodyScrollView = view.findViewById(R.id.body_scrollview);
        // Each scroll view pushes its position to the other, keeping the column titles aligned
        // with the grid cells.
        headScrollView.setScrollViewListener((x, y, oldx, oldy) -> scrollBody(x, y, oldx, oldy));
        bodyScrollView.setScrollViewListener((x, y, oldx, oldy) -> scrollHead(x, y, oldx, oldy));
        if (!TextUtils.isEmpty(hintString)) {
            hintText.setText(hintString);
        }
        // Deferred with post so the title strip and hint box have layout params from their
        // parents; the cast requires the title strip's parent to be a FrameLayout.
        columnTitleView.post(() -> adjustTitleLayout());
    }

    /**
     * Flips the adapter's hint flag, redraws every cell, then shows the icon for the new state.
     */
    private void onRankToggle(int enabledIcon, int disabledIcon, View v) {
        if (adapter != null) {
            adapter.setHintEnabled(!adapter.isHintEnabled());
            adapter.notifyDataSetChanged();
            hintIcon.setImageResource(!adapter.isHintEnabled() ? disabledIcon : enabledIcon);
        }
    }

    private void scrollBody(int x, int y, int oldx, int oldy) {
        bodyScrollView.scrollTo(x, y);
    }

    private void scrollHead(int x, int y, int oldx, int oldy) {
        headScrollView.scrollTo(x, y);
    }

    private void adjustTitleLayout() {
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) columnTitleView.getLayoutParams();
        titleParams.height = columnTitleHeight;
        columnTitleView.setLayoutParams(titleParams);
        LinearLayout.LayoutParams hintParams = (LinearLayout.LayoutParams) hintLayout.getLayoutParams();
        hintParams.width = rowTitleWidth;
        hintParams.height = columnTitleHeight;
        hintLayout.setLayoutParams(hintParams);
    }

    /**
     * Only the header is moved; the body follows through the header's scroll listener.
     */
    private void scrollHeadToStart() {
        if (headScrollView != null) {
            headScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }

    /**
     * No keyboard is passed and the header keeps its current scroll position.
     */
    public void setData(List rowTitles, List columnTitles, List dataArrays, int saleMode) {
        updateAll(rowTitles, columnTitles, dataArrays, null, saleMode, false);
    }

    /**
     * Price table: price types as rows, units as columns, prices as cells, shown with the given
     * money decimal places.
     */
    public void setPriceData(List priceTypes, List units, List prices, int decimalPlaces) {
        // The decimal places travel in the slot that the other setters use for the sale mode.
        updateAll(priceTypes, units, prices, null, decimalPlaces, true);
    }

    public void setDataAndScroll(List rowTitles, List columnTitles, List dataArrays, NumberKeyboardHelper keyboard, int saleMode) {
        updateAll(rowTitles, columnTitles, dataArrays, keyboard, saleMode, true);
    }

    /**
     * Clearing focus first releases any edited cell before the items change; titles are filled
     * before the adapter setup so it receives the new row and column counts.
     */
    public void updateAll(List rowTitles, List columnTitles, List dataArrays, NumberKeyboardHelper keyboard, int saleMode, boolean reset) {
        if (gridView != null && gridView.getFocusedChild() != null) {
            gridView.getFocusedChild().clearFocus();
        }
        fillRowTitles(rowTitles);
        fillColumnTitles(columnTitles);
        if (adapter != null) {
            adapter.setItems(dataArrays);
            adapter.setup(rowTitles, columnTitles, keyboard, saleMode, rowCount, columnCount);
        }
        if (reset) {
            // The header is scrolled back to the first column after a 300 ms delay, and the body
            // follows through the scroll listener.
            headScrollView.postDelayed(() -> scrollHeadToStart(), 300);
        }
    }

    /**
     * The icon is only set if an adapter exists; clicking the hint box toggles the adapter's hint
     * flag through onRankToggle.
     */
    public void setHint(@StringRes int hintTextRes, final int enabledIcon, final int disabledIcon) {
        hintText.setText(hintTextRes);
        if (adapter != null) {
            hintIcon.setImageResource(adapter.isHintEnabled() ? enabledIcon : disabledIcon);
        }
        hintLayout.setOnClickListener(v -> onRankToggle(enabledIcon, disabledIcon, v));
    }

    /**
     * Only affects column titles inflated by the next updateAll.
     */
    public void setRankTitleLayout(@LayoutRes int layoutRes) {
        rankTitleLayoutRes = layoutRes;
    }

    public void setRankTitleViewVisibility(int visibility) {
        rankTitleView.setVisibility(visibility);
    }

    /**
     * Only affects row titles inflated by the next updateAll.
     */
    public void setRowTitleLayout(@LayoutRes int layoutRes) {
        rowTitleLayoutRes = layoutRes;
    }

    /**
     * Should be called before updateAll, since updateAll skips the adapter when none is set and
     * the single-column gravity is only applied to an existing adapter.
     */
    public void setSpecTableAdapter(BaseSpecTableAdapter adapter) {
        this.adapter = adapter;
        if (!simpleMode) {
            this.adapter.setItemListener(selectionListener);
        }
        gridView.setAdapter(this.adapter);
    }

    /**
     * Titles that are already highlighted keep their old color and icon until the next focus
     * change redraws them.
     */
    public void useBlueTheme() {
        selectedColor = ContextCompat.getColor(getContext(), R.color.kpBlue);
        loadIcons(R.mipmap.copy_row_icon_blue, R.mipmap.copy_list_icon_blue);
    }
}
