/*
 * An image view whose drawable is a colored ProgressDrawable that animates only while the view is
 * attached and visible. The color comes from a color resource attribute, with color_666666 as the
 * default. Attaching starts the animation and detaching stops it. Both visibility hooks stop it
 * for INVISIBLE or GONE and start it otherwise.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.paifa.operator.R
import com.scwang.smartrefresh.layout.internal.ProgressDrawable

class LoadingImageView : AppCompatImageView {
    @ColorRes
    private var colorRes = R.color.color_666666
    val progressDrawable = ProgressDrawable()

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingImageView, defStyleAttr, 0)
            // Reads the color resource at styleable index 0, falling back to color_666666.
            colorRes = ta.getResourceId(0, R.color.color_666666)
            ta.recycle()
        }
        // Resolves the resource id to a color int before tinting the drawable.
        progressDrawable.setColor(ContextCompat.getColor(context, colorRes))
        setImageDrawable(progressDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        progressDrawable.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate().cancel()
        progressDrawable.stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // may be called from the super constructor before the drawable is created
        val drawable: ProgressDrawable? = progressDrawable
        if (drawable == null) return
        // This also runs when an ancestor's visibility changes, so hiding a parent stops the
        // animation.
        if (visibility == INVISIBLE || visibility == GONE) {
            drawable.stop()
        } else {
            drawable.start()
        }
    }

    /**
     * @param visibility 可见性
     */
    override fun setVisibility(visibility: Int) {
        // Acts only on a real change, so repeated calls with the same value don't restart the
        // drawable.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility)
            if (visibility == INVISIBLE || visibility == GONE) {
                progressDrawable.stop()
            } else {
                progressDrawable.start()
            }
        }
    }
}
