/*
 * Lets the user choose batch attributes (batch date, batch number or both) and reports the choice
 * as a bit-flag int to a listener. The constructor inflates the layout, hides rows according to
 * the stored batch setting status and makes each row toggle its checkbox. onCreate wires the
 * cancel and confirm buttons. Confirming requires at least one checked box.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

/**
 * 批次类型dialog
 */
public class ProductBatchTypeDialog extends BaseDialog {

    /**
     * leftView acts as cancel and rightView as confirm; their click listeners are attached in
     * onCreate.
     */
    private final TextView leftView;
    private final TextView rightView;
    private final CheckBox batchDateCheckBox;
    private final CheckBox batchNumberCheckBox;
    private final TextView titleView;

    public interface OnBatchTypeConfirmListener {
        /**
         * 点击了确定按钮
         */
        void onConfirm(int batchTypeFlags);
    }

    /**
     * May be null; confirming then skips the checked-box validation and only dismisses.
     */
    private OnBatchTypeConfirmListener confirmListener;

    public ProductBatchTypeDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.product_batch_type_dialog);
        titleView = findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        batchDateCheckBox = findViewById(R.id.cb_batch_date);
        batchNumberCheckBox = findViewById(R.id.cb_batch_number);

        View line = findViewById(R.id.line);
        LinearLayout llBatchDate = findViewById(R.id.ll_batch_date);
        LinearLayout llBatchNumber = findViewById(R.id.ll_batch_number);

        // Status 2 hides the divider and the batch number row, status 3 hides the divider and the
        // batch date row, and any other value leaves both rows visible.
        switch (StoreDataUtils.getProductSettingRead().getBatchSettingStatus()) {
            case 2:
                line.setVisibility(View.GONE);
                llBatchNumber.setVisibility(View.GONE);
                break;
            case 3:
                line.setVisibility(View.GONE);
                llBatchDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Tapping anywhere on a row flips its checkbox, so the row acts as one large toggle
        // target.
        llBatchDate.setOnClickListener(v -> onBatchDateClick(v));
        llBatchNumber.setOnClickListener(v -> onBatchNumberClick(v));
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            // Bit 1 is always set, 4 adds date and 2 adds number: date only gives 5, number only
            // 3, both 7. A value still equal to 1 means nothing is checked, so a hint is shown and
            // the dialog stays open.
            long batchType = 1L;
            if (batchDateCheckBox.isChecked()) {
                batchType = batchType | 4L;
            }
            if (batchNumberCheckBox.isChecked()) {
                batchType = batchType | 2L;
            }
            if (batchType == 1L) {
                ToastUtils.showShortRes(R.string.choose_batch_hint1);
                return;
            }
            confirmListener.onConfirm((int) batchType);
        }
        dismiss();
    }

    private void onBatchDateClick(View v) {
        batchDateCheckBox.setChecked(!batchDateCheckBox.isChecked());
    }

    private void onBatchNumberClick(View v) {
        batchNumberCheckBox.setChecked(!batchNumberCheckBox.isChecked());
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void setConfirmListener(OnBatchTypeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftView.setOnClickListener(v -> onCancelClick(v));
        rightView.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void show() {
        // The width is set before super.show() so the dialog opens sized to its content.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
