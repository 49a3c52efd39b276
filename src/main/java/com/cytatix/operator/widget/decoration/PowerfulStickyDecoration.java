/*
 * Draws a sticky header for each group of RecyclerView rows. It does this by rendering a view from
 * the StickyHeaderProvider into a bitmap and painting that bitmap over the list. getItemOffsets
 * reserves headerHeight of empty space above the first row of every named group. onDrawOver paints
 * one header for each run of visible rows that share a group name, either in that reserved gap or
 * pinned to the top. Instances come from Builder.create, then an optional setHeaderHeight, then
 * build.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderProvider;

/**
 * Sticky group header decoration that draws a view supplied per group.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height in pixels of both the gap reserved above each group's first row and the header view
     * as measured; 80 unless the Builder sets another value.
     */
    private int headerHeight = 80;
    private boolean alignLeft = true; //decides whether the header view is aligned to the left
    private StickyHeaderProvider groupAdapter;

    /**
     * Builder for PowerfulStickyDecoration
     */
    public static class Builder {
        /**
         * The single instance every Builder setter changes; build returns this same object, so
         * setter calls made after build still alter it.
         */
        PowerfulStickyDecoration decoration;

        private Builder(StickyHeaderProvider adapter) {
            decoration = new PowerfulStickyDecoration(adapter);
        }

        public static Builder create(StickyHeaderProvider adapter) {
            return new Builder(adapter);
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }

        public Builder setHeaderHeight(int headerHeight) {
            PowerfulStickyDecoration.setHeaderHeight(decoration, headerHeight);
            return this;
        }
    }

    static void setHeaderHeight(PowerfulStickyDecoration decoration, int headerHeight) {
        decoration.headerHeight = headerHeight;
    }

    /**
     * Null when no provider is set; rows whose name is null get no gap and no header.
     */
    private String getGroupName(int position) {
        if (groupAdapter != null) {
            return groupAdapter.getGroupName(position);
        }
        return null;
    }

    /**
     * Negative positions, such as that of a child not bound to the adapter, return null, which
     * ends onDrawOver early.
     */
    private View getGroupView(int position) {
        if (groupAdapter != null && position >= 0) {
            return groupAdapter.getGroupView(position);
        }
        return null;
    }

    /**
     * Row 0 always starts a group; any other row starts one when its name differs from the
     * previous row's, with two null names counting as equal.
     */
    private boolean isGroupStart(int index) {
        if (index == 0) return true;
        else {
            String nameBefore = getGroupName(index - 1);
            String currentName = getGroupName(index);
            boolean isStart = !TextUtils.equals(nameBefore, currentName);
            return isStart;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        String name = getGroupName(index);
        // Rows without a group name keep the default zero offsets.
        if (name == null) return;
        if (index == 0) {
            outRect.top = headerHeight;

        } else if (isGroupStart(index)) {
            outRect.top = headerHeight;
        }
    }

    private PowerfulStickyDecoration(StickyHeaderProvider adapter) {
        this.groupAdapter = adapter;
    }

    /**
     * Draw the sticky header contents
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int spaceItemCount = state.getItemCount();
        int nextInt = 0, itemCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int width = parent.getWidth() - parent.getPaddingRight();
        String preGroupName = null, currentGroupName;
        // Walks visible children from first to last; preGroupName holds the previous child's
        // group, so only the first visible child of each run goes on to draw.
        while (nextInt < itemCount) {
            View view = parent.getChildAt(nextInt);
            int adapterPosition = parent.getChildAdapterPosition(view);
            currentGroupName = getGroupName(adapterPosition);
            if (currentGroupName == null || TextUtils.equals(currentGroupName, preGroupName)) {
                nextInt++;
                preGroupName = currentGroupName;
                continue;
            } else {
                preGroupName = currentGroupName;
            }
            int nextPosition = adapterPosition + 1;
            int viewBottom = view.getBottom();
            // The header's bottom edge sits at the row's top but never above headerHeight, which
            // pins the first visible group to the top; with headerHeight 80 and a row scrolled to
            // top -20 it stays at 80.
            float sectionHeaderY = Math.max(headerHeight, view.getTop());
            if (nextPosition < spaceItemCount) {
                String nextGroupName = getGroupName(nextPosition);
                // When this row is the last of its group and its bottom has risen above that edge,
                // the header follows the bottom so the next group's header pushes it away; a
                // bottom of 50 draws the header from -30 to 50.
                if (!currentGroupName.equals(nextGroupName) && viewBottom < sectionHeaderY) {
                    sectionHeaderY = viewBottom;
                }
            }

            View titleView = getGroupView(adapterPosition);
            if (titleView == null) {
                //if there's no view defined for this index, the further building process should be terminated
                return;
            }
            // The provider's view has no size of its own here, so it is measured and laid out at
            // full width and exactly headerHeight before its drawing cache is built.
            titleView.setDrawingCacheEnabled(true);
            titleView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            titleView.layout(0, 0, width, headerHeight);
            titleView.buildDrawingCache();

            Bitmap bitmap = titleView.getDrawingCache();
            // 绘制
            int dx = this.alignLeft ? 0 : (width - titleView.getMeasuredWidth());
            // The top is sectionHeaderY minus headerHeight, so the bitmap's bottom lands on
            // sectionHeaderY.
            c.drawBitmap(bitmap, paddingLeft + dx, sectionHeaderY - headerHeight, null);
            nextInt++;
        }

    }
}
