/*
 * Throttles clicks per view by storing the last accepted click time in the view's R.id.event_emit
 * tag. The first click, and any click more than 800 ms after the last accepted one, passes and
 * updates the tag. Rejected clicks leave the tag unchanged, and a null view is refused.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.paifa.operator.R;

import java.util.Date;

/**
 * 防止控件被快速点击
 */
public class ViewClickHelper {

    public static boolean isClickAllowed(View view) {
        if (view == null) {
            return false;
        }
        final long now = new Date().getTime();
        Object emitTime = view.getTag(R.id.event_emit);
        if (null == emitTime) {
            view.setTag(R.id.event_emit, now);
            return true;
        } else if ((now - (Long) emitTime) > 800) {
            view.setTag(R.id.event_emit, now);
            return true;
        }
        return false;
    }
}
