/*
 * Drives a RecyclerView where each print element's width is edited as a percentage of 100. Every
 * bind recomputes remainingWidth from the current rows. Every text edit writes the parsed width
 * into its element, recomputes, sends the remainder to OnWidthChangedListener and may fire
 * ContentChangeListener. The merge row (view type 2) toggles the logo field's underline flag and
 * sets every attribute row's enabled flag to match. It then calls rebuildItems to regroup the
 * rows. setData must come before any count or bind, and setListener must come before the first
 * width edit, because the watcher calls the listener directly.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.print.PrintElement;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.ContentChangeListener;
import com.cytatix.operator.print.Template.MediaSize;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the column width list. Each element's width is its share out of 100. After
 * rebuildItems the rows run: first column, leading unmerged columns, merge row, merged attributes,
 * then the rest.
 */
public class ColumnWidthAdapter extends BaseRvAdapter<ColumnWidthAdapter.ColumnViewHolder> {
    private final Fragment fragment;
    /**
     * The current row list; rebuildItems replaces it with a new list, so it may no longer be the
     * list given to setData.
     */
    private List items;
    OnWidthChangedListener listener;
    /**
     * Holds 100 minus the counted widths, refreshed by updateRemainingWidth; in read-only mode it
     * stays 100 because the recompute is skipped.
     */
    int remainingWidth = 100;
    // 合并的属性超过两个时为true，此时可删除合并的属性
    boolean mergeEnabled;
    /**
     * Defaults to a no-op, so switch clicks and width edits work when no content listener is
     * assigned.
     */
    ContentChangeListener changeListener = ColumnWidthAdapter::noOp;

    public interface OnWidthChangedListener {
        void onWidthChanged(int residueWidth);
    }

    private static void noOp() {
    }

    /**
     * When true, updateRemainingWidth does nothing and rebuildItems keeps only its full-rebuild
     * attribute step.
     */
    private final boolean readOnly;

    public ColumnWidthAdapter(Fragment fragment, boolean readOnly) {
        this.fragment = fragment;
        this.readOnly = readOnly;
    }

    /**
     * 重新计算剩余宽度
     *
     * @return true标识宽度总是更改了 | false表示宽度和没有更改（只读时总是true）
     */
    private boolean updateRemainingWidth() {
        if (readOnly) {
            return true;
        }
        int old = remainingWidth;
        remainingWidth = 100;

        // The first mode 201 row decides which rule applies; only its underline flag selects the
        // merged branch.
        PrintElement mergeField = null;
        for (PrintElement element : (List<PrintElement>) items) {
            if (element.getRawMode() == 201) {
                mergeField = element;
                break;
            }
        }
        // Merged: mode 1000, enabled attribute rows and, for media size 0 or 1, the mode 201 row
        // are skipped, so otherwise that row's own width is counted.
        if (mergeField != null && mergeField.isUnderline()) {
            // 属性合并的情况
            for (PrintElement element : (List<PrintElement>) items) {
                // 附加属性不参与宽度计算
                // 合计也不参与计算
                if (element.getRawMode() == 1000
                        || (PrintSettingHelper.isAttrType(element.getRawMode()) && element.isEnabled())
                        || ((PrintSettingHelper.getInstance().getMediaSize() == 0 || PrintSettingHelper.getInstance().getMediaSize() == 1) && element.getRawMode() == 201)) {
                    continue;
                }
                remainingWidth -= element.getWidth();
            }
        } else {
            // Unmerged example: rows of width 30 and 20 plus mode 201 and 1000 rows leave
            // remainingWidth at 50.
            for (PrintElement element : (List<PrintElement>) items) {
                // 跳过多属性
                if (element.getRawMode() == 201 || element.getRawMode() == 1000) {
                    continue;
                }

                remainingWidth -= element.getWidth();
            }
        }
        return old != remainingWidth;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // View type 2 gets the merge layout; every other type, including -1, uses the column
        // layout.
        if (viewType == 2) {
            return LayoutInflater.from(fragment.getContext()).inflate(R.layout.adapter_item_print_merge_attr, parent, false);
        }
        return LayoutInflater.from(fragment.getContext()).inflate(R.layout.adapter_item_print_column, parent, false);
    }

