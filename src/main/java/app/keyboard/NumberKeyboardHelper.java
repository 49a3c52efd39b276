/*
 * Drives an on-screen number KeyboardView that types into whichever registered EditText is
 * current, in place of the system soft keyboard. attach or attachWithOptions builds the Keyboard
 * once, finds the keyboard view and an optional bottom line in the root view or the activity,
 * turns off system soft input on the given fields, and installs this class as key handler along
 * with shared focus and click listeners. Those listeners set editText, the one piece of state that
 * onKey edits, and post a show. Hiding goes through hideKeyboard, which also reports to the
 * optional VisibilityListener. Until attach finds the keyboard view, postShow does nothing and
 * onKey is never called.
 */
package app.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

public class NumberKeyboardHelper implements KeyboardView.OnKeyboardActionListener {

    final private Activity activity;
    private final View rootView;
    private Keyboard keyboard;
    private KeyboardView keyboardView;

    /**
     * saleMode chooses which default quantity auto-fill uses: the order setting's defaultQty when
     * true, defaultStockQty when false.
     */
    private boolean saleMode = true;
    private boolean hideOnFocusLoss = false;
    private boolean autoFillEnabled = false;

    private View.OnFocusChangeListener focusChangeListener;

    private OrderSettingBean orderSetting;
    /**
     * Cached auto-fill quantity where 0 means not yet resolved. The first auto-fill computes it
     * and later ones reuse it, even after saleMode changes, unless setQuantity sets it again.
     */
    private int quantity;

    private Animation showAnimation;
    private View bottomLine;

