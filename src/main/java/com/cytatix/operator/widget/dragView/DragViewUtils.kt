/*
 * Helpers for DragView: a dp-to-pixel conversion, placing a view against a side edge, and writing
 * its frame to shared preferences under the keys that restorePosition reads.
 */
package com.cytatix.operator.widget.dragView

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.utils.PrefsUtil

/**
 * Resources from the application object, used by dpToPx for display density.
 */
private val resources = KpApp.getApp().resources

/**
 * Rounds to the nearest pixel; for example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which
 * truncates to 14.
 */
fun dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * Sets the frame at once with layout() and also as margins, so the next layout pass keeps the
 * docked place; the width comes from display metrics.
 */
fun dockView(view: View, top: Int, dockRight: Boolean) {
    val displayMetrics = view.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val measuredWidth = view.measuredWidth

    val left = if (dockRight) screenWidth - measuredWidth else 0
    val right = left + measuredWidth
    val bottom = top + view.measuredHeight

    view.layout(left, top, right, bottom)

    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(left, top, 0, 0)
    view.layoutParams = marginLayoutParams
}


/**
 * 保存位置
 */
fun savePosition(top: Int, right: Int, bottom: Int, left: Int, prefsName: String?) {
    // A null or empty name selects the default preferences, and apply() writes asynchronously.
    val prefs = if (TextUtils.isEmpty(prefsName)) {
        PrefsUtil.getDefaultPrefs()
    } else {
        PrefsUtil.getPrefs(prefsName!!)
    }
    val editor = prefs.edit()
    editor.putInt("top", top)
    editor.putInt("right", right)
    editor.putInt("bottom", bottom)
    editor.putInt("left", left)
    editor.apply()
}
