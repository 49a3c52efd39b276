/*
 * A focusable popup that fills the width, fits its height to the content, and lists summary items
 * in a two-column grid. The constructor inflates the layout, sets touch, focus and a translucent
 * background, and builds the grid with an empty adapter. setItems then supplies the rows. Tapping
 * the root view or the close view dismisses it.
 */
package com.cytatix.operator.widget.summary;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.paifa.operator.R;

import java.util.List;

public class SummaryPopupWindow extends PopupWindow {
    private final Context context;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;

    public SummaryPopupWindow(Context context) {
        super(context);
        this.context = context;

        // Inflated with no parent, because the popup itself hosts the view through setContentView.
        View view = View.inflate(context, R.layout.popupwindow_summary_list, null);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        setContentView(view);

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // 设置弹出框可触摸
        this.setTouchable(true);

        //设置可聚焦
        this.setFocusable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_000000_25)));

        // 宽度铺满，高度自适应
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs after context is assigned, since the grid layout manager needs it.
        initList();

        // Only taps that reach the root itself dismiss; taps consumed by the child views do not.
        view.setOnClickListener(this::onBackgroundClick);

        view.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
    }

    private void initList() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with null data, so the grid is empty until setItems is called.
        adapter = new SummaryItemAdapter(R.layout.item_summary, null);
        recyclerView.setAdapter(adapter);
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Replaces every row at once, so it can be called again while the popup is showing.
     */
    public void setItems(List items) {
        adapter.setNewData(items);
    }
}
