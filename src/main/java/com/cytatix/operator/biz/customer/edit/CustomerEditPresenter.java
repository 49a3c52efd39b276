/*
 * Presenter behind EditCustomerActivity. Each action casts the attached view to that activity,
 * usually shows a loading dialog, and sends one request through the sync manager from DIProvider,
 * registering it with addDisposable. Callbacks dismiss the dialog and call back into the view.
 * Save, password check, delete check and enable/disable send failures to handleError, which maps a
 * few server codes to dialogs, a message or finishing the screen. loadStaffs and loadPhoneLocation
 * handle their failures themselves.
 */
package com.cytatix.operator.biz.customer.edit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.ResultCallback;

public class CustomerEditPresenter extends BasePresenter {

    // 由handleError单独处理的错误码
    private List errorCodes = Arrays.asList(230014, 230015, 230016);


    public void saveCustomer(Customer customer, boolean isNeedConfirm) {
        ((EditCustomerActivity) view).showLoadingDialog("");
        // isNeedConfirm is forwarded unchanged to addCustomer2, together with the error code list.
        addDisposable(DIProvider.getStockManager().getSyncManager().addCustomer2(customer, errorCodes, isNeedConfirm, new ResultCallback<Customer>() {


            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                handleError(t);
            }

            @Override
            public void onResult(Customer result) {
                handleCustomer(result);
            }

            public void handleCustomer(Customer result) {
                ((EditCustomerActivity) view).dismissDialog();
                ((EditCustomerActivity) view).onAddSuccess(result);
            }
        }));
    }

    public void verifyPassword(long customerId, String password) {
        ((EditCustomerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().checkCustomerNoExists(customerId, password, new ResultCallback<Boolean>() {

            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                handleError(t);
            }

            @Override
            public void onResult(Boolean result) {
                handleExists(result);
            }

            // A true result closes the dialog and opens the duplicate dialog. On false, the
            // loading dialog is not dismissed before control returns to the view's saveCustomer.
            public void handleExists(Boolean exists) {
                if (exists) {
                    ((EditCustomerActivity) view).dismissDialog();
                    ((EditCustomerActivity) view).showDuplicateCodeDialog();
                } else {
                    ((EditCustomerActivity) view).saveCustomer();
                }
            }
        }));
    }


    public void deleteCustomer(Customer customer) {
        ((EditCustomerActivity) view).showLoadingDialog("");
        // Success of this check deletes nothing here; it closes the dialog and asks the user to
        // confirm with the customer_have_order_delete_confirm text.
        addDisposable(DIProvider.getStockManager().getSyncManager().checkDeleteCustomer2(customer, errorCodes, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                handleResp(resp);
            }

            public void handleResp(VoidResp resp) {
                ((EditCustomerActivity) view).dismissDialog();
                ((EditCustomerActivity) view).showDeleteConfirm(((EditCustomerActivity) view).getString(R.string.customer_have_order_delete_confirm));
            }

            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                handleError(t);
            }
        }));
    }

    /**
     * ApiException.wrap turns any Throwable into a coded error. 230014 and 230016 show the fixed
     * phone_is_exist and email_is_exist strings, 230015 shows the server's own message, 370001
     * shows its toast text, and 230076 finishes the view with that code. Any other code does
     * nothing more, so the dialog the caller already dismissed is the only visible effect.
     */
    public void handleError(Throwable t) {
        ApiException error = ApiException.wrap(t);
        switch (error.getCode()) {
            case 230014:
                ((EditCustomerActivity) view).showErrorDialog(((EditCustomerActivity) view).getString(R.string.phone_is_exist));
                break;
            case 230016:
                ((EditCustomerActivity) view).showErrorDialog(((EditCustomerActivity) view).getString(R.string.email_is_exist));
                break;
            case 230015:
                ((EditCustomerActivity) view).showErrorDialog(error.getMsg());
                break;
            case 370001:
                ((EditCustomerActivity) view).showMessage(error.getToastMsg());
                break;
            case 230076:
                ((EditCustomerActivity) view).finishWithCode(error.getCode());
                break;
        }
    }

    public void enableCustomer(Customer customer) {
        ((EditCustomerActivity) view).showLoadingDialog("");
        // When updateCustomer2 succeeds with true, the screen closes, while disableCustomer passes
        // false and reports onEditSuccess instead.
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCustomer2(customer, true, errorCodes, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                handleResp(resp);
            }

            public void handleResp(VoidResp resp) {
                ((EditCustomerActivity) view).dismissDialog();
                ((EditCustomerActivity) view).finishActivity();
            }

            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                handleError(t);
            }
        }));
    }

    public void disableCustomer(Customer customer) {
        ((EditCustomerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCustomer2(customer, false, errorCodes, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                handleError(t);
            }

            @Override
            public void onResult(VoidResp result) {
                handleResp(result);
            }

            public void handleResp(VoidResp resp) {
                ((EditCustomerActivity) view).dismissDialog();
                ((EditCustomerActivity) view).onEditSuccess();
            }
        }));
    }

    public void loadStaffs() {
        // On failure the dialog is dismissed and onBackPressed leaves the screen instead of
        // showing an error.
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onError(Throwable t) {
                ((EditCustomerActivity) view).dismissDialog();
                ((EditCustomerActivity) view).onBackPressed();
            }

            @Override
            public void onResult(List<Staff> result) {
                handleStaffs(result);
            }

            public void handleStaffs(List<Staff> staffs) {
                ((EditCustomerActivity) view).dismissDialog();
                // Integer.compare orders staff by role ascending without the overflow that
                // subtracting roles could hit. Collections.sort is stable, so roles 2, 0, 1 become
                // 0, 1, 2, and staff sharing a role keep their loaded order.
                Collections.sort(staffs, (staff, staff1) -> Integer.compare(staff.role, staff1.role));
                ((EditCustomerActivity) view).showHandlerPersonDialog(staffs);
            }
        }));
    }

    public void loadPhoneLocation(String phoneNumber) {
        // This request uses its own code list rather than the errorCodes field. Its failures show
        // nothing, leaving the address fields as they were.
        List locationErrorCodes = Arrays.asList(310002, 250004);
        addDisposable(DIProvider.getStockManager().getSyncManager().getPhoneLocation2(phoneNumber, locationErrorCodes, new ResultCallback<PhoneLocation>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onResult(PhoneLocation result) {
                handleLocation(result);

            }

            public void handleLocation(PhoneLocation phoneLocation) {
                ((EditCustomerActivity) view).fillAddressFromLocation(phoneLocation);
            }
        }));
    }
}
