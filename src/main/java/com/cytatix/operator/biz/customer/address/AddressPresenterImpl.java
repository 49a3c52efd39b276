/*
 * Runs the address screen's server calls through BasicDataManager and turns each callback into
 * AddressView updates. Every returned handle goes to addDisposable, which ties the call to
 * BasePresenter's cleanup. Saving and deleting do not close the loading dialog themselves. Instead
 * they chain into loadCustomer, whose success closes it and hands the refreshed customer to the
 * view, so the list redraws from server data after each successful change.
 */
package com.cytatix.operator.biz.customer.address;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import javax.inject.Inject;

/**
 * Each request calls showLoadingDialog first and dismissDialog on error. Results are delivered back to the
 * AddressView.
 */
public class AddressPresenterImpl extends BasePresenter implements AddressPresenter {

    /**
     * The only dependency; all four requests go through it.
     */
    private BasicDataManager customerManager;

    @Inject
    AddressPresenterImpl(BasicDataManager manager) {
        this.customerManager = manager;
    }

    /**
     * 删除某个地址
     */
    @Override
    public void deleteAddress(long customerId, long addressId) {
        ((AddressView) view).showLoadingDialog("");
        // The callback captures customerId, so the follow-up reload targets the same customer.
        addDisposable(customerManager.deleteCustomerAddress2(customerId, addressId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onDeleted(result);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddressView) view).dismissDialog();
            }

            private void onDeleted(VoidResp result) {
                // Reloading the customer is what removes the deleted row and closes the loading
                // dialog.
                loadCustomer(customerId);
            }
        }));
    }

    /**
     * 更新客户地址
     *
     * @param address 要更新的地址
     */
    @Override
    public void addOrUpdateCustomerAddress(Customer.Address address) {
        ((AddressView) view).showLoadingDialog("");
        addDisposable(customerManager.addOrUpdateCustomerAddress2(address, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onSaved(result);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddressView) view).dismissDialog();
            }

            // Tells the view first, so it can close the edit dialog and refresh its selection,
            // then reloads by the address's own customerId.
            private void onSaved(VoidResp result) {
                ((AddressView) view).onAddressUpdated(address);
                loadCustomer(address.customerId);
            }
        }));
    }

    /**
     * 检查能否新增地址，无提示信息时弹出新增地址对话框
     */
    @Override
    public void clearAddresses(long customerId) {
        ((AddressView) view).showLoadingDialog("");
        addDisposable(customerManager.checkAddCustomerAddress(customerId, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse resp) {
                onChecked(resp);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddressView) view).dismissDialog();
            }

            private void onChecked(CommonResponse resp) {
                ((AddressView) view).dismissDialog();
                // An empty msg means the server raised no objection, so the add dialog opens; any
                // text is shown instead and no dialog opens.
                if (TextUtils.isEmpty(resp.msg)) {
                    ((AddressView) view).showAddAddressDialog();
                } else {
                    ((AddressView) view).showMessage(resp.msg);
                }
            }
        }));
    }


    /**
     * 根据id获取客户对象
     */
    @Override
    public void loadCustomer(long customerId) {
        ((AddressView) view).showLoadingDialog("");
        // Passes false as loadCustomer's flag; the result reaches the view with true, so the
        // activity keeps the returned customer as its own.
        addDisposable(customerManager.loadCustomer(customerId, false, new ResultCallback<Customer>() {
            @Override
            public void onResult(Customer customer) {
                onLoaded(customer);
            }

            @Override
            public void onError(Throwable throwable) {
                ((AddressView) view).dismissDialog();
            }

            private void onLoaded(Customer customer) {
                ((AddressView) view).dismissDialog();
                ((AddressView) view).onCustomerLoaded(customer, true);
            }
        }));
    }
}
