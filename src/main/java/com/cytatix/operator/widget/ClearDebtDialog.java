/*
 * Shows an outstanding debt and lets the user enter an amount to pay against it, then passes the
 * parsed amount to a DebtConfirmListener. The constructor chooses the input path: an in-app number
 * keyboard on devices that are not known POS devices, or no soft input on those that are. It then
 * installs a watcher that keeps the amount non-negative, no larger than the debt, and enables
 * tvSave only for positive values. Both the save button and the confirm key go through submitDebt,
 * which uses tvSave's enabled state as its gate.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.databinding.DialogPartClearDebtBinding;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class ClearDebtDialog extends BottomViewBindingDialog<DialogPartClearDebtBinding> {

    private DebtConfirmListener listener;

    public void setListener(DebtConfirmListener listener) {
        this.listener = listener;
    }

    public ClearDebtDialog(Activity context, boolean isKeyboardShow, final double debt, double price) {
        super(context);

        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(debt, 2));

        // On other devices the attached keyboard appears after layout, and hiding it closes the
        // whole dialog through onKeyboardVisibilityChanged.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            NumberKeyboardHelper keyHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyHelper.attach(binding.etPrice);
            keyHelper.bindVisibilityListener(this::onKeyboardVisibilityChanged, true);
            keyHelper.postShow();
        } else {
            // Known POS devices show the bottom line and block the soft keyboard on etPrice.
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            EditTextUtils.disableSoftInput(binding.etPrice);
        }

        if (!isKeyboardShow) {
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }

        dialog.setOnKeyListener(this::onKey);

        // Selecting all on focus means the first digit typed replaces the preset price instead of
        // appending to it.
        binding.etPrice.setSelectAllOnFocus(true);


        EditTextUtils.setDecimalFilter(binding.etPrice, 8, 2);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);

        binding.etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String strPrice = s.toString();
                // Removing the minus calls setText, which runs this watcher again on the stripped
                // text, so "-5" is checked as "5".
                if (strPrice.startsWith("-")) {
                    binding.etPrice.setText(strPrice.substring(1));
                    return;
                }
                double amount = NumberUtils.parseDouble(strPrice);
                // The last character is dropped and the watcher runs again on the shorter text.
                // With a debt of 10.00, typing "105" becomes "10", which passes.
                if (amount > debt) {
                    ToastUtils.showShortRes(R.string.more_debt);
                    binding.etPrice.setText(strPrice.substring(0, strPrice.length() - 1));
                    return;
                }

                // Zero disables save, so submitDebt ignores both the click and the confirm key.
                binding.tvSave.setEnabled(amount > 0);
            }
        });

        // The price is set after the watcher is registered, so the preset value goes through the
        // same checks and can be trimmed if it exceeds the debt.
        binding.etPrice.setText(NumberFormatUtils.formatDecimal(price, 2));
        binding.tvSave.setOnClickListener(this::onConfirmClicked);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onKeyboardVisibilityChanged(boolean isKeyboardVisible) {
        if (!isKeyboardVisible) {
            dismissDialog();
        }
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN submits, so one press yields one submit. Returning false leaves every
        // key unconsumed.
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 确认按钮
            submitDebt();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }

        return false;
    }

    private void onConfirmClicked(View view) {
        submitDebt();
    }

    private void onCloseClicked(View view) {
        dismissDialog();
    }

    /**
     * The confirm key also reaches here, so nothing is submitted while tvSave is disabled.
     */
    private void submitDebt() {
        if (!binding.tvSave.isEnabled()) {
            return;
        }
        if (listener != null) {
            // The amount is parsed from the current text at submit time, not cached from the
            // watcher.
            listener.onConfirm(NumberUtils.parseDouble(binding.etPrice.getText().toString()));
        }

        dismissDialog();
    }

    @Override
    protected DialogPartClearDebtBinding inflateBinding(LayoutInflater inflater) {
        return DialogPartClearDebtBinding.inflate(inflater);
    }

    public interface DebtConfirmListener {
        /**
         * 点击确定按钮
         *
         * @param price 价钱
         */
        void onConfirm(double price);
    }
}
