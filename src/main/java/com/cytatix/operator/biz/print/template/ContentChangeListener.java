/*
 * Callback type with a single no-argument, no-result method, onContentChanged.
 */
package com.cytatix.operator.biz.print.template;

public interface ContentChangeListener {
    void onContentChanged();
}
