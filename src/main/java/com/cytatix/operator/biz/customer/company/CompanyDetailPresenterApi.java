/*
 * Declares the four company-detail actions a screen can call; CompanyDetailPresenter implements
 * them and reports outcomes through CompanyDetailView callbacks rather than return values.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CustomerCompany;

/**
 * Presenter API for company detail.
 */
public interface CompanyDetailPresenterApi extends LifecycleListener {
    void unbindCompany(long customerId, long companyId);
    void saveCompany(CustomerCompany company);
    void updateCompanyCustomer(CustomerCompany customerCompany, long customerId);
    void queryPhoneLocation(String phone);
}
