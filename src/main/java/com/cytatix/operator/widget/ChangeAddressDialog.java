/*
 * Edits a Customer.Address in place through a form with an area row, an address text field and an
 * optional list of saved addresses. onCreate fills the field and the area label from
 * customerAddress. When the list is not empty, onCreate shows it in a RecyclerView whose item
 * clicks copy a saved entry into customerAddress and refresh both views. Confirm writes the typed
 * text back and dismisses; close and cancel only dismiss, so a list pick already copied into
 * customerAddress is kept. customerAddress, addresses and context must be set before onCreate
 * runs, since it reads all three.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.ChangeOrderAddressAdapter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.List;

public class ChangeAddressDialog extends BaseDialog {

  /**
   * Changed directly by item clicks and by confirm, so any holder of this same object sees the new
   * values.
   */
  private Customer.Address customerAddress;
  /**
   * Raw list: every element must be a CustomerAddressBean, because item clicks cast it.
   */
  private List addresses;
  private TextView areaView;
  private EditText addressEdit;
  private Context context;

  protected ChangeAddressDialog() {
    super(null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    findViewById(R.id.iv_cancel).setOnClickListener(v -> onCloseClick(v));
    findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
    this.addressEdit = (EditText) findViewById(R.id.et_address);
    addressEdit.setText(customerAddress.address);
    EditTextUtils.moveCursorToEnd(addressEdit);
    this.areaView = (TextView) findViewById(R.id.tv_area);
    areaView.setText(customerAddress.getArea());
    findViewById(R.id.rl_choose_area).setOnClickListener(v -> onAreaClick(v));

    RecyclerView view = findViewById(R.id.rv_address);
    // An empty list hides the RecyclerView and skips the adapter setup, so no item click can fire.
    if (addresses.size() == 0) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);

      BaseQuickAdapter adapter = new ChangeOrderAddressAdapter(R.layout.item_of_order_change_address,
          addresses);
      RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
      view.setLayoutManager(manager);
      view.setHasFixedSize(true);
      view.setItemAnimator(new DefaultItemAnimator());
      view.addItemDecoration(new ListDividerDecoration(0, true));
      view.setAdapter(adapter);
      adapter.setOnItemClickListener((adapter1, view1, position) -> onAddressItemClick(adapter1, view1, position));
    }
    findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  private void onAreaClick(View view) {

  }

  /**
   * Copies the bean at position field by field: the address text, then an id and a name for each
   * of country, province, city and district, with the bean's xxxName fields going into the Address
   * name fields. It then redraws the area label and the text field from the updated object.
   */
  private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
    customerAddress.address = ((CustomerAddressBean) addresses.get(position)).address;
    customerAddress.countryId = ((CustomerAddressBean) addresses.get(position)).countryId;
    customerAddress.country = ((CustomerAddressBean) addresses.get(position)).countryName;
    customerAddress.provinceId = ((CustomerAddressBean) addresses.get(position)).provinceId;
    customerAddress.province = ((CustomerAddressBean) addresses.get(position)).provinceName;
    customerAddress.cityId = ((CustomerAddressBean) addresses.get(position)).cityId;
    customerAddress.city = ((CustomerAddressBean) addresses.get(position)).cityName;
    customerAddress.districtId = ((CustomerAddressBean) addresses.get(position)).districtId;
    customerAddress.district = ((CustomerAddressBean) addresses.get(position)).districtName;

    this.areaView.setText(customerAddress.getArea());
    this.addressEdit.setText(customerAddress.address);
    EditTextUtils.moveCursorToEnd(addressEdit);
  }

  /**
   * Empty input shows a toast and keeps the dialog open. TextUtils.isEmpty is true only for null
   * or length 0, so text of spaces such as "  " passes and is stored.
   */
  private void onConfirmClick(View view) {
    String address = this.addressEdit.getText().toString();
    if (TextUtils.isEmpty(address)) {
      ToastUtils.showShortRes(R.string.please_input_receive_address);
      return;
    }

    customerAddress.address = address;
    dismiss();
  }
}
