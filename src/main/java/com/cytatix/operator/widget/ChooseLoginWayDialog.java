/*
 * Bottom sheet with three options, tv_phone, tv_kp and tv_cancel, each of which only dismisses the
 * dialog; the class holds no listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.paifa.operator.R;

public class ChooseLoginWayDialog extends BaseDialog {

  private TextView phoneView;
  private TextView kpView;
  private TextView cancelView;

  public ChooseLoginWayDialog(@NonNull Context context) {
    this(context, 0);
  }

  /**
   * The layout and the bottom gravity are applied here, so onCreate can find the three TextViews.
   */
  public ChooseLoginWayDialog(Context context, int themeResId) {
    super(context, themeResId);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_login_way);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    phoneView = (TextView)findViewById(R.id.tv_phone);
    kpView = (TextView) findViewById(R.id.tv_kp);
    cancelView = (TextView) findViewById(R.id.tv_cancel);

    phoneView.setOnClickListener(v -> onPhoneLoginClick(v));
    kpView.setOnClickListener(v -> onKpLoginClick(v));
    cancelView.setOnClickListener(v -> onCancelClick(v));
  }

  private void onPhoneLoginClick(View view) {
    dismiss();
  }

  private void onKpLoginClick(View view) {
    dismiss();
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  public enum ClickType {
    PHONE_LOGIN,
    KP_LOGIN
  }
}
