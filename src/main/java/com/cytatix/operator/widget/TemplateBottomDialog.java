/*
 * Shows recent print templates in a bottom sheet as a single-choice list. A click marks only that
 * template as selected and records it as selectedItem. It then passes the index and template to
 * the listener, redraws the adapter and closes the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.TemplateSelectAdapter;
import com.cytatix.operator.pojo.RecentPrintTemplate;
import com.paifa.operator.R;

import java.util.List;

public class TemplateBottomDialog extends BottomListDialog<RecentPrintTemplate> {

    public TemplateBottomDialog(Context context, List<RecentPrintTemplate> items, String selectedItem, boolean singleSelect, int titleResId) {
        super(context, items, selectedItem, singleSelect, titleResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_recyclerview_template;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_of_simple_list_select_lines;
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        // Uses a TemplateSelectAdapter over the same items list, so changes made in the click
        // handler show in the list.
        adapter = new TemplateSelectAdapter(getItemLayoutId(), items);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onTemplateItemClick(baseQuickAdapter, view, i);
        });
        recyclerView.setAdapter(adapter);
    }

    private void onTemplateItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Every other item is cleared, so exactly the clicked position stays selected; items.set
        // writes the same object back in place.
        for (int j = 0; j < items.size(); j++) {
            RecentPrintTemplate item = items.get(j);

            if (j == i) {
                item.setSelected(true);
                selectedItem = item;
            } else {
                item.setSelected(false);
            }
            items.set(j, item);
        }
        // The listener is called before the dialog closes and receives the clicked position along
        // with the chosen template.
        if (listener != null) {
            listener.onSelected(i, (RecentPrintTemplate) selectedItem);
        }
        adapter.notifyDataSetChanged();
        dismiss();
    }
}
