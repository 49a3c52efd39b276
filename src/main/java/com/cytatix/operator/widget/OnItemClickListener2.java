package com.cytatix.operator.widget;

import android.view.View;

/**
 * 自定义条目点击监听器，用于处理项目点击事件。
 */
public interface OnItemClickListener2 {

    /**
     * 当项目被点击时调用的方法。
     *
     * @param view     被点击的项目视图。
     * @param position 被点击项目的位置。
     */
    void onItemClick(View view, int position);
}
