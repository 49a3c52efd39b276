/*
 * Screen contract for CompanyMembersPresenter: list and error display, plus getCompanyId, which
 * the presenter compares against change events to decide whether to reload.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;

import java.util.List;

public interface CompanyMembersView extends BaseView {
    void showMembersWithStatistics(List<Customer> data, CompanyMembersStatistics statistics);

    void showLoadError();

    void showCustomerList(List<Customer> customers);

    long getCompanyId();
}
