/*
 * Lays out an action bar as a RelativeLayout whose parts come from subclass hooks. Both
 * constructors run init, which stores the context, calls readAttributes, then adds the left,
 * center and right views and the divider in that order, skipping any hook that returns null. These
 * hooks run inside the superclass constructor, before any subclass field initializer or
 * constructor body.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseActionBar extends RelativeLayout {
    public final int barId = 4030;

    /**
     * Stored before any hook runs, so subclass helpers called during or after construction can
     * build views from it.
     */
    Context context;

    public BaseActionBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        readAttributes(context, attrs, defStyleAttr);
        View left = createLeftView(context);
        if (left != null) {
            left.setContentDescription("left_menu");
            this.addView(left);
        }
        View center = createCenterView(context);
        if (center != null) {
            this.addView(center);
        }
        View right = createRightView(context);
        if (right != null) {
            right.setContentDescription("right_menu");
            this.addView(right);
        }
        View divider = createDivider(context);
        if (divider != null) {
            // Added last, so it is drawn above the other children.
            this.addView(divider);
        }
    }

    public abstract View createDivider(Context context);

    public abstract View createCenterView(Context context);

    public abstract RelativeLayout createLeftView(Context context);

    public abstract RelativeLayout createRightView(Context context);

    public abstract void readAttributes(Context context, AttributeSet attrs, int defStyleAttr);
}
