/*
 * A title-and-input dialog like EditDialog, with an extra check icon whose on/off state the caller
 * reads separately. onConfirm hands only the trimmed text to the shared
 * EditDialog.OnConfirmListener, so the selected flag must be fetched with isSelected(). Views are
 * bound in onCreate, so setSelectVisibility, setSelected and setInputText need the dialog to be
 * shown first. Here maxLength only sets the limit, with no restyling, and confirming leaves the
 * dialog open.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.Objects;

public class EditSpecGroupDialog extends BaseDialog {

    private TextView titleView;
    private TextView okButton;
    private EditText inputView;

    private String title;
    private String hint;
    private String text;

    private boolean showKeyboardOnShow;
    /**
     * Reuses EditDialog's listener type, so the listener receives only the text.
     */
    private EditDialog.OnConfirmListener listener;
    // 限制输入的长度
    private int maxLength = 0;
    /**
     * Shown on the check icon as image level 1 when true and level 0 when false.
     */
    private boolean selected;

    private LinearLayout selectWrapLayout;
    private ImageView checkIcon;

    public EditSpecGroupDialog(@NonNull Context context, String title, String hint, String text) {
        this(context, 0, title, hint, text);
    }

    public EditSpecGroupDialog(@NonNull Context context, @StyleRes int themeResId, String title, String hint, String text) {
        // Defaults: the keyboard opens on show and the check starts selected.
        this(context, themeResId, title, hint, text, true, true);
    }

    public EditSpecGroupDialog(@NonNull Context context, @StyleRes int themeResId, String title, String hint,
                               String text, boolean showKeyboardOnShow, boolean selected) {
        super(context, themeResId);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

        setContentView(R.layout.dialog_edit_spec_group);
        this.title = title;
        this.hint = hint;
        this.text = text;
        this.showKeyboardOnShow = showKeyboardOnShow;
        this.selected = selected;
    }

    private void onCancel(View v) {
        dismiss();
    }

    /**
     * There is no zero check here, and empty input also reaches the listener.
     */
    private void onConfirm(View v) {
        String input = inputView.getText().toString().trim();
        if (listener != null) {
            listener.onConfirm(input);
        }
    }

    /**
     * Flips the flag and redraws the icon together, so isSelected matches what the user sees.
     */
    private void onToggleSelected(View v) {
        selected = !selected;
        checkIcon.setImageLevel(selected ? 1 : 0);
    }

    private void showKeyboard() {
        if (showKeyboardOnShow) {
            EditTextUtils.showKeyboard(inputView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        inputView = findViewById(R.id.et_content);
        inputView.setHint(hint);
        inputView.setText(text);
        // text must not be null, since its length positions the cursor.
        inputView.setSelection(text.length());

        selectWrapLayout = findViewById(R.id.ly_select_wrap);
        checkIcon = findViewById(R.id.iv_selected);
        // Syncs the icon with the flag chosen in the constructor.
        checkIcon.setImageLevel(selected ? 1 : 0);

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> onCancel(v));

        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(v -> onConfirm(v));

        // Same limit rule as EditDialog: over a non-zero maxLength, the last character is removed
        // and a toast names the limit.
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

        // The click listener sits on the icon itself, not on the wrap layout.
        checkIcon.setOnClickListener(v -> onToggleSelected(v));
    }

    public void setOnConfirmListener(EditDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();

        // inputView must already be bound, and super.show() ensures that by running onCreate
        // first; showKeyboard then checks showKeyboardOnShow.
        inputView.postDelayed(() -> showKeyboard(), 200);
    }

    /**
     * Takes a View visibility constant to show or hide the whole check row.
     */
    public void setSelectVisibility(int visibility) {
        selectWrapLayout.setVisibility(visibility);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        checkIcon.setImageLevel(selected ? 1 : 0);
    }

    /**
     * Unlike setInputText in EditDialog, this leaves the cursor where setText puts it.
     */
    public void setInputText(String text) {
        inputView.setText(text);
    }

    public void setMaxLength(int maxLength) {
        // Takes effect on the next edit; 0 turns the check off.
        this.maxLength = maxLength;
    }
}