    @Override
    public ColumnViewHolder createViewHolder(View itemView, int viewType) {
        return new ColumnViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ColumnViewHolder holder, int position) {
        PrintElement printElement = (PrintElement) items.get(position);
        holder.bind(printElement);
    }

    /**
     * -1 - 越界
     * 1 - 首列(不可拖动)
     * 2 - 多属性合并
     * 3 - 单个属性
     * 4 - 合并开启时的其它列
     *
     * @param position position
     */
    @Override
    public int getItemViewType(int position) {
        // The checks run in order: mode 200 wins, then mode 201, and an enabled attribute row
        // stays type 3 whether merging is on or not; other rows become type 4 only while the logo
        // field is underlined.
        if (position > items.size() - 1) {
            return -1;
        }
        PrintElement element = (PrintElement) items.get(position);
        if (element.getRawMode() == 200) {
            return 1;
        } else if (element.getRawMode() == 201) {
            return 2;
        } else if (PrintSettingHelper.isAttrType(element.getRawMode()) && element.isEnabled()) {
            return 3;
        } else if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
            return 4;
        }
        return 3;
    }

    public void clearMergeWidths() {
        for (PrintElement element : (List<PrintElement>) items) {
            // Zeroes only mode 280 widths and does not notify, so the caller must refresh the
            // list.
            if (element.getRawMode() == 280) {
                element.setWidth(0);
            }
        }
    }

    public void addItem(PrintElement item) {
        if (item == null) {
            return;
        }
        // A raw mode already present makes this a no-op, so duplicate modes never enter the list.
        for (PrintElement current : (List<PrintElement>) items) {
            if (current.getRawMode() == item.getRawMode()) {
                return;
            }
        }
        int order = PrintSettingHelper.identity(item.getRawMode());
        int i = 0;
        // Inserts before the first row whose identity is at least the new one's; with identities
        // 1, 3, 5 and a new 4 it lands at index 2, and with no larger identity it goes last. No
        // notify is sent.
        for (; i < items.size(); i++) {
            int id = PrintSettingHelper.identity(((PrintElement) items.get(i)).getRawMode());
            if (id >= order) {
                break;
            }
        }
        items.add(i, item);
    }

    public boolean isMergeEnabled() {
        return mergeEnabled;
    }

    public void refreshAll() {
        // Regroups rows without the full attribute step, and only while merging is on; otherwise
        // the order is kept and the list is just redrawn.
        if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
            rebuildItems(false);
        }
        super.notifyDataSetChanged();
    }

    private void rebuildItems(boolean full) {
        // Rows are moved out of items into elements in group order, and whatever remains is
        // appended at the end.
        List<PrintElement> elements = new ArrayList<>();
        if (!readOnly) {
            try {
                // On an empty list get(0) throws IndexOutOfBoundsException; the catch swallows it
                // and the rest of this block is skipped.
                if (((PrintElement) items.get(0)).getRawMode() == 200) {
                    elements.add((PrintElement) items.remove(0));
                }
                if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
                    // Moves leading rows up to the first mode 201 or enabled row, so unmerged
                    // columns stay ahead of the merge row.
                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                        PrintElement item = (PrintElement) iterator.next();
                        if (item.getRawMode() == 201 || item.isEnabled()) {
                            break;
                        }
                        elements.add(item);
                        iterator.remove();
                    }
                }
                // Only the first mode 201 row is moved.
                for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                    PrintElement item = (PrintElement) iterator.next();
                    if (item.getRawMode() == 201) {
                        elements.add(item);
                        iterator.remove();
                        break;
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            // 合并项从原 item 列表移到新列表
            if (PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
                // Every enabled attribute row follows the merge row; three of them give
                // mergeEnabled true, two give false.
                int mergeCount = 0;
                for (int i = 0; i < items.size(); ) {
                    PrintElement item = (PrintElement) items.get(i);
                    if (PrintSettingHelper.isAttrType(item.getRawMode()) && item.isEnabled()) {
                        elements.add((PrintElement) items.remove(i));
                        mergeCount++;
                    } else {
                        i++;
                    }
                }
                mergeEnabled = mergeCount > 2;
            }
        }
        if (full) {
            // 属性项从原 item 列表移到新列表
            for (int i = 0; i < items.size(); ) {
                PrintElement item = (PrintElement) items.get(i);
                if (PrintSettingHelper.isAttrType(item.getRawMode())) {
                    elements.add((PrintElement) items.remove(i));
                } else {
                    i++;
                }
            }
        }
        elements.addAll(items);
        this.items = elements;
    }

    class ColumnViewHolder extends BaseRvAdapter.BaseViewHolder {
        ImageView deleteButton;
        ImageView dragHandle;
        TextView titleView;
        EditText widthEdit;
        SwitchCompat mergeSwitch;
        TextView percentView;
        TextView disabledWidthView;

        /**
         * Sums the widths of attribute rows that are both underlined and enabled; the switch
         * handler stores this on the logo field when merging is turned on.
         */
        private int sumMergeWidth() {
            int height = 0;
            for (PrintElement element : (List<PrintElement>) items) {
                // 不统计没有选择的
                if (PrintSettingHelper.isAttrType(element.getRawMode())
                        && element.isUnderline()
                        && element.isEnabled()) {
                    height += element.getWidth();
                }
            }
            return height;
        }

        private void onSwitchClick(View view) {
            changeListener.onContentChanged();
        }

        /**
         * Disabling the row and rebuilding in full moves it out of the merged group into the
         * trailing attribute rows before every row is redrawn.
         */
        private void onDeleteClick(PrintElement element, View view) {
            element.setEnabled(false);
            rebuildItems(true);
            notifyDataSetChanged();
        }

        ColumnViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            deleteButton = view.findViewById(R.id.iv_del);
            dragHandle = view.findViewById(R.id.iv_drag);
            titleView = view.findViewById(R.id.tv_title);
            widthEdit = view.findViewById(R.id.edt_width);
            mergeSwitch = view.findViewById(R.id.switch_merge);
            percentView = view.findViewById(R.id.tv_percent);
            disabledWidthView = view.findViewById(R.id.tv_disable_width);
        }

        /**
         * 该项在宽度设置中不显示
         *
         * @param element to be tested
         * @return isHidden
         */
        boolean isHiddenItem(PrintElement element) {
            // Mode 280 with specs style 3 is the same pair that validateWidths leaves out of its
            // sum.
            return element.getRawMode() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3;
        }

        public void bind(PrintElement element) {
            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();


            // Zeroing the layout params removes the row's space; the visible path below restores
            // them because a recycled holder may next show a visible row.
            if (isHiddenItem(element)) {
                itemView.setVisibility(View.GONE);
                itemParams.height = 0;
                itemParams.width = 0;
                return;
            }
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);

            // Recomputed on each bind so the cached remainder follows edits and rebuilds.
            updateRemainingWidth();
            PrintElement mergeElement = PrintSettingHelper.getInstance().getLogoField();
            // The previous bind's watcher is kept in the tag and removed before setText; otherwise
            // filling the field would write this text into the element the holder showed before.
            TextWatcher tag = (TextWatcher) widthEdit.getTag();
            if (tag != null) {
                widthEdit.removeTextChangedListener(tag);
            }
            if (getItemViewType() == 2) {
                // Clearing the listener first keeps setChecked from running the toggle logic
                // during binding.
                mergeSwitch.setOnCheckedChangeListener(null);
                mergeSwitch.setChecked(mergeElement.isUnderline());
                widthEdit.setVisibility(mergeElement.isUnderline() ? View.VISIBLE : View.GONE);
                percentView.setVisibility(mergeElement.isUnderline() ? View.VISIBLE : View.GONE);
                // Toggling sets the logo field's underline and every attribute row's enabled flag,
                // regroups the rows with sumMergeWidth reading the new list, then sets the logo
                // width to that sum or to 0.
                mergeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    percentView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    widthEdit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    mergeElement.setUnderline(isChecked);
                    for (PrintElement current : (List<PrintElement>) items) {
                        if (PrintSettingHelper.isAttrType(current.getRawMode())) {
                            current.setEnabled(isChecked);
                        }
                    }
                    rebuildItems(true);
                    if (isChecked) {
                        PrintSettingHelper.getInstance().getLogoField().setWidth(sumMergeWidth());
                    } else {
                        PrintSettingHelper.getInstance().getLogoField().setWidth(0);
                    }
                    ColumnWidthAdapter.this.notifyDataSetChanged();
                });
                // A zero width is shown as empty text rather than 0.
                if (mergeElement.getWidth() != 0) {
                    widthEdit.setText(String.valueOf(mergeElement.getWidth()));
                } else {
                    widthEdit.setText("");
                }
                mergeSwitch.setOnClickListener(this::onSwitchClick);
                // Below the W210MM size, or with a merge type set, merging is forced on and the
                // switch is hidden, so it cannot be turned off.
                if (PrintSettingHelper.getInstance().getMediaSize() < MediaSize.W210MM.getSize() || PrintSettingHelper.getInstance().getMergeFieldType() != 0) {
                    mergeSwitch.setClickable(false);
                    mergeElement.setUnderline(true);
                    mergeSwitch.setVisibility(View.GONE);
                }
                // Below the W120MM size the merge width is shown but cannot be edited; media sizes
                // 0 and 1 hide it entirely.
                if (PrintSettingHelper.getInstance().getMediaSize() < MediaSize.W120MM.getSize()) {
                    widthEdit.setEnabled(false);
                }
                if (PrintSettingHelper.getInstance().getMediaSize() == 0 ||
                        PrintSettingHelper.getInstance().getMediaSize() == 1) {
                    widthEdit.setVisibility(View.GONE);
                    percentView.setVisibility(View.GONE);
                }
            } else {
                titleView.setText(element.getContent());
                // INVISIBLE rather than GONE keeps the handle's space on the first column row
                // while showing nothing.
                dragHandle.setVisibility(getItemViewType() == 1 ? View.INVISIBLE : View.VISIBLE);
                widthEdit.setVisibility(View.VISIBLE);
                if (element.getWidth() != 0) {
                    widthEdit.setText(element.getWidth() + "");
                } else {
                    widthEdit.setText("");
                }

                // Only an enabled type 3 row with merging on gets the locked layout; every other
                // row gets an editable width and no delete button.
                if (!mergeElement.isUnderline() || getItemViewType() != 3 || !element.isEnabled()) {
                    deleteButton.setVisibility(View.GONE);
                    disabledWidthView.setVisibility(View.GONE);
                    percentView.setVisibility(View.VISIBLE);
                    widthEdit.setHint("");
                    widthEdit.setEnabled(true);
                } else {
                    disabledWidthView.setVisibility(View.VISIBLE);
                    widthEdit.setEnabled(false);
                    // Delete appears only when more than two attributes are merged, as recorded in
                    // mergeEnabled by rebuildItems.
                    deleteButton.setVisibility(mergeEnabled ? View.VISIBLE : View.GONE);
                    if (mergeEnabled) {
                        deleteButton.setOnClickListener(view -> onDeleteClick(element, view));
                    }
                }
            }

            SimpleTextWatcher watcherAdapter = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                    // Blank text stores width 0; other text is trimmed and parsed. Example with
                    // merging off: this row is 40 and the others total 30, so the remainder is 30.
                    // Changing the row to 45 sets remainingWidth to 25 and sends 25 to the
                    // listener.
                    int oldWidth = element.getWidth();
                    if (TextUtils.isEmpty(text.toString().trim())) {
                        element.setWidth(0);
                    } else {
                        element.setWidth(Integer.parseInt(text.toString().trim()));
                    }

                    updateRemainingWidth();
                    listener.onWidthChanged(remainingWidth);
                    // Edits that change the text length or the width mark content as changed.
                    if (lengthBefore != lengthAfter || oldWidth != element.getWidth()) {
                        changeListener.onContentChanged();
                    }
                }
            };
            widthEdit.addTextChangedListener(watcherAdapter);
            // Stored so the next bind of this holder can detach it.
            widthEdit.setTag(watcherAdapter);
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }

    /**
     * Returns the live list, which may be the one rebuildItems created rather than the one passed
     * to setData.
     */
    public List<PrintElement> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(PrintElement doomed) {
        // Removes the first row with a matching raw mode; null or no match leaves items unchanged,
        // and no notify is sent.
        if (doomed == null) {
            return;
        }
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            PrintElement current = (PrintElement) iterator.next();
            if (current.getRawMode() == doomed.getRawMode()) {
                iterator.remove();
                break;
            }
        }
    }

    public void setListener(OnWidthChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The list is used as given and is changed in place by addItem, removeItem and the moves in
     * rebuildItems.
     */
    public void setData(List items) {
        this.items = items;
    }
}
