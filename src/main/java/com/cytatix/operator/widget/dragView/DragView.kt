/*
 * A RelativeLayout that the user drags around the screen; on release it slides to the nearer side
 * edge and remembers its place in shared preferences. Touch handling moves the view within
 * screenWidth and screenHeight. A short tap goes to DragListener instead, and a release after a
 * drag goes through snapToEdge, which saves the frame and animates the left margin.
 * restorePosition reads the saved frame back, or docks the view near the bottom on its configured
 * side; it runs from setBoundHeight and whenever the window gains focus. screenHeight stays 0
 * until setBoundHeight is called.
 */
package com.cytatix.operator.widget.dragView

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.cytatix.operator.utils.PrefsUtil
import com.cytatix.operator.utils.ScreenUtils2
import com.paifa.operator.R

/**
 * 可以收纳在屏幕边上, 并保存位置
 *
 */
class DragView : RelativeLayout {
    /**
     * Bounds used for clamping: the width is re-read from the display on every measure, and the
     * height comes from setBoundHeight.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    /**
     * Touch-down point in view coordinates, used as the anchor for move offsets.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Touch-down point in screen coordinates, used only on release to tell a tap from a drag.
     */
    private var rawDownX = 0f
    private var rawDownY = 0f

    private var clickListener: DragListener? = null


    /**
     * Working frame of the view; touch handling, restore and snapping all share it, and it is what
     * gets saved.
     */
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0

    /**
     * 没有保存过位置时, 距离屏幕底部的偏移值
     */
    private var edgeOffset = 0

    /**
     * 保存位置的key
     */
    private var prefsName: String? = null

    /**
     * 收纳时, 收纳哪个方向(左/右)
     */
    private var dockRight: Boolean = false

