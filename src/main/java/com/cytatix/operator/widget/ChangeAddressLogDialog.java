/*
 * Shows a read-only before/after view of one address change from an OperationRecord.SubOperation,
 * in a cancelable sheet anchored to the bottom of the window. The constructor sets the layout and
 * keeps the operation; onCreate fills the two labels and wires the close icon to dismiss.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.pojo.OperationRecord;
import com.paifa.operator.R;

public class ChangeAddressLogDialog extends BaseDialog {

  private OperationRecord.SubOperation operation;

  public ChangeAddressLogDialog(Context context, OperationRecord.SubOperation operation,
      int themeResId) {
    super(context, themeResId);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_address_log);
    setCancelable(true);
    this.operation = operation;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
    TextView beforeAddress = (TextView) findViewById(R.id.tv_before_address);
    TextView afterAddress = (TextView) findViewById(R.id.tv_after_address);
    // A null or empty address becomes "", so both labels always get a non-null string.
    beforeAddress.setText(TextUtils.isEmpty(operation.beforeAddress) ? "" : operation.beforeAddress);
    afterAddress.setText(TextUtils.isEmpty(operation.afterAddress) ? "" : operation.afterAddress);

    ivClose.setOnClickListener(v -> onCloseClick(v));
  }

  private void onCloseClick(View view) {
    dismiss();
  }
}
