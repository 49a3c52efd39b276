/*
 * Wraps a PopupWindow around either a layout inflated from a resource id or a supplied view, and
 * gives it one fixed setup: touchable, focusable and dismissed by outside touches. Its background
 * comes from color_000000_25 when full is true and from the transparent color otherwise. Taps on
 * the content root that no child consumes close the popup. Callers and subclasses reach the window
 * and view through the protected fields or the getters and show the popup themselves.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class BasePopup {

    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;

    /**
     * Defaults isMatchParent to true, so the width is MATCH_PARENT.
     */
    public BasePopup(Context context, int id, boolean full) {
        this(context, id, full, true);
    }

    public BasePopup(Context context, int id, boolean full, boolean isMatchParent) {
        this.context = context;
        this.contentView = View.inflate(context, id, null);
        // Only the width follows isMatchParent; the height is always MATCH_PARENT.
        popupWindow = new PopupWindow(contentView, isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, full ? R.color.color_000000_25 : R.color.transparent)));
        contentView.setOnClickListener(this::dismissOnClick);
    }

    public BasePopup(Context context, View rootView, boolean full) {
        this(context, rootView, full, true);
    }

    public BasePopup(Context context, View rootView, boolean full, boolean isMatchParent) {
        // Here both width and height follow isMatchParent, e.g. false gives a WRAP_CONTENT by
        // WRAP_CONTENT window.
        popupWindow = new PopupWindow(rootView, isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, full ? R.color.color_000000_25 : R.color.transparent)));
        rootView.setOnClickListener(this::dismissOnViewClick);
    }

    /**
     * Any exception thrown while dismissing is discarded here, whereas dismissOnClick lets it
     * propagate.
     */
    private void dismissOnViewClick(View view){
        try {
            popupWindow.dismiss();
        }catch (Exception e){
        }
    }

    private void dismissOnClick(View view) {
        popupWindow.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
