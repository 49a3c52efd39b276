/*
 * Shows a dialog with a title, a text field and a toggle icon. Confirm passes the trimmed text and
 * the toggle state to a listener. The short constructors chain to the full one with theme 0,
 * keyboard auto-show true and toggle on. onCreate binds the views and click handlers. show sizes
 * the window to its content and can open the keyboard shortly after showing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.ThreadManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.Objects;

public class EditAndChooseDialog extends BaseDialog {
    private final String titleText;
    private final String hintText;
    private final String initialContent;
    private final String enableText;
    private final boolean autoShowKeyboard;
    /**
     * Not final because onSelectToggle flips it. Its value at confirm time is what the listener
     * receives.
     */
    private boolean selected;

    private EditText contentEdit;
    private ImageView selectedIcon;
    private ConfirmListener confirmListener;


    public EditAndChooseDialog(@NonNull Context context, String title, String hint, String content, String enable) {
        this(context, 0, title, hint, content, enable);
    }

    public EditAndChooseDialog(@NonNull Context context, int theme, String title, String hint, String content, String enable) {
        this(context, theme, title, hint, content, enable, true, true);
    }

    public EditAndChooseDialog(@NonNull Context context, int theme, String title, String hint, String content, String enable, boolean autoShow, boolean selected) {
        super(context, theme);
        // Fails at once with NullPointerException if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit_and_choose);
        this.titleText = title;
        this.hintText = hint;
        this.initialContent = content;
        this.enableText = enable;
        this.autoShowKeyboard = autoShow;
        this.selected = selected;
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(contentEdit);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Whitespace-only input trims to empty. In that case a "please" prefix plus the hint is
        // toasted and the dialog stays open.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(context.getString(R.string.please) + hintText);
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(content, selected);
        }
        dismiss();
    }

    private void onSelectToggle(View view) {
        selected = !selected;
        // Image level 1 means selected and 0 means not, so the icon's drawable chooses its look by
        // level.
        int res = selected ? 1 : 0;
        selectedIcon.setImageLevel(res);
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(titleText);

        TextView tvEnable = findViewById(R.id.tv_enable);
        tvEnable.setText(enableText);

        contentEdit = findViewById(R.id.et_content);
        contentEdit.setHint(hintText);
        contentEdit.setText(initialContent);
        // Puts the cursor at the end. initialContent must be non-null here, since its length is
        // read.
        contentEdit.setSelection(initialContent.length());
        // Caps input at 40 characters and toasts the word_number_hint message with 40 when the
        // limit is hit.
        EditTextUtils.limitInputLengthWithToast(contentEdit, 40, context.getString(R.string.word_number_hint, 40));

        selectedIcon = findViewById(R.id.iv_selected);
        int res = selected ? 1 : 0;
        selectedIcon.setImageLevel(res);

        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this::onCancelClick);

        TextView tvConfirm = findViewById(R.id.tv_ok);
        tvConfirm.setOnClickListener(this::onConfirmClick);

        selectedIcon.setOnClickListener(this::onSelectToggle);
    }

    @Override
    public void show() {
        // The width is set before super.show so the first layout already uses it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
        if (autoShowKeyboard) {
            // The keyboard request waits 200 ms so it runs after the window is shown and the field
            // exists.
            ThreadManager.getInstance().scheduleDelayed(this::showKeyboard, 200L);
        }
    }

    public interface ConfirmListener {
        public void onConfirm(String content, boolean selected);
    }
}