    /**
     * When false, snapToEdge keeps the dropped spot instead of moving the view to an edge.
     */
    private var snapEnabled = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(context, attrs, defStyleAttr)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, prefsName stays null (so default prefs are used), edgeOffset stays 0
        // and dockRight stays false.
        attrs ?: return
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.dragView, defStyleAttr, 0
        )

        // Attributes are read by index in R.styleable.dragView; edgeOffset falls back to dp_50
        // when it is not set.
        prefsName = typedArray.getString(2)
        edgeOffset = typedArray.getDimensionPixelOffset(
            0, context.resources.getDimensionPixelOffset(R.dimen.dp_50)
        )
        dockRight = typedArray.getBoolean(1, false)
        typedArray.recycle()
    }

    /**
     * 恢复记住的位置, 没有保存过时收纳到默认位置
     */
    private fun restorePosition() {
        // Uses the same preferences file as savePosition, so reads and writes go to one place.
        val prefs = if (prefsName.isNullOrEmpty()) {
            PrefsUtil.getDefaultPrefs()
        } else {
            PrefsUtil.getPrefs(prefsName!!)
        }

        left = prefs.getInt("left", 0)
        right = prefs.getInt("right", 0)
        top = prefs.getInt("top", 0)
        bottom = prefs.getInt("bottom", 0)
        // All four values at 0 are treated as never saved, because getInt falls back to 0; any
        // negative value also discards the saved frame.
        var hasPosition = if (left <= 0 && right <= 0 && top <= 0 && bottom <= 0) {
            false
        } else true
        if (hasPosition) {
            if (left < 0 || right < 0 || top < 0 || bottom < 0) {
                hasPosition = false
            }
        }
        if (hasPosition) {
            //如果位置合法, 矫正位置
            if (top + measuredHeight > screenHeight) {
                top = screenHeight - measuredHeight
            }
            if (left + measuredWidth > screenWidth) {
                left = screenWidth - measuredWidth
            }
        }
        if (hasPosition) {
            val marginLayoutParams = layoutParams as MarginLayoutParams
            // The frame is applied only through margins, so it takes effect on the next layout
            // pass.
            marginLayoutParams.setMargins(left, top, 0, 0)
            layoutParams = marginLayoutParams
        } else {
            // Example: screenHeight 1920, edgeOffset 150 and height 120 put the top at 1920 - 150
            // - 120 = 1650.
            val top = screenHeight - edgeOffset - measuredHeight
            dockView(
                this, top, dockRight
            )
        }
    }

    /**
     * 收纳到屏幕左边或右边
     */
    private fun snapToEdge(marginLayoutParams: MarginLayoutParams) {
        if (!snapEnabled) {
            savePosition(top, right, bottom, left, prefsName)
            layout(left, top, right, bottom)
            marginLayoutParams.setMargins(left, top, 0, 0)
            layoutParams = marginLayoutParams
            return
        }

        // Picks the side that holds the view's centre. For example, with screenWidth 1080, width
        // 100 and current left 500, the centre is 550 > 540, so the view snaps right with left 980
        // and right 1080.
        if (getLeft() + measuredWidth / 2 <= screenWidth / 2) {
            left = 0
            right = measuredWidth
        } else {
            left = screenWidth - measuredWidth
            right = screenWidth
        }
        //修改保存的位置
        savePosition(top, right, bottom, left, prefsName)
        //移动到相应位置
        val animator = ValueAnimator.ofFloat(getLeft().toFloat(), left.toFloat())
        // The final edge is saved before the 400 ms decelerating slide starts, so an interrupted
        // animation still leaves the end position stored.
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation -> onSnapAnimationUpdate(marginLayoutParams, animation) }
        animator.addListener(SnapAnimatorListener())
        animator.duration = 400
        animator.start()
    }

    /**
     * Each frame keeps the layout at the final frame but moves the left margin to the animated
     * value, so the visible slide comes from the margin.
     */
    private fun onSnapAnimationUpdate(marginLayoutParams: MarginLayoutParams, animation: ValueAnimator) {
        val animatedLeft = (animation.animatedValue as Float).toInt()
        this@DragView.layout(left, top, right, bottom)
        marginLayoutParams.setMargins(animatedLeft, top, 0, 0)
        layoutParams = marginLayoutParams
    }

    fun setBoundHeight(boundHeight: Int) {
        screenHeight = boundHeight
        // A bound of 0 means none was given, so the full display height is used.
        if (boundHeight == 0) {
            screenHeight = ScreenUtils2.getDisplayHeight(context)
        }
        // Restores only after the bound is set, so saved positions are clamped against it.
        restorePosition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        screenWidth = ScreenUtils2.getDisplayWidth(context)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                rawDownX = event.rawX
                rawDownY = event.rawY

                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to the view, which moves with each layout, so each offset is
                // measured from the original touch point inside the view.
                val offsetX = (event.x - downX).toInt()
                val offsetY = (event.y - downY).toInt()
                left = getLeft() + offsetX
                right = getRight() + offsetX
                top = getTop() + offsetY
                bottom = getBottom() + offsetY
                // The view moves only on events whose offset exceeds 20 px on either axis, so
                // small jitter does not shift it.
                if (Math.abs(offsetX) > 20 || Math.abs(offsetY) > 20) {
                    //防止控件超出边界
                    if (left < 0) {
                        left = 0
                        right = measuredWidth
                    }
                    // Horizontal clamping keeps the view within 0..screenWidth; the vertical
                    // checks below do the same within 0..screenHeight.
                    if (left + measuredWidth > screenWidth) {
                        left = screenWidth - measuredWidth
                    }
                    if (right > screenWidth) {
                        right = screenWidth
                        left = right - measuredWidth
                    }
                    if (top < 0) {
                        top = 0
                        bottom = measuredHeight
                    }
                    if (top + measuredHeight > screenHeight) {
                        top = screenHeight - measuredHeight
                    }
                    if (bottom >= screenHeight) {
                        bottom = screenHeight
                        top = bottom - measuredHeight
                    }
                    layout(left, top, right, bottom)
                }
            }

            MotionEvent.ACTION_UP -> {
                //confirm click
                val diffX = Math.abs(event.rawX - rawDownX)
                val diffY = Math.abs(event.rawY - rawDownY)
                // A release within 5 dp of the down point on both axes counts as a tap: the
                // listener fires and no snap happens.
                if (diffX < dpToPx(5.0f) && diffY < dpToPx(5f)) {
                    clickListener?.onDrag()
                    return true
                }
                // The layout params must be MarginLayoutParams, because this cast and the one in
                // restorePosition depend on it.
                val marginLayoutParams = layoutParams as MarginLayoutParams
                snapToEdge(marginLayoutParams)
                performClick()
            }
        }
        // Every event is consumed, so the parent never receives these touches.
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Restoring on focus gain re-applies the saved frame, for example when the user returns to
        // the screen.
        if (hasFocus) {
            restorePosition()
        }
    }

    /**
     * Taps are reported through DragListener; this overload sits beside View's own
     * setOnClickListener and does not replace it.
     */
    fun setOnClickListener(listener: DragListener) {
        clickListener = listener
    }

    private class SnapAnimatorListener : AnimatorListenerAdapter()
}
