package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of a detail screen: the items in a popup at the top right of the activity. A
 * pick hands the item's iconRes (or its id, for items without an icon) to the listener.
 */
public class ItemListPopup extends ItemListPopupWindow {
    private final Activity activity;
    private List<PopItem> items = new ArrayList<>();

    public ItemListPopup(Activity activity, List<PopItem> items) {
        super(activity);
        this.activity = activity;
        if (items != null) {
            setItems(items);
        }
    }

    @Override
    public void setItems(List popItems) {
        items = new ArrayList<>(popItems);
        super.setItems(popItems);
    }

    public void setOnItemSelectedListener(ItemSelectListener listener) {
        setOnSelectListener(listener);
    }

    /**
     * Shows only the items whose text contains the filter; an empty filter shows them all.
     */
    public void setFilter(String filter) {
        List<PopItem> shown = new ArrayList<>();
        for (PopItem item : items) {
            if (TextUtils.isEmpty(filter) || (item.text != null && item.text.contains(filter))) {
                shown.add(item);
            }
        }
        super.setItems(shown);
    }

    public void show() {
        showAtTopRight(activity);
    }
}
