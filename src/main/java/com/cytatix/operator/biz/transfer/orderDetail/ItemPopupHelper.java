/*
 * Builds a popup list from a list of OptionItems. At construction it keeps only the items whose
 * filter accepts, turns each into a PopItem of text and id, and maps that id to the item's click
 * listener. show() creates the ItemListPopup on its first call and wires the popup's selection
 * value back through onItemClick to the mapped listener. popup stays null until the first show(),
 * so setFilter depends on show() having run.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.widget.ItemListPopup;
import com.cytatix.operator.widget.itemListPop.PopItem;

import java.util.ArrayList;
import java.util.List;

public class ItemPopupHelper {
    private final FragmentActivity activity;
    private final List items;
    private List visibleItems;
    private SparseArray callbackMap;
    private ItemListPopup popup;

    public ItemPopupHelper(FragmentActivity activity, List items) {
        this.activity = activity;
        this.items = items;
        initItems();
    }

    private static void invoke(OptionItem.ClickListener listener) {
        listener.onClick();
    }

    private void initItems() {
        callbackMap = new SparseArray();
        visibleItems = new ArrayList();
        // Visibility is decided once, here; a filter that changes its answer later has no effect
        // on this helper.
        for (OptionItem item : (List<OptionItem>) items) {
            if (item.isVisible()) {
                visibleItems.add(new PopItem(item.text, item.itemId));
                // If two visible items share an itemId, the later put replaces the earlier
                // listener.
                callbackMap.put(item.itemId, item.clickListener);
            }
        }
    }

    /**
     * 弹框item点击时的回调
     *
     * @param itemId 点击 item 的 id
     */
    private void onItemClick(int itemId) {
        // An id with no mapping, or a null listener, does nothing.
        ConditionalRunner.runIfNotNull((OptionItem.ClickListener) callbackMap.get(itemId), listener -> {
            invoke(listener);
        });
    }

    /**
     * 设置过滤字符串
     *
     * @param filter 过滤字符串
     */
    public void setFilter(String filter) {
        popup.setFilter(filter);
    }

    /**
     * 显示ItemListPopup
     */
    public void show() {
        if (popup == null) {
            popup = new ItemListPopup(activity, visibleItems);
            popup.setOnItemSelectedListener(position -> onItemClick(position));
        }

        if (visibleItems != null) {
            popup.show();
        }
    }
}
