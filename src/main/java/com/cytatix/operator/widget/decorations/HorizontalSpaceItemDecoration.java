package com.cytatix.operator.widget.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平间隔
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    // Constructor to set the spacing between items
    public HorizontalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Add space to the right side (spacing between items)
        outRect.right = spacing;
        // Layout position is checked, so only the first item in layout order gets the leading gap.
        // Every item gets the trailing gap.
        if (parent.getChildLayoutPosition(view) == 0) {
            // 第一个左侧添加间距
            outRect.left = spacing;
        }
    }
}
