/*
 * An item decoration that reserves a gap below each item equal to the divider drawable's height,
 * then draws the divider across the list's padded width in those gaps. Resource id 0 falls back to
 * a default line drawable.
 */
package com.cytatix.operator.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.KpApp;
import com.paifa.operator.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int paddingRight = 0;
    private int paddingLeft = 0;
    private final boolean drawFirstDivider;

    public ListDividerDecoration(int rid, boolean drawFirstDivider) {
        this.drawFirstDivider = drawFirstDivider;
        if (rid == 0) {
            rid = R.drawable.h_line_d4d4d4;
        }
        divider = ContextCompat.getDrawable(KpApp.getApp(), rid);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included, even though onDrawOver draws no divider
        // under the last child.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // paddingLeft and paddingRight are 0 here and can only narrow the divider inside the list
        // padding.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        int childCount = parent.getChildCount();
        // The loop stops before the last attached child. With drawFirstDivider false it also skips
        // the first. For example, 5 children with false draws under children 1 to 3.
        for (int i = drawFirstDivider ? 0 : 1; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
