/*
 * Clears focus from the activity's focused view when the user starts dragging the grid. Both
 * constructors install the same scroll listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.cytatix.operator.utils.KpActivityManager;

public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
        this.initScrollListener();
    }

    // Clears the focused view of the hosting activity once the user starts dragging the grid
    private void initScrollListener() {
        // AbsListView holds a single scroll listener, so a later setOnScrollListener call from
        // outside replaces this behaviour.
        this.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (view != null) {
                    // The context is passed through KpActivityManager.unwrapContext, and only an
                    // Activity result is used. Any other context skips the clearing.
                    Context context = KpActivityManager.unwrapContext(CustomGridView.this.getContext());
                    if (context instanceof Activity) {
                        View focusView = ((Activity) context).getCurrentFocus();
                        // Only a finger drag clears focus; fling and idle states leave it alone.
                        if (SCROLL_STATE_TOUCH_SCROLL == scrollState && focusView != null) {
                            focusView.clearFocus();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public CustomGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initScrollListener();
    }
}
