/*
 * Confirmation dialog that shows a customer's name and avatar, with an agreement checkbox and
 * cancel and confirm buttons. Views are looked up in the constructor, click handlers are attached
 * in onCreate, and show fills in the customer data before displaying. The checkbox state lives in
 * the icon's selected flag, which isAgreed reads.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

public class MergeCustomerDialog extends BaseDialog {

  private TextView leftButton;
  private TextView rightButton;
  private ConfirmListener confirmListener;
  private Customer.CustomerInfo customerInfo;
  private TextView nameView;
  private ImageView avatarView;
  private ImageView agreeView;
  private TextView agreementView;

  public MergeCustomerDialog(Context context, Customer.CustomerInfo customerInfo) {
    super(context, 0);
    // Transparent window background, so only the layout's own drawing shows.
    getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
    setContentView(R.layout.dialog_merge_dialog);
    this.customerInfo = customerInfo;

    leftButton = findViewById(R.id.tv_left);
    rightButton = findViewById(R.id.tv_right);
    nameView = findViewById(R.id.tv_name);
    avatarView = findViewById(R.id.iv_head);
    agreeView = findViewById(R.id.iv_agree);
    agreementView = findViewById(R.id.tv_agreement);
  }

  /**
   * Tapping the agreement text and tapping the icon both flip the same selected flag.
   */
  private void toggleAgreement(View view) {
    agreeView.setSelected(!agreeView.isSelected());
  }

  private void toggleAgreeIcon(View view) {
    agreeView.setSelected(!agreeView.isSelected());
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Confirm neither dismisses nor checks agreement itself; the listener decides, and can call
   * isAgreed.
   */
  private void onConfirmClick(View view) {
    if (confirmListener != null) {
      confirmListener.onConfirm(view);
    }
  }

  public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  /**
   * Takes effect on the next show, which is when customerInfo is read.
   */
  public void setCustomerInfo(Customer.CustomerInfo customerInfo) {
    this.customerInfo = customerInfo;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    leftButton.setOnClickListener(this::onCancelClick);
    rightButton.setOnClickListener(this::onConfirmClick);
    agreementView.setOnClickListener(this::toggleAgreement);
    agreeView.setOnClickListener(this::toggleAgreeIcon);
  }

  public boolean isAgreed() {
    return agreeView.isSelected();
  }

  @Override
  public void show() {
    // Binds the customer on every show, so customerInfo must be non-null by now; the avatar call
    // passes an 80 by 80 size and the abbreviation of the name.
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    nameView.setText(customerInfo.customerName);
    ImageLoader2.getInstance().displayAvatar(customerInfo.customerAvatar, avatarView,
      80, 80, StringUtils.getAbbreviation(customerInfo.customerName), true);
    super.show();
  }

  public interface ConfirmListener {
    void onConfirm(View view);
  }
}
