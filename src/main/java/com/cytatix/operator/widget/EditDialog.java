/*
 * A titled single-line edit dialog that hands the trimmed input to an OnConfirmListener. The
 * constructor only stores its arguments. onCreate binds the views, fills in the title, hint and
 * starting text, and installs a watcher that enforces maxLength when it is non-zero. show() lets
 * the framework run onCreate and then optionally opens the keyboard after 200 ms. Cancel dismisses
 * the dialog; confirm does not.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import app.base.ThreadManager;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.Objects;

public class EditDialog extends BaseDialog {

    private TextView titleView;
    private TextView okButton;
    private EditText inputView;

    private String title;
    private String hint;
    private String text;

    private boolean showKeyboardOnShow;
    /**
     * When true, an input of exactly "0" after trimming is refused; "00" or "0.0" still pass.
     */
    private boolean rejectZero;

    /**
     * A value the caller attaches to the dialog; nothing inside the dialog reads it.
     */
    private Object tag;
    private OnConfirmListener listener;

    // 限制输入的长度
    private int maxLength = 0;

    public EditDialog(@NonNull Context context, String title, String hint, String text) {
        this(context, 0, title, hint, text);
    }

    public EditDialog(@NonNull Context context, @StyleRes int themeResId, String title, String hint, String text) {
        // Defaults: the keyboard opens on show and zero is allowed.
        this(context, themeResId, title, hint, text, true, false);
    }

    public EditDialog(@NonNull Context context, @StyleRes int themeResId, String title, String hint, String text,
                      boolean showKeyboardOnShow, boolean rejectZero) {
        super(context, themeResId);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

        setContentView(R.layout.dialog_edit);
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.showKeyboardOnShow = showKeyboardOnShow;
        this.rejectZero = rejectZero;
    }

    private void onCancel(View v) {
        dismiss();
    }

    /**
     * Example: with rejectZero true, "  0 " trims to "0" and shows a toast, while "10" goes to the
     * listener. Nothing is dismissed here, and with no listener the input is dropped.
     */
    private void onConfirm(View v) {
        String input = inputView.getText().toString().trim();
        if (rejectZero && input.equals("0")) {
            ToastUtils.showShortRes(R.string.non_zero_hint);
            return;
        }
        if (listener != null) {
            listener.onConfirm(input);
        }
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(inputView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inputView is only assigned here, so setInputText, setMaxLength, setInputType and getEditText
        // need the dialog to be shown first. text must not be null because its length is read.
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        inputView = findViewById(R.id.et_content);
        inputView.setHint(hint);
        inputView.setText(text);
        inputView.setSelection(text.length());

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> onCancel(v));

        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(v -> onConfirm(v));

        // When the text exceeds a non-zero maxLength, the last character is cut and a toast shows
        // the limit. setText re-enters this watcher, so 12 pasted characters with a limit of 10
        // are trimmed one character per pass until 10 remain.
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (maxLength != 0 && s.length() > maxLength) {
                    ToastUtils.showShort(String.format(context.getString(R.string.input_spec_attr_limit), maxLength));
                    inputView.setText(s.subSequence(0, s.length() - 1));
                    EditTextUtils.moveCursorToEnd(inputView);
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return inputView;
    }

    @Override
    public void show() {
        super.show();
        if (showKeyboardOnShow) {
            // Scheduled through ThreadManager 200 ms after super.show(), by which point inputView
            // has been bound.
            ThreadManager.getInstance().scheduleDelayed(() -> showKeyboard(), 200);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Places the cursor after the new text; s must not be null, because its length is read.
     */
    public void setInputText(String s) {
        inputView.setText(s);
        inputView.setSelection(s.length());
    }

    /**
     * Besides setting the limit, this swaps the underline style for a rounded filled box. It hides
     * the underline view, changes the background, lets the height wrap and adds margin and
     * padding. The layout params are cast to LinearLayout's, so the input's parent must be a
     * LinearLayout. The limit applies only to later edits; text that is already longer is not cut.
     */
    public void setMaxLength(int maxLength) {
        findViewById(R.id.v_underline).setVisibility(View.GONE);
        inputView.setBackground(KpApp.getApp().getResources().getDrawable(R.drawable.shape_f1f1f1_round_2dp));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.bottomMargin = KpApp.getApp().getResources().getDimensionPixelOffset(R.dimen.dp_32);
        int dp10 = KpApp.getApp().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        inputView.setPadding(dp10, dp10, dp10, dp10);
        this.maxLength = maxLength;
    }

    /**
     * Takes an InputType constant, such as a number class.
     */
    public void setInputType(int type) {
        inputView.setInputType(type);
    }

    public interface OnConfirmListener {
        void onConfirm(String newText);
    }
}
