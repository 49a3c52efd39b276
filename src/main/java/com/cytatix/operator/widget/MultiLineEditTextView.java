/*
 * Multi-line text input with an optional title and a live "current/max" counter. A text watcher
 * rolls back any edit whose trimmed text exceeds the max length. Otherwise it updates the counter,
 * turning the counter and the text red when the raw length is over the limit. checkOverLimit
 * reports that state and shows a toast, and the keyboard can open on its own shortly after
 * construction.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

/**
 * 多行文本编辑输入
 */
public class MultiLineEditTextView extends RelativeLayout {
    private TextView titleView;
    private TextView countView;
    private EditText editText;

    /**
     * Default limit when no attribute sets one.
     */
    private int maxLength = 200;
    /**
     * Set only by updateCount; checkOverLimit reads it.
     */
    private boolean overLimit = false;
    private boolean autoFocus = true;

    private int errorColor;
    private int normalColor;
    private int hintColor;

    public MultiLineEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        errorColor = ContextCompat.getColor(getContext(), R.color.kpRed);
        hintColor = ContextCompat.getColor(getContext(), R.color.color_7F7F7F);
        normalColor = ContextCompat.getColor(getContext(), R.color.black);
        View view = LayoutInflater.from(context).inflate(R.layout.multi_line_edittextview, this);
        countView = view.findViewById(R.id.tv_max_input);
        editText = view.findViewById(R.id.et_input);
        titleView = view.findViewById(R.id.tv_title);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLineEditTextView);
            // Styleable attributes are read by index: 0 is the max length, 1 is autoFocus, 2 is
            // the hint and 3 is the title.
            autoFocus = typedArray.getBoolean(1, true);
            maxLength = typedArray.getInt(0, 200);
            String title = typedArray.getString(3);
            // A missing or empty title hides the title row.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            } else {
                titleView.setVisibility(GONE);
            }
            String hint = typedArray.getString(2);
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
            typedArray.recycle();
        }

        // The counter starts at zero over the limit, for example "0/200".
        countView.setText(String.format("%s%s", "0/", maxLength));
        editText.addTextChangedListener(new SimpleTextWatcher() {
            private String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Trimmed snapshot of the text before each change, restored if the change
                // overflows.
                lastText = s.subSequence(0, s.length()).toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence == null) {
                    return;
                }

                String currentText = charSequence.toString().trim();
                // Compares trimmed lengths: with a limit of 5, typing a sixth non-space character
                // restores the earlier text and skips updateCount; the restore fires the watcher
                // again, and that pass updates the counter.
                if (currentText.length() > maxLength) {
                    // Cuts the snapshot to the limit if it was already too long, so the restored
                    // text fits.
                    if (lastText.length() > maxLength) {
                        lastText = lastText.substring(0, maxLength);
                    }
                    editText.setText(lastText);
                    EditTextUtils.moveCursorToEnd(editText);
                    return;
                }

                updateCount();
            }
        });

        if (autoFocus) {
            // Opens the keyboard 200 ms later rather than during construction.
            editText.postDelayed(this::showKeyboard, 200);
        }
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(editText);
    }

    private void updateCount() {
        // Counts the untrimmed length, so trailing spaces can push it over: with a limit of 5,
        // "abcde " passes the trimmed check at 5 but counts 6 here, setting overLimit and turning
        // the text red.
        int currentLength = editText.getText().length();
        countView.setText(String.format("%s%s%s", currentLength, "/", maxLength));
        if (currentLength > maxLength) {
            overLimit = true;
            countView.setTextColor(errorColor);
            editText.setTextColor(errorColor);
            return;
        }

        overLimit = false;
        countView.setTextColor(hintColor);
        editText.setTextColor(normalColor);
    }

    /**
     * Call before submitting; true means the text is too long and a toast has been shown.
     */
    public boolean checkOverLimit() {
        if (overLimit) {
            ToastUtils.showShortRes(R.string.maximum_input_length_toast);
        }
        return overLimit;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Trimmed, like the lengths the watcher compares.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }


    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Resets the counter to zero even if the field already holds text; the new limit applies to
     * later edits.
     */
    public void setMaxInput(int max) {
        maxLength = max;
        countView.setText(String.format("%s%s", "0/", maxLength));
    }

    /**
     * Null or empty input leaves the current text unchanged.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            EditTextUtils.moveCursorToEnd(editText);
        }
    }
}
