/*
 * Single-choice sort menu for the inventory list: it reuses SimpleListPopupWindow but swaps in
 * InventorySelectSortAdapter and a tap handler that also cycles the sort direction.
 */
package com.cytatix.operator.widget.popwindow;

import android.content.Context;

import app.model.SortableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.InventorySelectSortAdapter;
import com.paifa.operator.R;

import java.util.List;

//盘点排序 popupwindow
public class InventorySortPopupWindow extends SimpleListPopupWindow {

    public InventorySortPopupWindow(Context context, List items) {
        super(context, items);
    }

    @Override
    protected BaseQuickAdapter createAdapter(List items) {
        return new InventorySelectSortAdapter(R.layout.item_of_simple_list_select, items);
    }

    @Override
    protected void onItemSelected(BaseQuickAdapter adapter, int position) {
        if (position >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }
        // Without a listener nothing changes and the popup stays open.
        if (listener != null) {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                SortableItem item = (SortableItem) this.adapter.getData().get(i);
                item.setSelected(i == position);
                if (item.getSort()) { //排序的
                    if (item.getSelected()) { //点击的是同一个 item
                        // For the tapped sortable item, 0 or 1 becomes -1 and -1 becomes 1, so
                        // successive taps give -1, 1, -1; every other sortable item goes back to
                        // 0.
                        item.setSortType(item.getSortType() == -1 ? 1 : -1);
                    } else {
                        item.setSortType(0);
                    }
                }
            }

            listener.onItemSelect(position, (SortableItem) this.adapter.getData().get(position));
            popupWindow.dismiss();
            this.adapter.notifyDataSetChanged();
        }
    }

}
