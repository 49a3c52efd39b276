/*
 * A selectable option with text, an id, an optional click listener and an optional visibility
 * filter. It can be inflated into a TextView inside a container, or read by ItemPopupHelper
 * through its public fields and isVisible(). The styling methods act only on the TextView made by
 * the most recent createView call, and they return this so calls can be chained.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

/**
 * 可选条目，可添加到view容器中或用于弹框.
 */

public class OptionItem {
    /**
     * Stays 0 until setItemId is called. ItemPopupHelper uses it as the key for the listener.
     */
    public int itemId;
    public String text;
    public ClickListener clickListener = null;
    private TextView textView;
    private Filter filter;

    public OptionItem(String text, ClickListener clickListener, Filter filter) {
        this.text = text;
        this.clickListener = clickListener;
        this.filter = filter;
    }

    private static void invokeListener(ClickListener listener) {
        listener.onClick();
    }

    /**
     * 创建一个无过滤器的OptionItem
     *
     * @param text          item的显示文字
     * @param clickListener 点击时的监听器
     * @return OptionItem
     */
    public static OptionItem create(String text, ClickListener clickListener) {
        return createWithFilter(text, clickListener, null);
    }

    /**
     * 创建一个有过滤器的OptionItem
     *
     * @param text          item的显示文字
     * @param clickListener 点击时的监听器
     * @param filter        item的过滤器，返回true时item可见
     * @return OptionItem
     */
    public static OptionItem createWithFilter(String text, ClickListener clickListener, Filter filter) {
        return new OptionItem(text, clickListener, filter);
    }

    /**
     * 将item添加到container的末尾
     *
     * @param container    需要添加该item的view容器
     * @param itemViewRes  item的布局res文件ID
     */
    public void addTo(ViewGroup container, int itemViewRes) {
        container.addView(createView(container, itemViewRes));
    }

    /**
     * 将item添加到container的index位置
     *
     * @param container    需要添加该item的view容器
     * @param index        需要添加的位置
     * @param itemViewRes  item的布局res文件ID
     */
    public void addToAt(ViewGroup container, int index, int itemViewRes) {
        container.addView(createView(container, itemViewRes), index);
    }

    /**
     *
     * 给 item 启用选中样式
     *
     * @return this OptionItem
     */
    public OptionItem applySelectedStyle() {
        // Before createView there is no view to style, so this is a no-op that still allows
        // chaining.
        if (textView == null) {
            return this;
        }

        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
        textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.kpBlue));
        return this;
    }

    /**
     * 创建item的TextView并绑定点击事件
     *
     * @param parent      父容器
     * @param itemViewRes item的布局res文件ID
     * @return view
     */
    public TextView createView(ViewGroup parent, int itemViewRes) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemViewRes, parent, false);
        view.setOnClickListener(this::onViewClick);

        // The inflated layout's root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) view;
        textView.setText(text);
        // Only the latest view is kept: after createView is called twice, applySelectedStyle and
        // setWeightLayout affect only the second view.
        this.textView = textView;
        return textView;
    }

    public OptionItem setWeightLayout() {
        if (textView == null) {
            return this;
        }

        // A weight of 1 makes views styled this way share a horizontal LinearLayout's space
        // equally. These params replace the ones from inflation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(params);
        return this;
    }


    public OptionItem setItemId(int itemId) {
        this.itemId = itemId;
        return this;
    }

    public boolean isVisible() {
        // A null filter means the item is always visible.
        return filter != null ? filter.accept() : true;
    }

    /**
     * 点击该item时的回调
     */
    public interface ClickListener {
        void onClick();
    }

    /**
     * 过滤若干OptionItem以显示
     */
    public interface Filter {
        boolean accept();
    }

    /**
     * A click on an item without a listener is ignored.
     */
    private void onViewClick(View v) {
        ConditionalRunner.runIfNotNull(clickListener, listener -> invokeListener(listener));
    }
}
