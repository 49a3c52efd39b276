/*
 * Binds the rows of a filter panel, picking one of four layouts by view type. Type 0 is a tag
 * list, 1 a pair of decimal inputs whose first value may not exceed the second, 2 a supplier field
 * and 3 price-comparison options. convert hands each FilterItem to its binder. User actions either
 * write straight into the item's model objects, such as tag selection and input text, or go out
 * through the listeners given to the setter methods. The scroller from
 * setRecycleViewViewLocationUtil must be set before the input range check can fail.
 */
package com.cytatix.operator.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.DualInputForm;
import app.model.Selectable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

import java.util.List;

public class FilterAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {

    private final Context mContext;
    private final int mGridItemCount;
    private SpaceItemDecoration spaceItemDecoration;

    private FilterItemSelectListener mCallback;
    private PriceCompareListener mPriceCompareCallback;
    private SupplierSearchListener mSupplierSearchCallback;
    private RecyclerScroller mRecycleViewViewLocationUtil;

    public FilterAdapter(Context ctx, @Nullable List<FilterItem> data) {
        super(data);
        mContext = ctx;

        // Columns per grid row: 4 on large screens, 3 otherwise; this count is also passed to
        // spaceItemDecoration.
        mGridItemCount = ScreenUtils2.isLargeScreen(ctx) ? 4 : 3; //每行项目数量

        addItemType(0, R.layout.adapter_filter_item_list);
        addItemType(1, R.layout.adapter_filter_item_search_combo);
        addItemType(2, R.layout.adapter_filter_item_search);
        addItemType(3, R.layout.adapter_filter_item_compare);

        // Uses a horizontal gutter of dp_9 and no bottom gap.
        spaceItemDecoration = new SpaceItemDecoration(
                ctx.getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, mGridItemCount);
    }

    /**
     * 设置过滤器交互监听器
     *
     * @param listener 过滤项回调
     */
    public void setOnFilterAdapterCallback(FilterItemSelectListener listener) {
        mCallback = listener;
    }

    /**
     * 设置过滤器比价交互监听器
     *
     * @param callback 比价回调
     */
    public void setOnFilterPriceCompareCallback(PriceCompareListener callback) {
        mPriceCompareCallback = callback;
    }

    public void setOnSupplierSearchCallback(SupplierSearchListener callback) {
        mSupplierSearchCallback = callback;
    }

    public void setRecycleViewViewLocationUtil(RecyclerScroller recycleViewViewLocationUtil) {
        this.mRecycleViewViewLocationUtil = recycleViewViewLocationUtil;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final FilterItem item) {
        // View types other than 0 to 3 bind nothing.
        int type = holder.getItemViewType();
        if (type == 0) {
            setFilterListData(holder, item);
        } else if (type == 1) {
            setFilterCommonData(holder, item);
        } else if (type == 2) {
            setFilterSearchData(holder, item);
        } else if (type == 3) {
            setFilterCompareData(holder, item);
        }
    }

