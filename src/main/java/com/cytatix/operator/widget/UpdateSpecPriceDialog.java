/*
 * Edits the price of one product spec in a bottom dialog, with a second field that shows the price
 * as a discount percentage of a base price. bindSpec supplies the base price and the current price
 * and fills the labels. Two text watchers then keep price and discount in step, and each detaches
 * the other before writing. Save and the confirm key pass the parsed price to PriceListener and
 * close the dialog; hiding the on-screen keyboard only closes it. Type 1 turns the dialog into a
 * purchasing-price editor whose discount field does not drive the price.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.databinding.DialogSpecUpdatePriceBottomBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.paifa.operator.R;

public class UpdateSpecPriceDialog extends BottomViewBindingDialog<DialogSpecUpdatePriceBottomBinding> implements View.OnClickListener {
    /**
     * Zero until bindSpec sets it. Both watchers compute against it, so bindSpec must run before
     * the fields are edited.
     */
    private double basePrice = 0;
    private final int decimalPlaces;
    private final int pricePrecision;
    private PriceListener priceListener;

    public UpdateSpecPriceDialog(Activity context, int type, int pricePrecision, int decimalPlaces) {
        super(context);
        this.decimalPlaces = decimalPlaces;
        this.pricePrecision = pricePrecision;
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etPrice.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, pricePrecision);
        // The discount field is filtered with 2 decimals, the same number of places the price
        // watcher uses when it formats the discount.
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            NumberKeyboardHelper mKeyboard = new NumberKeyboardHelper(context, binding.getRoot());
            // Both fields share one keyboard instance, held only in this local variable, so the
            // dialog keeps no reference to it.
            mKeyboard.attach(binding.etPrice, binding.etDiscount);
            mKeyboard.bindVisibilityListener(UpdateSpecPriceDialog.this::onKeyboardStateChanged, true);
            mKeyboard.postShow();
        } else {
            // Known POS devices get no soft input on either field; the bottom divider line is
            // shown instead.
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
            EditTextUtils.disableSoftInput(binding.etDiscount);
            EditTextUtils.disableSoftInput(binding.etPrice);
        }

        dialog.setOnKeyListener(this::onDialogKey);
        binding.etPrice.addTextChangedListener(priceWatcher);
        // type 1: editing the purchasing price, no discount input
        if (type != 1) {
            // For type 1 this watcher is never added, so the discount field cannot change the
            // price, while priceWatcher still writes into it.
            binding.etDiscount.addTextChangedListener(discountWatcher);
        } else {
            binding.rlOriginalPrice.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.update_spec_purchasing_price);
            binding.tvPriceTitle.setText(R.string.purchasing_price);
            binding.tvSpecName.setTextColor(ContextCompat.getColor(context, R.color.kpBlue));
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
            binding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        binding.tvSave.setOnClickListener(this::onSaveClicked);
        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onKeyboardStateChanged(boolean isShown) {
        if (!isShown) {
            // Hiding the keyboard closes the dialog without notifying priceListener.
            dismissDialog();
        }
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            submitPrice();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    private void onSaveClicked(View v) {
        submitPrice();
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    /**
     * Shared by Save and the confirm key. It parses the trimmed price text, passes it to the
     * listener if one is set, then always dismisses.
     */
    private void submitPrice() {
        if (priceListener != null) {
            double price = NumberUtils.parseDouble(binding.etPrice.getText().toString().trim());
            priceListener.onPriceConfirmed(price);
        }
        dismissDialog();
    }

    @Override
    protected DialogSpecUpdatePriceBottomBinding inflateBinding(LayoutInflater inflater) {
        return DialogSpecUpdatePriceBottomBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Removing discountWatcher before setText keeps the discount update from firing back into the
     * price field, which would loop between the two watchers.
     */
    private final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double mPriceKpNumber = NumberUtils.parseDouble(s.toString());
            //价格输入改变：折扣也要改变
            double mDiscountKpNumber = DoubleUtils.divideAsPercent(mPriceKpNumber, basePrice, pricePrecision);
            binding.etDiscount.removeTextChangedListener(discountWatcher);
            binding.etDiscount.setText(NumberFormatUtils.formatDecimal(mDiscountKpNumber, 2));
            binding.etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A % sign is stripped before parsing, so text such as "75%" is accepted.
            double mDiscount = NumberUtils.parseDouble(s.toString().replace("%", ""));
            //折扣输入改变：价格也要改变
            double mPriceKpNumber = DoubleUtils.multiply2(basePrice, DoubleUtils.divide2(mDiscount, 100d));
            binding.etPrice.removeTextChangedListener(priceWatcher);
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(mPriceKpNumber, pricePrecision));
            binding.etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * unit must be non-null because its unitName is read directly. lastSale may be null, which
     * hides the last-sale line.
     */
    public void bindSpec(String priceType, String specName, Product.Unit unit, double basePrice,
                         double currentPrice, boolean showPriceWarning, ProductLastPrice.SkuProductSale lastSale) {
        // Stored before etPrice is filled below, so the price watcher fired by that setText
        // already computes the discount against this base.
        this.basePrice = basePrice;
        binding.tvSpecName.setText(specName);
        binding.llPriceWarning.setVisibility(showPriceWarning ? View.VISIBLE : View.GONE);
        String unitName = "";
        if (!TextUtils.isEmpty(unit.unitName)) {
            // Example: unit name "kg" becomes "/kg", which is appended to the base price and used
            // as the price-unit label; an empty name adds nothing.
            unitName = String.format("/%s", unit.unitName);
        }
        binding.tvPriceUnit.setText(unitName);
        binding.tvPrice.setText(String.format("%s%s", NumberFormatUtils.formatWithCurrency(basePrice, pricePrecision), unitName));
        binding.tvPriceType.setText(String.format("%s: ", priceType));
        if (lastSale != null) {
            binding.tvLastSpecPrice.setVisibility(View.VISIBLE);
            String lastUnitName = "";
            String lastUnitPriceName = "";
            if (!TextUtils.isEmpty(lastSale.lastUnitName)) {
                lastUnitName = lastSale.lastUnitName;
            }
            if (!TextUtils.isEmpty(lastSale.lastPriceUnitName)) {
                lastUnitPriceName = String.format("/%s", lastSale.lastPriceUnitName);
            }

            // Builds "<label> <price><priceUnit> x <quantity><unit>", with the price at
            // pricePrecision decimals and the quantity at decimalPlaces decimals. A missing unit
            // name leaves its part empty.
            binding.tvLastSpecPrice.setText(String.format("%s %s%s x %s%s", binding.tvLastSpecPrice.getContext().getString(R.string.last_time1),
                    NumberFormatUtils.formatWithCurrency(lastSale.lastSaleSelectPrice, pricePrecision), lastUnitPriceName, NumberFormatUtils.formatDecimal(lastSale.lastUnitQuantity, decimalPlaces), lastUnitName));
        } else {
            binding.tvLastSpecPrice.setVisibility(View.GONE);
        }

        binding.etPrice.setText(NumberFormatUtils.formatDecimal(currentPrice, pricePrecision));

        binding.etPrice.requestFocus();
        // Focus plus select-all lets the first keystroke replace the whole current price.
        binding.etPrice.selectAll();
    }

    public interface PriceListener {
        /**
         * 定价
         */
        void onPriceConfirmed(double price);
    }
}
