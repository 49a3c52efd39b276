/*
 * HiltInjectedBindingActivity casts its generated component to this to inject
 * CompanyMembersActivity.
 */
package com.cytatix.operator.biz.customer.company;

public interface CompanyMembersInjector {
    void injectCompanyMembers(CompanyMembersActivity instance);
}
