/*
 * Bottom dialog that takes one number, either a price or a discount, for a batch price update. The
 * constructor sets the input filters and the keypad, then picks one of two layouts from type. save
 * runs from the save button or a confirm key. It reads the field that matches priceMode, passes
 * the parsed value and the mode to the listener, then dismisses.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cytatix.operator.databinding.DialogBatchUpdatePriceBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.paifa.operator.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class BatchPriceDialog extends BottomViewBindingDialog<DialogBatchUpdatePriceBottomBinding> implements View.OnClickListener {
    private PriceConfirmListener listener;
    // default set price
    private boolean priceMode = true;

    public BatchPriceDialog(Activity activity, Product.Unit.Price price, Product.Unit unit, boolean usePriceTitle,
                            int type, int decimalDigits) {
        super(activity);
        binding.etPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        EditTextUtils.moveCursorToEnd(binding.etPrice);
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, decimalDigits);
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
        // POS-type devices get no soft keypad and show the bottom line instead. Other devices
        // attach NumberKeyboardHelper to both fields, and hiding that keypad closes the whole
        // dialog through onKeyboardStateChanged.
        if (!DeviceChecks.isKnownPosDevice()) {
            NumberKeyboardHelper keyboardAdjuster = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardAdjuster.attach(binding.etPrice, binding.etDiscount);
            keyboardAdjuster.bindVisibilityListener((visible) -> {
                this.onKeyboardStateChanged(visible);
            }, true);
            keyboardAdjuster.postShow();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etDiscount);
        }
        // A unit named kg gives the suffix "/kg"; a null or empty name gives no suffix.
        binding.tvPriceUnit.setText(!TextUtils.isEmpty(unit.unitName) ? String.format("/%s", unit.unitName) : "");
        dialog.setOnKeyListener((di, keyCode, event) -> onKey(di, keyCode, event));
        // Type 1 hides the tabs, so priceMode stays true and only a price is entered. Other types
        // show a price tab at position 0 and a discount tab at position 1.
        if (type == 1) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.purchasing_price);
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        } else {
            String priceFormat = activity.getString(R.string.price_format);
            binding.tvPriceType.setText(String.format("%s: %s", priceFormat, usePriceTitle ? price.getTitle() :
                    context.getString(R.string.last_price)));
            String[] mTitles = {activity.getString(R.string.batch_update_price1), activity.getString(R.string.batch_update_discount)};
            binding.tabLayout.setTabData(mTitles);
            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Both fields are cleared on a switch, so a value typed under one tab is never
                    // submitted under the other.
                    binding.etPrice.setText("");
                    binding.etDiscount.setText("");
                    priceMode = (position == 0);
                    binding.llPrice.setVisibility(priceMode ? View.VISIBLE : View.GONE);
                    binding.rlDiscount.setVisibility(priceMode ? View.GONE : View.VISIBLE);
                    EditTextUtils.moveCursorToEnd(priceMode ? binding.etPrice : binding.etDiscount);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            // Selecting tab 0 up front starts the dialog in price mode with the discount row
            // hidden.
            binding.tabLayout.setCurrentTab(0);
        }
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    private void onKeyboardStateChanged(boolean visible) {
        if (!visible) {
            dismissDialog();
        }
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN saves, so one press of a confirm key submits once rather than on both
        // down and up. Returning false lets the dialog's default key handling run as well.
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            save();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    private void onSaveClick(View v) {
        save();
    }

    private void save() {
        if (listener != null) {
            // The field read follows the active tab. The parsed number and priceMode go to the
            // listener, and the dialog closes even when no listener is set.
            EditText etInput = priceMode ? binding.etPrice : binding.etDiscount;
            double result = NumberUtils.parseDouble(etInput.getText().toString().trim());
            listener.onConfirm(result, priceMode);
        }
        dismissDialog();
    }

    @Override
    protected DialogBatchUpdatePriceBottomBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogBatchUpdatePriceBottomBinding.inflate(layoutInflater);
    }

    @Override
    public void onClick(View v) {
    }

    public void setListener(PriceConfirmListener listener) {
        this.listener = listener;
    }

    public interface PriceConfirmListener {
        /**
         * isChecked carries priceMode: true for a price, false for a discount.
         */
        void onConfirm(double input, boolean isChecked);
    }
}
