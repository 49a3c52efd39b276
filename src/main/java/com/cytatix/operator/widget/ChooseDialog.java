/*
 * Two-button confirm dialog built on a view binding, with an optional title and message. A Builder
 * collects text, listeners and flags, and build() applies them to a new dialog. The dialog is
 * itself the click handler for both buttons: onClick optionally dismisses, then routes by view id
 * to the left or right DialogButtonListener, passing itself. Setters write straight into the
 * binding, so build() can apply them before the dialog is shown. Title and message visibility
 * follows TextUtils.isEmpty, and hiding a button also hides the divider view between the two.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.databinding.DialogTwoButtonBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

public class ChooseDialog extends BaseViewBindingDialog<DialogTwoButtonBinding> implements View.OnClickListener {

  private DialogButtonListener leftListener;
  private DialogButtonListener rightListener;
  /**
   * False unless set. The Builder defaults it to true, so dialogs it builds dismiss on either
   * button.
   */
  private boolean dismissOnClick;

  public ChooseDialog(@NonNull Context context) {
    this(context, R.style.common_dialog);
  }

  public ChooseDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    // Makes onClick below handle taps on both buttons.
    setClickListeners(this, binding.tvLeft, binding.tvRight);
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void initEvents() {

  }

  public void setMessage(CharSequence message) {
    ConditionalRunner.runIfNotNull(message, this::setContentText);
    // A null message and "" both hide the content view.
    binding.tvContent.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
  }

  public void setLeftTextSize(int size) {
    binding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
  }

  public void setLeftListener(DialogButtonListener listener) {
    leftListener = listener;
  }

  public void setRightListener(DialogButtonListener listener) {
    rightListener = listener;
  }

  public void setRightButtonText(String text) {
    ConditionalRunner.runIfNotEmpty(text, this::setRightText);
  }

  public void setDismissOnClick(boolean dismissOnClick) {
    this.dismissOnClick = dismissOnClick;
  }

  @Override
  protected DialogTwoButtonBinding inflateBinding(LayoutInflater inflater) {
    return DialogTwoButtonBinding.inflate(inflater);
  }

  public void setLeftHidden(boolean hidden) {
    binding.tvLeft.setVisibility(hidden ? View.GONE : View.VISIBLE);
    binding.viewInterval.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  public void setRightTextColor(int rightColorId) {
    // A color id of 0 falls back to R.color.kpBlue. The Builder's rightTextColor defaults to 0, so
    // a built dialog gets that color unless another is set.
    binding.tvRight.setTextColor(ContextCompat.getColor(context, rightColorId == 0 ? R.color.kpBlue : rightColorId));
  }

  public static class Builder {
    private final Context context;
    private boolean hideLeft;
    private boolean hideRight;
    private boolean cancelable = true;
    private boolean dismissOnClick = true;
    private CharSequence message;
    private CharSequence title;
    private String leftText;
    private String rightText;

    private DialogButtonListener leftListener;
    private DialogButtonListener rightListener;
    /**
     * -1 means unset: build() applies only sizes above 0, in dip units.
     */
    private int titleTextSize = -1;
    private int rightTextColor;

    public Builder(Context context) {
      this.context = context;
      // Button labels default to the cancel and confirm strings; setLeftText and setRightText
      // replace them.
      this.leftText = context.getString(R.string.cancel);
      this.rightText = context.getString(R.string.confirm);
    }

    public Builder setDismissOnClick(boolean dismissOnClick) {
      this.dismissOnClick = dismissOnClick;
      return this;
    }

    public Builder setRightTextColor(int rightTextColor) {
      this.rightTextColor = rightTextColor;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * Order matters for the divider: setLeftHidden runs before setRightHidden, which reads the
     * left button's visibility. The cancelable flag drives both back-key cancel and cancel on an
     * outside touch.
     */
    public ChooseDialog build() {
      ChooseDialog dialog = new ChooseDialog(context);

      dialog.setRightTextColor(rightTextColor);
      dialog.setLeftButtonText(leftText);
      dialog.setRightButtonText(rightText);
      dialog.setMessage(message);
      dialog.setTitle(title);
      dialog.setLeftHidden(hideLeft);
      dialog.setLeftListener(leftListener);
      dialog.setRightListener(rightListener);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setRightHidden(hideRight);
      dialog.setDismissOnClick(dismissOnClick);
      if (titleTextSize > 0) {
        dialog.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
      }

      return dialog;
    }

    public Builder hideLeftButton() {
      hideLeft = true;
      return this;
    }

    public Builder hideRightButton() {
      hideRight = true;
      return this;
    }

    public Builder setLeftText(String leftText) {
      this.leftText = leftText;
      return this;
    }

    public Builder setTitleTextSize(int titleTextSize) {
      this.titleTextSize = titleTextSize;
      return this;
    }

    public Builder setMessageRes(int resId) {
      String msg = context.getResources().getString(resId);
      return setMessage(msg);
    }

    public Builder setMessage(CharSequence msg) {
      this.message = msg;
      return this;
    }

    public Builder setLeftListener(DialogButtonListener leftListener) {
      this.leftListener = leftListener;
      return this;
    }

    public Builder setRightListener(DialogButtonListener rightListener) {
      this.rightListener = rightListener;
      return this;
    }

    public Builder setRightText(String rightText) {
      this.rightText = rightText;
      return this;
    }

    /**
     * Builds and shows in one call, and returns the shown dialog.
     */
    public ChooseDialog buildAndShow() {
      ChooseDialog dialog = build();
      dialog.show();
      return dialog;
    }

    public Builder setTitleRes(int resId) {
      String msg = context.getResources().getString(resId);
      return setTitle(msg);
    }

    public Builder setTitle(CharSequence msg) {
      this.title = msg;
      return this;
    }
  }

  /**
   * Receives the dialog whose button was clicked.
   */
  public interface DialogButtonListener {
    void onButtonClick(Dialog dialog);
  }

  /**
   * Overrides Dialog.setTitle without calling super, so the text goes into the binding's title
   * view and not the window title; null or empty text hides that view.
   */
  @Override
  public void setTitle(CharSequence title) {
    ConditionalRunner.runIfNotNull(title, this::setTitleText);
    binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  private void setTitleText(CharSequence t) {
    binding.tvTitle.setText(t);
  }

  public void setLeftButtonText(String text) {
    ConditionalRunner.runIfNotEmpty(text, this::setLeftText);
  }

  private void setContentText(CharSequence c) {
    binding.tvContent.setText(c);
  }

  private void setLeftText(String t) {
    binding.tvLeft.setText(t);
  }


  private void setRightText(String t) {
    binding.tvRight.setText(t);
  }


  /**
   * When the left button is already gone, the divider is left as setLeftHidden set it; otherwise
   * the divider follows the right button. Example: hiding the left button and then showing the
   * right one keeps the divider gone.
   */
  public void setRightHidden(boolean hidden) {
    binding.tvRight.setVisibility(hidden ? View.GONE : View.VISIBLE);
    if (binding.tvLeft.getVisibility() == View.GONE) {
      return;
    }

    binding.viewInterval.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  /**
   * When dismissOnClick is set, the dialog dismisses before the listener is called, so listener
   * code runs after dismiss(). Clicks on any other view id are ignored.
   */
  @Override
  public void onClick(View v) {
    if (dismissOnClick) {
      dismiss();
    }
    int id = v.getId();
    if (id == R.id.tv_left) {
      ConditionalRunner.runIfNotNull(leftListener, this::invokeLeftListener);
    } else if (id == R.id.tv_right) {
      ConditionalRunner.runIfNotNull(rightListener, this::invokeRightListener);
    }
  }

  // 点击事件
  private void invokeLeftListener(DialogButtonListener l) {
    l.onButtonClick(this);
  }

  private void invokeRightListener(DialogButtonListener r) {
    r.onButtonClick(this);
  }

  public static Builder createBuilder(Context context) {
    return new Builder(context);
  }

}
