/*
 * Row of rounded tabs built from a title array. The selected tab gets an orange background with
 * white text, and the others get a light grey background with black text. setTitles rebuilds one
 * view per title and wires each view to selectTab with its index. selectTab restyles every tab and
 * then notifies the listener. Selection is tracked by index only and is not reset when the titles
 * change.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class KpSlidingTabLayout extends RelativeLayout {

    private LinearLayout tabContainer; // 选项卡容器
    private String[] titles; // 选项卡标题数组
    /**
     * Kept across setTitles calls. An index past the new list's end leaves no tab highlighted: for
     * example, index 3 after switching to two titles.
     */
    private int selectedIndex = 0; // 当前选中的选项卡索引

    private OnTabSelectedListener listener;

    public KpSlidingTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public KpSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 初始化选项卡布局
        View view = LayoutInflater.from(context).inflate(R.layout.kp_sliding_tab_layout, this);
        tabContainer = view.findViewById(R.id.ll_root);
        // 设置选项卡标题
        if (titles != null) {
            setTitles(titles);
        }
    }

    private void selectTab(int index, View view) {
        // 更新选中的选项卡索引和样式
        selectedIndex = index;
        // Restyles every child rather than only the old and new tabs, so the highlight always
        // follows selectedIndex.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View childView = tabContainer.getChildAt(i);
            updateTabStyle(childView, i);
        }

        if (listener != null) {
            // Fires on every tap, including a tap on the tab that is already selected.
            listener.onTabSelected(selectedIndex);
        }
    }

    private void updateTabStyle(View view, int index) {
        // 更新选项卡的样式
        view.setBackgroundResource(selectedIndex == index ? R.drawable.shape_kporange_round_4dp : R.drawable.shape_f5f5f5_round_4dp);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setTextColor(ContextCompat.getColor(getContext(), selectedIndex == index ? R.color.white : R.color.black));
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        if (tabContainer == null) return;
        // 移除已有的选项卡视图
        tabContainer.removeAllViews();
        // 添加选项卡视图
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.kp_sliding_tab_item, tabContainer, false);
            TextView textView = tabView.findViewById(R.id.tv_title);
            textView.setText(title);
            // Styled before it is added, using the current selectedIndex, so after a rebuild the
            // same index is highlighted without the listener being called.
            updateTabStyle(tabView, i);
            tabContainer.addView(tabView);

            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tabView.setOnClickListener(v -> selectTab(position, v));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
