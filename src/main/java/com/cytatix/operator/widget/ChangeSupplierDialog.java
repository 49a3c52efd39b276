/*
 * Shows the original and the new supplier names from a StockOrderOperateRecord in a bottom sheet
 * with a close icon. All setup happens in the constructor, which keeps the sub-operations whose
 * type is 9 and fills both labels from the first of them.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.paifa.operator.R;

import java.util.List;
import java.util.stream.Collectors;

public class ChangeSupplierDialog extends BaseDialog{
  public ChangeSupplierDialog(Context context, StockOrderOperateRecord record) {
    super(context, R.style.BottomDialog);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_change_supplier);

    findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

    TextView tvOriginalSupplier = (TextView) findViewById(R.id.tv_original_supplier);
    TextView tvNewSupplier = (TextView) findViewById(R.id.tv_new_supplier);
    // record.subOperations must not be null. If several entries match, only the first is shown; if
    // none match, the labels keep their layout text.
    List<OperationRecord.SubOperation> subOperations = record.subOperations.stream().
        filter(op -> isSupplierChangeOperation(op)).collect(Collectors.toList());

    if (!subOperations.isEmpty()) {
      tvOriginalSupplier.setText(subOperations.get(0).origSupplierName);
      tvNewSupplier.setText(subOperations.get(0).currSupplierName);
    }
  }

  private static boolean isSupplierChangeOperation(OperationRecord.SubOperation op) {
    return op.type == 9;
  }

  private void onCloseClick(View view) {
    dismiss();
  }
}
