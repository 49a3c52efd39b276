/*
 * Draws each Customer.Address row for CustomerAddressActivity: the name and phone, the address
 * text and the default tag. In select mode it also shows a check mark on the address matching
 * selectedAddress. The delete and edit icons are registered as child views, so taps on them reach
 * the activity's item-child listener.
 */
package com.cytatix.operator.biz.customer.address;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Customer;
import com.paifa.operator.R;

import java.util.List;

/**
 * 客户可选地址列表适配器
 */
public class CustomerAddressAdapter extends BaseQuickAdapter<Customer.Address, BaseViewHolder> {

    private boolean isSelectMode;
    private Customer.Address selectedAddress;

    CustomerAddressAdapter(int layoutResId, @Nullable List<Customer.Address> data, boolean isSelectMode, Customer.Address selectedAddress) {
        super(layoutResId, data);
        this.isSelectMode = isSelectMode;
        this.selectedAddress = selectedAddress;
    }

    private void onClick(BaseViewHolder helper, View view) {
        int index = helper.getAdapterPosition();
        if (index != -1 && getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, index);
        }
    }

    public void setSelectedAddress(Customer.Address selectedAddress) {
        this.selectedAddress = selectedAddress;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Customer.Address item) {
        // Adds the phone country code in brackets when present: name Ann, code 86 and phone 1380
        // give "Ann  (86)1380"; without a code the row reads "Ann 1380".
        helper.setText(R.id.tv_name_phone,
                TextUtils.isEmpty(item.addressPhoneCountry) ?
                        String.format("%s %s", item.name, item.phone) :
                        String.format("%s  (%s)%s", item.name, item.addressPhoneCountry, item.phone));


        helper.setText(R.id.tv_address, item.getAddress());
        boolean isDefault = item.isDefault == 1;

        // The default address shows its tag and hides delete, so it cannot be deleted from this
        // list.
        helper.getView(R.id.tv_default).setVisibility(isDefault ? View.VISIBLE : View.GONE);
        helper.getView(R.id.fl_delete).setVisibility(isDefault ? View.GONE : View.VISIBLE);
        // Compared by addressId, so the mark survives the list being refilled with new objects.
        boolean isSelected = selectedAddress != null && item.addressId == selectedAddress.addressId;
        helper.setVisible(R.id.iv_select, isSelectMode && isSelected);
        View addressView = helper.getView(R.id.cl_address);
        // The row's selected state is changed only in select mode.
        if (isSelectMode) {
            addressView.setSelected(isSelected);
        }
        helper.addOnClickListener(R.id.fl_delete, R.id.fl_edit);
    }
}
