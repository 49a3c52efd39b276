package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * A segment tab bar whose tabs work as jump buttons: the screen scrolls to the tapped tab's group,
 * whether the tab was the current one or not.
 */
public class UnSelectSegmentTabLayout extends SegmentTabLayout {

    public UnSelectSegmentTabLayout(Context context) {
        super(context);
    }

    public UnSelectSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
