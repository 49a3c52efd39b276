/*
 * Draws plain sticky group headers: a filled strip with the group name as text, both taken from a
 * StickyHeaderProvider. getItemOffsets reserves headerHeight above each group's first row.
 * onDrawOver paints one strip for each run of visible rows that share a name, either pinned to the
 * top or pushed up by the next group.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderProvider;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    
    /**
     * Fills the header strip; textPaint draws the group name on top of it.
     */
    private Paint backgroundPaint;
    private TextPaint textPaint;

    private int headerHeight;
    /**
     * Horizontal distance in pixels from the strip's left edge to the start of the text.
     */
    private int textOffsetX;
    private StickyHeaderProvider groupAdapter;

    /**
     * 获得这个普通项的组的标题。这个可以根据需要自行实现
     */
    private String getGroupName(int position) {
        if (groupAdapter != null) {
            return groupAdapter.getGroupName(position);
        }
        return null;
    }

    /**
     * 每个组的第一个项目吗?区别于上面的普通项目
     */
    private boolean isGroupStart(int index) {
        if (index == 0) {
            return true;
        } else {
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
        // Rows without a group name keep the default zero offsets and never get a header.
        if (name == null) {
            return;
        }
        if (index == 0) {
            outRect.top = headerHeight;

        } else if (isGroupStart(index)) {
            outRect.top = headerHeight;
        }
    }

    /**
     * 绘制当前分组的悬浮标题
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int spaceItemCount = state.getItemCount();
        int nextInt = 0, itemCount = parent.getChildCount();
        
        // The strip spans the list's width inside its left and right padding.
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();

        String preGroupName = null, currentGroupName;
        while (nextInt < itemCount) {
            View view = parent.getChildAt(nextInt);
            int adapterPosition = parent.getChildAdapterPosition(view);
            currentGroupName = getGroupName(adapterPosition);
            // Only the first visible child of each run of equal names goes on to draw;
            // preGroupName is updated either way.
            if (currentGroupName == null || TextUtils.equals(currentGroupName, preGroupName)) {
                nextInt++;
                preGroupName = currentGroupName;
                continue;
            } else {
                preGroupName = currentGroupName;
            }
            int nextPosition = adapterPosition + 1;
            int viewBottom = view.getBottom();

            // The strip's bottom stays at least headerHeight, pinning it to the top. It drops to
            // the row's bottom when this row ends its group and has scrolled above that line, so
            // the next header pushes it out.
            float sectionHeaderY = Math.max(headerHeight, view.getTop());
            if (nextPosition < spaceItemCount) {
                String nextGroupName = getGroupName(nextPosition);
                if (!currentGroupName.equals(nextGroupName) && viewBottom < sectionHeaderY) {
                    sectionHeaderY = viewBottom;
                }
            }
            //now we have calculated the position where we want to draw our header, we draw it
            c.drawRect(left, sectionHeaderY - headerHeight, right, sectionHeaderY, backgroundPaint);
            
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text vertically: with headerHeight 80, fm.top -30 and fm.bottom 8, the
            // text is 38 tall, the margin is 21 and the baseline lands 29 above the strip's
            // bottom.
            float baseline = sectionHeaderY - (headerHeight - (fm.bottom - fm.top)) / 2 - fm.bottom;
            c.drawText(currentGroupName, left + textOffsetX, baseline, textPaint);
            nextInt++;
        }

    }
}
