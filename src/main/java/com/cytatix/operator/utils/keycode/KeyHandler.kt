/*
 * Routes key events to one press-tracking state machine per registered key code and turns each
 * press sequence into single, double or long callbacks. A caller registers through registerSingle,
 * which goes through dispatch to create or update a PressTracker and recompute its mode mask. The
 * host then passes each key event to handleKeyEvent. Trackers decide from System.currentTimeMillis
 * timestamps and from delayed main-looper messages tagged with the observer's callback objects as
 * tokens, so a later event can cancel them. A lifecycle observer added in init drops all pending
 * messages on pause and destroy.
 */
package com.cytatix.operator.utils.keycode

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.KeyEvent
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import callback.ActivityComponentImpl
import app.callback2.ProceedCallback
import keyevent.KeyEventHandler
import keyevent.KeyObserver

/**
 * 按键处理器
 */
class KeyHandler(lifecycleOwner: LifecycleOwner) : KeyEventHandler {

    /**
     * 按键处理器的状态
     */
    enum class State {
        INIT, DISPOSE
    }

    /**
     * 按下监听器跟踪器，每个已注册的按键对应一个实例
     * @property observer 按键监听器
     */
    inner class PressTracker(val observer: KeyObserver) {

        /**
         * Bit set of singleFlag, doubleFlag and longFlag for the callbacks present at the last
         * reset; zero makes onKeyEvent ignore every event.
         */
        private var modeMask = 0

        /**
         * INIT waits for a fresh press; DISPOSE means a press is down and its UP has not yet been
         * handled.
         */
        private var state = State.INIT
        private var downTime = 0L
        /**
         * Times of the previous completed press, compared with the next downTime to detect a
         * double press; both are zeroed after a double fires.
         */
        private var prevUpTime = 0L
        private var prevDownTime = 0L
        private var lastEventTime = 0L

        /**
         * Must run again whenever a callback is set or replaced, since the mask is only recomputed
         * here; dispatch calls it after each registration.
         */
        fun reset() {
            modeMask = 0
            if (observer.getSingleCallback() != null) {
                modeMask = modeMask or singleFlag
            }

            if (observer.getDoubleCallback() != null) {
                modeMask = modeMask or doubleFlag
            }

            if (observer.getLongCallback() != null) {
                modeMask = modeMask or longFlag
            }
            state = State.INIT
        }


        init {
            reset()
        }

        fun onKeyEvent(event: KeyEvent?) {
            if (event == null || modeMask == 0) {
                return
            }

            val currMills = System.currentTimeMillis()
            // Recovers from a lost UP: if a press stayed in DISPOSE with no event for over 650 ms,
            // the next event starts a new press. Key-repeat DOWNs refresh lastEventTime, so
            // holding a key does not trigger this.
            if (State.DISPOSE == state && currMills - lastEventTime > LOST_PRESS_DELAY) { //最后一次触发时间间隔超过最大值时，也会重新开始新的状态
                state = State.INIT
            }
            lastEventTime = currMills

            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    // Repeat DOWNs while the key is held, and a second DOWN before any UP, are
                    // ignored here.
                    if (State.INIT == state && 0 == event.repeatCount) {
                        state = State.DISPOSE
                        downTime = currMills
                        // With only a single callback registered, the press fires at once on DOWN
                        // and no timing is kept.
                        if (modeMask == singleFlag) {
                            notifySingle()
                            return
                        }
                        //放弃单次监听的条件：双击已注册（设置了doubleFlag），且依然处于双击逻辑中（如果上一次点击抬起时间与本次触发间隔时间在限制内）
                        if (modeMask and doubleFlag != 0 && downTime - prevUpTime < DOUBLE_CLICK_INTERVAL) {
                            // modeMask and doubleFlag != 0 parses as (modeMask and doubleFlag) !=
                            // 0, because infix functions bind tighter than !=. This line cancels
                            // the single-press timeout posted by the previous UP, so a second
                            // press within 300 ms of the last release can become a double instead.
                            handler.removeCallbacksAndMessages(observer.getDoubleCallback())
                        }

                        // The long callback fires 500 ms after DOWN unless the UP arrives first
                        // and removes it by its token.
                        if (modeMask and longFlag != 0) {
                            HandlerCompat.postDelayed(handler, {
                                onLongPressTimeout()
                            }, observer.getLongCallback(), LONG_CLICK_INTERVAL_DOWN)
                        }
                    }
                }
                KeyEvent.ACTION_UP -> {
                    val currTime = System.currentTimeMillis()
                    var isLongPress = true
                    // Single-only mode, and an UP with no tracked DOWN, skip all timing and only
                    // reset the state.
                    if (modeMask != singleFlag && State.INIT != state) { //非独立单击事件
                        if (modeMask and longFlag != 0) {
                            // A release within 500 ms of DOWN is not long: the pending long
                            // timeout is dropped. With no double registered, the single fires now
                            // rather than waiting.
                            if (currTime - downTime < LONG_CLICK_INTERVAL_UP) {
                                handler.removeCallbacksAndMessages(observer.getLongCallback())
                                if (modeMask and doubleFlag == 0) {
                                    notifySingle()
                                }
                                isLongPress = false
                            }
                        } else {
                            isLongPress = false
                        }

                        if (modeMask and doubleFlag != 0) {
                            // A double needs this DOWN within 300 ms of the previous UP and, when
                            // long is registered, the previous press held under 500 ms. Example:
                            // down 0, up 100, down 250, up 320 gives 250-100=150 and 100-0=100, so
                            // the double fires and the times are zeroed so that a third quick
                            // press starts over.
                            if (downTime - prevUpTime < DOUBLE_CLICK_INTERVAL && (prevUpTime - prevDownTime < LONG_CLICK_INTERVAL_UP || modeMask and longFlag == 0)) { //本次触发点击事件距离上次触发的时间间隔小于双击间隔时间，触发双击事件
                                if (!isLongPress) {
                                    notifyDouble()
                                    prevDownTime = 0
                                    prevUpTime = 0
                                } else {
                                    // A long second press is recorded as the previous press
                                    // instead of firing a double.
                                    prevDownTime = downTime
                                    prevUpTime = currTime
                                }
                            } else { //本次触发事件非双击事件
                                if (!isLongPress) {
                                    // The single fires 300 ms after release unless the next DOWN
                                    // removes this message by the double callback token.
                                    HandlerCompat.postDelayed(handler, {
                                        onSinglePressTimeout()
                                    }, observer.getDoubleCallback(), DOUBLE_CLICK_INTERVAL)
                                }
                                prevDownTime = downTime
                                prevUpTime = currTime
                            }
                        } else {
                            prevDownTime = downTime
                            prevUpTime = currTime
                        }
                    }
                    // Every UP returns to INIT, ready for the next DOWN.
                    state = State.INIT
                }
                else -> {

                }
            }
        }

        private fun onSinglePressTimeout() {
            notifySingle()
        }

        private fun onLongPressTimeout() {
            notifyLong()
        }

        private fun notifySingle() {
            // Returns early when no single callback is set.
            observer.getSingleCallback() ?: return
            runCallback(KeyStatus.SINGLE) {
                observer.getSingleCallback()?.onKeyAction()
            }
        }

        private fun notifyDouble() {
            runCallback(KeyStatus.DOUBLE) {
                observer.getDoubleCallback()?.onKeyAction()
            }
        }

        private fun notifyLong() {
            runCallback(KeyStatus.LONG) {
                observer.getLongCallback()?.onKeyAction()
            }
        }

        /**
         * Runs the callback on the calling thread: directly from onKeyEvent, or on the main looper
         * for the timeouts.
         */
        private fun runCallback(status: KeyStatus, callback: ProceedCallback) {
            callback.proceed()
        }
    }

    companion object {
        private const val DOUBLE_CLICK_INTERVAL = 300L   //双击间隔时间
        private const val LONG_CLICK_INTERVAL_DOWN = 500L//长按间隔时间，从onKeyDown开始计时
        private const val LONG_CLICK_INTERVAL_UP = 500L  //长按时间间隔，从onKeyUp开始计时

        /**
         * 距上次按键事件超过该时间时，重置为初始状态
         */
        private const val LOST_PRESS_DELAY = 650L

        /**
         * Because all messages are removed on ON_PAUSE and ON_DESTROY, a pending single or long
         * timeout is dropped rather than fired after the screen pauses.
         */
        private fun onLifecycleEvent(
            keyHandler: KeyHandler,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    keyHandler.cancelPending()
                }
                Lifecycle.Event.ON_DESTROY -> keyHandler.cancelPending()
                else -> {
                }
            }
        }
    }


    /**
     * Bits combined into each tracker's modeMask.
     */
    private val singleFlag = 0x01
    private val doubleFlag = 0x02
    private val longFlag = 0x04
    private val activity: Activity
    private val trackers = SparseArray<PressTracker>()
    /**
     * Main-looper handler whose messages are tagged with callback objects, so
     * removeCallbacksAndMessages(token) targets one kind of timeout.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun cancelPending() {
        // A null token removes every pending message for all trackers at once.
        handler.removeCallbacksAndMessages(null)
    }

    private fun dispatch(
        keyCode: Int,
        status: KeyStatus,
        observer: ActivityComponentImpl?,
        once: Boolean
    ): KeyHandler {
        // Creates a tracker on the first registration of a key code. Later registrations reuse it,
        // so single, double and long callbacks build up on one observer.
        var tracker = trackers.get(keyCode)
        if (tracker == null) {
            val pressObserver = KeyObserver(keyCode)
            tracker = PressTracker(pressObserver)
            trackers.put(keyCode, tracker)
        }

        when (status) {
            KeyStatus.SINGLE -> {
                tracker.observer.setSingleCallback(once, observer)
            }
            KeyStatus.DOUBLE -> {
                tracker.observer.setDoubleCallback(once, observer)
            }
            KeyStatus.LONG -> {
                tracker.observer.setLongCallback(once, observer)
            }
            else -> {}
        }
        // Recomputes the mode mask for the new callback set and returns the tracker to INIT.
        tracker.reset()
        return this
    }

    /**
     * 按键派发处理，只处理已注册的按键事件
     * @param keyCode Int
     * @param event KeyEvent?
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?) {
        // Key codes that were never registered are ignored.
        val pressTracker = trackers.get(keyCode)
        pressTracker?.onKeyEvent(event)
    }

    init {
        // lifecycleOwner must be an Activity or a Fragment attached to one. Any other owner fails
        // the cast, and a detached Fragment makes requireActivity throw.
        activity = if (lifecycleOwner is Activity) {
            lifecycleOwner
        } else {
            (lifecycleOwner as Fragment).requireActivity()
        }

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            onLifecycleEvent(
                this@KeyHandler,
                owner,
                event
            )
        })
    }

    /**
     * 注册单击事件
     * @param keyCode Int
     * @param once Boolean
     * @param observer ActivityComponentImpl
     * @return KeyHandler
     */
    fun registerSingle(keyCode: Int, once: Boolean, observer: ActivityComponentImpl?): KeyHandler {
        // Returns this so that registrations can be chained.
        return dispatch(keyCode, KeyStatus.SINGLE, observer, once)
    }

}
