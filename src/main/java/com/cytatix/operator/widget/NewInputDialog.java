/*
 * Shows a single-line text input dialog with a title, OK and cancel buttons, usually configured
 * through its Builder. Builder.build creates the dialog and passes each stored setting to a
 * setter. Empty strings, an input type of -1 and a non-positive max length leave the layout's
 * defaults in place. On OK the trimmed text goes to either the confirm listener or the input
 * callback, depending on the validator's result. show can raise the soft keyboard 200 ms after the
 * dialog appears.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

/**
 * The layout is inflated in the constructor, so views can be configured right after construction
 * and before show.
 */
public class NewInputDialog extends BaseDialog {


  TextView titleView;


  EditText contentView;


  TextView okView;


  TextView cancelView;

  private ConfirmListener confirmListener;
  private InputCallback inputCallback;
  private NewInputDialog.InputValidator validator;

  /**
   * Read when the delayed task runs, not when show is called.
   */
  private boolean showKeyboard;

  public NewInputDialog(@NonNull Context context) {
    this(context, R.style.common_dialog);
  }

  public NewInputDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContentView(R.layout.dialog_new_style_edit);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    titleView = findViewById(R.id.tv_title);
    contentView = findViewById(R.id.et_content);
    okView = findViewById(R.id.tv_ok);
    cancelView = findViewById(R.id.tv_cancel);

