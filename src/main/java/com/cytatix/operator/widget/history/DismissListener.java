/*
 * A callback interface with a single no-argument dismissal notification.
 */
package com.cytatix.operator.widget.history;

public interface DismissListener {
    void onDismiss();
}
