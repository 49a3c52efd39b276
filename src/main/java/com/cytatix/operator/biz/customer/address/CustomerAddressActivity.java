/*
 * Lists a customer's addresses and lets the user add, edit and delete them through
 * AddressPresenter; in address modes 1 and 2 the user also picks one address to hand back. The
 * customer arrives serialized in the intent, or is fetched by id when absent. Every reload comes
 * back through onCustomerLoaded, which refills the addressList the adapter draws from. On leaving,
 * the customer goes back to the caller with RESULT_OK; a save also returns the selection and an
 * updated flag.
 */
package com.cytatix.operator.biz.customer.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.databinding.ActivityCustomerAddressBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerAddressActivity extends BaseInjectActivity implements AddressView {

    /**
     * The adapter holds this same list instance, so after initData it is only cleared and
     * refilled, never reassigned.
     */
    private List<Customer.Address> addressList;
    private CustomerAddressAdapter adapter;

    private Customer customer;
    private long customerId;

    /**
     * Id of the default address already reported by a CustomerEvent; 0 means none yet, so a
     * default found on the first load is reported.
     */
    private long lastDefaultAddressId = 0;

    /**
     * 地址模式：1、2 时为选择地址模式
     */
    private int addressMode = 0;

    /**
     * Taken from the intent, or in select mode the first listed address; saveAndFinish returns it.
     */
    private Customer.Address selectedAddress;

    private AddOrUpdateCustomerAddressDialog addressDialog;
    /**
     * Set when a delete is confirmed or a save is tapped, before the server answers, and returned
     * only by saveAndFinish.
     */
    private boolean addressUpdated = false;

    @Override
    protected ActivityCustomerAddressBinding createBinding() {
        return ActivityCustomerAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        addressList = new ArrayList<>();
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        customerId = getIntent().getLongExtra("customer_id", 0);
        addressMode = getIntent().getIntExtra("address_mode", 0);
        selectedAddress = (Customer.Address) SerializeUtils.deserialize(getIntent().getByteArrayExtra("selected_address"));

        // Fetches only when no customer was passed but a nonzero id was; the presenter must
        // already be injected here.
        if (customer == null && customerId!=0){
            presenter.loadCustomer(customerId);
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // 检查客户能否新增地址，可以则弹出新增地址对话框
        binding.topBar.getRightRelativeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the id from customer, so this click needs a customer that was passed in or
                // already loaded.
                presenter.clearAddresses(customer.customerEntity.customerId);
            }
        });
        // adapter is created in initData, so initData must have run before this method.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
    }

    @Override
    protected void initData() {
        if (addressMode == 1 || addressMode == 2) {
            if (selectedAddress == null && !addressList.isEmpty()) {
                selectedAddress = addressList.get(0);
            }
            // Mode 1 labels the button R.string.sure and mode 2 R.string.confirm_update_address;
            // other modes hide the bottom bar.
            binding.tvSave.setText(addressMode == 1 ? R.string.sure : R.string.confirm_update_address);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }
        adapter = new CustomerAddressAdapter(R.layout.item_of_customer_address_new, addressList,
                addressMode == 1 || addressMode == 2, selectedAddress);
        binding.rvAddress.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvAddress.setItemAnimator(new DefaultItemAnimator());
        binding.rvAddress.setHasFixedSize(true);
        binding.rvAddress.setAdapter(adapter);
        // Shows the intent's customer without replacing the field; a null customer, or one without
        // addresses, leaves the list empty.
        onCustomerLoaded(customer, false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (addressList == null || addressList.isEmpty()) {
            return;
        }
        // The tapped address is remembered in every mode, but only modes 1 and 2 redraw the
        // adapter's check mark.
        selectedAddress = addressList.get(position);
        if (addressMode == 1 || addressMode == 2) {
            this.adapter.setSelectedAddress(selectedAddress);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fl_edit:
                showAddressDialog((Customer.Address) SerializeUtils.copyObject(addressList.get(position)));
                break;
            case R.id.fl_delete:
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.delete_customer_address_hint))
                        .setRightText(getString(R.string.confirm_delete1))
                        .create(hostActivity);
                dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        // position is the row tapped when the dialog opened; the flag is set
                        // without waiting for the delete to succeed.
                        presenter.deleteAddress(customer.customerEntity.customerId, addressList.get(position).addressId);
                        addressUpdated = true;
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        // Returns the field filled by inject, so it is null if called before injection.
        return injectedPresenter;
    }

    @Override
    public void onCustomerLoaded(Customer customer, boolean save) {
        if (save) {
            this.customer = customer;
        }
        // With no addresses, the last default id is cleared and the displayed list is emptied.
        if (customer == null || customer.addressList == null || customer.addressList.isEmpty()) {
            this.lastDefaultAddressId = 0;
            addressList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        for (Customer.Address address : customer.addressList) {
            // Reports only a change of default: the first address with isDefault 1 whose id
            // differs from the last reported one posts CustomerEvent(2) with enabled false.
            // Example: lastDefaultAddressId 0 and default id 7 posts an event and stores 7; a
            // reload with 7 still default posts nothing; switching to 9 posts again.
            if (address.isDefault == 1 && lastDefaultAddressId != address.addressId) {
                BasicDataManager.CustomerEvent event =
                        new BasicDataManager.CustomerEvent(2);
                event.customerId = this.customer.customerEntity.customerId;
                event.enabled = false;
                ThreadManager.getInstance().postEvent(event);
                lastDefaultAddressId = address.addressId;
                break;
            }
        }
        addressList.clear();
        addressList.addAll(customer.addressList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddAddressDialog() {
        // A blank, non-default address bound to this customer's corpId and customerId; it needs
        // customer to be set.
        Customer.Address address = new Customer.Address();
        address.corpId = customer.customerEntity.corpId;
        address.customerId = customer.customerEntity.customerId;
        address.isDefault = 0;
        showAddressDialog(address);
    }

    @Override
    public void onAddressUpdated(Customer.Address address) {
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
        // Matches by addressId, so the selection returned on save carries the edited fields.
        if (selectedAddress != null && address.addressId == selectedAddress.addressId) {
            selectedAddress = address;
        }
    }

    private void showAddressDialog(Customer.Address address) {
        addressDialog = new AddOrUpdateCustomerAddressDialog(hostActivity, address, false);
        addressDialog.setListener(new AddOrUpdateCustomerAddressDialog.OnAddressActionListener() {
            @Override
            public void onSave(Customer.Address address) {
                addressUpdated = true;
                presenter.addOrUpdateCustomerAddress(address);
            }

            @Override
            public void onSelect(Customer.Address address) {
                SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
                Customer.Address savedAddress = (Customer.Address) DataManager.getInstance().getObjectWithFlag("local.customer.add.address", Customer.Address.class, false);
                // An address with no country yet starts the picker from the area stored under the
                // same key below; otherwise it starts from its own fields.
                fragment.setAddress(TextUtils.isEmpty(address.country) && savedAddress!=null?savedAddress:address);
                fragment.setCallback((deliveryAddress, s) -> {
                    // A null result leaves the address untouched; otherwise the country, province,
                    // city and district ids and names are copied in, stored for the next new
                    // address and shown in the dialog.
                    if (deliveryAddress != null) {
                        address.countryId = deliveryAddress.countryId;
                        address.country = deliveryAddress.country;
                        address.provinceId = deliveryAddress.provinceId;
                        address.province = deliveryAddress.province;
                        address.cityId = deliveryAddress.cityId;
                        address.city = deliveryAddress.city;
                        address.districtId = deliveryAddress.districtId;
                        address.district = deliveryAddress.district;
                        DataManager.getInstance().putObjectWithFlag("local.customer.add.address",address,false);
                        addressDialog.setAddressValue(address);
                    }
                });
                fragment.show(getSupportFragmentManager(), "address");
            }
        });
        addressDialog.show();
    }

    public void saveAndFinish() {
        Intent intent = new Intent();
        // Returns the customer, the selection and whether any address was saved or deleted.
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        intent.putExtra("selected_address", SerializeUtils.serialize(selectedAddress));
        intent.putExtra("address_updated", addressUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK but sends only the customer, not the selection or the
        // updated flag.
        Intent intent = new Intent();
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Package-private so AddressMembersInjector can assign it directly; createPresenter returns
     * it.
     */
    @Inject
    AddressPresenterImpl injectedPresenter;
}
