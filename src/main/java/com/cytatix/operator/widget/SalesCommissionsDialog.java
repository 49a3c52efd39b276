/*
 * Lets the user choose how a sales commission is computed and reports the choice through
 * CommissionListener. The constructor maps the incoming type (1 fixed amount, 2 fixed proportion
 * on sale price, 3 fixed proportion on profit) to three things: which indicator is visible, which
 * entry in options is selected and whether the proportion field is editable. Clicks and the popup
 * then change that state. When Save or the confirm key is pressed, getSelectedValue reads the
 * state back into a (priceType, proportion) pair. The on-screen number keyboard drives the field
 * unless the device is a known POS device.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;
import app.model.Selectable;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.cytatix.operator.databinding.DialogSalesCommissionsBinding;
import com.cytatix.operator.entity.SingleSelectBean;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 提成
 */
public class SalesCommissionsDialog extends BottomViewBindingDialog<DialogSalesCommissionsBinding> implements View.OnClickListener {

    private final Activity activity;
    /**
     * Holds two SingleSelectBean entries, sale price at index 0 and profit at index 1.
     * getSelectedValue relies on that order, and the popup and onOptionClicked work on this same
     * list.
     */
    private final List options;
    private CommissionListener commissionListener;
    /**
     * Stays null on known POS devices, which get soft input disabled instead.
     */
    private NumberKeyboardHelper keyboardHelper;