    okView.setOnClickListener(v -> {
      onOkClicked(this, v);
    });
    cancelView.setOnClickListener(v -> onCancelClicked(this, v));
  }

  /**
   * With no validator, or when validate returns false, the confirm listener receives the trimmed
   * text. When validate returns true, the input callback receives it instead. The dialog stays
   * open either way.
   */
  private void onOkClicked(AppCompatDialog dialog, View v) {
    if (validator == null || !validator.validate(contentView.getText().toString().trim())) {
      ConditionalRunner.runIfNotNull(confirmListener, (listener) -> invokeConfirm(dialog, listener));
    } else {
      ConditionalRunner.runIfNotNull(inputCallback, this::invokeInputCallback);
    }
  }

  /**
   * Dismisses before the dialog listener step is dispatched.
   */
  private void onCancelClicked(AppCompatDialog dialog, View v) {
    dismiss();
    ConditionalRunner.runIfNotNull((DialogListener) null, listener -> dispatchDialogListener(dialog, listener));
  }


  @Override
  public void show() {
    super.show();
    // Waits 200 ms after showing so the keyboard request runs once the dialog window is up.
    contentView.postDelayed(() -> showKeyboardIfNeeded(), 200);
  }

  private void showKeyboardIfNeeded() {
    if (showKeyboard) {
      EditTextUtils.showKeyboard(contentView);
    }
  }

  /**
   * Passes the dialog to listener.onDialogAction; a null listener would throw here.
   */
  public static void dispatchDialogListener(AppCompatDialog dialog, DialogListener listener) {
    callDialogListener(dialog, listener);
  }

  private static void callDialogListener(AppCompatDialog dialog, DialogListener listener) {
    listener.onDialogAction(dialog);
  }

  private void invokeConfirm(AppCompatDialog dialog, ConfirmListener listener) {
    listener.onConfirm(dialog, contentView.getText().toString().trim());
  }

  private void invokeInputCallback(NewInputDialog.InputCallback input) {
    input.onInput(contentView.getText().toString().trim());
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  private void applyTitle(String title) {
    titleView.setText(title);
  }

  private void applyCancelText(String cancelText) {
    cancelView.setText(cancelText);
  }


  private void applyConfirmText(String confirmText) {
    okView.setText(confirmText);
  }

  /**
   * Moves the cursor to the end of the preset text.
   */
  private void applyText(String text) {
    contentView.setText(text);
    contentView.setSelection(text.length());
  }

  private void applyHint(String hint, String text) {
    contentView.setHint(hint);
  }

  /**
   * An empty or null title hides the title view entirely, rather than showing a blank line.
   */
  public void setDialogTitle(String title) {
    ConditionalRunner.runIfNotEmpty(title, this::applyTitle);
    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  public void setCancelText(String cancelText) {
    ConditionalRunner.runIfNotEmpty(cancelText, this::applyCancelText);
  }


  public void setConfirmText(String confirmText) {
    ConditionalRunner.runIfNotEmpty(confirmText, this::applyConfirmText);
  }

  public void setText(String text) {
    ConditionalRunner.runIfNotEmpty(text, this::applyText);
  }

  /**
   * -1 is the Builder's "not set" value and keeps the layout's input type.
   */
  public void setInputType(int type) {
    if (type != -1) {
      contentView.setInputType(type);
    }
  }

  public void setHint(String hint) {
    ConditionalRunner.runIfNotEmpty(hint, s -> applyHint(hint, s));
  }

  /**
   * Adds a length limit while keeping any existing filters. Example: with one existing filter, the
   * new array holds two, with the limit last. Each call adds another limit.
   */
  public void setMaxLength(int length) {
    if (length > 0) {
      InputFilter[] filters = contentView.getFilters();
      InputFilter[] localFilters = new InputFilter[filters.length + 1];
      if (filters.length > 0) {
        System.arraycopy(filters, 0, localFilters, 0, filters.length);
      }
      InputFilter lengthFilter = new InputFilter.LengthFilter(length);
      localFilters[filters.length] = lengthFilter;
      contentView.setFilters(localFilters);
    }
  }


  public interface InputCallback {
    void onInput(String input);
  }

  public interface ConfirmListener {
    void onConfirm(Dialog dialog, String input);
  }

  public interface DialogListener {
    void onDialogAction(Dialog dialog);
  }

  public void setDismissListener(DialogListener dismissListener) {

  }


  public void setConfirmListener(ConfirmListener input) {
    this.confirmListener = input;
  }


  public void setInputCallback(InputCallback input) {
    this.inputCallback = input;
  }

  public void setShowKeyboard(boolean showKeyboard) {
    this.showKeyboard = showKeyboard;
  }

  public void setInputValidator(NewInputDialog.InputValidator inputValidator) {
    this.validator = inputValidator;
  }


  public interface InputValidator {
    boolean validate(String input);
  }

  /**
   * Holds settings until build, so the order of setter calls does not matter.
   */
  public static class Builder {

    private Context context;
    private String cancelText;
    private String confirmText;
    private String title;
    /**
     * -1 means "not set" for both the input type and the max length, and the matching dialog
     * setters skip it.
     */
    private int inputType = -1;
    private int maxLength = -1;
    private ConfirmListener confirmListener;
    private String hint;
    private NewInputDialog.InputCallback inputCallback;
    private NewInputDialog.InputValidator validator;
    private boolean showKeyboard;
    private boolean selectAll;
    private String text;

    /**
     * Cancel and confirm labels default to the app's string resources, so they are never null
     * unless replaced.
     */
    public Builder(Context context) {
      this.context = context;
      this.cancelText = context.getString(R.string.cancel);
      this.confirmText = context.getString(R.string.confirm);
    }

    public Builder setTitleRes(int res) {
      return setTitle(context.getResources().getString(res));
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setText(String text) {
      this.text = text;
      return this;
    }

    public Builder setHintRes(int res) {
      return setHint(context.getResources().getString(res));
    }

    public Builder setHint(String hint) {
      this.hint = hint;
      return this;
    }

    public Builder setInputType(int type) {
      this.inputType = type;
      return this;
    }

    public Builder setInputCallback(NewInputDialog.InputCallback input) {
      this.inputCallback = input;
      return this;
    }


    public Builder setInputValidator(NewInputDialog.InputValidator inputValidator) {
      this.validator = inputValidator;
      return this;
    }

    /**
     * Non-positive values are ignored, keeping the previous setting.
     */
    public Builder setMaxLength(int maxLength) {
      if (maxLength > 0) {
        this.maxLength = maxLength;
      }
      return this;
    }


    public Builder setConfirmListener(ConfirmListener input) {
      this.confirmListener = input;
      return this;
    }

    public Builder setConfirmText(String input) {
      this.confirmText = input;
      return this;
    }


    /**
     * Builds and shows in one step and returns the dialog, so the caller can dismiss it later.
     */
    public NewInputDialog show() {
      NewInputDialog dialog = build();
      dialog.show();
      return dialog;
    }

    /**
     * Sets the text before the select-all step, so selectAll overrides the cursor-at-end placement
     * from applyText.
     */
    public NewInputDialog build() {
      NewInputDialog dialog = new NewInputDialog(context);
      dialog.setCancelText(cancelText);
      dialog.setConfirmText(confirmText);
      dialog.setText(text);
      dialog.setDialogTitle(title);
      dialog.setDismissListener(null);
      dialog.setConfirmListener(confirmListener);
      dialog.setInputValidator(validator);
      dialog.setHint(hint);
      dialog.setShowKeyboard(showKeyboard);
      dialog.setInputType(inputType);
      dialog.setMaxLength(maxLength);
      dialog.setInputCallback(inputCallback);
      if (selectAll) {
        // The preset text comes up selected, so typing replaces it.
        dialog.contentView.selectAll();
      }
      return dialog;
    }

    public Builder setSelectAll(boolean selectAll) {
      this.selectAll = selectAll;
      return this;
    }

    public Builder setShowKeyboard(boolean showKeyboard) {
      this.showKeyboard = showKeyboard;
      return this;
    }

  }
}
