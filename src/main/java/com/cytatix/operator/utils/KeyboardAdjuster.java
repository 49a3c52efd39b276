/*
 * Resizes an activity's root content view to the area the soft keyboard leaves visible.
 * assistActivity builds an instance that hooks a global-layout listener on the first child of
 * android.R.id.content. That listener holds the instance, so nothing else needs to store it. On
 * each layout pass the visible frame is measured. When it has changed, the view's height is set
 * either to the visible height plus the status bar or back to the height recorded on the first
 * layout.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Dynamically adjusts content height under keyboard
 */
public final class KeyboardAdjuster {

    private View contentView;
    private int contentHeight;
    private boolean layoutPending = true;

    private FrameLayout.LayoutParams contentLayoutParams;

    private int statusBarHeight;

    private int lastVisibleHeight;

    private KeyboardAdjuster(Activity activity) {

        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);

        FrameLayout content = activity.findViewById(android.R.id.content);

        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first layout pass records the height that is restored whenever the keyboard
                // is hidden.
                if (layoutPending) {
                    contentHeight = contentView.getHeight();
                    layoutPending = false;
                }
                adjustContentHeight();
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

    /**
     * Convenience method to pass in Activity.
     *
     * @param activity An Activity.
     */
    public static void assistActivity(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    /**
     * Helper method for dynamically calculating visible area (i.e. the part left over after keyboard carves out its area)
     */
    private int getVisibleFrameHeight() {
        Rect visibleFrameRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrameRect);
        return visibleFrameRect.bottom - visibleFrameRect.top;
    }

    /**
     * Adjust matching content height as needed
     */
    private void adjustContentHeight() {

        int visibleFrameHeight = getVisibleFrameHeight();

        // lastVisibleHeight starts at 0, so the first pass adjusts unless the frame is empty.
        // Later passes with an unchanged frame skip requestLayout.
        if (visibleFrameHeight == lastVisibleHeight) {
            return;
        }

        int rootViewHeight = contentView.getRootView().getHeight();

        int invisibleFrameHeight = rootViewHeight - visibleFrameHeight;

        // A hidden share above a quarter of the root counts as the keyboard. With root 2000 and
        // visible 1100, 900 is greater than 500, so the height becomes 1100 plus the status bar.
        // With visible 1940, the hidden share is 60 and contentHeight is restored.
        if (invisibleFrameHeight > rootViewHeight / 4) {
            // Keyboard is visible
            contentLayoutParams.height = rootViewHeight - invisibleFrameHeight + statusBarHeight;
        } else {
            // Keyboard is NOT visible
            contentLayoutParams.height = contentHeight;
        }
        contentView.requestLayout();

        lastVisibleHeight = visibleFrameHeight;
    }
}