    /**
     * 列表 setFilterListData
     *
     * @param helper holder
     * @param entity entity
     */
    private void setFilterListData(BaseViewHolder helper, final FilterItem entity) {
        helper.setText(R.id.tv_title, entity.getTitle());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        //是否可多选 单选
        tagFlowLayout.setMaxSelectCount(entity.isMultiSelect() ? -1 : 1);

        // A new tag adapter is built on the same FilterItem at every bind, so selection lives in
        // the item's children rather than in the view.
        FlowTypeTagAdapter flowTypeTagAdapter = new FlowTypeTagAdapter(entity);
        tagFlowLayout.setAdapter(flowTypeTagAdapter);

        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // 切换选择tag

            if (entity.isMultiSelect()) {
                // 多选项
                Selectable baseTagEntity = (Selectable) flowTypeTagAdapter.getItem(position);
                // Multi-select flips just the tapped tag and makes no callback.
                if (baseTagEntity != null) {
                    baseTagEntity.setSelected(!baseTagEntity.getSelected());
                }
            } else {
                // 单选项
                List mList = flowTypeTagAdapter.getTags();
                // Single-select makes the tapped tag the only selected one and passes the whole
                // data list plus that tag to mCallback. Tapping the tag that is already selected
                // clears it without a callback, but only while entity.isVisible() is true.
                for (int i = 0; i < mList.size(); i++) {
                    boolean isCurrentSelect = i == position;
                    Selectable filterChildEntity = (Selectable) mList.get(i);
                    if (isCurrentSelect && filterChildEntity.getSelected() && entity.isVisible()) {
                        filterChildEntity.setSelected(false);
                    } else {
                        filterChildEntity.setSelected(isCurrentSelect);
                        if (isCurrentSelect && mCallback != null) {
                            mCallback.onItemSelected(mData, filterChildEntity);
                        }
                    }
                }
            }
            // Redraws the tags so they show the new selection.
            flowTypeTagAdapter.notifyDataChanged();
            return false;
        });

        // 处理如果项目超过限制则显示收放按钮
        TextView showMore = helper.getView(R.id.tv_show_more);
        // The toggle appears only when there are more children than getVisibleLimit, for example 8
        // tags with a limit of 6.
        boolean isItemOverflow = entity.getChildren().size() > entity.getVisibleLimit();
        showMore.setVisibility(isItemOverflow ? View.VISIBLE : View.GONE);
        if (isItemOverflow) {
            //初始化查看更多的文字ui
            initShowMoreView(showMore, entity);

            showMore.setOnClickListener(v -> {
                // Flips isCheckable, the flag the toggle's label and arrow read, then redraws the
                // tags and refreshes the label.
                entity.setCheckable(!entity.isCheckable());
                flowTypeTagAdapter.notifyDataChanged();

                //重置查看更多的文字ui
                initShowMoreView(showMore, entity);
            });
        }
    }

    /**
     * initShowMoreView
     *
     * @param showMore textView
     * @param entity   entity
     */
    private void initShowMoreView(TextView showMore, FilterItem entity) {
        // Checkable shows the collapse text with an up arrow; otherwise it shows the expand text
        // with a down arrow.
        showMore.setText(entity.isCheckable() ? R.string.pack_up : R.string.expand);
        Drawable drawable = showMore.getContext().getResources().getDrawable(entity.isCheckable()
                ? R.mipmap.up_small_black : R.mipmap.drop_small_black);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        showMore.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 一般输入框 setFilterCommonData
     */
    private void setFilterCommonData(BaseViewHolder helper, FilterItem filterItem) {
        helper.setText(R.id.tv_title, filterItem.getTitle());

        NumberEditTextView etContent1 = helper.getView(R.id.et_content1);
        NumberEditTextView etContent2 = helper.getView(R.id.et_content2);
        // Clears watchers left by this view's previous binding; otherwise they would keep writing
        // into another item's DualInputForm, including the text set below.
        etContent1.removeAllWatchers();
        etContent2.removeAllWatchers();

        int decimalNum;
        // Searchable items use the sale decimal precision from StoreDataUtils and others the
        // product precision; both inputs share it.
        if (filterItem.isSearchable()) {
            decimalNum = StoreDataUtils.getSaleConfigValue();
        } else {
            decimalNum = StoreDataUtils.getProductConfigValue();//设置精度
        }

        EditTextUtils.setDecimalFilter(etContent1, 8, decimalNum);
        EditTextUtils.setDecimalFilter(etContent2, 8, decimalNum);

        // On recognised POS devices the soft keyboard is suppressed for both inputs.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(etContent1);
            EditTextUtils.disableSoftInput(etContent2);
        }

        List<DualInputForm> children = filterItem.getChildren();
        // An item with no children gets only its title and decimal filters.
        if (children == null || children.isEmpty()) return;

        // Only the first child backs the two inputs.
        DualInputForm dualInputForm = children.get(0);

        etContent1.setHint(dualInputForm.getContentHint1());
        etContent1.setText(dualInputForm.getContent1());

        etContent2.setHint(dualInputForm.getContentHint2());
        etContent2.setText(dualInputForm.getContent2());

        if (filterItem.isEnabled()) {
            etContent1.setInputType(0x3002);
            etContent2.setInputType(0x3002);
        } else {
            etContent1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etContent2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Each change is written straight into the form, so the model holds the current text.
        etContent1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dualInputForm.setContent1(s.toString());
            }
        });

        etContent2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dualInputForm.setContent2(s.toString());
            }
        });

        // On losing focus the pair is checked. An invalid pair clears this field, which the
        // watcher also writes into the form, and shows errorHint1. After 100 ms it scrolls to the
        // row and reopens the keyboard here. For example, 10 and 5 fails, while 5 and 10 or one
        // empty field passes.
        etContent1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!checkContent(etContent1.getText().toString(), etContent2.getText().toString())) {
                    etContent1.setText("");
                    ToastUtils.showLong(dualInputForm.getErrorHint1());

                    etContent1.postDelayed(() -> {
                        // Reads the holder's adapter position when the delayed action runs, not
                        // when focus was lost.
                        mRecycleViewViewLocationUtil.scrollToPosition(helper.getAdapterPosition());
                        EditTextUtils.showKeyboard(etContent1);
                    }, 100);
                }
            }
        });

        // Same check for the second field, which clears it and shows errorHint2.
        etContent2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!checkContent(etContent1.getText().toString(), etContent2.getText().toString())) {
                    etContent2.setText("");
                    ToastUtils.showLong(dualInputForm.getErrorHint2());

                    etContent2.postDelayed(() -> {
                        mRecycleViewViewLocationUtil.scrollToPosition(helper.getAdapterPosition());
                        EditTextUtils.showKeyboard(etContent2);
                    }, 100);
                }
            }
        });

        // One-shot request: the flag is cleared first so later rebinds don't repeat it, then the
        // first empty field is clicked; if both hold text, nothing is clicked.
        if (dualInputForm.isRequestFocus()) {
            dualInputForm.setRequestFocus(false);
            if (TextUtils.isEmpty(dualInputForm.getContent1())) {
                etContent1.performClick();
            } else if (TextUtils.isEmpty(dualInputForm.getContent2())) {
                etContent2.performClick();
            }
        }
    }

    /**
     * Valid when either value is empty or the first is not greater than the second, so equal
     * values pass.
     */
    private boolean checkContent(String num1, String num2) {
        return TextUtils.isEmpty(num1) || TextUtils.isEmpty(num2)
                || !(NumberUtils.parseDouble(num1) > NumberUtils.parseDouble(num2));
    }

    /**
     * 比价功能 setFilterCompareData
     *
     * @param helper helper
     * @param filter filter
     */
    private void setFilterCompareData(BaseViewHolder helper, FilterItem filter) {
        helper.setText(R.id.tv_title, filter.getTitle());
        helper.setText(R.id.tv_sub_title1, mContext.getString(R.string.price_compare_current));
        helper.setText(R.id.tv_sub_title2, mContext.getString(R.string.price_compare_lowest));
        helper.setText(R.id.tv_no_sales, mContext.getString(R.string.price_compare_show_no_sales));

        TextView tvNoSales = helper.getView(R.id.tv_no_sales);
        // The icon reflects isShowAll. A tap only sends the opposite value to the listener and
        // leaves the item as it is.
        if (filter.isShowAll()) {
            tvNoSales.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.multiple_select_orange, 0, 0, 0);
        } else {
            tvNoSales.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.multiple_normal, 0, 0, 0);
        }

        tvNoSales.setOnClickListener(v -> {
            if (mPriceCompareCallback != null) {
                mPriceCompareCallback.onNoSalesToggle(!filter.isShowAll());
            }
        });

        TextView tvOptions = helper.getView(R.id.tv_options);
        // getSpanCount holds the chosen comparison for this type: -1, 0 and 1 pick the three
        // labels, and any other value shows the none label.
        switch (filter.getSpanCount()) {
            case -1:
                tvOptions.setText(mContext.getString(R.string.price_compare_small));
                break;
            case 0:
                tvOptions.setText(mContext.getString(R.string.price_compare_equal));
                break;
            case 1:
                tvOptions.setText(mContext.getString(R.string.price_compare_large));
                break;
            default:
                tvOptions.setText(mContext.getString(R.string.price_compare_none));
        }

        tvOptions.setOnClickListener(v -> {
            if (mPriceCompareCallback != null) {
                mPriceCompareCallback.onOptionsClick();
            }
        });
    }

    /**
     * 供应商
     */
    private void setFilterSearchData(BaseViewHolder helper, FilterItem filterItem) {
        helper.setText(R.id.tv_title, filterItem.getTitle());

        NumberEditTextView etContent1 = helper.getView(R.id.et_content1);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(etContent1);
        }
        etContent1.setHint(mContext.getString(R.string.supplier_hint));

        // Shows the chosen supplier's companyName, or clears text left over from a recycled row.
        if (filterItem.getSupplier() != null) {
            etContent1.setText(filterItem.getSupplier().companyName);
        } else {
            etContent1.setText("");
        }

        // The field is not edited here; a tap only asks the listener to start a supplier search.
        etContent1.setOnClickListener(v -> {
            if (mSupplierSearchCallback != null) {
                mSupplierSearchCallback.onSearchClick();
            }
        });

    }

    /**
     * Receives the adapter's full data list and the tag just selected in single-select mode.
     */
    public interface FilterItemSelectListener {
        void onItemSelected(List<FilterItem> datas, Selectable filterChildEntity);
    }

    /**
     * onNoSalesToggle receives the requested new isShowAll value, not the current one.
     */
    public interface PriceCompareListener {
        void onOptionsClick();

        void onNoSalesToggle(boolean isShowAll);
    }

    public interface SupplierSearchListener {
        void onSearchClick();
    }
}
