/*
 * List adapter for a filter dialog in which each DialogItem supplies its own view type and layout
 * and binds its own views.
 */
package com.cytatix.operator.test.dialog;

import androidx.annotation.NonNull;

import filter.DialogItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogAdapter extends BaseMultiItemQuickAdapter<DialogItem, BaseViewHolder> {


    public DialogAdapter(List<DialogItem> items) {
        super(items);
        // Registers the type and layout of each item present at construction.
        for (DialogItem item : items) {
            addItemType(item.getItemType(), item.getLayout());
        }
    }

    /**
     * Binding is left wholly to the item.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, DialogItem item) {
        item.bind(helper);
    }
}
