/*
 * Bottom dialog for entering an original price, a discount percent and a sale price for one
 * product unit, keeping the three fields consistent as the user types in any of them. Editing the
 * discount sets price = original × discount / 100, and editing the price sets discount = price /
 * original × 100. Editing the original keeps the last discount and recomputes the price. The
 * discount field carries the last percent between these steps. Save reports only the original and
 * sale prices to the listener, and both buttons close the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.databinding.DialogStockBatchUpdateSpecPriceBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

/**
 * des:批量明细价格弹窗
 */
public class BatchSpecPriceDialog extends BottomViewBindingDialog<DialogStockBatchUpdateSpecPriceBinding> implements View.OnClickListener {
    private final int decimalDigits;
    private final Activity activity;
    private final Product.Unit unit;
    /**
     * Starts at 100, so before any discount is entered a changed original price copies straight
     * into the price field; e.g. original 50 gives price 50.
     */
    private double discount = 100;//用于折扣和售价转化
    private OnPriceConfirmListener listener;

    /**
     * 售价变化 折扣也变化
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscountByPrice(s.toString());
        }
    };

    /**
     * 原价变化 购进折扣不变  售价变化
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshPrice();
        }
    };


    /**
     * 购进折扣变化 售价变化 原价不变
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceByDiscount(s.toString());
        }
    };

    public BatchSpecPriceDialog(Activity context, Product.Unit unit) {
        super(context);
        this.activity = context;
        this.unit = unit;
        decimalDigits = StoreDataUtils.getSaleConfigValue();
        initViews();
    }

    private void updatePriceByDiscount(String s) {
        discount = NumberUtils.parseDouble(s);
        double multiply = DoubleUtils.multiply2(getOriginPrice(), discount);
        double divide = DoubleUtils.divide2(multiply, 100);
        String format = NumberFormatUtils.formatDecimal(divide, decimalDigits);
        // Writes the price with both of its watchers detached, so the discount just typed is not
        // recomputed from the rounded price. E.g. original 50 and discount 80 give 50 × 80 / 100 =
        // 40.
        binding.etPrice.setTextWithoutWatchers(format, priceWatcher, binding.etPrice.textWatcher);
    }

    private double getOriginPrice() {
        return NumberUtils.parseDouble(binding.etOriginPrice.getText().toString());
    }

    private void updateDiscountByPrice(String s) {
        double price = NumberUtils.parseDouble(s);
        double originPrice = getOriginPrice();
        double divide = DoubleUtils.divide2(price, originPrice);
        // E.g. price 30 over original 50 gives 0.6 × 100 = 60, shown with two decimals;
        // discountWatcher is detached while writing so the price is not rewritten in turn.
        discount = DoubleUtils.multiply2(divide, 100);
        String format = NumberFormatUtils.formatDecimal(discount, 2);
        binding.etDiscount.setTextWithoutWatchers(format, discountWatcher);
    }

    private void refreshPrice() {
        binding.etPrice.setCursorLast(false);
        double origin = getOriginPrice();
        double temp = DoubleUtils.multiply2(origin, discount);
        double price = DoubleUtils.divide2(temp, 100);
        // Plain setText fires the price watchers, so priceWatcher recomputes the discount from the
        // new price and original.
        binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), decimalDigits));
        binding.etPrice.setCursorLast(true);
    }

    private void initViews() {
        // Known POS devices get no soft input on the three fields; other devices use the attached
        // number keyboard instead.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etDiscount);
            EditTextUtils.disableSoftInput(binding.etOriginPrice);
        } else {
            NumberKeyboardHelper helper = new NumberKeyboardHelper(this.activity, binding.getRoot());
            helper.attach(binding.etPrice, binding.etDiscount, binding.etOriginPrice);
            helper.postShow();
        }
        // Watchers are added after keyboard setup. etPrice and etOriginPrice also keep their own
        // textWatcher, which updatePriceByDiscount detaches together with priceWatcher.
        binding.etDiscount.addTextChangedListener(discountWatcher);
        binding.etPrice.addTextChangedListener(priceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etOriginPrice.addTextChangedListener(originPriceWatcher);
        binding.etOriginPrice.addTextChangedListener(binding.etOriginPrice.textWatcher);

        binding.etPrice.setSelectAllOnFocus(true);
        binding.etDiscount.setSelectAllOnFocus(true);
        binding.etOriginPrice.setSelectAllOnFocus(true);

        // 设置精度
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, decimalDigits);
        EditTextUtils.setDecimalFilter(binding.etOriginPrice, 8, decimalDigits);
        // The discount uses limits of 3 and 2 and is formatted with two decimals, while both
        // prices use decimalDigits from the store sale config.
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
        binding.ivClose.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        String unitName = unit.unitName;
        binding.tvPriceUnit.setText(!TextUtils.isEmpty(unitName) ? String.format("/%s", unitName) : "");
        // Focus starts on the original price field.
        binding.etOriginPrice.requestFocus();
    }

    @Override protected DialogStockBatchUpdateSpecPriceBinding inflateBinding(LayoutInflater inflater) {
        return DialogStockBatchUpdateSpecPriceBinding.inflate(inflater);
    }

    private double getPrice() {
        return NumberUtils.parseDouble(binding.etPrice.getText().toString());
    }

    public void setOnPriceConfirmListener(OnPriceConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            if (listener != null) {
                listener.onConfirm(getOriginPrice(), getPrice());
            }
        }
        // Runs for every click, so close and save both dismiss; only save notifies the listener.
        this.dismissDialog();
    }

    public interface OnPriceConfirmListener {
        void onConfirm(double originPrice, double price);
    }
}
