/*
 * Callback interface whose one method, onDrag, takes no arguments.
 */
package com.cytatix.operator.widget.dragView;

public interface DragListener {
    void onDrag();
}
