/*
 * A bottom-sheet dialog for editing a customer address: a text field for the detailed address,
 * plus an area row that opens `SelectAreaDialogFragment`. A picked area replaces the held
 * `Customer.Address` and refreshes the area label. Confirm writes the typed text into that address
 * and passes it to `AddressConfirmListener`. The confirm handler does not dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

public class AddressDetailsDialog extends BaseDialog {

    private EditText addressInput;
    private TextView areaView;
    private Customer.Address address;
    private final AddressConfirmListener listener;

    public AddressDetailsDialog(FragmentActivity fragmentActivity, Customer.Address address,
                                AddressConfirmListener listener) {
        super(fragmentActivity, R.style.BottomDialog);
        // Pins the window to the bottom of the screen, to go with the `BottomDialog` style.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_address_details);
        this.address = address;
        this.listener = listener;
    }

    private void showAreaSelector() {
        SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
        fragment.setAddress(address);
        fragment.setCallback(this::onAreaSelected);
        // The cast requires the dialog's context to be a `FragmentActivity`.
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "address");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cancelBtn = findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener(this::onCancelClick);
        addressInput = findViewById(R.id.et_address);
        EditTextUtils.moveCursorToEnd(addressInput);
        areaView = findViewById(R.id.tv_area);
        findViewById(R.id.rl_choose_area).setOnClickListener(this::onAreaClick);
        TextView confirmBtn = findViewById(R.id.tv_confirm);
        confirmBtn.setOnClickListener(this::onConfirmClick);
        // A null address shows as empty text instead of "null".
        addressInput.setText(address.address == null ? "" : address.address);
        areaView.setText(address.getArea());
    }

    private void onAreaSelected(Customer.Address address, String areaName) {
        // Replaces the held address with the picker's object, so confirm returns the picker's
        // version.
        this.address = address;
        areaView.setText(this.address.getArea());
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onAreaClick(View v) {
        showAreaSelector();
    }

    private void onConfirmClick(View v) {
        // The text is written straight into the held address object before it is passed on.
        address.address = addressInput.getText().toString();
        listener.onAddressConfirmed(address);
    }

    public interface AddressConfirmListener {
        void onAddressConfirmed(Customer.Address address);
    }
}
