/*
 * Row layout that reveals action menus by scrolling itself sideways over a content view. The first
 * child is the content; the later children are menus laid out just outside the visible width, on
 * the right when leftSwipe is true and on the left otherwise. dispatchTouchEvent scrolls with the
 * finger and, on release, opens or closes based on fling speed or a 40% threshold.
 * onInterceptTouchEvent takes the gesture away from the children once it moves, or when the user
 * taps the content of an open row. Two static fields are shared by every instance: viewCache holds
 * the open row, so that touching another row closes it, and touchLocked lets one row handle a
 * gesture at a time.
 */
package com.cytatix.operator.widget;


import com.paifa.operator.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * 侧滑菜单
 */

public class SwipeMenuLayout extends ViewGroup {
    /**
     * Set by smoothOpen and cleared by smoothClose, closeWithoutAnimation and detach; shared by
     * all instances.
     */
    private static SwipeMenuLayout viewCache;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL. While it is set, a DOWN on another
     * swipe-enabled row returns false, so that row gets no further events of the gesture.
     */
    private static boolean touchLocked;

    /**
     * First child when it is not GONE, assigned in onMeasure; its long click is disabled while the
     * row is open.
     */
    private View contentView;
    /**
     * Pointer from the DOWN event, whose X velocity is read on release.
     */
    private int pointerId;

    private int touchSlop;
    private int maxFlingVelocity;
    /**
     * Reset after every MOVE, so the offset computed in MOVE is the distance since the previous
     * event, not since the touch began.
     */
    private PointF downPoint = new PointF();

    /**
     * Sum of the measured widths of all children after the first; it is the scroll limit in either
     * direction.
     */
    private int menuWidth;
    /**
     * 40% of menuWidth, the scroll distance a slow release must exceed to open.
     */
    private int swipeThreshold;
    /**
     * Cleared once a single move step exceeds touchSlop; a tap on an open row closes it only while
     * this is still true.
     */
    private boolean canClick = true;

    private VelocityTracker velocityTracker;
    /**
     * Set on release when the total horizontal travel exceeds touchSlop; onInterceptTouchEvent
     * then consumes the UP.
     */
    private boolean hasMoved;
    /**
     * True when this gesture's DOWN closed a different open row in iOS style; the rest of that
     * gesture then scrolls nothing.
     */
    private boolean intercepted;
    /**
     * Raw position at DOWN, never updated during MOVE, so it measures the total travel of the
     * gesture.
     */
    private PointF lastPoint = new PointF();

    private ValueAnimator openAnimator, closeAnimator;
    private boolean isOpen;
    private boolean swipeEnabled;
    private boolean iosStyle;
    /**
     * True puts the menus on the right and uses a positive scrollX; false uses the left side and a
     * negative scrollX.
     */
    private boolean leftSwipe;