    /**
     * When true, hideKeyboard leaves the view shown and only tells the listener it was hidden.
     */
    private boolean keepVisible = false;

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        bindVisibilityListener(visibilityListener, false);
    }

    /**
     * setVisibilityListener comes through here with false, so it also switches keepVisible off.
     */
    public void bindVisibilityListener(VisibilityListener visibilityListener, boolean keepVisible) {
        this.keepVisible = keepVisible;
        this.visibilityListener = visibilityListener;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    private VisibilityListener visibilityListener;

    private boolean showOnFocus = true;

    /**
     * Fields whose id has an entry here skip auto-fill on focus but still bring up the keyboard.
     */
    private SparseArray inputMap;
    private EditText editText;

    // 是否每次显示键盘时方法重置editText内容
    private boolean resetTextOnShow = false;
    /**
     * Shared by every attached field. On focus gain it makes the field current and, with auto-fill
     * on, fills a field whose parsed text is 0 with the default quantity. For example, saleMode
     * true, quantity 0 and defaultQty 5 give "5", fully selected so the first key press replaces
     * it.
     */
    private final View.OnFocusChangeListener innerFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The external listener runs first, before editText changes.
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(v, hasFocus);
            }

            if (hasFocus) {
                editText = (EditText) v;
                if (isShowOnFocus()) {
                    if (inputMap == null || inputMap.get(editText.getId()) == null) {
                        if (isAutoFillEnabled() && NumberUtils.parseDouble(editText.getText().toString()) == 0) {
                            if (quantity == 0) {
                                if (orderSetting == null) {
                                    // Loaded lazily on first use and then kept.
                                    orderSetting = BasicDataManager.getOrderSetting();
                                }
                                quantity = saleMode ? orderSetting.defaultQty : orderSetting.defaultStockQty;
                            }
                            // A resolved quantity of 0 leaves the field empty rather than showing
                            // "0".
                            editText.setText(quantity != 0 ? String.format("%s", quantity) : "");
                            editText.selectAll();
                        }

                        postShow();
                    } else {
                        postShow();
                    }
                }
            } else {
                // Dropping the current field makes onKey ignore keys until another field takes
                // focus or is clicked.
                if (hideOnFocusLoss) {
                    clearEditText();
                }
            }
        }
    };

    /**
     * A click on an already focused field brings no focus change, so the click itself makes the
     * field current and shows the keyboard.
     */
    private final View.OnClickListener innerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editText = (EditText) v;
            postShow();
        }
    };

    public NumberKeyboardHelper(final Activity activity) {
        this(activity, null);
    }

    /**
     * rootView, when given, is searched for the keyboard views instead of the activity's layout.
     */
    public NumberKeyboardHelper(final Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        initKeyboard();
    }

    public void setEditText(EditText et) {
        editText = et;
    }

    public void setResetTextOnShow(boolean resetTextOnShow) {
        this.resetTextOnShow = resetTextOnShow;
    }

    public void setSaleMode(boolean saleMode) {
        this.saleMode = saleMode;
    }

    public void setHideOnFocusLoss(boolean hideOnFocusLoss) {
        this.hideOnFocusLoss = hideOnFocusLoss;
    }

    public void setAutoFillEnabled(boolean fillEnable) {
        autoFillEnabled = fillEnable;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setShowOnFocus(boolean showOnFocus) {
        this.showOnFocus = showOnFocus;
    }

    public boolean isShowOnFocus() {
        return showOnFocus;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isAutoFillEnabled() {
        return autoFillEnabled;
    }

    // 设置输入框获取焦点时是否弹出系统软键盘
    private static void setShowSoftInput(boolean allow, EditText... editTexts) {
        for (EditText et : editTexts) {
            et.setShowSoftInputOnFocus(allow);
        }
    }

    private static void disableSoftInput(EditText... editTexts) {
        setShowSoftInput(false, editTexts);
    }

    public void attach(EditText... editTexts) {
        this.attachWithOptions(true, editTexts);
    }

    /**
     * Soft input is turned off on every field, but only focusable ones get the listeners.
     */
    private void bindFocusListeners(EditText... editTexts) {
        disableSoftInput(editTexts);
        for (EditText et : editTexts) {
            if (et.isFocusable()) {
                et.setOnFocusChangeListener(innerFocusListener);
                et.setOnClickListener(innerClickListener);
            }
        }
    }

    /**
     * Builds the keyboard only once. When ScreenUtils2 has both dimensions it passes them with
     * mode 0; otherwise it uses the layout's own sizing.
     */
    private void initKeyboard() {
        if (keyboard == null) {
            if (ScreenUtils2.displayWidth == 0 || ScreenUtils2.displayHeight == 0) {
                keyboard = new Keyboard(activity, R.xml.keyboard_number);
            } else {
                keyboard = new Keyboard(activity, R.xml.keyboard_number, 0,
                        ScreenUtils2.displayWidth, ScreenUtils2.displayHeight);
            }
        }
    }

    /**
     * @param withSearch 是否将第一个可获取焦点的输入框设为当前输入框
     * @param editTexts  使用数字键盘的输入框
     */
    public void attachWithOptions(boolean withSearch, EditText... editTexts) {
        // Repeated attach calls reuse the keyboard and the views found the first time.
        initKeyboard();

        if (bottomLine == null) {
            if (rootView != null) {
                bottomLine = rootView.findViewById(R.id.keyboard_bottom_line);
            } else {
                bottomLine = activity.findViewById(R.id.keyboard_bottom_line);
            }
        }
        if (keyboardView == null) {
            if (rootView != null) {
                keyboardView = rootView.findViewById(R.id.keyboard_view);
            } else {
                keyboardView = activity.findViewById(R.id.keyboard_view);
            }
        }
        // Without a keyboard view in the layout, the fields are left untouched and keep the system
        // soft keyboard.
        if (keyboardView != null) {

            // Needs at least one field when withSearch is true and hideOnFocusLoss is false, since
            // editTexts[0] is read. The first field becomes current before it has focus.
            if (withSearch && !hideOnFocusLoss && editTexts[0].isFocusable()) {
                this.editText = editTexts[0];
            }
            bindFocusListeners(editTexts);
            configureKeyboardView();
        }
    }


    public void setInputMap(SparseArray inputMap) {
        this.inputMap = inputMap;
    }

    /**
     * 配置键盘布局，重写一些事件方法
     */
    private void configureKeyboardView() {
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // Key previews are turned off, and this object receives the key events.
        keyboardView.setOnKeyboardActionListener(this);
    }

    private void restoreShowOnFocus() {
        setShowOnFocus(true);
    }

    /**
     * Hides the system keyboard first, then acts only if the view is not already VISIBLE, so
     * repeated shows do not re-run the animation or notify the listener twice.
     */
    private void showKeyboardView() {
        EditTextUtils.hideKeyboard(activity);
        final int v = keyboardView.getVisibility();
        if (v == View.GONE || v == View.INVISIBLE) {

            if (showAnimation != null) {
                keyboardView.startAnimation(showAnimation);
            }

            keyboardView.setVisibility(View.VISIBLE);
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(true);
            }

            if (editText != null) {
                if (resetTextOnShow) {
                    editText.setText(editText.getText());
                }

                // Selecting all makes the next key replace the whole content in onKey.
                editText.selectAll();
            }

        }
    }

    public void postShow() {
        if (keyboardView != null) {
            // Deferred through the view's queue so the show runs after the focus or click callback
            // returns.
            keyboardView.post(() -> showKeyboardView());
        }
    }

    public void clearEditText() {
        editText = null;
    }

    /**
     * The listener hears false whenever keepVisible is set, but otherwise only when the view was
     * VISIBLE.
     */
    public void hideKeyboard() {
        if (!keepVisible) {
            if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);
                }
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false);
                }
            }
        } else {
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    public void hideKeyboardDelayed() {
        // 隐藏期间暂不在获取焦点时显示键盘，100ms后恢复
        setShowOnFocus(false);
        hideKeyboard();
        // For 100 ms, focus gains do not show the keyboard, so a focus change caused by hiding
        // cannot reopen it. keyboardView must already have been found by attach.
        keyboardView.postDelayed(() -> restoreShowOnFocus(), 100);
    }

    /**
     * handler键盘事件，为EditText添加输入
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Cancel and Done close the keyboard after 100 ms and never touch the text.
        if (primaryCode == Keyboard.KEYCODE_CANCEL || primaryCode == Keyboard.KEYCODE_DONE) {
            keyboardView.postDelayed(() -> {
                hideKeyboard();
            }, 100);
            return;
        }

        //editText not focused
        if (editText == null || !editText.isEnabled()) {
            return;
        }

        final Editable editable = editText.getText();
        final int start = editText.getSelectionStart();
        final int end = editText.getSelectionEnd();

        // Delete with a caret after position 0 removes one character, e.g. "123" with the caret at
        // 3 becomes "12". With a selection it removes the selected range, and with the caret at 0
        // it deletes nothing.
        if (Keyboard.KEYCODE_DELETE == primaryCode && editable != null) {
            if (editable.length() > 0) {
                if (start > 0 && start == end) {
                    editable.delete(start - 1, end);
                } else {
                    editable.delete(start, end);
                }
            }
        } else if (editable != null) {
            // 内容全选时，输入的字符替换原有内容
            if (start == 0 && end == editText.length()) {
                // The key code itself is typed, cast to a char. An empty field also counts as
                // fully selected, since start, end and length are all 0.
                editable.replace(start, end, Character.toString((char) primaryCode));
                if (editText != null) {
                    editText.setSelection(editText.length());
                }
            } else {
                // Otherwise the character goes in at the selection start and a partial selection
                // is kept, e.g. "12" with the caret at 2 and key '5' gives "125".
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

}
