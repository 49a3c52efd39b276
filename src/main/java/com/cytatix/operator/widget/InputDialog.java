/*
 * Dialog with a title, one text field and cancel/ok buttons. It is configured through Builder,
 * which stores the settings and in build passes each one to the matching setter on a new dialog.
 * Most setters ignore a "no value": text setters go through ConditionalRunner.runIfNotEmpty, and
 * an input type of -1 or a non-positive length is skipped. Ok sends the trimmed field text to the
 * InputListener when a validator is set and accepts it, and to the ConfirmListener otherwise. Only
 * the cancel branch dismisses the dialog here.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogEditBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

public class InputDialog extends BaseViewBindingDialog<DialogEditBinding> implements View.OnClickListener {

  private ConfirmListener confirmListener;
  private InputValidator validator;
  private boolean showKeyboard;

  private InputListener inputListener;

  public InputDialog(@NonNull Context context) {
    this(context, R.style.common_dialog);
  }

  public InputDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  protected DialogEditBinding inflateBinding(LayoutInflater layoutInflater) {
    return DialogEditBinding.inflate(layoutInflater);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // Both buttons report to this dialog's onClick, which tells them apart by view id.
    setClickListeners(this, binding.tvCancel, binding.tvOk);
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initEvents() {

  }

  public void setDialogCallback(DialogCallback dialogCallback) {
  }

  public void setTitleText(String title) {
    ConditionalRunner.runIfNotEmpty(title, (given) -> applyTitle(given));
    // A null or empty title hides the title view, and any other title shows it.
    binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  public void setCancelText(String cancelText) {
    ConditionalRunner.runIfNotEmpty(cancelText, (given) -> applyCancelText(given));
  }

  public void setOkText(String okText) {
    ConditionalRunner.runIfNotEmpty(okText, (given) -> applyOkText(given));
  }

  public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public EditText getEditText() {
    return binding.etContent;
  }

  public void setContent(String content) {
    ConditionalRunner.runIfNotEmpty(content, (given) -> applyContent(given));
  }

  public void setHint(String hint) {
    ConditionalRunner.runIfNotEmpty(hint, (given) -> applyHint(hint, given));
  }

  public void setInputType(int inputType) {
    // -1 is the Builder's default and keeps the layout's own input type.
    if (inputType != -1) {
      binding.etContent.setInputType(inputType);
    }
  }

  public void setValidator(InputValidator validator) {
    this.validator = validator;
  }

  public void setInputListener(InputListener listener) {
    this.inputListener = listener;
  }

  public void setShowKeyboard(boolean showKeyboard) {
    this.showKeyboard = showKeyboard;
  }

  private void applyHint(String hint, String given) {
    binding.etContent.setHint(hint);
  }

  @Override public void show() {
    super.show();
    // The focus request is posted to the field and runs 200 ms later. showKeyboard is read at that
    // moment, not when show is called.
    binding.etContent.postDelayed(() -> requestInputFocus(), 200);
  }

  private void requestInputFocus() {
    if (showKeyboard) {
      EditTextUtils.showKeyboard(binding.etContent);
    }
  }

  public void setMaxLength(int maxLength) {
    if (maxLength > 0) {
      // Appends a length filter after the field's existing filters instead of replacing them. Two
      // calls add two length filters and the smaller limit wins: for example, 10 then 5 caps input
      // at 5 characters.
      InputFilter[] oldFilters = binding.etContent.getFilters();
      int oldLen = oldFilters.length;
      InputFilter[] filters = new InputFilter[oldLen + 1];

      if (oldLen > 0) {
        System.arraycopy(oldFilters, 0, filters, 0, oldLen);
      }

      filters[oldLen] = new InputFilter.LengthFilter(maxLength);
      binding.etContent.setFilters(filters);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_cancel) {
      dismiss();
      ConditionalRunner.runIfNotNull(null,
          new InputDialogResultHandler(InputDialog.this));

    } else if (id == R.id.tv_ok) {
      // The validator decides which listener gets the text. A true result sends it to
      // inputListener and returns before the confirm listener runs. A false result, or having no
      // validator, sends it to confirmListener. Neither path dismisses, so the receiver must close
      // the dialog if needed.
      if (validator != null &&
          validator.validate(binding.etContent.getText().toString().trim())) {
        ConditionalRunner.runIfNotNull(inputListener, (given) -> invokeInputListener(given));
        return;
      }
      ConditionalRunner.runIfNotNull(confirmListener, (given) -> notifyConfirm(given));
    }
  }

  private void invokeDialogCallback(DialogCallback callback) {
    callback.onDialogReady(this);
  }

  private void invokeInputListener(InputListener given) {
    given.onInput(binding.etContent.getText().toString().trim());
  }

  private void applyContent(String content) {
    binding.etContent.setText(content);
    // Puts the cursor after the preset text so typing continues at the end.
    binding.etContent.setSelection(content.length());
  }

  private void notifyConfirm(ConfirmListener confirmListener) {
    // Passes this dialog along so the receiver can dismiss it after using the trimmed text.
    confirmListener.onConfirm(this, binding.etContent.getText().toString().trim());
  }

  private void applyTitle(String title) {
    binding.tvTitle.setText(title);
  }

  private void applyCancelText(String cancelText) {
    binding.tvCancel.setText(cancelText);
  }

  private void applyOkText(String okText) {
    binding.tvOk.setText(okText);
  }

  /**
   * Static entry point that runs the callback's onDialogReady on the given dialog.
   */
  public static void dispatchDialogCallback(InputDialog dialog, DialogCallback callback) {
    dialog.invokeDialogCallback(callback);
  }

  public static class Builder {
    private final Context context;
    private String title;
    private String content;
    private String cancelText, okText;
    private ConfirmListener confirmListener;
    private String hint;
    /**
     * -1 means no change, because the dialog's setInputType skips it.
     */
    private int inputType = -1;
    private InputValidator validator;
    private boolean showKeyboard;
    private int maxLength = -1;
    private InputListener inputListener;

    public Builder(Context context) {
      this.context = context;
      // The cancel and ok labels default to the app's cancel and confirm strings. Title and hint
      // start as null, so a build without a title hides the title view.
      cancelText = context.getString(R.string.cancel);
      okText = context.getString(R.string.confirm);
    }

    public Builder setTitleRes(int titleRes) {
      return setTitle(context.getResources().getString(titleRes));
    }

    public Builder setHintRes(int hintRes) {
      return setHint(context.getResources().getString(hintRes));
    }

    public Builder setHint(String hint) {
      this.hint = hint;
      return this;
    }

    public Builder setInputType(int inputType) {
      this.inputType = inputType;
      return this;
    }

    public Builder setInputListener(InputListener listener) {
      this.inputListener = listener;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setValidator(InputValidator validator) {
      this.validator = validator;
      return this;
    }

    public Builder setMaxLength(int maxLength) {
      // Non-positive values are ignored, so maxLength keeps its -1 default or an earlier positive
      // value.
      if (maxLength > 0) {
        this.maxLength = maxLength;
      }

      return this;
    }

    public Builder setConfirmListener(ConfirmListener listener) {
      confirmListener = listener;
      return this;
    }

    public Builder setOkText(String okText) {
      this.okText = okText;
      return this;
    }

    public InputDialog build() {
      // Always uses the common_dialog theme, because the builder offers no theme option.
      InputDialog dialog = new InputDialog(context);
      dialog.setCancelText(cancelText);
      dialog.setOkText(okText);
      dialog.setContent(content);
      dialog.setTitleText(title);
      dialog.setDialogCallback(null);
      dialog.setConfirmListener(confirmListener);
      dialog.setValidator(validator);
      dialog.setHint(hint);
      dialog.setShowKeyboard(showKeyboard);
      dialog.setInputType(inputType);
      dialog.setMaxLength(maxLength);
      dialog.setInputListener(inputListener);
      return dialog;
    }

    public InputDialog buildAndShow() {
      InputDialog dialog = build();
      dialog.show();
      return dialog;
    }

    public Builder setShowKeyboard(boolean showKeyboard) {
      this.showKeyboard = showKeyboard;
      return this;
    }
  }

  public interface DialogCallback {
    void onDialogReady(Dialog dialog);
  }

  public interface ConfirmListener {
    void onConfirm(Dialog dialog, String content);
  }

  public interface InputValidator {
    boolean validate(String input);
  }

  public interface InputListener {
    void onInput(String input);
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }
}
