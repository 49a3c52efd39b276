/*
 * Single-choice list in a popup, and the base class for the sort and multi-select popups. The
 * constructor inflates getLayoutId, builds the popup, installs the adapter from createAdapter and
 * finally calls onContentViewCreated. Because these hooks run during construction, subclass
 * overrides run before subclass field initializers. A row tap goes through onItemClick, which
 * checks bounds, calls the overridable onItemSelected and then rebinds the list. The default
 * onItemSelected marks only the tapped item selected, reports it and dismisses.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

/**
 * 单选简单list
 */
public class SimpleListPopupWindow {
    public interface OnItemSelectListener {
        void onItemSelect(int postion, Selectable item);
    }

    protected PopupWindow popupWindow;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;

    protected View contentView;
    protected OnItemSelectListener listener;
    protected PopupWindow.OnDismissListener dismissListener;

    protected ListDividerDecoration divider;

    public SimpleListPopupWindow(Context context, List items) {
        this(context, items, null, null);
    }

    public SimpleListPopupWindow(Context context, List items, String popTitle, String popTitleHint) {
        this(context, items, popTitle, popTitleHint, true);
    }

    /**
     * The layout must contain recyclerView; ll_title, tv_title and tv_title_hint are looked up
     * only when a title is given.
     */
    public SimpleListPopupWindow(Context context, List items, String popTitle, String popTitleHint, boolean isFocusable) {
        contentView = View.inflate(context, getLayoutId(), null);
        // The isFocusable flag is passed to BasePopup as both of its boolean arguments.
        popupWindow = new BasePopup(context, contentView, isFocusable, isFocusable).getPopupWindow();
        divider = new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分割线
        recyclerView.addItemDecoration(divider);
        //优化
        recyclerView.setHasFixedSize(true);

        adapter = createAdapter(items);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        recyclerView.setAdapter(adapter);

        //设置监听事件
        popupWindow.setOnDismissListener(() -> onDismiss());

        // The title row is shown only for a non-empty title, and the hint is set only when both
        // title and hint are non-empty.
        if (!TextUtils.isEmpty(popTitle)) {
            contentView.findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            tvTitle.setText(popTitle);
            if (!TextUtils.isEmpty(popTitleHint)) {
                TextView tvTitleHint = contentView.findViewById(R.id.tv_title_hint);
                tvTitleHint.setText(popTitleHint);
            }
        }
        onContentViewCreated(contentView);
    }

    protected BaseQuickAdapter createAdapter(List items) {
        return new SimpleListSelectAdapter(R.layout.item_of_simple_list_select, items);
    }

    /**
     * Returns the adapter's live list, so changes made through it appear after refresh.
     */
    public List getItems() {
        return adapter.getData();
    }

    protected int getLayoutId() {
        return R.layout.popupwindow_common_list;
    }

    protected void onContentViewCreated(View contentView) {
        // for subclass to override
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A position past the end of the data only closes the popup.
        if (position >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }
        onItemSelected(this.adapter, position);
        this.adapter.notifyDataSetChanged();
    }

    protected void onItemSelected(BaseQuickAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Selectable item = (Selectable) this.adapter.getData().get(i);
            item.setSelected(i == position);
        }
        // There is no null check here, so setOnItemSelectListener must be called before the first
        // tap.
        listener.onItemSelect(position, (Selectable) this.adapter.getData().get(position));
        popupWindow.dismiss();
    }

    private void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void updateData(List item) {
        adapter.setNewData(item);
        adapter.notifyDataSetChanged();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View anchor) {
        ScreenUtils2.showPopupWindow(activity, anchor, popupWindow);
    }

}
