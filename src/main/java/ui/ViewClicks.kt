package ui

import android.view.View

/**
 * Sets one click listener on each of the given views.
 */
fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
    for (view in views) {
        view.setOnClickListener(listener)
    }
}
