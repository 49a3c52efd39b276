/*
 * Extends EditText with a right-hand clear icon, an optional left search or drop icon, and a
 * debounced text-change callback. init installs internal text, focus and touch wrappers through
 * super. The overridden setOnFocusChangeListener and setOnTouchListener only store the caller's
 * listener, which the wrappers call after their own work. Each text change is pushed into a
 * PublishSubject when a delayed watcher is set. setDelayTextChangedListener subscribes with a 500
 * ms debounce and delivers onTextChanged on the main thread, while before and after callbacks pass
 * through at once. The subscription is disposed on detach and rebuilt on reattach.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import logging.Logger;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class ClearableEditText extends AppCompatEditText {

    private boolean showSearchIcon = false;
    private boolean showDropIcon = false;

    /**
     * Only clearIcon gets explicit bounds in init, because setCompoundDrawables draws a drawable
     * with the bounds it already has.
     */
    Drawable clearIcon;
    Drawable searchIcon;
    Drawable dropIcon;

    private OnClearListener clearListener;
    TextWatcher delayTextWatcher = null;
    private PublishSubject<TextChangeEvent> textChangeSubject;
    private Disposable delayDisposable;

    View.OnFocusChangeListener originalFocusListener = null;
    View.OnTouchListener originalTouchListener = null;

    public ClearableEditText(Context context) {
        super(context);
        searchIcon = getResources().getDrawable(R.mipmap.bar_search);
        dropIcon = getResources().getDrawable(R.mipmap.drop_small_black_solid);
        clearIcon = getResources().getDrawable(R.mipmap.delete);
        init();
    }

    public ClearableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
            // Styled attributes are read by index: index 1 is the search flag, defaulting to true,
            // and index 0 is the drop flag, defaulting to false. The one-argument constructor
            // leaves both flags false.
            showSearchIcon = a.getBoolean(1, true);
            showDropIcon = a.getBoolean(0, false);
            a.recycle();
        }
        searchIcon = getResources().getDrawable(R.mipmap.bar_search);
        dropIcon = getResources().getDrawable(R.mipmap.drop_small_black_solid);

        clearIcon = getResources().getDrawable(R.mipmap.delete);

        init();
    }

    private void init() {
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // These go through super because the overrides below only record the caller's listener.
        // Calling them on this would store the wrappers as "original" listeners and never install
        // them.
        super.addTextChangedListener(new DelegatingTextWatcher());
        super.setOnFocusChangeListener(new FocusChangeWrapper());
        super.setOnTouchListener(new TouchListenerWrapper());

        // 初始化
        setClearIconVisible(!TextUtils.isEmpty(getText()));
        textChangeSubject = PublishSubject.create();
        setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // If both flags are true, the call under showDropIcon runs second and wins, so the drop
        // icon replaces the search icon.
        if (showSearchIcon) {
            setCompoundDrawablesWithIntrinsicBounds(showSearchIcon ? searchIcon : null, null, clearIcon, null);
        }
        if (showDropIcon) {
            setCompoundDrawablesWithIntrinsicBounds(showDropIcon ? dropIcon : null, null, clearIcon, null);
        }
        setCompoundDrawablePadding(10);
        if (showSearchIcon || showDropIcon) {
            setPadding(15, 0, 15, 0);
        } else {
            setPadding(25,10,15,10);
        }
        setBackgroundResource(R.drawable.shape_f8f8fa_round_4dp);
        setGravity(Gravity.CENTER_VERTICAL);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLines(1);
        setSingleLine();
        setTextColor(getResources().getColor(R.color.black));
        setHintTextColor(getResources().getColor(R.color.color_7F7F7F));
        // Ends with the clear icon hidden whatever the text is. It appears only after a focus
        // change or an edit made while focused.
        setClearIconVisible(false);
    }

    /**
     * Reports every editor action as handled.
     */
    private static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return true;
    }

    /**
     * Forwards the debounced event using the watcher held at delivery time.
     */
    private void dispatchTextChange(TextChangeEvent event) {
        delayTextWatcher.onTextChanged(event.text, event.start, event.before, event.count);
    }

    public View.OnFocusChangeListener getOriginalOnFocusChangeListener() {
        return originalFocusListener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    /**
     * Replaces only the right-hand slot and keeps the other three drawables. Passing false puts
     * null there, and the touch wrapper then stops treating taps at that edge as clears.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable x = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                x,
                getCompoundDrawables()[3]);
    }

    @SuppressLint("CheckResult")
    public void setDelayTextChangedListener(TextWatcher textWatcher) {
        delayTextWatcher = textWatcher;
        // Disposes any earlier subscription so only one debounced stream delivers to the watcher.
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        // Only the last event of a burst is delivered. For example, typing three letters 100 ms
        // apart gives one callback 500 ms after the third, carrying start, before and count of
        // that last edit only.
        delayDisposable = textChangeSubject.debounce(500,TimeUnit.MILLISECONDS)  // 发送的延迟
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> dispatchTextChange(e), e -> Logger.logThrowable(e));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only when a watcher exists and its subscription was disposed, which happens
        // in onDetachedFromWindow.
        if (delayTextWatcher != null && delayDisposable != null && delayDisposable.isDisposed()) {
            setDelayTextChangedListener(delayTextWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here drops any debounced event still pending while the view is off screen.
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void setOnClearListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        originalFocusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        originalTouchListener = onTouchListener;
    }

    /**
     * Nulling the watcher around setText makes DelegatingTextWatcher skip both the direct
     * callbacks and the subject push for this change. An event queued before this call can still
     * arrive.
     */
    public void setTextNotNotify(CharSequence text) {
        TextWatcher watcher = delayTextWatcher;
        delayTextWatcher = null;
        setText(text);
        delayTextWatcher = watcher;
    }

    public static class TextChangeEvent {
        public int start;
        public int before;
        public int count;
        public CharSequence text;

        public TextChangeEvent(CharSequence s, int start, int before, int count) {
            text = s;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }

    public class DelegatingTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Before and after callbacks are not debounced; they reach the watcher synchronously.
            if (delayTextWatcher != null) {
                delayTextWatcher.afterTextChanged(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (delayTextWatcher != null) {
                delayTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (delayTextWatcher != null) {
                textChangeSubject.onNext(new TextChangeEvent(s, start, before, count));
            }
            // The clear icon tracks emptiness only while the field has focus.
            if (isFocused()) {
                setClearIconVisible(!TextUtils.isEmpty(s));
            }

        }
    }

    public class FocusChangeWrapper implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Shows the icon whenever text is non-empty, whether focus was gained or lost, then
            // defers to the caller's listener.
            setClearIconVisible(!TextUtils.isEmpty(getText()));

            if (originalFocusListener != null) {
                originalFocusListener.onFocusChange(v, hasFocus);
            }
        }
    }

    public class TouchListenerWrapper implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (getCompoundDrawables()[2] != null) {
                // Hit zone is the strip at the right edge as wide as the icon. For example, with
                // width 300, right padding 15 and icon width 40, any x above 245 counts.
                if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                        // The clear listener runs before the text is emptied, so it can still read
                        // the old text.
                        setText(null);
                    }
                    // Every event in the icon zone is consumed, so the caller's touch listener
                    // never sees it.
                    return true;
                }
            }
            if (originalTouchListener != null) {
                return originalTouchListener.onTouch(v, event);
            }
            // Returning false lets the EditText handle the touch itself.
            return false;
        }
    }

    public interface OnClearListener {
        void onClear();
    }
}
