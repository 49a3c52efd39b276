/*
 * A draggable overlay window base. Construction builds WindowManager layout parameters for an
 * overlay whose x and y are measured from the screen's top-left corner, then adds the subclass's
 * child view. show() attaches the view to the window manager. Touch events then move the window: a
 * press records where the finger sits inside the view, and each move places the window origin at
 * the finger's screen position minus that offset, so the grabbed point stays under the finger. A
 * release farther than the touch slop from the press is consumed, so a drag never reaches click
 * listeners. setParams replaces the parameters that later show() and move calls use.
 */
package com.cytatix.operator.widget.floatwindow;


import com.paifa.operator.R;
import app.log.Logger;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cytatix.operator.utils.ScreenUtils2;

public abstract class FloatView extends FrameLayout {

    protected WindowManager windowManager = null;
    private int touchSlop;

    protected WindowManager.LayoutParams layoutParams = null;
    private float rawY;
    private float rawX;
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;

    public FloatView(Context context) {
        super(context);

        // getChildView is called from here, before any subclass field initializers or constructor
        // body run. A subclass must not read its own initialized fields inside getChildView, and
        // fields it assigns there must not carry initializers, or the initializers would overwrite
        // them.
        initWindow();
    }

    public abstract View getChildView();

    private void initWindow() {
        int layoutFlag;
        // API 26 and later use the application overlay window type; earlier versions use
        // TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The scaled slop is in pixels and is compared against raw screen distances in
        // onTouchEvent to tell a drag from a tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        layoutParams = new WindowManager.LayoutParams();
        // LEFT|TOP gravity makes x and y absolute pixel offsets from the top-left corner, which
        // updatePosition depends on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window starts with its left edge R.dimen.dp_70 in from the right screen edge, and
        // 200 px down from the top.
        layoutParams.x = ScreenUtils2.getDisplayWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.dp_70);
        layoutParams.y = 200;
        layoutParams.type = layoutFlag;

        layoutParams.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so key input stays with the app underneath. It is not
        // touch-modal, so touches outside it pass to the windows behind. The screen stays on while
        // the window is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View childView = getChildView();
        addView(childView);
    }

    private void updatePosition() {
        // Example: the finger presses 30 px from the view's left edge at raw x 530, giving a
        // window x of 500; a move to raw x 560 gives 530.
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);

        Logger.debug("AVCallFloatView", "x" + "  " + layoutParams.x + "   y" + "  " + layoutParams.y);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public void show() {
        // A view that is already attached is removed first, so calling show() again re-adds it
        // instead of adding it twice. If addView still throws, the catch forces one removal and
        // retries once.
        if (isAttachedToWindow()) {
            windowManager.removeViewImmediate(this);
        }
        try {
            windowManager.addView(this, layoutParams);
        } catch (Exception e) {
            windowManager.removeViewImmediate(this);
            windowManager.addView(this, layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                rawX = ev.getRawX();
                rawY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                rawX = ev.getRawX();
                rawY = ev.getRawY();
                updatePosition();
                break;

            case MotionEvent.ACTION_UP:
                // a release after a drag is consumed so it does not count as a click
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    return true;
                }
                break;

            default:
                break;
        }
        // Presses, moves and short releases fall through to FrameLayout's handling, so a click
        // listener on this view fires only for taps. This method only sees events that no child
        // view consumed.
        return super.onTouchEvent(ev);
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }
}
