/*
 * Spaces grid items so each column gets an equal share of the gutters while the outer edges get
 * none, with a fixed gap under every item.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等比例图字 间距(根据屏幕显示)
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int bottomSpacing;
    private int spanCount;

    /**
     * @param spacing   间隔
     * @param spanCount 每行列数
     */
    public SpaceItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = spacing;
        this.spanCount = spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must be positive; zero makes the modulo and the divisions below throw
        // ArithmeticException.
        int column = position % spanCount; // item column

        outRect.bottom = bottomSpacing; // item bottom
        // With spacing 9 and 3 columns, left/right come out 0/6, 3/3 and 6/0, so neighbours add up
        // to 9 and every item loses 6 pixels of width.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
    }

    public SpaceItemDecoration(int spacing, int bottomSpacing, int spanCount) {
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }


}
