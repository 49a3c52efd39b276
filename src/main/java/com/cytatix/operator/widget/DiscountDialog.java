/*
 * Bottom dialog for a wipe-off amount taken from a payable total. The amount field and a percent
 * field mirror each other against maxPrice, and submitting reports what remains. setDiscountInfo
 * sets maxPrice and seeds the amount field, and through priceWatcher this also fills the percent.
 * Each watcher detaches the other before writing, so the two do not loop. Save, or a confirm key
 * on key down, runs submit. Submit rejects an amount above maxPrice or, when negatives are off,
 * below zero; otherwise it passes maxPrice minus the amount to the listener and closes.
 */
package com.cytatix.operator.widget;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.databinding.DialogDiscountsBottomBinding;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

public class DiscountDialog extends BottomViewBindingDialog<DialogDiscountsBottomBinding> {

    private final int decimalDigits;
    private final boolean allowNegative;
    private OnDiscountConfirmListener confirmListener;
    /**
     * 最大可执行抹零数值
     */
    private double maxPrice = 0;

    public DiscountDialog(FragmentActivity context, int decimalDigits) {
        // Negative input is allowed by default.
        this(context, decimalDigits, true);
    }

    public DiscountDialog(FragmentActivity context, int decimalDigits, boolean allowNegative) {
        super(context);
        this.decimalDigits = decimalDigits;
        this.allowNegative = allowNegative;

        binding.discounts.etDiscount.setSelectAllOnFocus(true);
        binding.discounts.etPrice.setSelectAllOnFocus(true);
        //设置精度
        EditTextUtils.setDecimalFilter(binding.discounts.etPrice, 30, decimalDigits);
        EditTextUtils.setDecimalFilter(binding.discounts.etDiscount, 3, 2);
        // Non-POS devices show the number keyboard, and the dialog closes when that keyboard
        // hides. POS devices instead show keyboardBottomLine and disable soft input.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(context, binding.getRoot());
            helper.attach(binding.discounts.etPrice, binding.discounts.etDiscount);
            helper.bindVisibilityListener(this::dismissOnKeyboardHidden, true);
            helper.postShow();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            EditTextUtils.disableSoftInput(binding.discounts.etDiscount);
            EditTextUtils.disableSoftInput(binding.discounts.etPrice);
        }

        dialog.setOnKeyListener(this::onDialogKey);
        // The watcher fields are initialised before this constructor body runs, although they are
        // declared below it, so they are non-null here.
        binding.discounts.etPrice.addTextChangedListener(priceWatcher);// 抹零与输入的抹零金额的对应监听
        binding.discounts.etDiscount.addTextChangedListener(discountWatcher);// 抹零百分比与输入的抹零金额的对应监听
        binding.tvSave.setOnClickListener(this::onSaveClick);

        if (!allowNegative) {
            // 不支持输入负值
            int inputType = binding.discounts.etDiscount.getInputType();
            inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
            inputType &= ~InputType.TYPE_NUMBER_FLAG_SIGNED;
            binding.discounts.etPrice.setInputType(inputType);
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }
    }

    /**
     * 抹零与输入的抹零金额的对应监听。maxPrice
     */
    private final TextWatcher priceWatcher = new TextWatcher() {

        /**
         * @param s the 抹零金额
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 折扣占比((maxPrice - 抹零金额) / maxPrice)
            double price = NumberUtils.parseDouble(s.toString());
            // E.g. maxPrice 100 and amount 10 give (100 − 10) / 100, about 90 percent, shown with
            // two decimals.
            double discountPercent = DoubleUtils.divideAsPercent(DoubleUtils.subtract2(maxPrice, price), maxPrice, decimalDigits);
            // Detaching discountWatcher stops this write from recomputing the amount field.
            binding.discounts.etDiscount.removeTextChangedListener(discountWatcher);
            binding.discounts.etDiscount.setText(NumberFormatUtils.formatDecimal(Double.valueOf(discountPercent), 2));
            binding.discounts.etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 抹零百分比与输入的抹零金额的对应监听
     */
    private final TextWatcher discountWatcher = new TextWatcher() {

        /**
         * 此处的s是百分抹零比例
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 折扣百分比
            double dis = NumberUtils.parseDouble(s.toString().replace("%", ""));
            // 抹零金额(相对于折扣百分比) = 原始金额(maxPrice) * 折扣百分比
            double price = DoubleUtils.multiply2(maxPrice, DoubleUtils.divide2(dis, 100));

            // The amount becomes maxPrice minus that share, e.g. 100 and 90 percent give 100 − 90
            // = 10, the inverse of priceWatcher.
            double subtract = DoubleUtils.subtract2(maxPrice, price);
            binding.discounts.etPrice.removeTextChangedListener(priceWatcher);
            binding.discounts.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(subtract), decimalDigits));
            binding.discounts.etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void dismissOnKeyboardHidden(boolean visible) {
        if (!visible) {
            this.dismissDialog();
        }
    }

    /**
     * Submits only on key down of a confirm key, while back closes the dialog. Returning false
     * leaves the event to the default handling.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyCodeUtils.isConfirmKey(keyCode)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            submit();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    private void onSaveClick(View v) {
        submit();
    }

    private void submit() {
        if (confirmListener != null) {
            double price = NumberUtils.parseDouble(binding.discounts.etPrice.getText().toString().trim());
            // An amount over maxPrice is reset to maxPrice, selected and reported in a toast, and
            // the dialog stays open; the maxPrice >= 0 test skips this cap for a negative total.
            if (price > 0 && maxPrice >= 0 && price > maxPrice) {
                // 不能抹零超过应付金额
                String maxPriceStr = NumberFormatUtils.formatDecimal(maxPrice, decimalDigits);
                binding.discounts.etPrice.setText(maxPriceStr);
                binding.discounts.etPrice.selectAll();
                ToastUtils.showShort(String.format(context.getString(R.string.check_discounts_hint2), maxPriceStr));
                return;
            }
            // With negatives disallowed, a value below zero shows a toast and keeps the dialog
            // open.
            if (!allowNegative && price < 0) {
                ToastUtils.showShortRes(R.string.supplier_clear_debt_discount);
                return;
            }
            // The listener gets what remains after the amount, e.g. maxPrice 100 and amount 10
            // pass 90. With no listener, submit just closes the dialog.
            confirmListener.onConfirm(DoubleUtils.subtract2(maxPrice, price));
        }
        this.dismissDialog();
    }

    @Override protected DialogDiscountsBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogDiscountsBottomBinding.inflate(inflater);
    }

    public void setDiscountInfo(double payablePrice, double mOrder) {
        this.maxPrice = payablePrice;
        // Seeds the amount as payablePrice − mOrder, e.g. 100 and 90 give 10. The text change runs
        // priceWatcher, which fills the percent from the new maxPrice.
        binding.discounts.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.subtract2(payablePrice, mOrder)), decimalDigits));
        binding.discounts.etPrice.requestFocus();
        binding.discounts.etPrice.selectAll();
    }

    public void setOnDiscountConfirmListener(OnDiscountConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnDiscountConfirmListener {
        void onConfirm(double discount);
    }
}
