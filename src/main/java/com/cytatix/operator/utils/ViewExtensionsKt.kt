/*
 * Extension helpers that set a View's visibility to gone, invisible or visible.
 */
package com.cytatix.operator.utils

import android.view.View

/**
 * Kotlin扩展
 *
 */

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // False hides with GONE, not INVISIBLE.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
