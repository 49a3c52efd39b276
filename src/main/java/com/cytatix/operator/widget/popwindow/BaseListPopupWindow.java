/*
 * Abstract base that builds its SimpleListPopupWindow parent with null context and items.
 */
package com.cytatix.operator.widget.popwindow;

public abstract class BaseListPopupWindow extends SimpleListPopupWindow {

    protected BaseListPopupWindow() {
        super(null, null);
    }
}
