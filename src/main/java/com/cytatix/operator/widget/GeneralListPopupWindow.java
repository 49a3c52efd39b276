/*
 * Builds a full-width PopupWindow that holds a ListView over a translucent background. The inner
 * "view" area, the content root and any list item all dismiss the popup when tapped.
 */
package com.cytatix.operator.widget;


import com.paifa.operator.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

public class GeneralListPopupWindow {

    private PopupWindow popupWindow;
    private View contentView;
    private ListView listView;

    public GeneralListPopupWindow(Context context) {
        contentView = View.inflate(context, R.layout.layout_popup_list, null);

        listView = contentView.findViewById(R.id.list);

        // The popup spans the full width and takes its height from the inflated content.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets touches outside
        // the popup dismiss it and lets back close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_3F000000)));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Tapping the "view" area closes the popup, acting as a dim backdrop.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Taps on the root that no child consumes also close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the item callback is looked up.
                popupWindow.dismiss();
                getCallback();
            }
        });
    }

    private PopupCallback getCallback() {
        return null;
    }

    public interface PopupCallback {
    }
}
