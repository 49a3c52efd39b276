/*
 * Shows a dialog for adding or editing a tax rate's name and rate. onCreate fills the fields from
 * the given TaxRate, or creates an empty one, and adds one watcher that caps the typed rate at
 * 100. show() puts the keyboard on the rate field for an existing rate and on the name field for a
 * new one. Save checks the input, sets the name and the rounded rate on the object returned by
 * SerializeUtils.copyObject, passes it to the listener and then dismisses, but only when a
 * listener is set.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

public class AddOrUpdateTaxDialog extends BaseDialog {

    /**
     * If null, onCreate replaces it with a new TaxRate, so later code can read it without a null
     * check.
     */
    private TaxRate taxRate;
    private OnTaxSaveListener listener;
    private EditText nameEdit, rateEdit;
    private Activity activity;

    public AddOrUpdateTaxDialog(Activity context, TaxRate taxRate) {
        this(context, 0, taxRate);
    }

    public AddOrUpdateTaxDialog(Activity context, int themeResId, TaxRate taxRate) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_tax);
        this.activity = context;
        this.taxRate = taxRate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleTv = findViewById(R.id.tv_title);
        nameEdit = findViewById(R.id.et_tax_name);
        rateEdit = findViewById(R.id.et_tax_rate);
        TextView btnCancel = findViewById(R.id.tv_cancel);
        TextView btnSave = findViewById(R.id.tv_save);
        ImageButton closeBtn = findViewById(R.id.ib_close);
        if (taxRate != null) {
            titleTv.setText(R.string.tax_rate_edit);
            nameEdit.setText(taxRate.getTaxName());
            // When editing, the name is fully selected so that typing replaces it.
            nameEdit.setSelectAllOnFocus(true);
            // The stored rate is shown multiplied by 100 and formatted to two decimals.
            rateEdit.setText(NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(taxRate.getTaxRate(), 100.0), 2));
            nameEdit.selectAll();
        } else {
            titleTv.setText(R.string.tax_rate_add);
            taxRate = new TaxRate();
        }

        // The view tag marks that the watcher is already attached, so running onCreate again does
        // not add a second one.
        if (rateEdit.getTag() == null) {
            rateEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String value = rateEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            double doubleValue = Double.parseDouble(value);
                            doubleValue = DoubleUtils.round(doubleValue, 2);
                            // For example, "150" becomes 150.0, which is over 100, so the text is
                            // set to "100.0". That change runs the watcher again, but 100 is not
                            // above 100, so it stops there. Unreadable text is ignored here and
                            // rejected at save.
                            if (doubleValue > 100) {
                                rateEdit.setText(String.valueOf(100.0));
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            });
            rateEdit.setTag(true);
        }

        btnCancel.setOnClickListener(this::onCancelClick);
        closeBtn.setOnClickListener(this::onCloseClick);
        btnSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void show() {
        super.show();
        // Delayed by 200 ms after showing. A non-zero taxRateId means an existing rate, so the
        // keyboard goes to the rate field.
        ThreadManager.getInstance().scheduleDelayed(this::focusInput, 200L);
    }

    private void focusInput() {

        if (taxRate != null && taxRate.getTaxRateId() != 0) {
            EditTextUtils.showKeyboard(rateEdit);
        } else {
            EditTextUtils.showKeyboard(nameEdit);
        }

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * With no listener, nothing happens, not even the checks. The checks run in order: name, rate
     * text, then rate number, each with its own error toast.
     */
    private void onSaveClick(View view) {
        if (listener != null) {
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortRes(R.string.tax_input_error_1);
                return;
            }
            String rate = rateEdit.getText().toString().trim();
            if (TextUtils.isEmpty(rate)) {
                ToastUtils.showShortRes(R.string.tax_input_error_2);
                return;
            }
            double rateValue;
            try {
                rateValue = Double.parseDouble(rate);
                rateValue = DoubleUtils.round(rateValue, 2);
            } catch (Exception e) {
                ToastUtils.showShortRes(R.string.tax_input_error_3);
                return;
            }
            // The name and rate are set on the object returned by SerializeUtils.copyObject, not
            // on this.taxRate directly.
            TaxRate taxRate = (TaxRate) SerializeUtils.copyObject(this.taxRate);
            taxRate.setTaxName(name);
            taxRate.setTaxRate(rateValue);
            listener.onSave(taxRate);
            // Unlike the other save handlers shown, this one closes the dialog after notifying the
            // listener.
            dismiss();
        }
    }

    public void setListener(OnTaxSaveListener listener) {
        this.listener = listener;
    }

    public interface OnTaxSaveListener {

        void onSave(TaxRate taxRate);
    }
}
