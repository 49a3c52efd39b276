/*
 * A spinner that calls the item-selected listener itself when code selects the position already
 * selected, a repeat the base spinner skips. lastSelectedPosition holds the position from the last
 * setSelection call on this view.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class KpSpinner extends AppCompatSpinner {

    private int lastSelectedPosition = 0;

    public KpSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 清除上次使用的position，而不触发 OnItemSelectedListener#onItemSelected()回调
     */
    public void clearLastSelection() {
        // Only the stored position changes. The spinner's shown selection stays as it is.
        lastSelectedPosition = 0;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);

        // 在super.setSelection()里，如果当前position没有变化的话，不会触发onItemSelected()回调
        if (position == lastSelectedPosition && getOnItemSelectedListener() != null) {
            // The listener receives a null view and id 0, so handlers must rely only on the
            // position.
            getOnItemSelectedListener().onItemSelected(this, null, position, 0);
        }
        lastSelectedPosition = position;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        if (position == lastSelectedPosition && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, null, position, 0);
        }
        lastSelectedPosition = position;
    }
}
