/*
 * Bottom action sheet offering change password, delete password and cancel. Each button first
 * dismisses the dialog and then, if a PasswordActionListener is set, reports the matching
 * ClickType, so the listener is called after dismiss() has been requested.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.paifa.operator.R;

public class ChangePasswordDialog extends BaseDialog {

  private TextView changePasswordView;
  private TextView deletePasswordView;
  private TextView cancelView;

  private PasswordActionListener listener;

  public ChangePasswordDialog(@NonNull Context context) {
    this(context, 0);
  }

  /**
   * The layout and the bottom gravity are set here, before onCreate, so the views exist when
   * onCreate looks them up.
   */
  public ChangePasswordDialog(Context context, int themeResId) {
    super(context, themeResId);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_change_password);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    changePasswordView = (TextView)findViewById(R.id.tv_change_password);
    deletePasswordView = (TextView) findViewById(R.id.tv_delete_password);
    cancelView = (TextView) findViewById(R.id.tv_cancel);

    changePasswordView.setOnClickListener(v -> onChangePasswordClick(v));
    deletePasswordView.setOnClickListener(v -> onDeletePasswordClick(v));
    cancelView.setOnClickListener(v -> onCancelClick(v));
  }

  private void onChangePasswordClick(View view) {
    dismiss();
    if (null != listener) {
      listener.onPasswordAction(ClickType.CHANGE_PASSWORD);
    }
  }

  private void onDeletePasswordClick(View view) {
    dismiss();
    if (null != listener) {
      listener.onPasswordAction(ClickType.DELETE_PASSWORD);
    }
  }

  /**
   * Cancel is reported to the listener too, as ClickType.CANCEL, separate from the two password
   * actions.
   */
  private void onCancelClick(View view) {
    dismiss();
    if (null != listener) {
      listener.onPasswordAction(ClickType.CANCEL);
    }
  }

  public void setListener(PasswordActionListener listener) {
    this.listener = listener;
  }

  public interface PasswordActionListener {
    void onPasswordAction(ClickType type);
  }

  /**
   * One value for each button in the sheet.
   */
  public enum ClickType {
    CHANGE_PASSWORD,
    DELETE_PASSWORD,
    CANCEL
  }
}
