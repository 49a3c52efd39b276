/*
 * Lists a product's custom attributes as rows the user fills in, either by typing into a text
 * field backed by a history spinner or by picking from an options dialog. Visible items get the
 * full attribute layout, and hidden items get a near-empty row that holds only a divider. Edits
 * are written straight into the ContentItem objects of the list passed to setData, so the caller
 * reads the results back through getAttrs. The activity, recycler view and scroll view should be
 * set before a row gains focus or a dialog opens, since those paths use them.
 */
package com.cytatix.operator.biz.product.create;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentItem;

import com.annimon.stream.Stream;
import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class CustomAttrAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder>
{
    public enum ITEM_TYPE
    {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE
    }

    /**
     * Raw list of ContentItem objects that is cast on each access; attribute rows further cast
     * their item to AttrCustomBean.
     */
    private List attrs;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    /**
     * When false, the history spinner is hidden on bind, and focusing an input no longer scrolls
     * to the row or opens the spinner.
     */
    private boolean itemVisible = true;
    /**
     * Read-only rows show the value as plain text, with no dropdown icon and no click handlers
     * set.
     */
    private boolean readOnly = false;
    /**
     * Holds the options dialog while it is shown and is reset to null when the dialog is
     * dismissed.
     */
    private BottomListDialog listDialog = null;

    private AddProductActivity activity;

    /**
     * Applies an option picked in the dialog. Nothing happens when its title equals the current
     * content; otherwise the content is replaced and only that row is rebound.
     */
    private void updateOptionValue(ContentItem contentItem, int position, View rootView, int optionId, AttrExpandEntity.AttrExpandOption attrExpandOption)
    {
        if (!TextUtils.equals(contentItem.getContent(), attrExpandOption.getTitle()))
        {
            contentItem.setContent(attrExpandOption.getTitle());
            attrs.set(position, contentItem);
            notifyItemChanged(position);
            // The new text can change the row's height, so the row's layout is measured again.
            rootView.requestLayout();
        }
    }

    private void onDialogDismiss(DialogInterface dialog)
    {
        listDialog = null;
    }

    /**
     * Only items with expand data open a dialog, which lists that data's options under the
     * attribute title and reports each pick for the same position.
     */
    private void showOptionDialog(View rootView, int position)
    {
        ContentItem item = getAttrAt(position);
        AttrCustomBean customBean = (AttrCustomBean) item;
        if (customBean.getAttrExpand() != null)
        {
            AttrExpandEntity expandEntity = customBean.getAttrExpand();
            listDialog = new BottomListDialog<>(activity, expandEntity.getOptionList(), customBean.getTitle(), R.style.BottomDialog);
            listDialog.setOnItemSelectedListener((optionId, attrExpandOption) -> updateOptionValue(item, position, rootView, optionId, (AttrExpandEntity.AttrExpandOption) attrExpandOption));
            listDialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
            listDialog.show();
        }
    }

    @Override
    protected BaseViewHolder createViewHolder(View rootView, int viewType)
    {
        // View types are ITEM_TYPE ordinals: 0 for a visible item and 1 for a hidden one.
        return viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal() ? new AttrViewHolder(rootView) : new LineViewHolder(rootView);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType)
    {
        return LayoutInflater.from(parent.getContext()).inflate(viewType == ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal() ? R.layout.adapter_attr_item : R.layout.empty_view, parent, false);
    }

    @Override
    public int getItemCount()
    {
        // Before setData is called the list is null, and no rows are shown.
        return attrs != null ? attrs.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        ContentItem item = getAttrAt(position);
        // A missing item, such as one at an out-of-range position, is treated as hidden.
        if (item != null && item.isVisible())
        {
            return ITEM_TYPE.ITEM_TYPE_VISIBLE.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_GONE.ordinal();
    }

    public ContentItem getAttrAt(int position)
    {
        // Returns null for the no-position value -1, for a null list, or for a position past the
        // end.
        if (position != -1 && attrs != null && position < attrs.size())
        {
            return (ContentItem) attrs.get(position);
        }
        return null;
    }

    public List getAttrs()
    {
        return attrs;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        if (holder instanceof AttrViewHolder)
        {
            AttrViewHolder attrViewHolder = (AttrViewHolder) holder;
            attrViewHolder.bind(getAttrAt(position), position, attrViewHolder.getContext());
        } else if (holder instanceof LineViewHolder)
        {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            lineViewHolder.bind(getAttrAt(position), position);
        }
    }

    class LineViewHolder extends BaseRvAdapter.BaseViewHolder
    {
        View divider;

        LineViewHolder(View itemView)
        {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
        }

        @Override
        public int getContentId()
        {
            return 0;
        }

        public void bind(ContentItem item, int position)
        {
            if (item != null)
            {
                // The divider drawable is used only when this item and the next are both visible;
                // in every other case, including the last row, the divider is painted white.
                if (position + 1 < attrs.size() && ((ContentItem) attrs.get(position + 1)).isVisible() && item.isVisible())
                {
                    divider.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
                } else
                {
                    divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
        }
    }


    class AttrViewHolder extends BaseRvAdapter.BaseViewHolder
    {
        TextView titleView;
        TextView valueView;
        EditText inputView;
        KpSpinner spinner;
        ImageView dropdownIcon;

        LinearLayout rootLayout;
        View divider;
        SimpleTextWatcher textWatcher;

        AttrViewHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_custom);
            inputView = itemView.findViewById(R.id.et_custom);
            valueView = itemView.findViewById(R.id.tv_custom_value);
            dropdownIcon = itemView.findViewById(R.id.iv_dropdown);
            spinner = itemView.findViewById(R.id.spinner);
            rootLayout = itemView.findViewById(R.id.root);
            divider = itemView.findViewById(R.id.line);
        }

        @Override
        public int getContentId()
        {
            return 0;
        }

        // Cached input history of the attribute, one cache key per attribute
        private List getOptions(AttrCustomBean item)
        {
            String ssKey;
            // Each of the keys productAttr1 to productAttr8 maps to its own history key, and any
            // other key falls back to the first attribute's history.
            switch (item.getAttr().attrKey)
            {
                case "productAttr1":
                    ssKey = "local.product.attr1";
                    break;
                case "productAttr2":
                    ssKey = "local.product.attr2";
                    break;
                case "productAttr3":
                    ssKey = "local.product.attr3";
                    break;
                case "productAttr4":
                    ssKey = "local.product.attr4";
                    break;
                case "productAttr5":
                    ssKey = "local.product.attr5";
                    break;
                case "productAttr6":
                    ssKey = "local.product.attr6";
                    break;
                case "productAttr7":
                    ssKey = "local.product.attr7";
                    break;
                case "productAttr8":
                    ssKey = "local.product.attr8";
                    break;
                default:
                    ssKey = "local.product.attr1";
                    break;
            }

            return DataManager.getInstance().getStringList(ssKey, false);
        }

        private void openSpinner()
        {
            // The delayed click is dropped when no activity was set or the activity is finishing
            // or destroyed.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
            {
                spinner.performClick();
            }
        }

        private void onInputFocusChanged(HistorySpinnerAdapter adapter, View inputView, boolean hasFocus)
        {
            if (itemVisible && hasFocus)
            {
                // The scroll and spinner run only when no activity is set or the activity's SKU
                // stock check reports invalid.
                if (activity == null || !activity.isSkuStockValid())
                {
                    ThreadManager.getInstance().scheduleDelayed(() -> scrollToSpinner(adapter), 100);
                }
            }
        }

        private void scrollToSpinner(HistorySpinnerAdapter adapter)
        {
            // Scrolls the row to the top of the scroll view by adding the recycler's offset to the
            // row's offset inside it; for example, 300 + 120 scrolls to y 420.
            scrollView.scrollTo(0, recyclerView.getTop() + rootLayout.getTop());
            // The selection listener is attached only here, so a spinner pick fills this row's
            // input only after the row has been focused along this path.
            spinner.setOnItemSelectedListener(new AttrSpinnerSelectListener(this, adapter));
            // The history list opens by itself only when the input is empty and the history has at
            // least one entry, after a further 50 ms.
            if (TextUtils.isEmpty(inputView.getText().toString()))
            {
                if (adapter.getCount() > 0)
                {
                    ThreadManager.getInstance().scheduleDelayed(AttrViewHolder.this::openSpinner, 50);
                }
            }
        }

        private void onValueClick(int position, View rootView)
        {
            // The value text and the dropdown icon open the same dialog, and this row's view is
            // the one laid out again after a pick.
            showOptionDialog(itemView, position);
        }

        private void onDropdownClick(int position, View rootView)
        {
            showOptionDialog(itemView, position);
        }

        public void bind(ContentItem item, int position, Context context)
        {
            // The divider under this row shows only when a next item exists and is visible, so the
            // last row and a row before a hidden item get none.
            if (position + 1 < attrs.size() && ((ContentItem) attrs.get(position + 1)).isVisible())
            {
                divider.setVisibility(View.VISIBLE);
            } else
            {
                divider.setVisibility(View.GONE);
            }

            List options = new ArrayList<>();
            AttrCustomBean customBean = (AttrCustomBean) item;
            if (customBean.getAttr() != null)
            {
                // only the first five history entries are offered
                options = Stream.of(getOptions(customBean))
                        .filterIndexed((index, value) -> index < 5)
                        .toList();
            }

            // A new adapter is built on every bind, so the focus listener and text watcher below
            // use this item's history, not that of a recycled row.
            HistorySpinnerAdapter historySpinnerAdapter = new HistorySpinnerAdapter(getContext(), options);
            spinner.setAdapter(historySpinnerAdapter);
            if (!itemVisible)
            {
                spinner.setVisibility(View.GONE);
            }

            inputView.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(historySpinnerAdapter, v, hasFocus));

            titleView.setText(item.getTitle());

            // Holders are recycled, so the previous bind's watcher must be removed; otherwise
            // typing here would also write into the earlier item.
            if (textWatcher != null)
            {
                inputView.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
            inputView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            dropdownIcon.setVisibility(View.GONE);

            if (!readOnly)
            {
                // Expand data of type 1 makes the item pick-only, with the value view and dialog;
                // with no expand data or any other type, the text field is editable.
                if (customBean.getAttrExpand() == null || customBean.getAttrExpand().getType() != 1)
                {
                    inputView.setVisibility(View.VISIBLE);
                    inputView.setText(item.getContent());
                    inputView.setSelectAllOnFocus(true);
                    inputView.setHint(context.getString(R.string.input_format, item.getTitle()));
                    textWatcher = new SimpleTextWatcher()
                    {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count)
                        {
                            // Each change writes the text back into the item, which is how typed
                            // values reach the list returned by getAttrs.
                            item.setContent(s.toString());
                            if (TextUtils.isEmpty(s.toString()))
                            {
                                // Clearing the field opens the history spinner when it has
                                // entries, offering a previous value to use.
                                if (historySpinnerAdapter.getCount() > 0)
                                {
                                    spinner.performClick();
                                }
                            }
                        }
                    };
                    inputView.addTextChangedListener(textWatcher);

                    // Input is capped at 200 characters, and a toast names the limit.
                    EditTextUtils.limitInputLengthWithToast(inputView, 200, context.getString(R.string.word_number_hint, 200));
                    // Returning here skips the value-view setup below, which only pick-only and
                    // read-only rows use.
                    return;
                }
            }

            valueView.setVisibility(View.VISIBLE);
            valueView.setText(item.getContent());
            dropdownIcon.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            if (!readOnly)
            {
                valueView.setOnClickListener(v -> onValueClick(position, v));
                dropdownIcon.setOnClickListener(v -> onDropdownClick(position, v));
            }
        }
    }

    public void setActivity(AddProductActivity activity)
    {
        this.activity = activity;
    }

    public void setData(List spus)
    {
        // The list is kept by reference, not copied, so edits made in the rows change the caller's
        // items.
        attrs = spus;
        notifyDataSetChanged();
    }

    public void setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(NestedScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setItemVisible(boolean itemVisible)
    {
        // Spinner visibility changes on the next bind, while the focus behaviour reads this flag
        // each time a row gains focus.
        this.itemVisible = itemVisible;
    }
}