    private SlideListener slideListener;
    private int maxChildHeight;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void addVelocityMovement(MotionEvent event) {
        // The tracker is obtained lazily per gesture and released on UP or CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Called before each new animation so that two animators never drive scrollTo at the same
     * time.
     */
    private void cancelAnimators() {
        if (closeAnimator != null) {
            if (closeAnimator.isRunning()) {
                closeAnimator.cancel();
            }
        }

        if (openAnimator != null) {
            if (openAnimator.isRunning()) {
                openAnimator.cancel();
            }
        }
    }

    /**
     * Runs when the height spec is not EXACTLY. Each MATCH_PARENT child is re-measured to the
     * layout's final height, with its width pinned to its measured width and restored afterwards.
     * For example, with a 48px content view, a MATCH_PARENT menu becomes 48px tall.
     */
    private void remeasureMatchParentChildren(int count, int widthMeasureSpec) {
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int childIndex = 0; childIndex < count; childIndex++) {
            View child = getChildAt(childIndex);

            if (child.getVisibility() != GONE) {
                MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();

                if (margins.height == MarginLayoutParams.MATCH_PARENT) {
                    int oldWidth = margins.width;
                    margins.width = child.getMeasuredWidth();
                    measureChildWithMargins(child, widthMeasureSpec, 0, childHeightSpec, 0);
                    margins.width = oldWidth;
                }
            }
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three flags default to true and are overridden only by attributes present in the XML
        // or style.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        swipeEnabled = true;
        iosStyle = true;
        leftSwipe = true;

        TypedArray resultArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0);
        int count = resultArray.getIndexCount();

        for (int index = 0; index < count; ++index) {
            int attr = resultArray.getIndex(index);
            if (attr == R.styleable.SwipeMenuLayout_swipeEnable) {
                swipeEnabled = resultArray.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_ios) {
                iosStyle = resultArray.getBoolean(attr, true);
            } else if (attr == R.styleable.SwipeMenuLayout_leftSwipe) {
                leftSwipe = resultArray.getBoolean(attr, true);
            }
        }
        // The TypedArray has to be recycled after its values are read.
        resultArray.recycle();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Returns the row that is currently open, or null if none is.
     */
    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When swipe is disabled, events go straight to the ViewGroup and touchLocked is never
        // touched.
        if (swipeEnabled) {
            addVelocityMovement(event);
            VelocityTracker tracker = velocityTracker;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hasMoved = false;
                    canClick = true;
                    intercepted = false;
                    // Another row owns the gesture; returning false on DOWN stops the rest of this
                    // gesture from reaching this row.
                    if (touchLocked) {
                        return false;
                    }
                    touchLocked = true;
                    downPoint.set(event.getRawX(), event.getRawY());

                    lastPoint.set(event.getRawX(), event.getRawY());
                    // Touching a different row while one is open closes that row. In iOS style,
                    // this gesture is then spent on the closing and does not scroll.
                    if (viewCache != null) {
                        if (viewCache != this) {
                            viewCache.smoothClose();
                            intercepted = iosStyle;
                        }
                    }
                    pointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (intercepted) {
                        return super.dispatchTouchEvent(event);
                    }
                    float offsetX = downPoint.x - event.getRawX();
                    // Scrolling starts only after a step larger than touchSlop from the start
                    // point. Beyond 10px of movement or scroll, the parent is told not to
                    // intercept, so a vertical list will not take the gesture away.
                    if (Math.abs(offsetX) > 10 || Math.abs(getScrollX()) > 10)
                        getParent().requestDisallowInterceptTouchEvent(true);
                    if (Math.abs(offsetX) > touchSlop) {
                        canClick = false;
                    }
                    if (Math.abs(event.getRawX() - lastPoint.x) > touchSlop) {
                        scrollBy((int) offsetX, 0);
                    }
                    // Clamps the scroll to [0, menuWidth] for left swipe and to [-menuWidth, 0]
                    // otherwise. For example, with menuWidth 200 and scrollX 190, a 30px step
                    // gives 220, which is clamped to 200.
                    if (leftSwipe) {
                        if (getScrollX() < 0) {
                            scrollTo(0, 0);
                        }
                        if (getScrollX() > menuWidth) {
                            scrollTo(menuWidth, 0);
                        }
                    } else {
                        if (getScrollX() < -menuWidth) {
                            scrollTo(-menuWidth, 0);
                        }
                        if (getScrollX() > 0) {
                            scrollTo(0, 0);
                        }
                    }
                    downPoint.set(event.getRawX(), event.getRawY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getRawX() - lastPoint.x) > touchSlop) {
                        hasMoved = true;
                    }
                    if (!intercepted) {
                        // Velocity is in pixels per second and capped at the system maximum. A
                        // fling faster than 1000 px/s decides by direction, where a negative
                        // (leftward) fling opens a left-swipe row. Slower releases compare the
                        // scroll with the threshold: with menuWidth 200 and threshold 80, scrollX
                        // 90 opens and 70 closes.
                        tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float velocityX = tracker.getXVelocity(pointerId);
                        if (Math.abs(velocityX) > 1000) {
                            if (velocityX < -1000) {
                                if (leftSwipe) smoothOpen();
                                else smoothClose();
                            } else {
                                if (leftSwipe) smoothClose();
                                else smoothOpen();
                            }
                        } else {
                            if (Math.abs(getScrollX()) > swipeThreshold) {
                                smoothOpen();
                            } else {
                                smoothClose();
                            }
                        }
                    }
                    releaseVelocityTracker();
                    touchLocked = false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Snaps shut only if this is the open row, but the listener's close() is called in either
     * case.
     */
    public void closeWithoutAnimation() {
        if (this == viewCache) {
            cancelAnimators();
            viewCache.scrollTo(0, 0);
            viewCache = null;
        }
        if (slideListener != null) {
            slideListener.close();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are required because measuring casts each child's params to that
        // type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void smoothClose() {
        // Clears the shared open row first, even when this instance was not the one stored there.
        viewCache = null;
        if (contentView != null) {
            contentView.setLongClickable(true);
        }
        cancelAnimators();
        // Animates scrollX from its current value to 0 over 150 ms; isOpen turns false only when
        // the animation ends.
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                isOpen = false;
            }
        });
        closeAnimator.setDuration(150).start();
        if (slideListener != null) {
            slideListener.close();
        }
    }

    public void smoothOpen() {
        // The listener is told before the animation starts, and isOpen turns true only when it
        // ends.
        if (slideListener != null) {
            slideListener.open();
        }
        viewCache = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }
        cancelAnimators();
        // The target is menuWidth for left swipe and -menuWidth otherwise, so a half-open row
        // finishes from wherever it stands.
        openAnimator = ValueAnimator.ofInt(getScrollX(), leftSwipe ? menuWidth : -menuWidth);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        // A tension of 0 makes the overshoot interpolator end at the target without passing it.
        openAnimator.setInterpolator(new OvershootInterpolator(0f));
        openAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                isOpen = true;
            }
        });
        openAnimator.setDuration(150).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the open row on detach so that the static field stops pointing at a view that has
        // left the window.
        if (this == viewCache) {
            viewCache.smoothClose();
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Once the total travel exceeds touchSlop, the gesture is taken from the
                    // children so their clicks do not fire.
                    if (Math.abs(event.getRawX() - lastPoint.x) > touchSlop) {
                        return true;
                    }
                    if (intercepted) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (leftSwipe) {
                        // An open row counts taps left of the visible menu edge as content taps.
                        // For example, with width 400 and scrollX 200, an UP at x < 200 closes the
                        // row when the touch stayed a tap, and the event is consumed either way.
                        if (getScrollX() > touchSlop && event.getX() < getWidth() - getScrollX()) {
                            if (canClick) {
                                smoothClose();
                            }
                            return true;

                        }
                    } else {
                        // Mirror case: the menu occupies x < -scrollX, so a tap to the right of it
                        // is on the content.
                        if (-getScrollX() > touchSlop && event.getX() > -getScrollX()) {
                            if (canClick) {
                                smoothClose();
                            }
                            return true;
                        }
                    }
                    // Without a break, an UP that is not consumed here falls through to the
                    // intercepted check below.
                    if (hasMoved) {
                        return true;
                    }
                default:
                    if (intercepted) {
                        return true;
                    }
            }

        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        // 布局左右两侧
        int childLeft = getPaddingLeft();
        int childRight = getPaddingLeft();
        for (int index = 0; index < count; ++index) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                // For example, with content 300 wide and menus 80 and 60 wide, left swipe places
                // them at 300–380 and 380–440; otherwise they go to -80–0 and -140 to -80.
                if (index == 0) {
                    //content
                    child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                    childLeft += child.getMeasuredWidth();

                } else {
                    //menu
                    if (!leftSwipe) {
                        child.layout(childRight - child.getMeasuredWidth(), getPaddingTop(), childRight, getPaddingTop() + child.getMeasuredHeight());
                        childRight -= child.getMeasuredWidth();
                        continue;
                    }
                    child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                    childLeft += child.getMeasuredWidth();
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout and every child are made clickable, which makes them consume the touch stream
        // that the swipe logic depends on.
        setClickable(true);
        menuWidth = 0;
        maxChildHeight = 0;


        int count = getChildCount();
        final boolean measureMatchParentChildren =
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean isNeedMeasureChildHeight = false;
        int contentWidth = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.setClickable(true);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                if (measureMatchParentChildren) {
                    if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                        isNeedMeasureChildHeight = true;
                    }
                }
                if (i > 0) {
                    menuWidth += child.getMeasuredWidth();
                } else {
                    contentWidth = child.getMeasuredWidth();
                    contentView = child;
                }
            }
        }
        // Only the content width and padding count toward the width, so the menus sit outside the
        // measured bounds. The height is the tallest visible child plus padding.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + contentWidth, maxChildHeight + getPaddingTop() + getPaddingBottom());
        // Integer math, so a menuWidth of 250 gives a threshold of 100.
        swipeThreshold = menuWidth * 4 / 10;
        if (isNeedMeasureChildHeight) {
            remeasureMatchParentChildren(count, widthMeasureSpec);
        }


    }

    @Override
    public boolean performLongClick() {
        // Long click is suppressed once the row has scrolled more than touchSlop.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    public void setOnSlideListener(SlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * When disabled, both touch methods behave like a plain ViewGroup.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnabled = swipeEnable;
    }

    /**
     * open() is called at the start of smoothOpen; close() is called by smoothClose and
     * closeWithoutAnimation.
     */
    public interface SlideListener {
        void open();

        void close();
    }
}
