/*
 * A dropdown popup that lists history strings in a RecyclerView. It is not focusable, so the
 * anchored EditText keeps input and the keyboard, and a touch outside dismisses it. Its adapter's
 * data list is the list HistoryController reads and edits in place. Item clicks go to a single
 * OnItemSelectListener along with the clicked string.
 */
package com.cytatix.operator.widget.history;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

class HistoryPopupWindowImp extends PopupWindow {
    private final HistoryAdapter adapter;
    RecyclerView recyclerView;

    public HistoryPopupWindowImp(Context ctx) {
        super(ctx);
        View view = View.inflate(ctx, R.layout.popupwindow_histroy, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.list_view);
        setTouchable(true);
        setOutsideTouchable(true);
        // Not focusable, so typing continues in the field while the list is open. The empty
        // ColorDrawable draws nothing but gives the popup a background for outside-touch
        // dismissal.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // INPUT_METHOD_NEEDED lets the popup stay open while the soft keyboard is up.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new HistoryAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
    }

    private void dispatchItemClick(HistoryController.OnItemSelectListener listener, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (listener != null) {
            // The position indexes the adapter's current data, so the string passed is the one in
            // the clicked row.
            listener.onItemSelected(adapter.getData().get(position));
        }
    }

    /**
     * HistoryController edits this list directly and then calls refresh(), so the adapter must not
     * hand out a copy.
     */
    public List getHistory() {
        return adapter.getData();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setHistory(List ss) {
        adapter.setNewData(ss);
    }

    public void setItemClickListener(HistoryController.OnItemSelectListener listener) {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> dispatchItemClick(listener, baseQuickAdapter, view, position));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only on API 24 exactly, the height is fixed to the space between the anchor's visible
        // bottom and the screen bottom. For example, a 1920 px screen with the anchor ending at
        // 600 gives 1320 px. That height then stays set for later shows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
