/*
 * Callback that DragView fires when a touch ends as a tap, not a drag.
 */
package com.cytatix.operator.widget.dragView

interface DragListener {
    fun onDrag()
}
