/*
 * Bottom sheet for editing an order's delivery address as free text, with up to two suggested
 * addresses from the given list shown as tappable rows. Tapping a row copies its label text into
 * the edit field; confirm passes non-empty text to AddressSelectListener. The edit field and the
 * row labels are local to onCreate and reach the click handlers through lambda captures rather
 * than fields.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.List;

public class ChangeOrderAddressDialog extends BaseDialog {

  private String address;
  /**
   * Only the first two entries are shown; later ones are ignored.
   */
  private List<CustomerAddressBean> addresses;

  /**
   * Stays null unless setListener is called; confirm then still validates the text but notifies no
   * one.
   */
  private AddressSelectListener listener;

  public ChangeOrderAddressDialog(Context context, String address,
      List<CustomerAddressBean> addresses,
      int themeResId) {
    super(context, themeResId);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_order_address);
    setCancelable(true);
    this.address = address;
    this.addresses = addresses;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(v -> onCancelClick(v));
    EditText addressEdit = ((EditText) findViewById(R.id.et_address));
    addressEdit.setText(address);
    EditTextUtils.moveCursorToEnd(addressEdit);

    TextView address1Text = ((TextView) findViewById(R.id.tv_address1));
    TextView address2Text = ((TextView) findViewById(R.id.tv_address2));

    LinearLayout address1Layout = ((LinearLayout) findViewById(R.id.ll_address1));
    address1Layout.setOnClickListener(v -> onAddress1Click(addressEdit, address1Text, v));
    LinearLayout address2Layout = ((LinearLayout) findViewById(R.id.ll_address2));
    address2Layout.setOnClickListener(v -> onAddress2Click(addressEdit, address2Text, v));

    // The list size picks one of three cases: two or more shows both rows with entries 0 and 1,
    // exactly one shows only the first row, and an empty list hides both rows.
    if (addresses.size() >= 2) {
      address1Layout.setVisibility(View.VISIBLE);
      address2Layout.setVisibility(View.VISIBLE);

      address1Text.setText(addresses.get(0).getAddress());
      address2Text.setText(addresses.get(1).getAddress());
    } else if (addresses.size() == 1) {
      address1Layout.setVisibility(View.VISIBLE);
      address2Layout.setVisibility(View.GONE);
      address1Text.setText(addresses.get(0).getAddress());
    } else {
      address1Layout.setVisibility(View.GONE);
      address2Layout.setVisibility(View.GONE);
    }

    ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(v -> onConfirmClick(addressEdit, v));
  }

  /**
   * Empty text shows a toast and returns; otherwise the listener, if set, gets the text. The
   * dialog is not dismissed here.
   */
  private void onConfirmClick(EditText addressEdit, View view) {
    String address = addressEdit.getText().toString();
    if (TextUtils.isEmpty(address)) {
      ToastUtils.showShortRes(R.string.please_input_receive_address);
      return;
    }

    if (null != listener) {
      listener.onAddressSelected(address);
    }
  }

  /**
   * Needs no dialog state: it copies the label's current text, which onCreate set from
   * getAddress(), and moves the cursor to its end.
   */
  private static void onAddress1Click(EditText addressEdit, TextView address1Text, View v) {
    addressEdit.setText(address1Text.getText().toString());
    EditTextUtils.moveCursorToEnd(addressEdit);
  }

  private static void onAddress2Click(EditText addressEdit, TextView address2Text, View v) {
    addressEdit.setText(address2Text.getText().toString());
    EditTextUtils.moveCursorToEnd(addressEdit);
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  public void setListener(AddressSelectListener listener) {
    this.listener = listener;
  }

  public interface AddressSelectListener {
    void onAddressSelected(String address);
  }
}
