/*
 * Bottom dialog that asks how many labels to print for each product. It shows the product count,
 * keeps a live total of that count times the entered number, and passes the entered number to an
 * optional listener when confirmed. On known POS hardware the soft keyboard is blocked for the
 * input field. On other devices the keyboard is opened after a short delay.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cytatix.operator.databinding.DialogBatchUpdateLabelBinding;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import app.base.ThreadManager;

/**
 * 底部弹框，输入商品标签打印张数
 */
public class BatchUpdateLabelDialog extends BottomViewBindingDialog<DialogBatchUpdateLabelBinding> {
    /**
     * Stays null until setCallback is called; with no callback, confirm only closes the dialog.
     */
    private OnCountConfirmListener callback;

    public BatchUpdateLabelDialog(Context context, int productCount) {
        super(context, R.style.common_dialog);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvProductCount.setText(productCount + "");
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etPrintCount);
        } else {
            // The keyboard is requested 100 ms later through ThreadManager rather than inside the
            // constructor.
            ThreadManager.getInstance().scheduleDelayed(this::showKeyboard, 100);
        }

        EditTextUtils.moveCursorToEnd(binding.etPrintCount);
        binding.etPrintCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit: for example, 3 products with "4" typed shows 12.
                binding.tvPrintTotalCount.setText(productCount * NumberUtils.parseInt(s.toString()) + "");
            }
        });
        binding.tvLeft.setOnClickListener(this::onCancelClicked);
        binding.tvRight.setOnClickListener(this::onConfirmClicked);
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(binding.etPrintCount);
    }

    private void onCancelClicked(View view) {
        dismissDialog();
    }

    private void onConfirmClicked(View view) {
        // The dialog is closed before the callback runs. The callback gets the per-product count
        // parsed again from the field, not the displayed total.
        dismissDialog();
        if (callback != null)
            callback.onConfirm(NumberUtils.parseInt(binding.etPrintCount.getText().toString()));
    }

    @Override
    protected DialogBatchUpdateLabelBinding inflateBinding(LayoutInflater inflater) {
        return DialogBatchUpdateLabelBinding.inflate(inflater);
    }

    public void setCallback(OnCountConfirmListener callback) {
        this.callback = callback;
    }

    public interface OnCountConfirmListener {

        // 打印张数
        void onConfirm(int printCount);
    }
}
