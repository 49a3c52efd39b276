/*
 * Runs the company detail screen's remote actions through the sync manager from DIProvider and
 * reports results to a CompanyDetailView. Unbinding, saving and price updates each show a loading
 * dialog and dismiss it on both success and error. Each calls its own view callback only on
 * success, so a failure shows nothing beyond the dialog closing. The phone-location lookup shows
 * no dialog and drops errors. Every success path casts the registered view to CompanyDetailView,
 * so the view given to the presenter must implement it.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CompanyDetailPresenter extends BasePresenter implements CompanyDetailPresenterApi{

    @Inject
    CompanyDetailPresenter() {
    }

    @Override
    public void unbindCompany(long customerId, long companyId) {
        // No argument check is made here; both ids go straight to deleteCustomerCompany2, and only
        // success reaches onCompanyUnbound.
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().deleteCustomerCompany2(customerId, companyId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                view.dismissDialog();
                ((CompanyDetailView) view).onCompanyUnbound();
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void saveCompany(CustomerCompany customerCompany) {
        view.showLoadingDialog("");
        // The customer id comes from the company's own createCustomerId, unlike
        // updateCompanyCustomer, which takes it as an argument and reports onPriceUpdated instead
        // of onCompanySaved.
        addDisposable(DIProvider.getStockManager().getSyncManager().addOrUpdateCustomerCompany2(customerCompany,
                customerCompany.createCustomerId, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp data) {
                        view.dismissDialog();
                        ((CompanyDetailView) view).onCompanySaved();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                    }
                }));
    }

    @Override
    public void updateCompanyCustomer(CustomerCompany customerCompany, long customerId) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().addOrUpdateCustomerCompany2(customerCompany,
                customerId, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp data) {
                        view.dismissDialog();
                        ((CompanyDetailView) view).onPriceUpdated();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                    }
                }));
    }

    @Override
    public void queryPhoneLocation(String phone) {
        // Two fixed search type codes go with every lookup and are passed unchanged to
        // getPhoneLocation2.
        List<Integer> searchTypes = Arrays.asList(310002, 250004);
        addDisposable(DIProvider.getStockManager().getSyncManager().getPhoneLocation2(phone, searchTypes, new ResultCallback<PhoneLocation>() {
            @Override
            public void onSuccess(PhoneLocation data) {
                ((CompanyDetailView) view).showPhoneLocation(data);
            }

            @Override
            public void onError(Throwable t) {
                // no op
            }
        }));
    }
}