    public SalesCommissionsDialog(Activity context, int type, double proportion) {
        super(context);
        activity = context;
        options = new ArrayList<>();
        switch (type) {
            case 1: //固定金额
                binding.ivFixedAmount.setVisibility(View.VISIBLE);
                binding.ivFixedProportion.setVisibility(View.INVISIBLE);
                options.add(new SingleSelectBean(context.getString(R.string.sale_price), true));
                options.add(new SingleSelectBean(context.getString(R.string.profit), false));
                binding.tvPriceType.setText(R.string.sale_price);
                // Disabled so no proportion can be typed in fixed-amount mode; the incoming
                // proportion is not shown.
                binding.etFixedProportion.setEnabled(false);
                break;
            case 2: //固定比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                options.add(new SingleSelectBean(context.getString(R.string.sale_price), true));
                options.add(new SingleSelectBean(context.getString(R.string.profit), false));
                binding.tvPriceType.setText(R.string.sale_price);
                binding.etFixedProportion.setText(NumberFormatUtils.formatDecimal(proportion, 2));
                break;
            case 3: //固定分润比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                options.add(new SingleSelectBean(context.getString(R.string.sale_price), false));
                options.add(new SingleSelectBean(context.getString(R.string.profit), true));
                binding.tvPriceType.setText(R.string.profit);
                binding.etFixedProportion.setText(NumberFormatUtils.formatDecimal(proportion, 2));
                break;

        }

        // The text is grey when the proportion formats to exactly "0" and black otherwise. For
        // type 1 the field stays empty, but the colour still follows proportion.
        binding.etFixedProportion.setTextColor(ContextCompat.getColor(context, NumberFormatUtils.formatDecimal(proportion, 2).equals("0") ? R.color.color_A3A3A3 : R.color.black));
        EditTextUtils.setDecimalFilter(binding.etFixedProportion, 8, 2);

        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etFixedProportion);
        } else {
            keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.bindVisibilityListener(SalesCommissionsDialog::onKeyboardStateChanged, true);
            // postShow runs here and again 300 ms later through refreshKeyboard.
            keyboardHelper.postShow();
            keyboardHelper.attach(binding.etFixedProportion);
        }


        dialog.setOnKeyListener(this::onDialogKey);

        binding.etFixedProportion.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                boolean enabled = binding.etFixedProportion.isEnabled();
                if (enabled) {
                    // A value above 100 only raises a toast; the text is kept and getSelectedValue
                    // still returns it.
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString().trim()) > 100) {
                        ToastUtils.showShortRes(R.string.fixed_proportion_hint);
                    }
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        // Clearing the text fires this watcher again with an empty string, which
                        // ends the cycle.
                        binding.etFixedProportion.setText("");
                    }
                }
            }
        });

        EditTextUtils.moveCursorToEnd(binding.etFixedProportion);
        binding.etFixedProportion.setSelectAllOnFocus(true);

        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            // Scheduled only when keyboardHelper exists, since refreshKeyboard dereferences it.
            ThreadManager.getInstance().scheduleDelayed(this::refreshKeyboard, 300);
        }

        setClickListeners(this,
                binding.ivPriceType,
                binding.tvPriceType,
                binding.tvSave,
                binding.ivClose,
                binding.llFixedProportionFoot,
                binding.llFixedAmount);
    }

    /**
     * Derives the result from view state, not from stored fields. If the fixed-amount indicator is
     * visible, the result is type 1 with proportion 0. Otherwise the selected option picks type 2
     * (sale price) or type 3 (profit), paired with the parsed field text. For example, profit
     * selected with text "12.5" yields (3, 12.5).
     */
    private Pair getSelectedValue() {
        int priceType;
        double fixedProportion;
        if (binding.ivFixedAmount.getVisibility() == View.VISIBLE) {
            //固定金额
            priceType = 1;
            fixedProportion = 0;
        } else {
            Selectable selectable = (Selectable) options.get(0);
            if (selectable.getSelected()) {
                //固定比例
                priceType = 2;
                fixedProportion = NumberUtils.parseDouble(binding.etFixedProportion.getText().toString());
            } else {
                //固定分润比例
                priceType = 3;
                fixedProportion = NumberUtils.parseDouble(binding.etFixedProportion.getText().toString());
            }
        }
        return new Pair<>(priceType, fixedProportion);
    }


    private static void onKeyboardStateChanged(boolean isShown) {

    }

    /**
     * On key-down, the confirm key reports the same pair as the Save button and then dismisses;
     * back only dismisses. Returning false leaves the event unconsumed.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (commissionListener != null) {
                Pair pair = getSelectedValue();
                commissionListener.onCommissionConfirmed((int) pair.first, (double) pair.second);
            }
            dialog.dismiss();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }

        return false;
    }

    private void refreshKeyboard() {
        keyboardHelper.postShow();
    }

    @Override
    protected DialogSalesCommissionsBinding inflateBinding(LayoutInflater inflater) {
        return DialogSalesCommissionsBinding.inflate(inflater);
    }

    /**
     * Keeps exactly one option selected. The option at the clicked index is marked and its title
     * is copied to the price-type label; every other option is cleared.
     */
    private void applySelection(int index, int itemIndex, Selectable selectable) {
        if (index == itemIndex) {
            selectable.setSelected(true);
            binding.tvPriceType.setText(selectable.getTitle());
        } else {
            selectable.setSelected(false);
        }
    }

    /**
     * Example: choosing index 1 selects profit and clears sale price, so a later getSelectedValue
     * returns type 3 while proportion mode is active.
     */
    private void onOptionClicked(int index, Selectable clicked) {
        Stream.of(options)
                .forEachIndexed((itemIndex, selectable) -> applySelection(index, itemIndex, (Selectable) selectable));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_price_type:
            case R.id.iv_price_type: //选择价格类型
                // The popup is built on the same options list, so its selection feeds straight
                // into getSelectedValue.
                SimpleListPopupWindow popupWindow = new SimpleListPopupWindow(activity, options);
                popupWindow.setOnItemSelectListener(this::onOptionClicked);
                popupWindow.show(activity, binding.llFixedProportion);
                break;
            case R.id.ll_fixed_amount: //固定金额
                binding.ivFixedAmount.setVisibility(View.VISIBLE);
                binding.ivFixedProportion.setVisibility(View.INVISIBLE);
                binding.etFixedProportion.setEnabled(false);
                // Switching to fixed amount discards the typed proportion; switching back does not
                // restore it.
                binding.etFixedProportion.setText("");
                break;
            case R.id.ll_fixed_proportion_foot: //固定比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                // Re-enabling makes the text watcher accept input again instead of clearing it.
                binding.etFixedProportion.setEnabled(true);
                EditTextUtils.moveCursorToEnd(binding.etFixedProportion);
                break;
            case R.id.tv_save:
                if (commissionListener != null) {
                    Pair pair = getSelectedValue();
                    commissionListener.onCommissionConfirmed((int) pair.first, (double) pair.second);
                }
                // The listener is optional; without one, Save just closes the dialog.
                dismissDialog();
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    /**
     * 佣金监听
     */
    public interface CommissionListener {
        void onCommissionConfirmed(int priceType, double fixedProportion);
    }

    public void setCommissionListener(CommissionListener listener) {
        this.commissionListener = listener;
    }
}
