/*
 * Message dialog with an optional title, an optional message, a checkbox remark row and two
 * buttons. Its content lives in plain fields that show() copies into the views every time, so
 * values changed between shows are picked up. Each button just dismisses.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckBoxDialog extends BaseDialog {

  /**
   * A Gravity value that show() passes to messageView.setGravity.
   */
  private int messageGravity;
  private boolean checked;
  private String title;
  private String message;
  private String leftButtonText;
  private String rightButtonText;
  private String remark;

  private TextView titleView;
  private TextView messageView;
  private TextView leftButton;
  private TextView rightButton;
  private TextView remarkView;
  private ImageView checkIcon;
  private LinearLayout remarkLayout;

  protected CheckBoxDialog() {
    super(null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    leftButton.setOnClickListener(v -> onLeftClick(v));
    rightButton.setOnClickListener(v -> onRightClick(v));
    checkIcon.setOnClickListener(v -> onCheckClick(v));
  }

  @Override
  public void show() {
    // The width is set to WRAP_CONTENT on every show, before the content is applied.
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    titleView.setText(title);
    messageView.setText(message);
    messageView.setGravity(messageGravity);
    leftButton.setText(leftButtonText);
    rightButton.setText(rightButtonText);
    remarkView.setText(remark);
    checkIcon.setSelected(checked);

    // The title, the message and the remark row each hide when their text is null or empty; the
    // text is set before these checks either way.
    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    remarkLayout.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
    super.show();
  }

  private void onCheckClick(View v) {
  }

  private void onRightClick(View v) {
    dismiss();
  }

  private void onLeftClick(View v) {
    dismiss();
  }
}
